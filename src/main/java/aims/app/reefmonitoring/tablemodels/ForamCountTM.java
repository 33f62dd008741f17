/*
 * Read-only table of ForamCountsPM rows that shows sample id, species, stain and abundance.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.ForamCountsPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class ForamCountTM extends AbstractTableAdapter
{
  private static final String COLUMNS[] = {"SampleId", "Species", "Stain", "Abundance"};

  public ForamCountTM(ListModel listModel)
  {
    super(listModel, COLUMNS);
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    // Rows must be ForamCountsPM, and column indexes follow the order of COLUMNS.
    ForamCountsPM t = (ForamCountsPM) getRow(rowIndex);
    switch (columnIndex)
    {
      case 0:
        return t.getSampleId();
      case 1:
        return t.getSpecies();
      case 2:
        return t.getStain();
      case 3:
        return t.getAbundance();

      default:
        throw new IllegalStateException("Unknown column");
    }


  }

  // read-only table
  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    // Every cell reports itself as not editable, in line with the empty setValueAt.
    return false;
  }
}
