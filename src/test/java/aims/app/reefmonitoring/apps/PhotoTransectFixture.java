/*
 * Builds a new test database for the photo transect tests. In one transaction the constructor
 * inserts a sector, a reef, a site, sample ZX101 and three scoring codes, each linked to project
 * RM, and then commits. Tests store transects and points through transect and point, which write
 * at once, and count scored points with scored. The static helpers drive Swing from the test
 * thread: edt runs a task on the event thread and waits for it, clickLater queues a click without
 * waiting, and shown, dialog, answer and dismiss poll for the windows those clicks open. close
 * disposes every window and then closes the database.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.db.DatabaseOperations;
import aims.app.phototransect.VAllVpointCodes;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.ReefGeolocale;
import aims.app.reefmonitoring.ejb3.RmSectorEntity;
import aims.app.reefmonitoring.ejb3.RmVpoint;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.ejb3.VpointProj;
import aims.app.reefmonitoring.ejb3.Waypoints;
import aims.app.reefmonitoring.model.Cruise;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * A new database holding cruise ZX's sample ZX101 at station ST1 (reef Palm, sector S1) and the
 * project's scoring codes ACB, ACT (Acroporidae) and POR (Poritidae), with photos under a folder;
 * and the means to drive the photo transect screens as a user does.
 */
public final class PhotoTransectFixture {
    /**
     * Each fixture opens its own test database; close must be called to close it.
     */
    public final DatabaseOperations db = TestDatabase.open();
    public final Cruise cruise = new Cruise();
    public final Sample sample = new Sample();
    /**
     * Counts the codes added so far, giving VpointProj sids 1, 2 and 3 to ACB, ACT and POR in that
     * order.
     */
    private int codes;

    public PhotoTransectFixture(File photos) {
        cruise.setCruiseCode("ZX");
        cruise.setPcode("RM");
        cruise.setUserDefinedPhotoDir(true);
        // The trailing separator lets the window append its subfolders directly; the tests expect
        // XX/2024/ZX/ST1/Transect1 under this folder.
        cruise.setPhotosTransectDrive(photos.getPath() + File.separator);
        cruise.setFramesAnalysedStr("2");
        // The inserts up to commit form one transaction; transect and point use insertImmediate
        // instead, because tests call them after the constructor has returned.
        db.startTransaction();
        RmSectorEntity sector = new RmSectorEntity();
        sector.setAsector("S1");
        db.insert(sector);
        ReefGeolocale reef = new ReefGeolocale();
        reef.setFullreefId("R1");
        reef.setGazName("Palm Reef");
        reef.setInshoreMonReefName("PALM");
        reef.setASector("S1");
        db.insert(reef);
        Waypoints site = new Waypoints();
        site.setStationName("ST1");
        // The site and the sample carry project XX while the cruise and the code links carry RM,
        // and the transect folder path starts with XX.
        site.setPCode("XX");
        site.setWaypointType("SITE");
        site.setReefZone("A");
        site.setReefGeolocale(reef);
        db.insert(site);
        sample.setMasterSampleId("ZX101");
        sample.setCruiseCode("ZX");
        sample.setPCode("XX");
        sample.setYearCode("2024");
        sample.setVisitNo(1);
        sample.setWaypoints(site);
        db.insert(sample);
        code("ACB", "Acropora branching", "HC", "Acroporidae", "ACR", "ACRO");
        code("ACT", "Acropora tabular", "HC", "Acroporidae", "ACR", "ACRO");
        code("POR", "Porites", "HC", "Poritidae", "POR", "PORI");
        db.commit();
    }

    /**
     * Each code is stored once in the code view with the group description "<group> group", and a
     * VpointProj row with the next sid links it to project RM.
     */
    private void code(String videoCode, String desc, String group, String benthos, String family, String genus) {
        VAllVpointCodes c = new VAllVpointCodes();
        c.setVideoCode(videoCode);
        c.setSpecDesc(desc);
        c.setGroupCode(group);
        c.setGroupDesc(group + " group");
        c.setBenthosDesc(benthos);
        c.setFamilyCode(family);
        c.setGenusCode(genus);
        db.insert(c);
        VpointProj p = new VpointProj();
        p.setVpointProjSid(++codes);
        p.setPCode("RM");
        p.setVAllVpointCodes(c);
        db.insert(p);
    }

    /** A stored transect of sample ZX101. */
    public SampleTypes transect(String sampleId, String type, int transectNo, String analysedBy) {
        SampleTypes t = new SampleTypes();
        t.setSampleId(sampleId);
        t.setSampleType(type);
        t.setTransectNo(transectNo);
        t.setAnalysedBy(analysedBy);
        t.setVideoFileName("T" + transectNo);
        t.setTapeNo("TAPE1");
        t.setSample(sample);
        db.insertImmediate(t);
        return t;
    }

