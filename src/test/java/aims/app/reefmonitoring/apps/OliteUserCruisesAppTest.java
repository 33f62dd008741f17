/*
 * Drives the window of cruises kept per Oracle Lite user against a test database that is opened
 * before each test and closed after it. openFor builds a Cruise that carries only the user name
 * and gives the window's construction to Screens.open. The test adds a cruise for U1, then reopens
 * the window for U2 and for U1 to check that rows are filtered by user, and finally deletes the
 * row.
 */
package aims.app.reefmonitoring.apps;

import static aims.app.reefmonitoring.apps.Screens.button;
import static aims.app.reefmonitoring.apps.Screens.edt;
import static aims.app.reefmonitoring.apps.Screens.open;
import static aims.app.reefmonitoring.apps.Screens.press;
import static org.junit.Assert.assertEquals;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.model.Cruise;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The cruises of the Oracle Lite user named in the main window.
 */
public class OliteUserCruisesAppTest {
    /**
     * Used only to count stored rows once the window has deleted its row.
     */
    private DatabaseOperations db;

    @Before
    public void openDatabase() {
        db = TestDatabase.open();
    }

    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    /**
     * The cruise carries only the Oracle Lite user name, so the window can list only by that name;
     * construction is passed to Screens.open as a Callable, which leaves Screens to decide where
     * and when the window is built.
     */
    private static OliteUserCruisesApp openFor(String user) throws Exception {
        final Cruise cruise = new Cruise();
        cruise.setOracleLiteUserName(user);
        return open(new Callable<OliteUserCruisesApp>() {
            public OliteUserCruisesApp call() {
                return new OliteUserCruisesApp(null, cruise);
            }
        });
    }

    @Test
    public void aCruiseAddedForAUserIsListedForThatUserOnly() throws Exception {
        final OliteUserCruisesApp app = openFor("U1");
        press(button(app, "+"));
        edt(new Callable<Object>() {
            public Object call() {
                // Column 1 of the newly added row takes the cruise code. The edit runs through edt
                // because the table is a Swing component.
                app.getMainTable().setValueAt("C7", 0, 1);
                return null;
            }
        });
        // The window is closed before any other is opened, so the added row must already be stored
        // for the reopened windows to see it.
        Screens.close(app);

        OliteUserCruisesApp other = openFor("U2");
        assertEquals(0, other.getList().getCount());
        Screens.close(other);

        OliteUserCruisesApp again = openFor("U1");
        assertEquals(1, again.getList().getCount());
        // Column 0 holds the user and column 1 the cruise, so the expected text is "U1 C7".
        assertEquals("U1 C7", again.getMainTable().getValueAt(0, 0) + " " + again.getMainTable().getValueAt(0, 1));
        // The delete button asks for confirmation, and its message is compared with what
        // Screens.click returns.
        assertEquals("Delete this record?", Screens.click(button(again, "-")));
        assertEquals(0, TestDatabase.rows(db, "OLITE_USER_CRUISES"));
        Screens.close(again);
    }
}
