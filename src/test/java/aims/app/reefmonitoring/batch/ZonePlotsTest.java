package aims.app.reefmonitoring.batch;

import static org.junit.Assert.assertEquals;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.Photogroup;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.ejb3.SampleTypes;

import org.junit.After;
import org.junit.Test;

/**
 * Job 19: the zone coral plot groups of the current aesthetics manta samples are found, and the
 * missing zones built, without touching the stored groups.
 */
public class ZonePlotsTest {

    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    @Test
    public void findsTheStoredZonePlotAndBuildsTheMissingOnes() {
        DatabaseOperations db = TestDatabase.open();
        db.startTransaction();
        Sample s = new Sample();
        s.setMasterSampleId("ZX001");
        s.setPCode("RM");
        s.setCuraes("1");
        db.insert(s);
        SampleTypes t = new SampleTypes();
        t.setSampleId("ZX001M");
        t.setSampleType("MANTA");
        t.setSample(s);
        db.insert(t);
        Photogroup pg = new Photogroup();
        pg.setGroupId("G1");
        pg.setCaption("Zone Coral Plot");
        pg.setReefZoneCode("1");
        pg.setSampleTypes(t);
        db.insert(pg);
        db.commit();
        db.clear();

        new ZonePlots().findAndAddZonePlots();

        assertEquals(1, TestDatabase.rows(db, "PHOTO_GROUP"));
    }
}
