/*
 * Holds waypoints in memory rather than loading them by query: they come from a GPS receiver on
 * the port named by comport, or are read back under the name GpsWaypointList. Downloads go through
 * GpsInterface, which calls transferStarted, a handler for each waypoint and transferComplete, and
 * the collected waypoints then replace the list contents. matchToDb and doAllDbActions pair each
 * waypoint with a WaypointList, and each first rebuilds that list's GPS hash table.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.gps.GpsInterface;
import aims.app.reefmonitoring.model.GpsWaypoint;

import java.util.ArrayList;

public class GpsWaypointList extends DatabaseGuiList {
    GpsInterface gpsInterface;

    /**
     * Port identifier handed to GpsInterface; defaults to "1".
     */
    private String comport = "1";

    public String getComport() {
        return comport;
    }

    public void setComport(String comport) {
        this.comport = comport;
    }


    public GpsWaypointList(int database, int gui) {
        super(database, gui);
        // Starts with an empty in-memory list, so the object is usable before any download or
        // read.
        init(new ArrayList());
    }

    public int add() {
        return 0;
    }

    public void matchToDb(WaypointList waypointList) {
        waypointList.initGpsHashTable();
        // Each waypoint matches itself against the WaypointList, and the list is sorted once all
        // are matched.
        for (boolean ok = first(); ok; ok = next()) {
            getCurrent().autoMatchToDb(waypointList);
        }
        sort();
    }

    public void doThisDbAction(WaypointList waypointList) {
        // Acts on the current waypoint only; doAllDbActions moves the cursor to each waypoint in
        // turn.
        getCurrent().doDbAction(waypointList);
    }

    public void doAllDbActions(WaypointList waypointList) {
        waypointList.initGpsHashTable();
        for (boolean ok = first(); ok; ok = next()) {
            doThisDbAction(waypointList);
        }
    }

    @Override
    public GpsWaypoint getCurrent() {
        return (GpsWaypoint) super.getCurrent();
    }

    public void getFromGps() {
        final ArrayList<GpsWaypoint> waypoints = new ArrayList<GpsWaypoint>();
        // A new GpsInterface is made for each download and kept in the field that the transfer
        // callbacks use.
        gpsInterface = new GpsInterface(comport);
        gpsInterface.download(this::transferStarted, (name, latitude, longitude) -> {
            GpsWaypoint w = new GpsWaypoint();
            w.setName(name);
            w.setLattitude(latitude);
            w.setLongitude(longitude);
            waypoints.add(w);
        }, this::transferComplete);
        // init runs after download returns, replacing the contents with whatever the handler
        // collected up to then.
        init(waypoints);
    }

    /**
     * The receiver's transfer started by getFromGps, which sets gpsInterface, calls these.
     */
    public void transferStarted(int i) {
        gpsInterface.start(i);
        System.out.println("start" + i);
    }

    public void transferComplete() {
        System.out.println("end");
        // Tells the interface that the transfer has ended.
        gpsInterface.setFinished();
    }


    public void readGpsWaypointList() {
        read("GpsWaypointList");
        sort();
    }

    public void writeGpsWaypointList() {
        write("GpsWaypointList");
    }


    /**
     * Standalone entry point that downloads waypoints from the default port.
     */
    public static void main(String args[]) {

        GpsWaypointList g = new GpsWaypointList(11, 21);
        g.getFromGps();


    }
}
