/*
 * Exercises SampleList over a new in-memory database for each test. @Before stores one site, PALM1
 * of project IN, and builds cruise IN9 of that project, which every list opens; @After clears the
 * database setting. addSample writes rows directly, bypassing the list, and stored clears db and
 * then loads a sample by primary key, giving null when no row is there.
 */
package aims.app.reefmonitoring.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.ejb3.Waypoints;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The list every screen stands on, through the inshore samples of a cruise.
 */
public class SampleListTest {
    private DatabaseOperations db;
    private Cruise cruise;
    private Waypoints site;

    @Before
    public void openDatabase() {
        db = TestDatabase.open();
        site = new Waypoints();
        site.setStationName("PALM1");
        site.setPCode("IN");
        site.setWaypointType("SITE");
        db.insertImmediate(site);
        cruise = new Cruise();
        cruise.setCruiseCode("IN9");
        cruise.setPcode("IN");
        cruise.setYearCode("2024");
    }

    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    /**
     * Each sample is tied to cruise IN9 and the site, so openDB on the cruise finds it and it
     * carries a location.
     */
    private void addSample(String id) {
        Sample s = new Sample();
        s.setMasterSampleId(id);
        s.setPCode("IN");
        s.setCruiseCode("IN9");
        s.setWaypoints(site);
        db.insertImmediate(s);
    }

    private Sample stored(String id) {
        db.clear();
        return (Sample) db.loadByPrimaryKey(Sample.class, id);
    }

    @Test
    public void addNumbersSavesAndDeletesSamples() {
        SampleList list = new SampleList(21);
        list.openDB(cruise);
        assertTrue(list.isEmpty());

        // New ids are the cruise code and a three-digit number counting up: IN9001, then IN9002.
        list.add();
        assertEquals("IN9001", list.getCurrent().getMasterSampleId());
        // Only the first new sample is given the site; the check on IN9002 below expects the
        // second, saved without setting one, to carry PALM1 as well.
        list.getCurrent().getSample().setWaypoints(site);
        list.saveCur();
        list.add();
        assertEquals("IN9002", list.getCurrent().getMasterSampleId());
        list.saveCur();
        assertEquals("PALM1", stored("IN9002").getWaypoints().getStationName());

        // Reopening reads both saved samples back; deleting the first removes IN9001 from the
        // database and from the list.
        list.openDB(cruise);
        assertEquals(2, list.getCount());
        list.first();
        list.delete();
        assertNull(stored("IN9001"));
        assertEquals(1, list.getCount());
    }

    @Test
    public void openReadsTheCruisesSamplesInIdOrder() {
        // Inserted in reverse order, so the test shows openDB orders by id and not by insertion.
        addSample("IN9003");
        addSample("IN9001");
        SampleList list = new SampleList(21);
        list.openDB(cruise);
        assertEquals(2, list.getCount());
        assertEquals("IN9001", list.getCurrent().getMasterSampleId());
        assertTrue(list.next());
        assertEquals("IN9003", list.getCurrent().getMasterSampleId());
        assertFalse(list.next());
    }

    @Test
    public void aSampleWithoutALocationIsNotSaved() {
        SampleList list = new SampleList(21);
        list.openDB(cruise);
        list.add();
        try {
            list.saveCur();
            fail("saved without a location");
        } catch (RuntimeException e) {
            assertEquals("Please enter a location", e.getMessage());
        }
        assertNull(stored("IN9001"));
    }

    @Test
    public void leavingAnEditedRowSavesItOnlyWhileAutoSaveIsOn() {
        addSample("IN9001");
        addSample("IN9002");
        SampleList list = new SampleList(21);
        list.openDB(cruise);

        // Moving off an edited row with next saves it; after disableAutoSave the same move leaves
        // the stored comment as "rough".
        list.getCurrent().setComments("rough");
        list.next();
        assertEquals("rough", stored("IN9001").getComments());

        list.openDB(cruise);
        list.disableAutoSave();
        list.getCurrent().setComments("calm");
        list.next();
        assertEquals("rough", stored("IN9001").getComments());
    }

    @Test
    public void aFailedAutoSaveKeepsTheRowCurrent() {
        addSample("IN9001");
        addSample("IN9002");
        SampleList list = new SampleList(21);
        list.openDB(cruise);
        // Without a location the row cannot be saved, so the save made by next throws and the list
        // stays on row 0.
        list.getCurrent().getSample().setWaypoints(null);
        list.getCurrent().setComments("moved");
        try {
            list.next();
            fail("left a row that cannot be saved");
        } catch (RuntimeException e) {
            assertEquals("Please enter a location", e.getMessage());
        }
        assertEquals(0, list.getCurrentIndex());
    }
}
