/*
 * Compact table of FishCountsPM rows with short headers. The id column comes from the master
 * sample id of the row's sample. Numeric fields are edited through the PM's string setters, which
 * receive the raw cell text.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.FishCountsPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class FishCountsBriefTableModel extends AbstractTableAdapter
{
  public FishCountsBriefTableModel(ListModel listModel)
  {
    super(listModel, COLUMNS);
  }

  private static final String COLUMNS[] = {"Id", "SType", "T", "Fish Code", "Abun", "Len"};

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    FishCountsPM f = (FishCountsPM) getRow(rowIndex);
    switch (columnIndex)
    {
      case 0:
        // Follows the row's sample types to its sample, so a row missing either throws
        // NullPointerException.
        return f.getSampleTypes().getSample().getMasterSampleId();
      case 1:
        return f.getSampleType();
      case 2:
        return f.getTransectNo();
      case 3:
        return f.getFishCode();
      case 4:
        return f.getAbundance();
      case 5:
        return f.getLength();
        
      default:
        throw new IllegalStateException("Unknown column");
    }
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    FishCountsPM f = (FishCountsPM) getRow(rowIndex);
    switch (columnIndex)
    {
      // Id edits are ignored, in line with isCellEditable.
      case 0:
        break;
      case 1:
        f.setSampleType((String) aValue);
        break;
      case 2:
        // Transect number, abundance and length are passed in as text, and any conversion happens
        // in the PM.
        f.setTransectNoString((String) aValue);
        break;
      case 3:
        f.setFishCode((String) aValue);
        break;
      case 4:
        f.setAbundanceString((String) aValue);
        break;
      case 5:
        f.setLengthString((String) aValue);
        break;

      default:
        throw new IllegalStateException("Unknown column");
    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    return (columnIndex > 0);
  }

}
