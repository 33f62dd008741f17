/*
 * Full table of FishCountsPM rows that adds genus and species to the brief layout. Edits to fish
 * code, genus or species repaint the whole parent table, so setParent must be called before any of
 * those columns is edited. The other columns are set without a repaint.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.FishCountsPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.JTable;
import javax.swing.ListModel;

public class FishCountsTableModel extends AbstractTableAdapter

{
  private JTable parent;

  public void setParent(JTable parent)
  {
    this.parent = parent;
  }
  public FishCountsTableModel(ListModel listModel)
  {
    super(listModel, COLUMNS);
  }


  private static final String COLUMNS[] = {"SampleId", "SampleType", "TransectNo", "Fish Code", "Genus", "SpeciesPM", "Abundance", "Length"};

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    FishCountsPM f = (FishCountsPM) getRow(rowIndex);
    switch (columnIndex)
    {
      case 0:
        // Reads through the row's sample types and sample, so both must be present.
        return f.getSampleTypes().getSample().getMasterSampleId();
      case 1:
        return f.getSampleType();
      case 2:
        return f.getTransectNo();
      case 3:
        return f.getFishCode();
      case 4:
        return f.getGenus();
      case 5:
        return f.getSpecies();
      case 6:
        return f.getAbundance();
      case 7:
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
      case 0:
        break;
      case 1:
        f.setSampleType((String) aValue);
        break;
      case 2:
        f.setTransectNoString((String) aValue);
        break;
      case 3:
        f.setFishCode((String) aValue);
        // Repaints the whole table, not one cell; if parent is null this throws
        // NullPointerException after the value is already set.
        parent.repaint();
        break;
      case 4:
        f.setGenus((String) aValue);
        parent.repaint();
        break;
      case 5:
        f.setSpecies((String) aValue);
        parent.repaint();
        break;
      case 6:
        f.setAbundanceString((String) aValue);
        break;
      case 7:
        f.setLengthString((String) aValue);
        break;

      default:
        throw new IllegalStateException("Unknown column");
    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    // Only the sample id column is read-only.
    return (columnIndex > 0);
  }
}
