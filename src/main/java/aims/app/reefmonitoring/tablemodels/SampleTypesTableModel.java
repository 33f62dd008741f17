/*
 * Shows each SampleTypesPM in the list model as a six-column row. Column 0 reads and writes the
 * master sample id on the row's parent sample, and the other columns use the row's own properties.
 * Only the observer and comments cells are editable, so the table itself only sends edits for
 * those two.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class SampleTypesTableModel extends AbstractTableAdapter {
  
  private static final String[] COLUMNS = new String[] {"Master sample Id", "Sample Id", "Sample Type", "Transect", "Observer", "Comments"};
  
  public SampleTypesTableModel(ListModel listModel) {
    super(listModel, COLUMNS);
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    SampleTypesPM s = (SampleTypesPM)getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        // Read from the parent sample, so a row with no sample throws a NullPointerException.
        return s.getSample().getMasterSampleId();
      case 1:
        return s.getSampleId();
      case 2:
        return s.getSampleType();
      case 3:
        return s.getTransectNo();
      case 4:
        return s.getObserver();
      case 5:
        return s.getComments();
    }
    throw new IllegalStateException("Unknown column");
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    SampleTypesPM s = (SampleTypesPM) getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        // This edit lands on the parent sample object, not on the SampleTypesPM row.
        s.getSample().setMasterSampleId((String) aValue);
        break;
      case 1:
        s.setSampleId((String)aValue);
        break;
      case 2:
        s.setSampleType((String)aValue);
        break;
      case 3:
        s.setTransectNo((String)aValue);
        break;
      case 4:
        s.setObserver((String) aValue);
        break;
      case 5:
        s.setComments((String) aValue);
        break;
      default:
        throw new IllegalStateException("Unknown column");
    }
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Only observer (4) and comments (5) are editable. The table calls setValueAt only for
    // editable cells, so cases 0 to 3 there are not reached through normal editing.
    return (columnIndex >= 4);
  }
}
