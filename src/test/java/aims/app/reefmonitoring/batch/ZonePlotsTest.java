/*
 * Inserts two manta sample types, one of which already holds a zone 1 plot group. It then runs the
 * batch twice and checks the groups and documents with SQL. Comparing the counts after the second
 * run shows that a run adds only the zones still missing.
 */
package aims.app.reefmonitoring.batch;

import static org.junit.Assert.assertEquals;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.Photogroup;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.ejb3.SampleTypes;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

/**
 * The zone coral plot groups of the current aesthetics manta samples are found, and the
 * missing zones built, without touching the stored groups.
 */
public class ZonePlotsTest {

    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    private static SampleTypes manta(DatabaseOperations db, String sampleId, String curaes) {
        Sample s = new Sample();
        s.setMasterSampleId(sampleId);
        s.setPCode("RM");
        s.setCuraes(curaes);
        db.insert(s);
        SampleTypes t = new SampleTypes();
        t.setSampleId(sampleId + "M");
        t.setSampleType("MANTA");
        t.setSample(s);
        db.insert(t);
        return t;
    }

    @Test
    public void eachFlaggedMantaSampleHoldsOneZonePlotPerZoneAfterOneRunOrTwo() {
        DatabaseOperations db = TestDatabase.open();
        db.startTransaction();
        Photogroup pg = new Photogroup();
        pg.setGroupId("G1");
        pg.setCaption("Zone Coral Plot");
        pg.setReefZoneCode("1");
        // ZX001's sample type ZX001M already has the zone 1 group G1, which has no photo.
        pg.setSampleTypes(manta(db, "ZX001", "1"));
        db.insert(pg);
        manta(db, "ZX002", "2");
        db.commit();
        // Committed and cleared so the batch sees only stored rows, not this session's objects.
        db.clear();

        // One line per sample type: its plot zones in order, then how many distinct documents
        // their photos hold. The left join keeps G1, which has no photo.
        String zones = "select sample_id || ' ' || listagg(reef_zone_code, ',') within group (order by reef_zone_code)"
                + " || ' ' || count(distinct photo.document_id) from photo_group left join photo using (group_id)"
                + " where caption = 'Zone Coral Plot' group by sample_id order by sample_id";
        new ZonePlots().findAndAddZonePlots();
        // ZX001M gains zones 2 to 4 and so three documents; ZX002M gains all four zones and four
        // documents.
        assertEquals(Arrays.asList("ZX001M 1,2,3,4 3", "ZX002M 1,2,3,4 4"), db.loadNativeList(zones, null, null));
        // The stored group keeps its zone.
        assertEquals("1", db.loadNativeList("select reef_zone_code from photo_group where group_id = 'G1'", null, null).get(0));

        new ZonePlots().findAndAddZonePlots();
        // Four groups per sample type gives eight in all. The seven documents are the ones the
        // first run made, so the second run added none.
        assertEquals(8, TestDatabase.rows(db, "PHOTO_GROUP"));
        assertEquals(7, TestDatabase.rows(db, "DOCUMENTS"));
    }
}
