/*
 * Checks TripList, and the TripApp window over it, against four samples of project RM: three on
 * cruise RMA, visit 1, two at a NORTH site and one at a SOUTH site, and one on RMB, visit 2, at
 * NORTH. Each site's sector sits on its reef, and each sample has a VPOINT sample type. The
 * expected trips are one per cruise and sector, running from the first to the last sample date.
 */
package aims.app.reefmonitoring.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.apps.Screens;
import aims.app.reefmonitoring.apps.TripApp;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.ReefGeolocale;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.ejb3.Waypoints;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.Trip;

import java.text.SimpleDateFormat;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The trips of a project, grouped from its samples by native SQL.
 */
public class TripListTest {
    private DatabaseOperations db;
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");

    @Before
    public void openDatabase() throws Exception {
        db = TestDatabase.open();
        // Every row goes in with insert between startTransaction and commit, reefs and sites
        // before the samples that refer to them.
        db.startTransaction();
        Waypoints north = site("N1", "NORTH");
        Waypoints south = site("S1", "SOUTH");
        sample("A01", "RMA", "1", north, "2024-03-02");
        sample("A02", "RMA", "1", north, "2024-03-05");
        sample("A03", "RMA", "1", south, "2024-03-04");
        sample("B01", "RMB", "2", north, "2025-04-01");
        db.commit();
    }

    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    /**
     * The sector is kept on the reef; its id is the station plus R, so N1 gets reef N1R.
     */
    private Waypoints site(String station, String sector) {
        ReefGeolocale reef = new ReefGeolocale();
        reef.setFullreefId(station + "R");
        reef.setASector(sector);
        db.insert(reef);
        Waypoints w = new Waypoints();
        w.setStationName(station);
        w.setPCode("RM");
        w.setWaypointType("SITE");
        w.setReefGeolocale(reef);
        db.insert(w);
        return w;
    }

    /**
     * The year code is the first four characters of the date, 2024 for 2024-03-02, and the VPOINT
     * type's id is the sample id plus V, e.g. A01V.
     */
    private void sample(String id, String cruiseCode, String visit, Waypoints w, String date) throws Exception {
        Sample s = new Sample();
        s.setMasterSampleId(id);
        s.setPCode("RM");
        s.setCruiseCode(cruiseCode);
        s.setYearCode(date.substring(0, 4));
        s.setVisitNo(Integer.valueOf(visit));
        s.setSampleDate(day.parse(date));
        s.setWaypoints(w);
        db.insert(s);
        SampleTypes t = new SampleTypes();
        t.setSampleId(id + "V");
        t.setSampleType("VPOINT");
        t.setSample(s);
        db.insert(t);
    }

    /**
     * A null visit number lists every visit; the tests below get three trips with null and one
     * with 2.
     */
    private Cruise project(String pcode, String visit) {
        Cruise c = new Cruise();
        c.setPcode(pcode);
        c.setVisitNo(visit);
        return c;
    }

    @Test
    public void oneRowPerCruiseAndSectorWithFirstAndLastDates() {
        TripList list = new TripList(21);
        list.openDB(project("RM", null));
        assertEquals(3, list.getCount());
        // Order is not asserted, so each trip is checked against the allowed set: RMA NORTH spans
        // A01 and A02, 2 to 5 March, and A03 alone gives a one-day SOUTH trip.
        for (boolean ok = list.first(); ok; ok = list.next()) {
            Trip t = list.getCurrent();
            String key = t.getCruiseCode() + " " + t.getSector() + " " + day.format(t.getStartDate()) + " "
                    + day.format(t.getFinishDate());
            if (!key.equals("RMA NORTH 2024-03-02 2024-03-05") && !key.equals("RMA SOUTH 2024-03-04 2024-03-04")
                    && !key.equals("RMB NORTH 2025-04-01 2025-04-01")) {
                fail("unexpected trip " + key);
            }
        }

        list.openDB(project("RM", "2"));
        assertEquals(1, list.getCount());
        assertEquals("RMB", list.getCurrent().getCruiseCode());
        assertEquals("2", list.getCurrent().getVisitNo());
    }

    @Test
    public void closingTheTripsWindowTakesTheChosenTripsCruise() throws Exception {
        final Cruise cruise = project("RM", "2");
        TripApp app = Screens.open(new Callable<TripApp>() {
            public TripApp call() {
                return new TripApp(null, cruise);
            }
        });
        // The first six columns of the first row, joined by spaces: visit, year, cruise, sector,
        // then the start and finish dates shown as dd/MM/yy, 01/04/25 for 1 April 2025.
        assertEquals("2 2025 RMB NORTH 01/04/25 01/04/25", Screens.edt(new Callable<String>() {
            public String call() {
                StringBuilder row = new StringBuilder();
                for (int c = 0; c < 6; c++) {
                    row.append(c > 0 ? " " : "").append(app.getMainTable().getValueAt(0, c));
                }
                return row.toString();
            }
        }));
        // Closing the window copies the chosen trip's cruise code into the cruise it was opened
        // with.
        Screens.close(app);
        assertEquals("RMB", cruise.getCruiseCode());
    }

    @Test
    public void anEmptyOrNeverTypedProjectCodeIsRefused() {
        // The empty string and null are both refused, with the same message.
        for (String pcode : new String[] {"", null}) {
            try {
                new TripList(21).openDB(project(pcode, null));
                fail("opened without a project code");
            } catch (RuntimeException e) {
                assertEquals("You must supply a project code.", e.getMessage());
            }
        }
    }
}
