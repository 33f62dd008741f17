/*
 * Covers Cruise's settings file and the photo folders derived from its settings. Settings are
 * written and read back with writeCruise and readCruise in a JUnit temporary folder. Reading also
 * sets the database location in GlobalParamaters' connection parameters, which last for the whole
 * run, so @After resets it to LOCAL for the next test. The photo-folder test takes one Cruise
 * through the locations to show which drive or fixed folder each one uses.
 */
package aims.app.reefmonitoring.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import aims.app.generic.GlobalParamaters;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The cruise settings saved on close and read back at start, and the photo folders they
 * give.
 */
public class CruiseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void resetLocation() {
        GlobalParamaters.getDATABASE_CONNECTION_PARAMS().setDatabaseLocation("LOCAL");
    }

    @Test
    public void writtenSettingsReadBack() throws Exception {
        // Every setting should round-trip; frames analysed is set as the string 40 and read back
        // as Integer 40, and points 7 is read back as the int 7.
        Cruise c = new Cruise();
        c.setCruiseCode("ZX");
        c.setPcode("RM");
        c.setYearCode("2024");
        c.setVisitNo("3");
        c.setDatabaseLocation("SERVER_WA");
        c.setOracleLiteUserName("FIELD1");
        c.setBackupDrive("E");
        c.setPhotosTransectDrive("D");
        c.setFramesAnalysedStr("40");
        c.setPoints("7");
        c.setTransectsPerSite("3");
        c.setSystematicSelection(true);
        String file = new File(folder.getRoot(), "Cruise.xml").getPath();
        c.writeCruise(file);

        Cruise r = Cruise.readCruise(file);
        assertEquals("ZX", r.getCruiseCode());
        assertEquals("RM", r.getPcode());
        assertEquals("2024", r.getYearCode());
        assertEquals("3", r.getVisitNo());
        assertEquals("SERVER_WA", r.getDatabaseLocation());
        assertEquals("FIELD1", r.getOracleLiteUserName());
        assertEquals("E", r.getBackupDrive());
        assertEquals("D", r.getPhotosTransectDrive());
        assertEquals(Integer.valueOf(40), r.getFramesAnalysed());
        assertEquals(7, r.getPointsInt());
        assertEquals("3", r.getTransectsPerSite());
        assertEquals(true, r.isSystematicSelection());
        // reading the settings back sets the location the whole run uses
        assertEquals("SERVER_WA", GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDatabaseLocation());
    }

    @Test
    public void missingOrUnreadableFileGivesDefaults() throws Exception {
        // A missing file gives a Cruise of defaults, with no cruise code and points 5; a file that
        // is not XML also gives defaults, with systematic selection off.
        Cruise missing = Cruise.readCruise(new File(folder.getRoot(), "none.xml").getPath());
        assertNull(missing.getCruiseCode());
        assertEquals("5", missing.getPoints());

        File bad = folder.newFile("bad.xml");
        Files.write(bad.toPath(), "not xml".getBytes());
        Cruise unreadable = Cruise.readCruise(bad.getPath());
        assertNull(unreadable.getCruiseCode());
        assertFalse(unreadable.isSystematicSelection());
    }

    @Test
    public void photoFoldersFollowTheLocation() {
        Cruise c = new Cruise();
        c.setPhotosDrive("D");
        c.setPhotosTransectDrive("E");

        // LOCAL builds the folders from drive letters: transect drive E gives E:\PhotoTransects\,
        // photos drive D gives D:\photosOut\.
        c.setDatabaseLocation("LOCAL");
        assertEquals(Collections.singletonList("E:\\PhotoTransects\\"), c.getPhotoTransectBaseDir());
        assertEquals("D:\\photosOut\\", c.getPhotoDir());

        // LOCAL_WA and SERVER ignore the drives and give fixed folder lists from Cruise's
        // constants.
        c.setDatabaseLocation("LOCAL_WA");
        assertEquals(Arrays.asList(Cruise.WA_PHOTO_TRAN_DIR), c.getPhotoTransectBaseDir());

        c.setDatabaseLocation("SERVER");
        assertEquals(Arrays.asList(Cruise.SERVER_PHOTOTRAN_DIR), c.getPhotoTransectBaseDir());
        assertEquals(Cruise.SERVER_PHOTO_DIR, c.getPhotoDir());
        // With test on, SERVER takes the transect folder from the transect drive instead:
        // E:\serverphotos\.
        c.setTest(true);
        assertEquals(Arrays.asList("E:\\serverphotos\\"), c.getPhotoTransectBaseDir());

        c.setDatabaseLocation("EXTERNAL SERVER");
        assertEquals(Cruise.SERVER_PHOTO_DIR, c.getPhotoDir());

        // With a user-defined photo folder, the transect drive value is used as the full path,
        // just as given.
        c.setUserDefinedPhotoDir(true);
        c.setPhotosTransectDrive("/data/transects/");
        assertEquals(Arrays.asList("/data/transects/"), c.getPhotoTransectBaseDir());
    }
}
