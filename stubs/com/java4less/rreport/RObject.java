/*
 * Stand-in for com.java4less.rreport.RObject, part of a commercial report writer no registry here
 * serves: an object placed in a report area.
 */
package com.java4less.rreport;

/**
 * An object of a report area, laid out left to right with the others.
 */
public class RObject {
    /** The object's name. */
    public String name;
    /** The name of the data the object shows. */
    public String fieldName;
    /** Width in inches. */
    public double width;
}
