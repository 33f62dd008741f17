/*
 * Maps each SamplePM in the list model to a fourteen-column row, and writes edits back to that
 * same object. getValueAt and setValueAt share one index scheme with COLUMNS, so adding or moving
 * a column means changing all three together. Every column is editable, so any cell edit reaches
 * setValueAt.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.SamplePM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class RmSampleTableModel extends AbstractTableAdapter {
  
  /**
   * Fourteen headings. The position of each must match its case in both getValueAt and setValueAt.
   */
  private static final String[] COLUMNS = new String[] {"SampleID", 
    "Reef", "Site", "Project", "Year", "Visit", "Date", "Visibility", "Tide", "Wind", "Cloud", "Sea", "Time",  "Comments"
    };
  
  public RmSampleTableModel(ListModel listModel) {
    super(listModel, COLUMNS);
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    SamplePM sample = (SamplePM)getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        // The "SampleID" column shows the master sample id, not a per-type sample id.
        return sample.getMasterSampleId();
      case 1:
        return sample.getRmReef();
      case 2:
        return sample.getRmSiteNo();
      case 3:
        return sample.getPcode();
      case 4:
        return sample.getYearCode();
      case 5:
        return sample.getVisitNo();
      case 6:
        // The date is shown and edited as a string rather than as a date object.
        return sample.getSampleDateStr();  
      case 7:
        return sample.getVisibility();
      case 8:
        return sample.getTide();
      case 9:
        return sample.getWind();
      case 10:
        return sample.getCloud();
      case 11:
        return sample.getSea();
      case 12:
        return sample.getSampleTime();
      case 13:
        return sample.getComments();      
    }
    throw new IllegalStateException("Unknown column");
  }

  /**
   * Casts every incoming value to String, so an editor that supplies any other type causes a
   * ClassCastException before the setter runs.
   */
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    // Writes to standard out with no separators, so row 3, column 12 with value "x" prints as "Set
    // Value312x".
    System.out.println("Set Value" + rowIndex + columnIndex + aValue);
    SamplePM sample = (SamplePM) getRow(rowIndex);
    System.out.println(sample.getMasterSampleId());
    switch (columnIndex) {
      case 0:
        sample.setMasterSampleId((String) aValue);
        break;
      case 1:
        sample.setRmReef((String)aValue);
        break;
      case 2:
        sample.setRmSiteNo((String)aValue);
        break;
      case 3:
        sample.setPcode((String) aValue);
        break;
      case 4:
        sample.setYearCode((String)aValue);
        break;
      case 5:
        sample.setVisitNo((String)aValue);
        break;
      case 6:
        sample.setSampleDateStr((String)aValue);
        break;
      case 7:
        sample.setVisibility((String)aValue);
        break;
      case 8:
        sample.setTide((String)aValue);
        break;
      case 9:
        sample.setWind((String)aValue);
        break;
      case 10:
        sample.setCloud((String)aValue);
        break;
      case 11:
        sample.setSea((String)aValue);
        break;
      case 12:
        sample.setSampleTime((String)aValue);
        break;
      case 13:
        sample.setComments((String)aValue);
        break;
      default:
        // An index beyond 13 throws instead of silently dropping the edit.
        throw new IllegalStateException("Unknown column");
    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // All fourteen columns accept edits, so every case in setValueAt can be reached from the
    // table.
    return true;
  }
}
