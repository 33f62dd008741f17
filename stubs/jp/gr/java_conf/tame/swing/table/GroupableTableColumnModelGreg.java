/*
 * Stand-in for jp.gr.java_conf.tame.swing.table.GroupableTableColumnModelGreg (grouped table
 * header), which no registry here serves: a column model that knows its column groups.
 */
package jp.gr.java_conf.tame.swing.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableColumn;

/**
 * A column model holding the columns of another model, and the groups drawn over them.
 */
public class GroupableTableColumnModelGreg extends DefaultTableColumnModel {
    private final List<ColumnGroup> groups = new ArrayList<ColumnGroup>();

    /**
     * Takes over the columns of the model, in their order.
     */
    public GroupableTableColumnModelGreg(TableColumnModel model) {
        setColumnMargin(model.getColumnMargin());
        for (int i = 0; i < model.getColumnCount(); i++) {
            addColumn(model.getColumn(i));
        }
    }

    public void addColumnGroup(ColumnGroup group) {
        groups.add(group);
    }

    /** The group holding the column, or null. */
    ColumnGroup getColumnGroup(TableColumn column) {
        for (ColumnGroup group : groups) {
            if (group.contains(column)) {
                return group;
            }
        }
        return null;
    }

    boolean hasGroups() {
        return !groups.isEmpty();
    }
}
