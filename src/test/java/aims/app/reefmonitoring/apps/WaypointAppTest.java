/*
 * Seeds two SITE waypoints, writes a GPX file of three receiver waypoints and points the window at
 * it through a system property. It then presses the window's buttons and reads both the GPS table
 * and the stored rows. Both tests share the download helper: one applies a single row, then all
 * rows, and saves; the other applies all rows and only closes the window. Table reads go through
 * the event thread, and stored values are read back with SQL, so they reflect the database and not
 * the window's objects.
 */
package aims.app.reefmonitoring.apps;

import static aims.app.reefmonitoring.apps.Screens.button;
import static aims.app.reefmonitoring.apps.Screens.edt;
import static aims.app.reefmonitoring.apps.Screens.open;
import static aims.app.reefmonitoring.apps.Screens.press;
import static org.junit.Assert.assertEquals;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.Waypoints;
import aims.app.reefmonitoring.model.Cruise;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Waypoints from the GPS receiver matched to the project's waypoints and written to them.
 */
public class WaypointAppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DatabaseOperations db;

    @Before
    public void openDatabase() {
        db = TestDatabase.open();
        site("S1", "G1", -18, 30, 146, 10);
        site("S2", "G2", -19, 0, 147, 0);
    }

    @After
    public void closeDatabase() {
        // Cleared so that a later test in the same JVM does not read this test's GPX file.
        System.clearProperty("reefmon.gps.gpx");
        TestDatabase.close();
    }

    /**
     * Inserts one waypoint of project WP and type SITE, with its position given in whole degrees
     * plus decimal minutes.
     */
    private void site(String station, String gpsName, long latDeg, double latMin, long longDeg, double longMin) {
        Waypoints w = new Waypoints();
        w.setStationName(station);
        w.setGpsName(gpsName);
        w.setPCode("WP");
        w.setWaypointType("SITE");
        w.setLatDeg(latDeg);
        w.setLatMin(latMin);
        w.setLongDeg(longDeg);
        w.setLongMin(longMin);
        db.insertImmediate(w);
    }

    private static List<String> gps(final TableModel model) throws Exception {
        return edt(new Callable<List<String>>() {
            public List<String> call() {
                List<String> rows = new ArrayList<String>();
                for (int r = 0; r < model.getRowCount(); r++) {
                    // Columns 0, 3 and 5 hold the GPS name, the matched station and the planned
                    // action. An unmatched row has an empty station, hence the double space in "G9
                    // 1. ...".
                    rows.add(model.getValueAt(r, 0) + " " + model.getValueAt(r, 3) + " " + model.getValueAt(r, 5));
                }
                return rows;
            }
        });
    }

    private Object stored(String station) {
        // Minutes are rounded to four places so that a converted value such as 0.51 degrees times
        // 60 reads as 30.6 in the string.
        return db.loadNativeList("select gps_name || ' ' || p_code || ' ' || waypoint_type || ' ' || lat_deg || ' '"
                + " || round(lat_min, 4) || ' ' || long_deg || ' ' || round(long_min, 4) from waypoints"
                + " where station_name = ?1", Arrays.asList(station), null).get(0);
    }

    /** The window, with G1 moved, G2 unchanged and G9 new downloaded from the receiver. */
    private WaypointApp downloadFromGps() throws Exception {
        File gpx = folder.newFile("waypoints.gpx");
        // G1 at -18.51, 146.17 is -18 deg 30.6 min and 146 deg 10.2 min, away from S1. G2 sits
        // exactly on S2, but its name keeps a trailing space. G9 matches no station.
        Files.write(gpx.toPath(), Arrays.asList("<gpx xmlns=\"http://www.topografix.com/GPX/1/1\">",
                "<wpt lat=\"-18.51\" lon=\"146.17\"><name>G1</name></wpt>",
                "<wpt lat=\"-19.0\" lon=\"147.0\"><name>G2 </name></wpt>",
                "<wpt lat=\"-17.25\" lon=\"145.5\"><name>G9</name></wpt>", "</gpx>"));
        System.setProperty("reefmon.gps.gpx", gpx.getPath());
        final Cruise cruise = new Cruise();
        cruise.setPcode("WP");
        final WaypointApp app = open(new Callable<WaypointApp>() {
            public WaypointApp call() {
                return new WaypointApp(null, cruise);
            }
        });
        press(app.getMainForm().getBtnFromGps());
        return app;
    }

    @Test
    public void doThisUpdatesAMatchedWaypointAndDoAllAddsAnUnmatchedOne() throws Exception {
        final WaypointApp app = downloadFromGps();
        final TableModel table = app.getMainForm().getTblGpsWaypoints().getModel();
        // Rows are ordered by action number, not by name, and G2 is still matched to S2 despite
        // the trailing space.
        assertEquals(Arrays.asList("G9  1. Insert into Database", "G1 S1 2. Update Database", "G2 S2 3. No Action"),
                gps(table));

        edt(new Callable<Object>() {
            public Object call() {
                // Selects row 1, the G1 update, so that Do This applies to that row alone.
                app.getMainForm().getTblGpsWaypoints().setRowSelectionInterval(1, 1);
                return app.getList().first();
            }
        });
        press(app.getMainForm().getBtnDoThis());
        // Do This writes at once: S1 now has the new position, and its type has changed to GPS.
        assertEquals("G1 WP GPS -18 30.6 146 10.2", stored("S1"));

        press(app.getMainForm().getBtnDoAll());
        press(button(app.getMainForm().getNavWaypoints(), "Save"));
        // The inserted waypoint takes G9 as its station name and converts -17.25, 145.5 to -17 deg
        // 15.0 min and 145 deg 30.0 min.
        assertEquals("G9 WP GPS -17 15.0 145 30.0", stored("G9"));
        // After the save every row is up to date, and G9 now lists itself as its station.
        assertEquals(Arrays.asList("G1 S1 3. No Action", "G2 S2 3. No Action", "G9 G9 3. No Action"), gps(table));
        Screens.close(app);
    }

    @Test
    public void whatDoAllChangesIsStoredWhenTheWindowCloses() throws Exception {
        WaypointApp app = downloadFromGps();
        press(app.getMainForm().getBtnDoAll());
        Screens.close(app);
        // No Save was pressed, yet closing the window stored both changes.
        assertEquals("G1 WP GPS -18 30.6 146 10.2", stored("S1"));
        assertEquals("G9 WP GPS -17 15.0 145 30.0", stored("G9"));
    }
}
