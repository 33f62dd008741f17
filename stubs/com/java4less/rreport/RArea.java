/*
 * Stand-in for com.java4less.rreport.RArea, part of a commercial report writer no registry here
 * serves: one line of fields (a header, or a detail line repeated for each table row).
 */
package com.java4less.rreport;

import java.awt.Font;
import java.util.Vector;

import javax.swing.JTable;

/**
 * A line of report objects. A detail area is printed once for each row of its table; a header
 * area once.
 */
public class RArea {
    /** The area's objects, left to right. */
    public Vector items = new Vector();
    /**
     * How many times the area is laid out across the page: a header is repeated in each column,
     * detail lines fill the columns left to right, then the next line.
     */
    public int columns = 1;

    /** Offset of the objects in the area, and the area's height, in inches. */
    double x;
    double y;
    double height;
    Font font;
    /** The table whose rows a detail area prints, or null. */
    JTable table;

    /** Width of one column of the area in inches. */
    double getWidth() {
        double w = x;
        for (Object o : items) {
            w += ((RObject) o).width;
        }
        return w;
    }
}
