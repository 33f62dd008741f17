/*
 * Builds a transect in a temporary database with three points, two on p1.jpg and one on p2.jpg. It
 * loads the lookup tree of codes from the fixture's cruise and opens a VpointList on the transect.
 * The tests then score through the list and through the table model, and check what is stored. The
 * lookup tree must be built before openDB and the lookups, because every test asks
 * VpointCodeLookup for codes by name.
 */
package aims.app.phototransect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import aims.app.reefmonitoring.apps.PhotoTransectFixture;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.lists.RMVpointCodeIterator;
import aims.app.reefmonitoring.lists.VpointList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Scoring the points of a transect with the project's codes, as the scoring window does.
 */
public class ScoringTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PhotoTransectFixture f;
    private VpointList list;

    @Before
    public void openDatabase() {
        f = new PhotoTransectFixture(folder.getRoot());
        SampleTypes t = f.transect("ZX101PP1", "PPOINT", 1, "GB");
        f.point(t, "p1.jpg", "1", 1, 1, null);
        f.point(t, "p1.jpg", "1", 2, 1, null);
        // This last point, on p2.jpg, is the one the refusal test expects to be refused as not
        // selected for analysis.
        f.point(t, "p2.jpg", "2", 1, -2, null);
        VpointCodeLookup.getInstance().buildTree(new RMVpointCodeIterator(f.cruise));
        // The list is opened on the transect and the cruise after the fixture has written the
        // points, so it reads all three of them.
        list = new VpointList(21);
        list.openDB(t, f.cruise);
    }

    @After
    public void closeDatabase() throws Exception {
        f.close();
    }

    @Test
    public void scoringSavesTheCodeWhoseGroupFamilyAndGenusTheLookupGives() {
        VpointCodePM code = VpointCodeLookup.getInstance().lookup("ACT");
        assertEquals("HC ACR ACRO", code.getGroupCode() + " " + code.getFamilyCode() + " " + code.getGenusCode());

        list.score(code);
        assertEquals(1, f.scored("ZX101PP1", "ACT"));
        // Scoring the first point moves the list's cursor to the next point, index 1.
        assertEquals(1, list.getCurrentIndex());
    }

    @Test
    public void photosNotForAnalysisAndUnknownCodesAreRefused() {
        list.last();
        try {
            list.score(VpointCodeLookup.getInstance().lookup("ACB"));
            fail("a point of a photo not selected was scored");
        } catch (RuntimeException expected) {
            // A refused score leaves no ACB row for the transect.
            assertEquals(0, f.scored("ZX101PP1", "ACB"));
        }
        PhotoTransectTableModel table = new PhotoTransectTableModel(list.getGuiList().getSelectionInList());
        try {
            // The code typed into the table must be known to the lookup; "XYZ" is rejected, and
            // the first point keeps a null code.
            table.setValueAt("XYZ", 0, PhotoTransectTableModel.CODE_COLUMN);
            fail("an unknown code was taken");
        } catch (IllegalArgumentException expected) {
            assertNull(((AbstractPhotoTransectPM) list.getThis(0)).getVideoCodeString());
        }
    }
}
