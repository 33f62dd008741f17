/*
 * Builds a fixture database of four photo point transects, opens each count window on the Swing
 * event thread and checks what it shows. The first test walks the window's list row by row. The
 * second expects the window to report a refused query rather than show data, and reads that report
 * back through the fixture.
 */
package aims.app.reefmonitoring.apps;

import static aims.app.reefmonitoring.apps.PhotoTransectFixture.dismiss;
import static aims.app.reefmonitoring.apps.PhotoTransectFixture.edt;
import static aims.app.reefmonitoring.apps.PhotoTransectFixture.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aims.app.reefmonitoring.lists.VpointCountTransectsList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Photo Transects Status, the transects analysed per person and the points per transect.
 */
public class VpointCountAppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PhotoTransectFixture f;

    @Before
    public void openDatabase() {
        // A fresh fixture for each test, under the rule's temporary folder, so no rows carry over
        // from one test to the next.
        f = new PhotoTransectFixture(folder.getRoot());
        f.transect("ZX101PP1", "PPOINT", 1, "GB");
        f.transect("ZX101PP2", "PPOINT", 2, "GB");
        f.transect("ZX101PP1JB", "PPOINT", 1, "JB");
        // This transect has no analyst, so it must not add a row of its own to the per-analyst
        // counts.
        f.transect("ZX101PP3", "PPOINT", 3, null);
    }

    @After
    public void closeWindows() throws Exception {
        f.close();
    }

    @Test(timeout = 60000)
    public void transectsAreCountedPerAnalyst() throws Exception {
        edt(new Runnable() {
            public void run() {
                new VpointCountTransectsApp(null, f.cruise);
            }
        });
        VpointCountTransectsList list = shown(VpointCountTransectsApp.class).getList();
        // GB, with two transects, and JB, with one, give the two rows.
        assertEquals(2, list.getCount());
        // The loop runs while first() and then next() return true.
        for (boolean more = list.first(); more; more = list.next()) {
            // Counts come back as text, so GB must read "2" and every other analyst "1".
            assertEquals(list.getCurrent().getAnalysedBy().equals("GB") ? "2" : "1",
                    list.getCurrent().getTransectsAnalysed());
        }
    }

    /** The points query uses Oracle's (+) outer join, which the H2 stand-in refuses. */
    @Test(timeout = 60000)
    public void pointsPerTransectReportsWhatTheDatabaseRefused() throws Exception {
        edt(new Runnable() {
            public void run() {
                new VpointCountPointsApp(null, f.cruise);
            }
        });
        assertTrue(dismiss().contains("t.sample_id = v.sample_id (+)"));
    }
}
