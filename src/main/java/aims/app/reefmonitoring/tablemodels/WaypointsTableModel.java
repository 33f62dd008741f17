/*
 * Edits WaypointPM rows in a five-column table of station name, GPS name, latitude, longitude and
 * waypoint type. Reads use getLatitudeDD and getLongitudeDD, while edits to columns 2 and 3 pass
 * the typed text to setLatitudeDDString and setLongitudeDDString. The type column is shown but
 * cannot be edited.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.WaypointPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class WaypointsTableModel extends AbstractTableAdapter {
	
	private final static String[] COLUMNS = new String[] {"StationName","GPS Name","Latitude","Longitude","Type" };

	public WaypointsTableModel(ListModel listModel) {
		super(listModel, COLUMNS );
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		WaypointPM waypoint = (WaypointPM) getRow(rowIndex);
		switch (columnIndex) {
			case 0: return waypoint.getStationName();
			case 1: return waypoint.getGpsName();
			case 2: return waypoint.getLatitudeDD();
			case 3: return waypoint.getLongitudeDD();
			case 4: return waypoint.getWaypointType();
			
        default:  throw new IllegalStateException("Unknown column");
		}
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		WaypointPM waypoint = (WaypointPM) getRow(rowIndex);
		switch (columnIndex) {
			case 0: waypoint.setStationName((String) aValue); break;
			case 1: waypoint.setGpsName((String)aValue); break;
			case 2: waypoint.setLatitudeDDString((String) aValue); break;
			case 3: waypoint.setLongitudeDDString((String) aValue); break;
			case 4: break;
			default  : throw new IllegalStateException("Unknown column");
		}
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Columns 0 to 3 are editable, and column 4 (Type) is read-only, which matches setValueAt
		// ignoring that column.
		return (columnIndex < 4);
	}

}
