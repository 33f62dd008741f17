/*
 * Stand-in for com.java4less.rreport.RJTable, part of a commercial report writer no registry here
 * serves: makes the header and detail areas that print a JTable.
 */
package com.java4less.rreport;

import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * Builds two areas for a table: a header area with a field per column holding the column's
 * title, and a detail area with a field per column showing its value in each row. The fields
 * share the given width in the proportions of the table's column widths.
 */
public class RJTable {
    public Font headerFont = new Font("SansSerif", Font.BOLD, 8);
    public Font detailFont = new Font("SansSerif", Font.PLAIN, 8);

    private final JTable table;
    private final double x;
    private final double y;
    private final double width;
    private final double headerHeight;
    private final double detailHeight;
    private RArea headerArea;
    private RArea detailArea;

    /**
     * @param table        the table printed
     * @param x            left offset of the fields in the areas, inches
     * @param y            top offset of the fields in the areas, inches
     * @param width        width all fields share, inches
     * @param headerHeight height of the header area, inches
     * @param detailHeight height of one detail line, inches
     */
    public RJTable(JTable table, double x, double y, double width, double headerHeight, double detailHeight) {
        this.table = table;
        this.x = x;
        this.y = y;
        this.width = width;
        this.headerHeight = headerHeight;
        this.detailHeight = detailHeight;
    }

    /**
     * Makes the header and detail areas from the table's current columns and the fonts.
     */
    public void createAreas() {
        headerArea = newArea(headerHeight, headerFont);
        detailArea = newArea(detailHeight, detailFont);
        detailArea.table = table;

        TableColumnModel cm = table.getColumnModel();
        double total = Math.max(1, cm.getTotalColumnWidth());
        for (int c = 0; c < cm.getColumnCount(); c++) {
            String title = String.valueOf(cm.getColumn(c).getHeaderValue());
            double w = width * cm.getColumn(c).getWidth() / total;

            RField header = new RField();
            header.name = header.fieldName = "header" + c;
            header.text = title;
            header.width = w;
            headerArea.items.add(header);

            RField detail = new RField();
            detail.name = detail.fieldName = title;
            detail.column = c;
            detail.width = w;
            detailArea.items.add(detail);
        }
    }

    private RArea newArea(double height, Font font) {
        RArea area = new RArea();
        area.x = x;
        area.y = y;
        area.height = height;
        area.font = font;
        return area;
    }

    public RArea getHeaderArea() {
        return headerArea;
    }

    public RArea getDetailArea() {
        return detailArea;
    }
}
