/*
 * Stand-in for com.java4less.rreport.RField, part of a commercial report writer no registry here
 * serves: a text field of a report area.
 */
package com.java4less.rreport;

/**
 * A field showing either a fixed text (a header) or the value of one table column (a detail).
 */
public class RField extends RObject {
    /** 0 left, 1 centre, 2 right. */
    public int Align = 1;

    /** The fixed text, for a field not bound to a column. */
    String text = "";
    /** The table column (view index) whose value the field shows, or -1. */
    int column = -1;
}
