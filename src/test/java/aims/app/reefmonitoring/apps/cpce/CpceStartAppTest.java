package aims.app.reefmonitoring.apps.cpce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseOperations;
import aims.app.generic.gui.DbNavigatorListener;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.gui.CpceStart;
import aims.app.reefmonitoring.model.Cruise;

import java.awt.Frame;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The CPCE program opens the sample screen on the Access database named in its window,
 * and a sample added there is saved. Closing its window ends the program, so it runs in a JVM of
 * its own (main below), in a folder holding "c:" for its settings file.
 */
public class CpceStartAppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void resetLocation() {
        GlobalParamaters.getDATABASE_CONNECTION_PARAMS().setDatabaseLocation("LOCAL");
        TestDatabase.close();
    }

    @Test
    public void aSampleAddedOnTheStartedScreenIsSavedInTheAccessDatabase() throws Exception {
        assertTrue(folder.newFolder("c:").isDirectory());
        String access = new File(folder.getRoot(), "cpce.accdb").getPath();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), CpceStartAppTest.class.getName(), access)
                .directory(folder.getRoot()).inheritIO().start();
        boolean closed = p.waitFor(90, TimeUnit.SECONDS);
        if (!closed) {
            p.destroyForcibly();
        }
        assertTrue("the program did not close", closed);
        assertEquals(0, p.exitValue());

        try (Connection c = DriverManager.getConnection("jdbc:ucanaccess://" + access);
             ResultSet r = c.createStatement().executeQuery("select MASTER_SAMPLE_ID, DIVE_NAME from Sample")) {
            assertTrue(r.next());
            assertEquals("DIVE 7", r.getString(2));
            assertEquals(36, r.getString(1).length());
            // the file holds the CPCE table alone
            ResultSet tables = c.getMetaData().getTables(null, null, "%", new String[] {"TABLE"});
            assertTrue(tables.next());
            assertEquals("SAMPLE", tables.getString("TABLE_NAME").toUpperCase());
            assertFalse(tables.next());
        }
        assertEquals(access, Cruise.readCruise(new File(folder.getRoot(), "c:/cpceReefmon.xml").getPath()).getAccessDatabase());
    }

    /**
     * The reef-monitoring database keeps its Sample table to itself: the CPCE sample's column,
     * mapped onto a table of the same name, is not added to it.
     */
    @Test
    public void theMainDatabaseSampleTableHasNoCpceColumn() {
        DatabaseOperations db = TestDatabase.open();
        String sql = "select count(*) from INFORMATION_SCHEMA.COLUMNS where TABLE_NAME = 'SAMPLE' and COLUMN_NAME = ?1";
        assertEquals(1, ((Number) db.loadNativeList(sql, Collections.singletonList("MASTER_SAMPLE_ID"), null).get(0)).intValue());
        assertEquals(0, ((Number) db.loadNativeList(sql, Collections.singletonList("DIVE_NAME"), null).get(0)).intValue());
    }

    /**
     * Starts the program, names the database in its window, presses Start, adds a sample on the
     * sample screen and closes the start window.
     */
    public static void main(final String[] args) throws Exception {
        CpceStartApp.main(new String[0]);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                CpceStart form = (CpceStart) start().getContentPane();
                form.getTxtDatabase().setText(args[0]);
                form.getBtnStart().doClick();
            }
        });
        final CpceSampleApp[] screen = new CpceSampleApp[1];
        for (int i = 0; i < 600 && screen[0] == null; i++) {
            Thread.sleep(100);
            for (Frame f : Frame.getFrames()) {
                if (f instanceof CpceSampleApp && f.isShowing()) {
                    screen[0] = (CpceSampleApp) f;
                }
            }
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                DbNavigatorListener navigator = screen[0].getMainForm().getNavBar().getDbNavigatorListener();
                navigator.add();
                screen[0].getMainTable().setValueAt("DIVE 7", screen[0].getMainTable().getSelectedRow(), 0);
                navigator.save();
                start().dispose();
            }
        });
        Thread.sleep(60000);
        System.exit(3);
    }

    private static CpceStartApp start() {
        for (Frame f : Frame.getFrames()) {
            if (f instanceof CpceStartApp) {
                return (CpceStartApp) f;
            }
        }
        throw new IllegalStateException("no start window");
    }
}
