/*
 * Manual checks of serial port access through javax.comm and of a GPS waypoint download. Neither
 * method name starts with test, so JUnit 3 does not run them automatically.
 */
package aims.app.reefmonitoring.test;

import aims.app.reefmonitoring.lists.GpsWaypointList;

import java.util.Enumeration;

import javax.comm.CommPortIdentifier;

import junit.framework.TestCase;

public class testWaypoints extends TestCase {
  public void openPort() {
    try {
      Enumeration e = CommPortIdentifier.getPortIdentifiers();
      System.out.println(e.hasMoreElements());
      // getPortIdentifier throws if no port named COM1 exists, and the catch prints that
      // exception.
      CommPortIdentifier g = CommPortIdentifier.getPortIdentifier("COM1");
      System.out.println(g.toString());

    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  public void wptransfer() {
    GpsWaypointList gpsWaypointList = new GpsWaypointList(11, 20);
    gpsWaypointList.getFromGps();
  }

}
