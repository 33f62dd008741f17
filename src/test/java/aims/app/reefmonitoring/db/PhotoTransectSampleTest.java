/*
 * Sets up three PPOINT sample types with points and one empty target, then copies or renames and
 * reads the points back with SQL. Points are read in frame and point order so a copy can be
 * compared row by row with its source. As in the master sample rename, an id that starts with the
 * renamed one checks that only exact ids move.
 */
package aims.app.reefmonitoring.db;

import static org.junit.Assert.assertEquals;

import aims.app.generic.db.DatabaseOperations;
import aims.app.phototransect.VAllVpointCodes;
import aims.app.reefmonitoring.ejb3.RmVpoint;
import aims.app.reefmonitoring.ejb3.SampleTypes;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Copying the points of a photo transect sample to a new sample id, and renaming one.
 */
public class PhotoTransectSampleTest {
    /**
     * The sample id is left out of the columns so that a copy and its source compare equal.
     */
    private static final String POINTS = "select frame, point_no, video_code, substrate_code, time_sec from rm_vpoint"
            + " where sample_id = ?1 order by frame, point_no";

    private DatabaseOperations db;

    @Before
    public void openDatabase() {
        db = TestDatabase.open();
        db.startTransaction();
        VAllVpointCodes code = new VAllVpointCodes();
        code.setVideoCode("ACB");
        db.insert(code);
        SampleTypes t = addSampleTypes("ZX101");
        addPoint(t, "1", 1, code);
        // The second point has no code, so its video code column is null and must copy as null.
        addPoint(t, "1", 2, null);
        // ZX1011 starts with ZX101 and must be left alone by the rename.
        addPoint(addSampleTypes("ZX1011"), "1", 1, code);
        // ZX101AA has no points of its own; it receives the copy.
        addSampleTypes("ZX101AA");
        db.commit();
    }

    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    private SampleTypes addSampleTypes(String sampleId) {
        SampleTypes t = new SampleTypes();
        t.setSampleId(sampleId);
        t.setSampleType("PPOINT");
        db.insert(t);
        return t;
    }

    private void addPoint(SampleTypes t, String frame, int pointNo, VAllVpointCodes code) {
        RmVpoint v = new RmVpoint();
        v.setVpointSid(t.getSampleId() + "-" + frame + "-" + pointNo);
        v.setSampleTypes(t);
        v.setFrame(frame);
        v.setPointNo(pointNo);
        // Time and substrate come from the point number (10 and S1, 20 and S2), so the two points
        // differ in every column except the frame.
        v.setTimeSec(pointNo * 10);
        v.setSubstrateCode("S" + pointNo);
        v.setVAllVpointCodes(code);
        db.insert(v);
    }

    private List<Object[]> points(String sampleId) {
        @SuppressWarnings("unchecked")
        List<Object[]> l = (List<Object[]>) db.loadNativeList(POINTS, Arrays.asList(sampleId), null);
        return l;
    }

    @Test
    public void copyDuplicatesThePointsUnderTheNewId() {
        PhotoTransectSampleCopy.Copy("ZX101", "ZX101AA", db);

        List<Object[]> old = points("ZX101");
        List<Object[]> copy = points("ZX101AA");
        assertEquals(2, old.size());
        assertEquals(2, copy.size());
        for (int i = 0; i < old.size(); i++) {
            // Each copied point matches its source column for column, nulls included.
            assertEquals(Arrays.asList(old.get(i)), Arrays.asList(copy.get(i)));
        }
        // The first point's code survives the copy.
        assertEquals("ACB", copy.get(0)[2]);
    }

    @Test
    public void renameMovesOnlyTheExactSampleId() {
        PhotoTransectSampleIdRenamer.Rename("ZX101", "ZX102", db);

        assertEquals(0, TestDatabase.count(db, "SAMPLE_TYPES", "ZX101"));
        assertEquals(1, TestDatabase.count(db, "SAMPLE_TYPES", "ZX102"));
        assertEquals(0, points("ZX101").size());
        assertEquals(2, points("ZX102").size());
        // ZX1011 keeps its one point.
        assertEquals(1, points("ZX1011").size());
    }
}