    /** A stored point of the transect, scored with the code when one is given. */
    public RmVpoint point(SampleTypes t, String file, String frame, int pointNo, int timeSec, String code) {
        RmVpoint v = new RmVpoint();
        // The sid joins the sample id, file, frame and point number with slashes, for example
        // "ZX101PP1/p1.jpg/1/1". A null file becomes the text "null" through string concatenation,
        // as in "ZX101VP1/null/00:01:02:00/1".
        v.setVpointSid(t.getSampleId() + "/" + file + "/" + frame + "/" + pointNo);
        v.setSampleTypes(t);
        v.setFilename(file);
        v.setFrame(frame);
        v.setPointNo(pointNo);
        v.setTimeSec(timeSec);
        v.setKeep("Y");
        // A null code leaves the point unscored; otherwise the code row is loaded by its video
        // code as primary key.
        v.setVAllVpointCodes(code == null ? null : (VAllVpointCodes) db.loadByPrimaryKey(VAllVpointCodes.class, code));
        db.insertImmediate(v);
        return v;
    }

    /** The number of points of the sample scored with the code. */
    public int scored(String sampleId, String code) {
        // count(*) comes back as some Number subtype, so it is cast to Number and read with
        // intValue; the query always returns one row.
        return ((Number) db.loadNativeList("select count(*) from rm_vpoint where sample_id = ?1 and video_code = ?2",
                Arrays.asList(sampleId, code), null).get(0)).intValue();
    }

    // ------------------------------------------------------------------ screens

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Clicks the button later on the event thread, for a button that opens a modal dialog. */
    static void clickLater(final AbstractButton b) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                b.doClick();
            }
        });
    }

    /**
     * Polls the condition every 100 ms for at most 300 tries, about 30 seconds, and throws an
     * AssertionError if the condition never holds.
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            if (condition.call()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    /** The newest showing window of the class, once its data is read and it shows. */
    static <T extends Window> T shown(final Class<T> c) throws Exception {
        // A one-element array carries the match out of the anonymous class. When several windows
        // match, the last one in getWindows order is kept.
        final Object[] found = new Object[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (Window w : Window.getWindows()) {
                    if (c.isInstance(w) && w.isShowing()) {
                        found[0] = w;
                    }
                }
                return found[0] != null;
            }
        });
        // An empty task run with invokeAndWait returns only after every event queued before it has
        // run, so the window has finished handling its pending events before it is returned.
        edt(new Runnable() {
            public void run() {
            }
        });
        return c.cast(found[0]);
    }

    /** The option pane of the showing dialog. */
    static JOptionPane dialog() throws Exception {
        // The option pane is the first JOptionPane found depth-first in the content pane of a
        // showing JDialog.
        return (JOptionPane) find(shown(JDialog.class).getContentPane(), JOptionPane.class);
    }

    /** Types the answer into the showing input dialog and presses its OK button. */
    static void answer(final String text) throws Exception {
        final JOptionPane pane = dialog();
        // The first text field of the pane takes the answer, and the first button in component
        // order is clicked as OK.
        edt(new Runnable() {
            public void run() {
                ((JTextField) find(pane, JTextField.class)).setText(text);
                ((AbstractButton) find(pane, AbstractButton.class)).doClick();
            }
        });
    }

    /** Closes the showing message dialog. */
    static String dismiss() throws Exception {
        final JOptionPane pane = dialog();
        edt(new Runnable() {
            public void run() {
                // Setting the pane's value closes the dialog that the standard JOptionPane dialogs
                // show it in. The message is read afterwards with String.valueOf, so a null
                // message gives "null".
                pane.setValue(JOptionPane.OK_OPTION);
            }
        });
        return String.valueOf(pane.getMessage());
    }

    /**
     * Depth-first search: each child is tested before its own children are searched, and the first
     * match in component order wins; it returns null when nothing matches.
     */
    static Component find(Container c, Class<?> k) {
        for (Component child : c.getComponents()) {
            if (k.isInstance(child)) {
                return child;
            }
            Component in = child instanceof Container ? find((Container) child, k) : null;
            if (in != null) {
                return in;
            }
        }
        return null;
    }

    /**
     * Disposes every window in the JVM, including any the test left open, and only then closes the
     * database.
     */
    public void close() throws Exception {
        edt(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
            }
        });
        TestDatabase.close();
    }
}
