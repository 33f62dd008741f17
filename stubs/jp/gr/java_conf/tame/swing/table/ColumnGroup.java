/*
 * Stand-in for jp.gr.java_conf.tame.swing.table.ColumnGroup (grouped table header), which no
 * registry here serves: a titled group of table columns.
 */
package jp.gr.java_conf.tame.swing.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableColumn;

/**
 * Columns shown under one title in a GroupableTableHeader.
 */
public class ColumnGroup {
    private final String text;
    private final List<TableColumn> columns = new ArrayList<TableColumn>();

    public ColumnGroup(String text) {
        this.text = text;
    }

    public void add(TableColumn column) {
        columns.add(column);
    }

    String getText() {
        return text;
    }

    boolean contains(TableColumn column) {
        return columns.contains(column);
    }
}
