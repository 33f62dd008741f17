/*
 * Stand-in for com.java4less.rreport.RAimsReport, part of a commercial report writer no registry
 * here serves: a report made of the lines its areas print.
 */
package com.java4less.rreport;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * Collects the printed lines of a report: prepare starts it, each printArea adds the area's
 * lines, endReport ends it; an RReportWindow shows the result.
 */
public class RAimsReport {
    final List<RArea> areas = new ArrayList<RArea>();
    final List<Line> lines = new ArrayList<Line>();

    /**
     * @param owner the window the report is made for
     */
    public RAimsReport(Component owner) {
    }

    /** Makes the area part of the report; the report is as wide as its widest area. */
    public void addArea(RArea area) {
        areas.add(area);
    }

    /** Starts the report with no lines. */
    public void prepare() {
        lines.clear();
    }

    /**
     * Adds the area's lines: a header area once, repeated in each of its columns; a detail area
     * once for each row of its table, the rows filling its columns left to right.
     */
    public void printArea(RArea area) {
        int columns = Math.max(1, area.columns);
        if (area.table == null) {
            Line line = new Line(area);
            for (int i = 0; i < columns; i++) {
                line.slots.add(getTexts(area, -1));
            }
            lines.add(line);
        } else {
            Line line = null;
            for (int row = 0; row < area.table.getRowCount(); row++) {
                if (row % columns == 0) {
                    line = new Line(area);
                    lines.add(line);
                }
                line.slots.add(getTexts(area, row));
            }
        }
    }

    /** Ends the report; it can now be shown. */
    public void endReport() {
    }

    private static String[] getTexts(RArea area, int row) {
        String[] texts = new String[area.items.size()];
        for (int i = 0; i < texts.length; i++) {
            RField field = (RField) area.items.get(i);
            texts[i] = field.column < 0 ? field.text : getCellText(area.table, row, field.column);
        }
        return texts;
    }

    /**
     * The text the table shows in a cell: that of its renderer where it is a label or a check
     * box, otherwise the value.
     */
    private static String getCellText(JTable table, int row, int column) {
        Component c = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
        if (c instanceof JLabel) {
            String text = ((JLabel) c).getText();
            return text == null ? "" : text;
        }
        if (c instanceof AbstractButton && ((AbstractButton) c).getText().isEmpty()) {
            return ((AbstractButton) c).isSelected() ? "X" : "";
        }
        Object value = table.getValueAt(row, column);
        return value == null ? "" : value.toString();
    }

    /** One printed line: the area and the texts of its fields in each column. */
    static class Line {
        final RArea area;
        final List<String[]> slots = new ArrayList<String[]>();

        Line(RArea area) {
            this.area = area;
        }
    }
}
