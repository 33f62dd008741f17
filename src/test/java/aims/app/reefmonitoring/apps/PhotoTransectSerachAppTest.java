/*
 * Tests PT Search over a fixture whose codes all get benthos code ACR, with transect ZX101PP1
 * scored by GB (ACB, ACT, ACB) and transect ZX101PP2 scored by JB with one POR point. The first
 * search fills every field and expects GB's two ACB points in the photo scoring window. The second
 * search clears genus, family and analysed by and ticks tape, and expects three points in the
 * video tape window.
 */
package aims.app.reefmonitoring.apps;

import static aims.app.reefmonitoring.apps.PhotoTransectFixture.edt;
import static aims.app.reefmonitoring.apps.PhotoTransectFixture.shown;
import static org.junit.Assert.assertEquals;

import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.gui.PhotoTransectSearchForm;
import aims.app.reefmonitoring.lists.VpointList;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * PT Search finds the points that match every field filled in, and Go opens them for
 * scoring, on photos or on the video tape.
 */
public class PhotoTransectSerachAppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PhotoTransectFixture f;

    @Before
    public void openDatabase() {
        f = new PhotoTransectFixture(folder.getRoot());
        // The fixture gives no benthos code, so all codes are set to ACR for the benthos field to
        // match.
        f.db.execNativeSQLImmediate("update v_all_vpoint_codes set benthos_code = ?1", Collections.singletonList("ACR"));
        SampleTypes t = f.transect("ZX101PP1", "PPOINT", 1, "GB");
        f.point(t, "p1.jpg", "1", 1, 1, "ACB");
        f.point(t, "p1.jpg", "1", 2, 1, "ACT");
        f.point(t, "p1.jpg", "1", 3, 1, "ACB");
        f.point(f.transect("ZX101PP2", "PPOINT", 2, "JB"), "p1.jpg", "1", 1, 1, "POR");
    }

    @After
    public void closeWindows() throws Exception {
        f.close();
    }

    @Test(timeout = 60000)
    public void goOpensThePointsMatchingTheSearch() throws Exception {
        // A one-element array lets the second event-thread task reach the form created in the
        // first.
        final PhotoTransectSearchForm[] form = new PhotoTransectSearchForm[1];
        edt(new Runnable() {
            public void run() {
                form[0] = (PhotoTransectSearchForm) new PhotoTransectSerachApp(null, f.cruise).getContentPane();
                PhotoTransectSearchForm s = form[0];
                // The field takes a list that mixes bare and quoted codes. ACT is left out, so
                // only GB's two ACB points and JB's POR point can pass this field.
                s.getEdVideoCode().setText("ACB, 'POR'");
                s.getEdGenusCode().setText("ACRO");
                s.getEdFamilyCode().setText("ACR");
                s.getEdBenthosCode().setText("ACR");
                s.getEdGroupCode().setText("HC");
                s.getEdPCode().setText("XX");
                s.getEdReefName().setText("Palm");
                // The lower-case "palm a" is expected to match; the fixture's inshore reef name is
                // PALM and its site zone is A.
                s.getEdInshoreMonReefName().setText("palm a");
                s.getEdSector().setText("S1");
                s.getEdVisitNo().setText("1");
                s.getEdTag().setText("Y");
                // Analysed by GB, genus ACRO and family ACR all rule out JB's POR point, leaving
                // two points, with ACB current.
                s.getEdAnalysedBy().setText("GB");
                s.getEdTapeNumber().setText("TAPE1");
                s.getBtnGo().doClick();
            }
        });
        VpointList found = shown(PhotoTransectApp.class).getList();
        assertEquals(2, found.getCount());
        assertEquals("ACB", found.getCurrent().getVideoCodeString());
        assertEquals("ZX101PP1", found.getCurrent().getSampleId());

        edt(new Runnable() {
            public void run() {
                // With genus, family and analysed by emptied, JB's POR point passes as well,
                // giving ACB, ACB and POR; ACT stays out because of the video code field.
                form[0].getEdGenusCode().setText("");
                form[0].getEdFamilyCode().setText("");
                form[0].getEdAnalysedBy().setText("");
                form[0].getCbTape().setSelected(true);
                form[0].getBtnGo().doClick();
            }
        });
        // the other observer's point as well, now that analysed by is left empty
        assertEquals(3, shown(VideoTapeApp.class).getList().getCount());
    }
}
