/*
 * Tests that closing the main window saves the cruise settings set through its form, and that it
 * writes a backup zip. The program ends the JVM when it closes, so the test starts a child JVM
 * running this class's main. That child runs in a temporary folder holding a starting Cruise.xml,
 * and its database URL points there too. After the child exits, the test reads Cruise.xml back and
 * checks the location, the systematic flag and the backup file.
 */
package aims.app.reefmonitoring.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aims.app.generic.GlobalParamaters;
import aims.app.reefmonitoring.gui.CruiseForm;
import aims.app.reefmonitoring.model.Cruise;

import java.awt.Frame;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The main window edits the cruise settings and its close saves them (and backs the
 * database up). The close ends the program, so it runs in a JVM of its own: main below.
 */
public class CruiseAppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The global location is shared by this JVM, so it is set back to LOCAL for later tests.
     */
    @After
    public void resetLocation() {
        GlobalParamaters.getDATABASE_CONNECTION_PARAMS().setDatabaseLocation("LOCAL");
    }

    @Test
    public void closingTheMainWindowSavesWhatTheFormSet() throws Exception {
        File backup = folder.newFolder("backup");
        Cruise start = new Cruise();
        start.setCruiseCode("ZX");
        start.setBackupDrive(backup.getPath());
        // The child runs in this folder, and the saved file is read back from the same path
        // afterwards.
        start.writeCruise(new File(folder.getRoot(), "Cruise.xml").getPath());

        // The reefmon.db.url property replaces the connection URL, so the child uses an H2
        // database inside the temporary folder.
        String url = "jdbc:h2:" + new File(folder.getRoot(), "db").getPath().replace('\\', '/') + ";MODE=Oracle";
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "-Dreefmon.db.url=" + url,
                CruiseAppTest.class.getName())
                .directory(folder.getRoot()).inheritIO().start();
        // The wait of 90 seconds is longer than main's 60-second sleep. A child that the window
        // close does not end therefore exits with 3 and fails the exit-value check, rather than
        // timing out.
        assertTrue("main window did not close", p.waitFor(90, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue());

        Cruise saved = Cruise.readCruise(new File(folder.getRoot(), "Cruise.xml").getPath());
        assertEquals("ZX", saved.getCruiseCode());
        assertEquals("SERVER_WA", saved.getDatabaseLocation());
        assertTrue(saved.isSystematicSelection());
        assertTrue(new File(backup, "reefmon-backup.zip").exists());
    }

    /**
     * Starts the program, sets the database location and systematic selection through the form,
     * and closes the window.
     */
    public static void main(String[] args) throws Exception {
        CruiseApp.main(new String[0]);
        // The form is driven on the event thread. Disposing the CruiseApp frame is what triggers
        // the save, the backup and the exit.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Frame f : Frame.getFrames()) {
                    if (f instanceof CruiseApp) {
                        CruiseForm form = (CruiseForm) ((CruiseApp) f).getContentPane();
                        form.getCbDatabaseLocation().setSelectedItem("SERVER_WA");
                        form.getCbSystematic().doClick();
                        f.dispose();
                    }
                }
            }
        });
        // This is only reached if closing the window did not end the JVM; exit code 3 then marks
        // the failure to the parent test.
        Thread.sleep(60000);
        System.exit(3);
    }
}
