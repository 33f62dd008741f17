/*
 * Seeds three master samples, each with one VPOINT sample type and one row in each of eight survey
 * tables. It then renames one sample and counts rows per table by sample id. The sample id follows
 * the master id, so LC003A becomes LC101A and every row keyed on it must move. A second test
 * renames onto an id that already exists and checks that nothing changed.
 */
package aims.app.reefmonitoring.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.ejb3.Demog;
import aims.app.reefmonitoring.ejb3.FishCounts;
import aims.app.reefmonitoring.ejb3.Juvenilecoralsample1;
import aims.app.reefmonitoring.ejb3.Photogroup;
import aims.app.reefmonitoring.ejb3.RmAesthetics;
import aims.app.reefmonitoring.ejb3.RmVpoint;
import aims.app.reefmonitoring.ejb3.Rmmanta;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.ejb3.ScubaSearch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Renaming a master sample id moves the sample and every row that hangs on it.
 */
public class MasterSampleIdRenamerTest {
    /**
     * Nine tables are counted by sample id: the eight survey tables plus SAMPLE_TYPES itself.
     */
    private static final String[] TABLES = {"RM_MANTA", "RM_AESTHETICS", "FISH_COUNTS", "PHOTO_GROUP",
            "SCUBA_SEARCH", "RM_VPOINT", "DEMOG", "JUVENILE_CORAL_SAMPLE", "SAMPLE_TYPES"};

    private DatabaseOperations db;

    @Before
    public void openDatabase() {
        db = TestDatabase.open();
        db.startTransaction();
        addSample("LC003", "LC003A");
        addSample("LC004", "LC004A");
        // LC0031 begins with LC003, so a rename that matched by prefix would wrongly move its rows
        // too.
        addSample("LC0031", "LC0031A");
        db.commit();
    }

    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    /**
     * A sample with one sample type and one row of each survey under it.
     */
    private void addSample(String masterSampleId, String sampleId) {
        Sample s = new Sample();
        s.setMasterSampleId(masterSampleId);
        s.setPCode("RM");
        db.insert(s);
        SampleTypes t = new SampleTypes();
        t.setSampleId(sampleId);
        t.setSampleType("VPOINT");
        t.setSample(s);
        db.insert(t);

        // Manta and aesthetics rows give their sample id as text, while the other surveys link to
        // the sample type object.
        Rmmanta m = new Rmmanta();
        m.setMantaSid(sampleId + "m");
        m.setSampleId(sampleId);
        m.setTowSeqNo(1);
        db.insert(m);
        RmAesthetics a = new RmAesthetics();
        a.setAestheticsSid(sampleId + "a");
        a.setSampleId(sampleId);
        a.setReefZoneCode("F");
        db.insert(a);
        FishCounts f = new FishCounts();
        f.setFishCountSid(sampleId + "f");
        f.setAbundance(2);
        f.setSampleTypes(t);
        db.insert(f);
        Photogroup g = new Photogroup();
        g.setGroupId(sampleId + "g");
        g.setSampleTypes(t);
        db.insert(g);
        ScubaSearch ss = new ScubaSearch();
        ss.setId(sampleId + "s");
        ss.setDamage("N");
        ss.setSampleTypes(t);
        db.insert(ss);
        RmVpoint v = new RmVpoint();
        v.setVpointSid(sampleId + "v");
        v.setFrame("1");
        v.setPointNo(1);
        v.setSampleTypes(t);
        db.insert(v);
        Demog d = new Demog();
        d.setDemogSid(sampleId + "d");
        d.setSizeClass("1");
        d.setSampleTypes(t);
        db.insert(d);
        // The juvenile coral row carries both the id and the link.
        Juvenilecoralsample1 j = new Juvenilecoralsample1();
        j.setSampleId(sampleId);
        j.setSampleTypes(t);
        db.insert(j);
    }

    @Test
    public void renameMovesTheSampleAndItsRows() {
        // LC003 becomes LC101, so LC003A becomes LC101A.
        MasterSampleIdRenamer.Rename("LC003", "LC101", db);

        for (String table : TABLES) {
            // In each table the old id is gone, the new id holds the single moved row, and the
            // other two samples keep their rows.
            assertEquals(table, 0, TestDatabase.count(db, table, "LC003A"));
            assertEquals(table, 1, TestDatabase.count(db, table, "LC101A"));
            assertEquals(table, 1, TestDatabase.count(db, table, "LC004A"));
            assertEquals(table, 1, TestDatabase.count(db, table, "LC0031A"));
        }
        // Clearing the session makes the next reads come from the database.
        db.clear();
        // The moved sample type points to the new master sample.
        assertEquals("LC101", ((SampleTypes) db.loadByPrimaryKey(SampleTypes.class, "LC101A")).getSample().getMasterSampleId());
        // The old master sample row no longer exists.
        assertEquals(null, db.loadByPrimaryKey(Sample.class, "LC003"));
    }

    @Test
    public void renameOntoAnExistingSampleIsUndone() {
        try {
            // LC003A would become LC004A, which already exists.
            MasterSampleIdRenamer.Rename("LC003", "LC004", db);
            fail("LC004 exists");
        } catch (RuntimeException e) {
            // the database refuses the second LC004A
        }
        // Every table still holds one row under each id, so no part of the rename was kept.
        for (String table : TABLES) {
            assertEquals(table, 1, TestDatabase.count(db, table, "LC003A"));
            assertEquals(table, 1, TestDatabase.count(db, table, "LC004A"));
        }
    }
}
