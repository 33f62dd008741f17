package aims.app.phototransect;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Colours the points by whether their photo is analysed: white when it is, blue for slate or
 * panorama photos, grey for photos not selected, yellow for points with no frame time.
 */
public class PhotoTransectCellRenderer extends DefaultTableCellRenderer {
    private static final Color[] STATUS_COLOURS = {
        new Color(205, 225, 255), Color.WHITE, new Color(255, 250, 190), new Color(215, 215, 215)};

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected) {
            Object point = ((AbstractTableAdapter) table.getModel()).getRow(row);
            Integer status = point instanceof AbstractPhotoTransectPM ? ((AbstractPhotoTransectPM) point).getSelectedStatus() : null;
            c.setBackground(status == null || status < 0 || status > 3 ? table.getBackground() : STATUS_COLOURS[status]);
        }
        return c;
    }
}
