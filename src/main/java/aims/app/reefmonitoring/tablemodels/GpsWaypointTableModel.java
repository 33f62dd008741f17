/*
 * Adapts a list of GpsWaypoint objects to a six-column table of name, latitude and longitude as
 * strings, the database station name, and match and action values. getValueAt and setValueAt
 * follow the order of COLUMNS. Every cell reports read-only, so setValueAt is reached only through
 * direct calls.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.GpsWaypoint;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class GpsWaypointTableModel extends AbstractTableAdapter {

    /**
     * Index order here must match the case numbers in both getValueAt and setValueAt.
     */
    private static final String[] COLUMNS = new String[]{"name", "latitude", "longitude", "DB Name",
            "match", "action"};

    public GpsWaypointTableModel(ListModel listModel) {
        super(listModel, COLUMNS);
    }

    public Object getValueAt(int rowIndex, int columnIndex) {

        GpsWaypoint gpsWaypoint = (GpsWaypoint) getRow(rowIndex);
        switch (columnIndex) {
            case 0:
                return gpsWaypoint.getName();
            case 1:
                // Coordinates are read through their string getters, which are the same forms that
                // setValueAt writes.
                return gpsWaypoint.getLattitudeString();
            case 2:
                return gpsWaypoint.getLongitudeString();
            case 3:
                return gpsWaypoint.getDbStationName();
            case 4:
                return gpsWaypoint.getMatch();
            case 5:
                return gpsWaypoint.getAction();
            default:
                throw new IllegalStateException("Unknown column");
        }
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

        GpsWaypoint gpsWaypoint = (GpsWaypoint) getRow(rowIndex);
        switch (columnIndex) {
            case 0:
                gpsWaypoint.setName((String) aValue);
                break;
            case 1:
                gpsWaypoint.setLattitudeString((String) aValue);
                break;
            case 2:
                gpsWaypoint.setLongitudeString((String) aValue);
                break;
            // Column 3 is display-only, so no setter is called for the database station name.
            case 3:
                break;
            case 4:
                gpsWaypoint.setMatch((String) aValue);
                break;
            case 5:
                gpsWaypoint.setAction((String) aValue);
                break;
            default:
                throw new IllegalStateException("Unknown column");
        }

    }

    /**
     * All cells are read-only, so a JTable never opens an editor on this model.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
}
