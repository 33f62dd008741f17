package aims.app.generic.gui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * A column header that shows each line of its text (lines split at "\n") on a line of its own.
 */
public class MultiLineHeaderRenderer extends JList implements TableCellRenderer {

    /**
     * One instance can serve every header cell: each call to the renderer method refills this list
     * and returns it, with header colours and border taken from the look and feel.
     */
    public MultiLineHeaderRenderer() {
        setOpaque(true);
        setForeground(UIManager.getColor("TableHeader.foreground"));
        setBackground(UIManager.getColor("TableHeader.background"));
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        final ListCellRenderer renderer = getCellRenderer();
        ((JLabel) renderer).setHorizontalAlignment(JLabel.CENTER);
        setCellRenderer(renderer);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column) {
        setFont(table.getFont());
        // For example, "Depth\n(m)" shows two centred rows, "Depth" and "(m)"; a null value shows
        // one empty row.
        setListData(value == null ? new String[] {""} : value.toString().split("\n"));
        return this;
    }
}
