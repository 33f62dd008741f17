/*
 * Checks, on a new in-memory database from TestDatabase, that saving an aesthetics row for a
 * sample with no MANTA sample type also stores that type. The @After hook clears the database
 * setting, so the next test opens its own database.
 */
package aims.app.reefmonitoring.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;

import org.junit.After;
import org.junit.Test;

/**
 * The aesthetics of a sample hang on its MANTA sample type, which opening them makes when the
 * sample has none.
 */
public class AestheticsListTest {
    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    @Test
    public void openingTheAestheticsOfASampleWithoutMantaTypeMakesIt() {
        DatabaseOperations db = TestDatabase.open();
        Sample s = new Sample();
        s.setMasterSampleId("ZX001");
        s.setPCode("RM");
        db.insertImmediate(s);
        db.clear();
        Cruise cruise = new Cruise();
        cruise.setPcode("RM");

        AestheticsList list = new AestheticsList(21);
        assertTrue(list.openDB(new SamplePM(cruise, "ZX001"), false));
        list.add();
        list.saveCur();

        // ZX001M is the master id ZX001 with M added; one row in each table shows the type was
        // made once and the aesthetics row stored under it.
        assertEquals(1, TestDatabase.count(db, "SAMPLE_TYPES", "ZX001M"));
        assertEquals(1, TestDatabase.count(db, "RM_AESTHETICS", "ZX001M"));
    }
}
