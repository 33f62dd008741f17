/*
 * Shared helpers for the screen tests. They open and close a test database and clear the static
 * caches of four lookup classes on both sides, so that rows never leak between databases. They
 * also build and insert cruise, reef and waypoint rows. Every UI step runs on the event thread
 * with a 60-second limit, so a modal dialog that blocks the thread fails the test and lists the
 * dialogs showing, instead of hanging. Screens are awaited until they show, and questions are
 * answered by setting the value of their JOptionPane.
 */
package aims.app.reefmonitoring.apps;

import static org.junit.Assert.fail;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.ReefGeolocale;
import aims.app.reefmonitoring.ejb3.Waypoints;
import aims.app.reefmonitoring.lookups.MantaTowReefLookUp;
import aims.app.reefmonitoring.lookups.ReefLookUp;
import aims.app.reefmonitoring.lookups.TileGenusLookup;
import aims.app.reefmonitoring.lookups.WaypointLookup;
import aims.app.reefmonitoring.model.Cruise;

import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Opens the sample screens on a test database and drives them on the event thread, as the main
 * window's buttons and a user do.
 */
final class DiveScreens {
    private DiveScreens() {
    }

    /**
     * A new database, with the lookups that keep the rows of an earlier database emptied.
     */
    static DatabaseOperations open() throws Exception {
        emptyLookups();
        return TestDatabase.open();
    }

    private static void emptyLookups() throws Exception {
        // Only static fields that are neither primitive nor final are emptied; these are the
        // fields through which the four lookup classes cache rows.
        TestDatabase.emptyStatics(f -> java.lang.reflect.Modifier.isStatic(f.getModifiers())
                && !f.getType().isPrimitive() && !java.lang.reflect.Modifier.isFinal(f.getModifiers()),
                ReefLookUp.class, MantaTowReefLookUp.class, WaypointLookup.class, TileGenusLookup.class);
    }

    static void close() throws Exception {
        edt(new Runnable() {
            public void run() {
                // Every window, dialogs included, is disposed before the database is closed.
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
            }
        });
        TestDatabase.close();
        // The caches are emptied again, so lookups made during the test cannot reach the next
        // database.
        emptyLookups();
    }

    static Cruise cruise(String code, String pcode) {
        Cruise c = new Cruise();
        c.setCruiseCode(code);
        c.setPcode(pcode);
        c.setYearCode("2024");
        c.setVisitNo("1");
        return c;
    }

    static ReefGeolocale reef(DatabaseOperations db, String id, String name) {
        ReefGeolocale r = new ReefGeolocale();
        r.setFullreefId(id);
        r.setReefName(name);
        // The reef is written at once, so the waypoints and screens created after it can refer to
        // it.
        db.insertImmediate(r);
        return r;
    }

    static Waypoints waypoint(DatabaseOperations db, String station, String pcode, String type, ReefGeolocale reef,
                              String site) {
        Waypoints w = new Waypoints();
        w.setStationName(station);
        w.setPCode(pcode);
        w.setWaypointType(type);
        w.setReefGeolocale(reef);
        w.setSiteNo(site);
        db.insertImmediate(w);
        return w;
    }

    /** Runs on the event thread; fails when it does not end (a dialog waiting for an answer). */
    static <T> T edt(Callable<T> c) throws Exception {
        FutureTask<T> task = new FutureTask<T>(c);
        // invokeLater with a FutureTask, rather than invokeAndWait, lets the caller stop waiting
        // after 60 seconds when a modal dialog holds the event thread. An exception from the task
        // reaches the caller wrapped in an ExecutionException.
        SwingUtilities.invokeLater(task);
        try {
            return task.get(60, TimeUnit.SECONDS);
        } catch (java.util.concurrent.TimeoutException e) {
            fail("event thread blocked, dialogs: " + dialogs());
            return null;
        }
    }

    static void edt(final Runnable r) throws Exception {
        edt(new Callable<Object>() {
            public Object call() {
                r.run();
                return null;
            }
        });
    }

    /** The screen the constructor opens, once its data is read and it shows. */
    static <T extends Frame> T show(Callable<T> constructor) throws Exception {
        T frame = edt(constructor);
        waitShowing(frame);
        return frame;
    }

    /** The screen of the class that a menu item or button has opened. */
    static <T extends Frame> T shown(Class<T> type) throws Exception {
        // Polls every 100 ms, up to 600 times (about 60 seconds), for a showing frame of the
        // requested type.
        for (int i = 0; i < 600; i++) {
            for (Frame f : Frame.getFrames()) {
                if (type.isInstance(f) && f.isShowing()) {
                    waitShowing(f);
                    return type.cast(f);
                }
            }
            Thread.sleep(100);
        }
        fail(type.getSimpleName() + " did not open, dialogs: " + dialogs());
        return null;
    }

    private static void waitShowing(Frame frame) throws Exception {
        for (int i = 0; i < 600 && !frame.isShowing(); i++) {
            Thread.sleep(100);
        }
        // This empty task runs only after the events already queued, so the work that the screen
        // queued while opening has finished by the time it returns.
        edt(new Runnable() {
            public void run() {
            }
        });
    }

    /** Runs the action, which asks a question, and answers it. */
    static void answer(final Runnable action, final int option) throws Exception {
        // The action is queued rather than waited on, because it blocks on the modal question
        // until that question is answered.
        SwingUtilities.invokeLater(action);
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                // A JOptionPane dialog holds the option pane as the first component of its content
                // pane.
                Object pane = w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
                        ? ((JDialog) w).getContentPane().getComponent(0) : null;
                if (pane instanceof JOptionPane) {
                    final JOptionPane question = (JOptionPane) pane;
                    edt(new Runnable() {
                        public void run() {
                            question.setValue(option);
                        }
                    });
                    // The code waits until the dialog has closed, then flushes the event queue so
                    // that the rest of the action has run before returning.
                    while (w.isShowing()) {
                        Thread.sleep(50);
                    }
                    edt(new Runnable() {
                        public void run() {
                        }
                    });
                    return;
                }
            }
            // The search for a question repeats every 100 ms, up to 300 times (about 30 seconds).
            Thread.sleep(100);
        }
        fail("no question asked");
    }

    /** The titles and messages of the dialogs showing. */
    static List<String> dialogs() {
        List<String> l = new ArrayList<String>();
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                Object c = ((JDialog) w).getContentPane().getComponentCount() > 0
                        ? ((JDialog) w).getContentPane().getComponent(0) : null;
                // The title is followed by the message only when the dialog is an option pane,
                // e.g. "Error: ...".
                l.add(((JDialog) w).getTitle() + (c instanceof JOptionPane ? ": " + ((JOptionPane) c).getMessage() : ""));
            }
        }
        return l;
    }
}
