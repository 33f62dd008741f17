/*
 * Tests the photo window of a sample against a test database that openPhotos seeds with a reef, a
 * site, sample ZX001 of cruise ZX01, two keywords and the taxon Acropora millepora. Before the
 * window is built, the list and nameToGenus statics of KeyWordList and CompleteTaxaLookup are
 * emptied and a new ItalicCheck is put into its singleton field by reflection. The window is built
 * on the event thread and polled until it shows. Each test then drives the form on the event
 * thread and checks the outcome with native SQL. closePhotos disposes the window before it closes
 * the database.
 */
package aims.app.reefmonitoring.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.gui.PhotoForm;
import aims.app.reefmonitoring.lists.KeyWordList;
import aims.app.reefmonitoring.lists.SampleList;
import aims.app.reefmonitoring.lookups.CompleteTaxaLookup;
import aims.app.reefmonitoring.lookups.ItalicCheck;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The photos of a sample (IN Dives, menu Photos): photo groups with their caption,
 * keywords, taxa and photos.
 */
public class PhotoAppTest {
    /**
     * Holds the cruise's photos drive and the files that are dropped, and is removed after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DatabaseOperations db;
    private Cruise cruise;
    private PhotoApp app;
    private PhotoForm form;

    @Before
    public void openPhotos() throws Exception {
        db = TestDatabase.open();
        // Parameters are positional, ?1 to ?n, and filled from the values in order by the sql
        // helper.
        sql("insert into reef_geolocale(fullreef_id, reef_name) values (?1, ?2)", "R1", "Palm Reef");
        sql("insert into waypoints(station_name, p_code, waypoint_type, fullreef_id) values (?1, ?2, ?3, ?4)",
                "ST1", "RM", "SITE", "R1");
        sql("insert into sample(master_sample_id, p_code, cruise_code, station_name, year_code) "
                + "values (?1, ?2, ?3, ?4, ?5)", "ZX001", "RM", "ZX01", "ST1", "2020");
        sql("insert into keywords values (?1)", "REEF");
        sql("insert into keywords values (?1)", "CREST");
        // ?1 is used twice, so "Acropora" fills both taxa and genus.
        sql("insert into v_taxa_table(taxa, genus, taxa_level) values (?1, ?1, ?2)", "Acropora", "GENUS");
        sql("insert into taxon(taxa, taxa_level) values (?1, ?2)", "Acropora", "GENUS");
        sql("insert into all_species(species_sid, species, genus) values (?1, ?2, ?3)", 1, "millepora", "Acropora");
        // the keyword, taxa and italics lookups are read once a run: read them from this database
        TestDatabase.emptyStatics(f -> f.getType() == List.class || f.getName().equals("nameToGenus"),
                KeyWordList.class, CompleteTaxaLookup.class);
        // The private constructor is called and its result is written into the static ourInstance,
        // so the italics data is built again from this database and not taken from an earlier
        // test.
        Constructor<ItalicCheck> italics = ItalicCheck.class.getDeclaredConstructor();
        italics.setAccessible(true);
        Field instance = ItalicCheck.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, italics.newInstance());

        cruise = new Cruise();
        cruise.setCruiseCode("ZX01");
        cruise.setPcode("RM");
        // The photos drive is the subfolder P of the temporary folder; cruise.getPhotoDir later
        // gives the folder that dropped photos are copied into.
        cruise.setPhotosDrive(new File(folder.getRoot(), "P").getPath());
        SampleList samples = new SampleList(21);
        // ZX001 is the only seeded sample, so it is the current one once the cruise's samples are
        // read.
        samples.openDB(cruise);
        final SamplePM sample = samples.getCurrent();
        // The window is built and assigned on the event thread. The loop then polls isShowing
        // every 100 ms for at most 300 tries, about 30 seconds.
        SwingUtilities.invokeAndWait(() -> app = new PhotoApp(null, sample, cruise));
        for (int i = 0; i < 300 && !app.isShowing(); i++) {
            Thread.sleep(100);
        }
        assertTrue("photo window did not open", app.isShowing());
        form = app.getMainForm();
    }

    @After
    public void closePhotos() throws Exception {
        // The window is disposed on the event thread first, and only then is the database closed.
        SwingUtilities.invokeAndWait(() -> app.dispose());
        TestDatabase.close();
    }

    private void sql(String sql, Object... values) {
        db.execNativeSQLImmediate(sql, Arrays.asList(values));
    }

    /**
     * No parameters and no type are given, so each single-column query yields a list of plain
     * values that can be compared directly with lists of strings.
     */
    private List<?> rows(String sql) {
        return db.loadNativeList(sql, null, null);
    }

