/*
 * Maps InshoreSite rows from a bound list model onto eleven columns: the station name, then ten
 * descriptive site attributes such as aspect, current and wave action. Reads go straight to
 * InshoreSite getters. Writes go to the matching InshoreSite setters, except the station name,
 * which is written through the site's WaypointPM. Column 0 reports as not editable, so a table
 * user can change only columns 1 to 10.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.InshoreSite;
import aims.app.reefmonitoring.model.WaypointPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class InshoreSitesTableModel extends AbstractTableAdapter {

    /**
     * Eleven headers, where position n corresponds to case n in both getValueAt and setValueAt, so
     * inserting a column means renumbering both switches.
     */
    private static final String[] COLUMNS = new String[]{"StationName", "aspect", "current",
            "IslandHeight", "vegetation", "reefFlatWidth", "shoreLineType", "depthOffShore",
            "substrateAtBase", "reefEdgeConvolutedOrUniform", "waveAction"};

    public InshoreSitesTableModel(ListModel listModel) {
        super(listModel, COLUMNS);
    }

    public Object getValueAt(int rowIndex, int columnIndex) {

        InshoreSite inshoreSite = (InshoreSite) getRow(rowIndex);
        inshoreSite.getWaypoint();
        switch (columnIndex) {
            case 0:
                // The station name is read from the site itself, although setValueAt writes it
                // through the waypoint.
                return inshoreSite.getStationName();
            case 1:
                return inshoreSite.getAspect();
            case 2:
                return inshoreSite.getCurrent();
            case 3:
                return inshoreSite.getIslandHeight();
            case 4:
                return inshoreSite.getVegetation();
            case 5:
                return inshoreSite.getReefFlatWidth();
            case 6:
                return inshoreSite.getShoreLineType();
            case 7:
                return inshoreSite.getDepthOffShore();
            case 8:
                return inshoreSite.getSubstrateAtBase();
            case 9:
                return inshoreSite.getReefEdgeConvolutedOrUniform();
            case 10:
                return inshoreSite.getWaveAction();
            default:
                throw new IllegalStateException("Unknown column");
        }
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

        InshoreSite inshoreSite = (InshoreSite) getRow(rowIndex);
        // Fetched before the switch for column 0, whose value is stored on the waypoint rather
        // than on the site.
        WaypointPM waypoint = inshoreSite.getWaypoint();

        switch (columnIndex) {
            case 0:
                waypoint.setStationName((String) aValue);
                break;
            case 1:
                inshoreSite.setAspect((String) aValue);
                break;
            case 2:
                inshoreSite.setCurrent((String) aValue);
                break;
            case 3:
                inshoreSite.setIslandHeight((String) aValue);
                break;
            case 4:
                inshoreSite.setVegetation((String) aValue);
                break;
            case 5:
                inshoreSite.setReefFlatWidth((String) aValue);
                break;
            case 6:
                inshoreSite.setShoreLineType((String) aValue);
                break;
            case 7:
                inshoreSite.setDepthOffShore((String) aValue);
                break;
            case 8:
                inshoreSite.setSubstrateAtBase((String) aValue);
                break;
            case 9:
                inshoreSite.setReefEdgeConvolutedOrUniform((String) aValue);
                break;
            case 10:
                inshoreSite.setWaveAction((String) aValue);
                break;
            default:
                // Any index outside 0..10 raises IllegalStateException instead of being ignored.
                throw new IllegalStateException("Unknown column");
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Excludes the station name column, so only the ten attribute columns open an editor; for
        // example, column 1 (aspect) returns true.
        return columnIndex != 0;
    }
}
