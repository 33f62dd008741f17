/*
 * Stand-in for jp.gr.java_conf.tame.swing.table.GroupableTableHeader (grouped table header),
 * which no registry here serves: a table header that draws a row of group titles over the
 * grouped columns.
 */
package jp.gr.java_conf.tame.swing.table;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A table header of two rows where the model has groups: each group's title spans its columns
 * in the upper row, their own titles below; a column in no group has the full height.
 */
public class GroupableTableHeader extends JTableHeader {

    public GroupableTableHeader(GroupableTableColumnModelGreg model) {
        super(model);
    }

    @Override
    public void updateUI() {
        setUI(new GroupableTableHeaderUI());
    }

    private GroupableTableColumnModelGreg getGroupableModel() {
        return (GroupableTableColumnModelGreg) getColumnModel();
    }

    private class GroupableTableHeaderUI extends BasicTableHeaderUI {

        private Component getRenderer(TableColumn column, Object value, int index) {
            TableCellRenderer r = column == null || column.getHeaderRenderer() == null
                    ? getDefaultRenderer() : column.getHeaderRenderer();
            return r.getTableCellRendererComponent(getTable(), value, false, false, -1, index);
        }

        private int getGroupHeight() {
            return getGroupableModel().hasGroups() ? getRenderer(null, "X", -1).getPreferredSize().height : 0;
        }

        private int getColumnHeight() {
            int h = 0;
            for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
                TableColumn c = getColumnModel().getColumn(i);
                h = Math.max(h, getRenderer(c, c.getHeaderValue(), i).getPreferredSize().height);
            }
            return h;
        }

        @Override
        public Dimension getPreferredSize(JComponent c) {
            return new Dimension(getColumnModel().getTotalColumnWidth(), getGroupHeight() + getColumnHeight());
        }

        @Override
        public void paint(Graphics g, JComponent c) {
            int groupHeight = getGroupHeight();
            int height = getHeight();
            Set<ColumnGroup> drawn = new HashSet<ColumnGroup>();
            int x = 0;
            for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
                TableColumn column = getColumnModel().getColumn(i);
                int width = column.getWidth();
                ColumnGroup group = getGroupableModel().getColumnGroup(column);
                if (group == null) {
                    paintCell(g, getRenderer(column, column.getHeaderValue(), i), new Rectangle(x, 0, width, height));
                } else {
                    if (drawn.add(group)) {
                        paintCell(g, getRenderer(null, group.getText(), -1),
                                new Rectangle(x, 0, getGroupWidth(group, i), groupHeight));
                    }
                    paintCell(g, getRenderer(column, column.getHeaderValue(), i),
                            new Rectangle(x, groupHeight, width, height - groupHeight));
                }
                x += width;
            }
            rendererPane.removeAll();
        }

        /** Width of the group's columns from the column at index on that lie side by side. */
        private int getGroupWidth(ColumnGroup group, int index) {
            int width = 0;
            for (int i = index; i < getColumnModel().getColumnCount()
                    && group.contains(getColumnModel().getColumn(i)); i++) {
                width += getColumnModel().getColumn(i).getWidth();
            }
            return width;
        }

        private void paintCell(Graphics g, Component renderer, Rectangle r) {
            rendererPane.paintComponent(g, renderer, GroupableTableHeader.this, r.x, r.y, r.width, r.height, true);
        }
    }
}