    @Test
    public void captionKeywordsTaxaItalicsAddKeywordAndDeleteOfAGroup() throws Exception {
        String caption = "Acropora millepora on the reef crest";
        // All steps run in one event-thread task: add a group, set its caption, click Keywords
        // twice, then save. The expected rows show both keywords CREST and REEF and the taxon
        // Acropora millepora, all of which are words of the caption, stored for the group of
        // sample ZX001P.
        SwingUtilities.invokeAndWait(() -> {
            form.getNavBarPhotoGroup().getDbNavigatorListener().add();
            form.getTaCaption().setText(caption);
            form.getBtnKeywords().doClick();
            form.getBtnKeywords().doClick();
            form.getNavBarPhotoGroup().getDbNavigatorListener().save();
        });
        assertEquals(Collections.singletonList(caption), rows("select caption from photo_group where sample_id = 'ZX001P'"));
        assertEquals(Arrays.asList("CREST", "REEF"), rows("select keyword from photo_keyword order by keyword"));
        assertEquals(1, rows("select 1 from photo_taxa where taxa = 'Acropora' and species = 'millepora'").size());
        assertEquals(1, TestDatabase.rows(db, "photo_taxa"));
        // the reef name is the sample's reef: its column takes no edit, which would be lost
        assertFalse(form.getTblPhotoGroup().isCellEditable(0, 1));

        // Italic Species wraps each word of the caption that is a stored genus or species in <I>
        // tags, giving "<I>Acropora</I> <I>millepora</I> …", and Clear Italic is expected to give
        // back the plain caption.
        SwingUtilities.invokeAndWait(() -> form.getBtnItalicSpecies().doClick());
        assertEquals("<I>Acropora</I> <I>millepora</I> on the reef crest", form.getTaCaption().getText());
        SwingUtilities.invokeAndWait(() -> form.getBtnClearItalic().doClick());
        assertEquals(caption, form.getTaCaption().getText());

        // Add Keyword, twice in the same window
        SwingUtilities.invokeAndWait(() -> {
            for (String keyword : new String[] {"SAND", "TURF"}) {
                form.getEdNewKeyword().setText(keyword);
                form.getBtnAddKeyword().doClick();
            }
        });
        // Each Add Keyword stores a new row in keywords, so the sorted list grows from two
        // keywords to four.
        assertEquals(Arrays.asList("CREST", "REEF", "SAND", "TURF"), rows("select keyword from keywords order by 1"));

        // Deleting the group from the list is expected to delete its keyword and taxa rows as
        // well.
        SwingUtilities.invokeAndWait(() -> app.getList().delete());
        for (String table : new String[] {"PHOTO_GROUP", "PHOTO_KEYWORD", "PHOTO_TAXA"}) {
            assertEquals(table, 0, TestDatabase.rows(db, table));
        }
    }

    /**
     * A dropped photo is copied into the cruise's photo folder; the GPS file list takes the photos
     * of the groups whose zone's aesthetics name the GPS; deleting the group deletes the file.
     */
    @Test
    public void droppedPhotoIsListedForItsGpsAndDeletedWithItsGroup() throws Exception {
        // A MANTA sample type and an aesthetics row with zone F and GPS 2 are added, which are the
        // values the group is given later so that its photo is picked for that GPS.
        sql("insert into sample_types(sample_id, sample_type, master_sample_id) values (?1, ?2, ?3)",
                "ZX001M", "MANTA", "ZX001");
        sql("insert into rm_aesthetics(aesthetics_sid, sample_id, reef_zone_code, gps) values (?1, ?2, ?3, ?4)",
                "A1", "ZX001M", "F", "2");
        File dropped = folder.newFile("a.jpg");
        // A real 4×4 JPEG is written so that the dropped file is a readable image and not an empty
        // file.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", dropped);

        SwingUtilities.invokeAndWait(() -> app.acceptFileList(Collections.singletonList(dropped), new Point(0, 0)));
        // The copy goes under the cruise photo folder at project RM, year 2020, cruise ZX01,
        // sample ZX001, and documents records that relative name.
        File copy = new File(cruise.getPhotoDir() + "RM\\2020\\ZX01\\ZX001\\a.jpg");
        assertTrue(copy.exists());
        assertEquals(Collections.singletonList("RM\\2020\\ZX01\\ZX001\\a.jpg"), rows(
                "select d.user_file_name from photo p, documents d, photo_group g "
                + "where p.document_id = d.document_id and p.group_id = g.group_id and g.sample_id = 'ZX001P'"));

        SwingUtilities.invokeAndWait(() -> {
            // The current group's reef zone and the GPS field are set to F and 2, matching the
            // aesthetics row, before the GPS file list is prepared.
            app.getList().getCurrent().setReefZoneCode("F");
            form.getEdGps().setText("2");
            form.getBtnPrepareFileListForGps().doClick();
        });
        assertEquals(Collections.singletonList(copy), form.getDragGpsPhotos1().getFileList());

        // Deleting the group removes the copied file and its rows in PHOTO_GROUP, PHOTO and
        // DOCUMENTS.
        SwingUtilities.invokeAndWait(() -> app.getList().delete());
        assertFalse(copy.exists());
        for (String table : new String[] {"PHOTO_GROUP", "PHOTO", "DOCUMENTS"}) {
            assertEquals(table, 0, TestDatabase.rows(db, table));
        }
    }

    /**
     * Copy puts the group's photo in the server photo folder (a name relative to the working
     * directory here) and records the photo by its server name.
     */
    @Test
    public void copyPutsTheGroupsPhotosOnTheServer() throws Exception {
        File dropped = folder.newFile("b.jpg");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", dropped);
        SwingUtilities.invokeAndWait(() -> app.acceptFileList(Collections.singletonList(dropped), new Point(0, 0)));
        // The server folder is Cruise.SERVER_PHOTO_DIR followed by the same project, year, cruise
        // and sample path that the local copy uses.
        String serverDir = Cruise.SERVER_PHOTO_DIR + "RM\\2020\\ZX01\\ZX001\\";
        try {
            SwingUtilities.invokeAndWait(() -> form.getBtnCopy().doClick());
            assertTrue(new File(serverDir + "b.jpg").exists());
            assertEquals(Collections.singletonList(serverDir + "b.jpg"), rows("select user_file_name from documents"));
        } finally {
            // File.delete removes a directory only when it is empty, so only the sample folder
            // goes here and its parent folders are left.
            new File(serverDir + "b.jpg").delete();
            new File(serverDir).delete();
        }
    }
}
