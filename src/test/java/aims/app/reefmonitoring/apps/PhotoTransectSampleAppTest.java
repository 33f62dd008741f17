/*
 * Tests the photo transect window of sample ZX101 and the windows its buttons open, with a new
 * PhotoTransectFixture for each test over a temporary folder and closed after the test. open
 * builds the window on the event thread and waits for it through shown. Buttons that open modal
 * dialogs or windows are pressed with clickLater, so the test thread stays free to find and answer
 * them; other presses go through edt. Results are checked in the windows' lists and by counting
 * scored points in the database.
 */
package aims.app.reefmonitoring.apps;

import static aims.app.reefmonitoring.apps.PhotoTransectFixture.clickLater;
import static aims.app.reefmonitoring.apps.PhotoTransectFixture.dismiss;
import static aims.app.reefmonitoring.apps.PhotoTransectFixture.edt;
import static aims.app.reefmonitoring.apps.PhotoTransectFixture.shown;
import static aims.app.reefmonitoring.apps.PhotoTransectFixture.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import aims.app.phototransect.AbstractPhotoTransectPM;
import aims.app.phototransect.VpointCodePM;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.gui.PhotoTransectSampleForm;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.presentationmodels.ObCompStatsPM;
import aims.app.towedvideo.vcr.Vcr;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The photo transects of an IN-dives sample (Photo Transects), and the windows its
 * buttons open.
 */
public class PhotoTransectSampleAppTest {
    /**
     * Its root is the fixture's photo transect drive, so folders and photos made by the window
     * land in it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PhotoTransectFixture f;

    @Before
    public void openDatabase() {
        f = new PhotoTransectFixture(folder.getRoot());
    }

    @After
    public void closeWindows() throws Exception {
        f.close();
    }

    /**
     * The constructed window is not kept; shown finds it among the showing windows once it
     * appears.
     */
    private PhotoTransectSampleApp open() throws Exception {
        edt(new Runnable() {
            public void run() {
                new PhotoTransectSampleApp(null, new SamplePM(f.sample), f.cruise);
            }
        });
        return shown(PhotoTransectSampleApp.class);
    }

