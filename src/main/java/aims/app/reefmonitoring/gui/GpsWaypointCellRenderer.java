package aims.app.reefmonitoring.gui;

import aims.app.reefmonitoring.model.GpsWaypoint;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Colours each row of the GPS waypoint table by the action it is set for, so what the Do All
 * button will change stands out: inserts green, updates orange, unchecked rows grey.
 */
public class GpsWaypointCellRenderer extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected) {
            String action = actionOf(table, row);
            if (GpsWaypoint.ACTION_INSERT_DB.equals(action)) {
                c.setBackground(new Color(200, 240, 200));
            } else if (GpsWaypoint.ACTION_UPDATE_DB.equals(action)) {
                c.setBackground(new Color(255, 225, 180));
            } else if (GpsWaypoint.ACTION_NOT_CHECKED.equals(action)) {
                c.setBackground(new Color(225, 225, 225));
            } else {
                c.setBackground(table.getBackground());
            }
        }
        return c;
    }

    private static String actionOf(JTable table, int row) {
        if (!(table.getModel() instanceof AbstractTableAdapter)) {
            return null;
        }
        Object w = ((AbstractTableAdapter) table.getModel()).getRow(row);
        return w instanceof GpsWaypoint ? ((GpsWaypoint) w).getAction() : null;
    }
}
