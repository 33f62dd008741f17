package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.PhotoGroupPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

/**
 * Shows PhotoGroupPM rows in four columns. The order of the headers in COLUMNS must match the
 * cases in getValueAt.
 */
public class PhotoGroupTableModel extends AbstractTableAdapter {
  
  private static final String[] COLUMNS = new String[] {"SampleId", "Reef Name", "Reef Zone Code", "Caption"};
  
  public PhotoGroupTableModel(ListModel listModel) {
    super(listModel, COLUMNS);
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    PhotoGroupPM d = (PhotoGroupPM)getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        return d.getSampleId();
      case 1:
        // Follows four links from the row, so a null at any step throws NullPointerException
        // during rendering.
        return d.getSampleTypes().getSample().getWaypoints().getReefGeolocale().getReefName();
      case 2:
        return d.getReefZoneCode();
      case 3:
        return d.getCaption();
    }
    throw new IllegalStateException("Unknown column");
  }

  /**
   * The sample id and the reef name (the sample's reef) are read-only; the screen stores the
   * edits of the zone code and caption through their bound columns.
   */
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return (columnIndex > 1);
  }


}
