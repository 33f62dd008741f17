/*
 * Maps each SamplePM in the list model to a seven-column row and writes edited cells back to the
 * same object. The switch cases in getValueAt and setValueAt follow the same index order as
 * COLUMNS, and all cells are editable.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.SamplePM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class SampleTableModel extends AbstractTableAdapter {
  
  /**
   * Seven headings. "Site" at index 1 is backed by the station name, not a site number.
   */
  private static final String[] COLUMNS = new String[] {"SampleID", "Site", "Date", "Visibility", "Visit", "Year", "Comments"};
  
  public SampleTableModel(ListModel listModel) {
    super(listModel, COLUMNS);
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    SamplePM sample = (SamplePM)getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        return sample.getMasterSampleId();
      case 1:
        return sample.getStationName();
      case 2:
        return sample.getSampleDateStr();
      case 3:
        return sample.getVisibility();
      case 4:
        return sample.getVisitNo();
      case 5:
        return sample.getYearCode();
      case 6:
        return sample.getComments();
    }
    throw new IllegalStateException("Unknown column");
  }

  /**
   * Each value is cast to String, so a non-string editor value causes a ClassCastException.
   */
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    // Debug trace with no separators: row 2, column 5, value "07" prints as "Set Value2507".
    System.out.println("Set Value" + rowIndex + columnIndex + aValue);
    SamplePM sample = (SamplePM) getRow(rowIndex);
    System.out.println(sample.getMasterSampleId());
    switch (columnIndex) {
      case 0:
        sample.setMasterSampleId((String) aValue);
        break;
      case 1:
        sample.setStationName((String)aValue);
        break;
      case 2:
        sample.setSampleDateStr((String)aValue);
        break;
      case 3:
        sample.setVisibility((String)aValue);
        break;
      case 4:
        sample.setVisitNo((String)aValue);
        break;
      case 5:
        sample.setYearCode((String)aValue);
        break;
      case 6:
        sample.setComments((String)aValue);
        break;
      default:
        // An index above 6 throws rather than ignoring the edit.
        throw new IllegalStateException("Unknown column");
    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Every column is editable, so all seven setter cases are reachable.
    return true;
  }
}