    @Test(timeout = 60000)
    public void makeDirEnterDataSelectPhotosScoreAndClearADate() throws Exception {
        final PhotoTransectSampleApp app = open();
        final PhotoTransectSampleForm form = app.getMainForm();
        // The window starts with transect ZX101PP1 as its current row even though this test stored
        // no transect.
        assertEquals("ZX101PP1", app.getList().getCurrent().getSampleId());
        edt(new Runnable() {
            public void run() {
                form.getBtnMakeDir().doClick();
                form.getEdAnalysedBy().setText("GB");
            }
        });
        // Make Dir builds the folder from the site's project XX, year 2024, cruise ZX, station ST1
        // and transect number 1.
        File dir = new File(folder.getRoot(), "XX/2024/ZX/ST1/Transect1");
        assertTrue(dir.isDirectory());
        // Five empty photo files are made; with these the Select Photos dialog is expected to
        // report 4 available and 2 selected, and the cruise's frames analysed value is "2".
        for (String photo : new String[] {"p0.jpg", "p1.jpg", "p2.jpg", "p3.jpg", "p4.jpg"}) {
            new File(dir, photo).createNewFile();
        }

        clickLater(form.getBtnEnterData());
        final PhotoTransectApp entry = shown(PhotoTransectApp.class);
        clickLater(entry.getPhotTransectControlPanel().getBtnSelectPhotos());
        // dismiss closes the message dialog and returns its text.
        assertEquals("4 photos available, 2 selected for analysis.", dismiss());
        // The scoring list is filled after the dialog closes, so the test waits until it holds 21
        // rows.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return entry.getList().getCount() == 21;
            }
        });
        // The loop looks for the first row whose selected status is 1, and the score is given to
        // that row.
        int first = 0;
        while (((AbstractPhotoTransectPM) entry.getList().getThis(first)).getSelectedStatus() != 1) {
            first++;
        }
        entry.getList().getGuiList().setCurrentIndex(first);
        final JTree tree = entry.getPhotTransectControlPanel().getCodeTree();
        edt(new Runnable() {
            public void run() {
                // The tree's "score" action scores the current row with the selected code and
                // moves the list to the next row, so one ACB point is stored and the index becomes
                // first + 1.
                tree.setSelectionPath(pathOf(tree, "ACB"));
                tree.getActionMap().get("score").actionPerformed(null);
            }
        });
        assertEquals(1, f.scored("ZX101PP1", "ACB"));
        assertEquals(first + 1, entry.getList().getCurrentIndex());

        edt(new Runnable() {
            public void run() {
                // Clear is expected to set both analysed by and the analysis date back to null.
                form.getBtnClear().doClick();
            }
        });
        assertNull(app.getList().getCurrent().getAnalysedBy());
        assertNull(app.getList().getCurrent().getAnalysisDate());
    }

    /**
     * Walks the tree depth-first from the root and returns the path of the first node whose
     * VpointCodePM has the video code, or null when there is none.
     */
    private static TreePath pathOf(JTree tree, String videoCode) {
        Enumeration<?> e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (n.getUserObject() instanceof VpointCodePM
                    && videoCode.equals(((VpointCodePM) n.getUserObject()).getVideoCode())) {
                return new TreePath(n.getPath());
            }
        }
        return null;
    }

    @Test(timeout = 60000)
    public void makeObCompThenStatsAndPointByPointCompareTheTwoObservers() throws Exception {
        // Observer GB's transect has three points on frame 1 of p1.jpg, scored ACB, ACT and ACB.
        SampleTypes t = f.transect("ZX101PP1", "PPOINT", 1, "GB");
        f.point(t, "p1.jpg", "1", 1, 1, "ACB");
        f.point(t, "p1.jpg", "1", 2, 1, "ACT");
        f.point(t, "p1.jpg", "1", 3, 1, "ACB");
        final PhotoTransectSampleApp app = open();
        // Make ObComp asks for the second observer through an input dialog, answered "JB". The
        // wait ends once the list holds the original transect and the copy ZX101PP1JB with all
        // three points.
        clickLater(app.getMainForm().getBtnMakeObComp());
        PhotoTransectFixture.answer("JB");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return app.getList().getCount() == 2 && TestDatabase.count(f.db, "RM_VPOINT", "ZX101PP1JB") == 3;
            }
        });
        app.getList().getCurrent().setSampleClass("D");
        app.getList().saveCur();

        // the second observer scores the copy through the scoring window
        clickLater(app.getMainForm().getBtnEnterData());
        final PhotoTransectApp entry = shown(PhotoTransectApp.class);
        edt(new Runnable() {
            public void run() {
                JTable table = entry.getMainTable();
                for (int row = 0; row < 3; row++) {
                    entry.getList().getGuiList().setCurrentIndex(row);
                    // Column 4 takes the video code. JB scores ACB, POR and ACB against GB's ACB,
                    // ACT and ACB, so point 2 is the only disagreement.
                    table.setValueAt(new String[] {"ACB", "POR", "ACB"}[row], row, 4);
                }
                entry.getList().saveCur();
            }
        });
        assertEquals(1, f.scored("ZX101PP1JB", "POR"));

        edt(new Runnable() {
            public void run() {
                app.getMainForm().getBtnObCompStats().doClick();
            }
        });
        ObCompStatsApp stats = shown(ObCompStatsApp.class);
        ObCompStatsPM row = stats.getList().getCurrent();
        List<String> counts = new ArrayList<String>();
        // The first twelve values of the stats row are the two sample ids followed by ten figures,
        // compared in a single string.
        for (int i = 0; i < 12; i++) {
            counts.add(row.get(i));
        }
        assertEquals("[ZX101PP1, ZX101PP1JB, 3, 2, 2, 2, 3, 3, 2, 2, 0, 0]", counts.toString());

        // The list is moved back to the first row before point-by-point compare is pressed.
        app.getList().first();
        edt(new Runnable() {
            public void run() {
                app.getMainForm().getBtnObCompPbp().doClick();
            }
        });
        JTable pbp = shown(ObCompPbpApp.class).getMainTable();
        assertEquals(1, pbp.getRowCount());
        // The single row is point 2, with GB's code in column 3 and JB's in column 4, each shown
        // as code-description.
        assertEquals(2, pbp.getValueAt(0, 2));
        assertEquals("ACT-Acropora tabular", pbp.getValueAt(0, 3));
        assertEquals("POR-Porites", pbp.getValueAt(0, 4));
    }

    @Test(timeout = 60000)
    public void videoTapeGoesToTheFramesOfThePoints() throws Exception {
        // The video transect has points in frames 00:01:02:00 (62 s) and 00:01:00:00 (60 s); it
        // has no files, so each point's file is null.
        SampleTypes t = f.transect("ZX101VP1", "VPOINT", 2, "GB");
        f.point(t, null, "00:01:02:00", 1, 62, null);
        f.point(t, null, "00:01:00:00", 2, 60, null);
        f.point(t, null, "00:01:00:00", 1, 60, null);
        final PhotoTransectSampleApp app = open();
        edt(new Runnable() {
            public void run() {
                app.getMainForm().getBtnVideoTape().doClick();
            }
        });
        final VideoTapeApp tape = shown(VideoTapeApp.class);
        assertEquals(3, tape.getList().getCount());
        assertTrue(tape.getMainForm().getPanTapes().isShowing());

        // the last point, the first of its frame, takes the tape to its frame
        tape.getList().last();
        // Moving the current row of the tape list alone is expected to move the Vcr singleton to
        // that point's frame.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Vcr.getInstance().getTimeCode().equals("00:01:02:00");
            }
        });
        // Go to Frame sends the tape to the frame of the first row, 00:01:00:00.
        tape.getList().first();
        edt(new Runnable() {
            public void run() {
                tape.getMainForm().getBtnGotoFrame().doClick();
            }
        });
        assertEquals("00:01:00:00", Vcr.getInstance().getTimeCode());
    }
}
