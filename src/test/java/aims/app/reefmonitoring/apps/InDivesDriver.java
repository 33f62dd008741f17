package aims.app.reefmonitoring.apps;

import static org.junit.Assert.fail;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.lists.FishCodesList;
import aims.app.reefmonitoring.lookups.BenthicGenusFamilyLookup;
import aims.app.reefmonitoring.lookups.BenthicGenusLookup;
import aims.app.reefmonitoring.lookups.FishGenusLookup;
import aims.app.reefmonitoring.model.Cruise;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Opens the IN Dives window on a new test database holding sample C1001 of cruise C1 at site
 * PALM1, and drives the screens it opens as a user does: menu items, buttons, the navigation bar
 * and table edits.
 */
final class InDivesDriver {
    final DatabaseOperations db;
    final Cruise cruise = new Cruise();
    SampleApp sampleApp;

    InDivesDriver() throws Exception {
        db = TestDatabase.open();
        resetLookups();
        row("REEF_GEOLOCALE", "FULLREEF_ID, REEF_NAME", "R1", "Palm Reef");
        row("WAYPOINTS", "STATION_NAME, P_CODE, WAYPOINT_TYPE, FULLREEF_ID, SITE_NO", "PALM1", "IN", "SITE", "R1", "1");
        row("SAMPLE", "MASTER_SAMPLE_ID, CRUISE_CODE, P_CODE, STATION_NAME", "C1001", "C1", "IN", "PALM1");
        cruise.setCruiseCode("C1");
        cruise.setPcode("IN");
    }

    /** Empties the lookups, which are filled once a run, as a new run starts with. */
    static void resetLookups() throws Exception {
        TestDatabase.emptyStatics(f -> f.getType() == java.util.Hashtable.class, FishCodesList.class,
                FishGenusLookup.class, BenthicGenusLookup.class, BenthicGenusFamilyLookup.class);
    }

    /** Adds a row to a table of the test database. */
    void row(String table, String columns, Object... values) {
        StringBuilder p = new StringBuilder();
        for (int i = 1; i <= values.length; i++) {
            p.append(i > 1 ? ", ?" : "?").append(i);
        }
        db.execNativeSQLImmediate("insert into " + table + " (" + columns + ") values (" + p + ")", Arrays.asList(values));
    }

    /** Opens the IN Dives window (first sample current) as the main window's button does. */
    SampleApp open() throws Exception {
        db.clear();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                new SampleApp(null, cruise);
            }
        });
        sampleApp = waitFor(SampleApp.class, new HashSet<Frame>());
        return sampleApp;
    }

    /** Clicks the menu item or button and waits for the window of the class it opens. */
    <T extends Frame> T open(AbstractButton item, Class<T> screen) throws Exception {
        Set<Frame> before = new HashSet<Frame>(Arrays.asList(Frame.getFrames()));
        click(item);
        return waitFor(screen, before);
    }

    private <T extends Frame> T waitFor(Class<T> screen, Set<Frame> before) throws Exception {
        for (int i = 0; i < 400; i++) {
            for (Frame f : Frame.getFrames()) {
                if (screen.isInstance(f) && f.isShowing() && !before.contains(f)) {
                    idle();
                    noErrors();
                    return screen.cast(f);
                }
            }
            Thread.sleep(50);
        }
        noErrors();
        throw new AssertionError(screen.getSimpleName() + " did not open");
    }

    void click(final AbstractButton b) throws Exception {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                b.doClick();
            }
        });
        idle();
    }

    /** Clicks the navigation bar button of the screen with the given text (+, -, >, Save ...). */
    void nav(Container screen, String text) throws Exception {
        click(button(screen, text));
    }

    /** Types the value into the cell as a finished cell edit does. */
    void edit(final JTable table, final Object value, final int row, final int column) throws Exception {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                table.setValueAt(value, row, column);
            }
        });
        idle();
    }

    /** Clicks a cell. */
    void select(final JTable table, final int row, final int column) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                table.changeSelection(row, column, false, false);
            }
        });
    }

    /** Closes the window as its close button does. */
    void close(final Window w) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                w.dispatchEvent(new java.awt.event.WindowEvent(w, java.awt.event.WindowEvent.WINDOW_CLOSING));
            }
        });
        idle();
    }

    /** The windows showing whose title is the given one. */
    List<JDialog> dialogs(String title) throws Exception {
        idle();
        List<JDialog> l = new ArrayList<JDialog>();
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle().startsWith(title)) {
                l.add((JDialog) w);
            }
        }
        return l;
    }

    /** Answers the dialog showing with the button of the given text (Yes, No ...). */
    void answer(String button) throws Exception {
        for (int i = 0; i < 40 && dialogs("").isEmpty(); i++) {
            Thread.sleep(50);
        }
        for (JDialog d : dialogs("")) {
            click(button(d, button));
        }
    }

    /** Fails with the text of any error dialog showing. */
    void noErrors() throws Exception {
        for (JDialog d : dialogs("Error")) {
            String text = text(d);
            d.dispose();
            fail(text);
        }
    }

    /** Closes every window. */
    void dispose() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
            }
        });
        TestDatabase.close();
    }

    static void idle() throws Exception {
        Thread.sleep(100);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    static AbstractButton button(Container c, String text) {
        for (Component x : c.getComponents()) {
            if (x instanceof AbstractButton && text.equals(((AbstractButton) x).getText())) {
                return (AbstractButton) x;
            }
            if (x instanceof Container) {
                AbstractButton b = button((Container) x, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    static String text(Container c) {
        StringBuilder sb = new StringBuilder();
        for (Component x : c.getComponents()) {
            if (x instanceof JLabel) {
                sb.append(((JLabel) x).getText()).append(' ');
            } else if (x instanceof Container) {
                sb.append(text((Container) x));
            }
        }
        return sb.toString();
    }
}
