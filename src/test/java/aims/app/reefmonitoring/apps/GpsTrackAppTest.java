/*
 * Checks the GPS track screens end to end. Native SQL fills a test database with one cruise's
 * sample, its photo and manta sample types, a manta aesthetics record and a photo group sharing
 * reef zone F, one photo, and two tracks with the same GPS on different cruises. A temporary
 * folder holds a two-point GPX track and a timestamped JPEG. The track screen is built on the
 * event thread and found by polling the frame list, and its Lats & Longs and Photos buttons are
 * clicked in that order before the photo row is checked. The track windows are disposed and the
 * database closed after the test.
 */
package aims.app.reefmonitoring.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aims.app.generic.db.DatabaseOperations;
import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.gps.TrackFiles;
import aims.app.reefmonitoring.gui.GpsTracksButtons;
import aims.app.reefmonitoring.model.Cruise;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The cruise's GPS tracks (main window, Tracks); Lats & Longs positions the photos of the
 * groups whose aesthetics name a track's GPS; Photos shows the cruise's photo groups.
 */
public class GpsTrackAppTest {
    /**
     * A new folder for each test, removed afterwards; it holds the GPX file and, under P, the
     * cruise's photo directory.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DatabaseOperations db;

    @After
    public void closeWindows() throws Exception {
        // Disposes only the two track screens, on the event thread, so a later test's polling does
        // not find them still showing.
        SwingUtilities.invokeAndWait(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof GpsTrackApp || f instanceof PhotoGpsTracksApp) {
                    f.dispose();
                }
            }
        });
        TestDatabase.close();
    }

    private void sql(String sql, Object... values) {
        db.execNativeSQLImmediate(sql, Arrays.asList(values));
    }

    /**
     * Polls the frame list 300 times, 100 ms apart, so about 30 seconds, for a showing instance of
     * the class. It runs off the event thread so the screen can open during the sleeps, and throws
     * an AssertionError naming the class if it never shows.
     */
    private static <T extends ImprovedAbstractApp> T shown(Class<T> c) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            for (Frame f : Frame.getFrames()) {
                if (c.isInstance(f) && f.isShowing()) {
                    return c.cast(f);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(c.getSimpleName() + " did not open");
    }

    /**
     * Depth-first search of the component tree for the first GpsTracksButtons; a match is returned
     * without searching inside it, and null means none was found.
     */
    private static GpsTracksButtons buttons(Container c) {
        for (Component child : c.getComponents()) {
            GpsTracksButtons b = child instanceof GpsTracksButtons ? (GpsTracksButtons) child
                    : child instanceof Container ? buttons((Container) child) : null;
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /**
     * The database is opened here rather than in a setup method, and the timeout bounds the
     * polling waits.
     */
    @Test(timeout = 120000)
    public void tracksOfTheCruiseLatsAndLongsAndTheirPhotos() throws Exception {
        db = TestDatabase.open();
        Cruise cruise = new Cruise();
        cruise.setCruiseCode("ZX01");
        cruise.setPhotosDrive(new File(folder.getRoot(), "P").getPath());
        // the photo was taken (camera clock, local time) nearest the first point of the track
        String gpx = folder.newFile("t1.gpx").getPath();
        TrackFiles.gpx(new File(gpx), "-18.25 146.75 2020-01-01T00:00:00Z", "-18.5 146.5 2020-01-01T00:10:00Z");
        // The JPEG's timestamp is 00:04 UTC written as local time in the system zone, 4 minutes
        // after the first track point and 6 minutes before the second.
        TrackFiles.jpeg(new File(cruise.getPhotoDir() + "a.jpg"), DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss")
                .withZone(ZoneId.systemDefault()).format(Instant.parse("2020-01-01T00:04:00Z")));
        sql("insert into reef_geolocale(fullreef_id, gaz_name) values (?1, ?2)", "R1", "Palm Reef");
        sql("insert into waypoints(station_name, p_code, waypoint_type, fullreef_id) values (?1, ?2, ?3, ?4)",
                "ST1", "RM", "SITE", "R1");
        sql("insert into sample(master_sample_id, p_code, cruise_code, station_name) values (?1, ?2, ?3, ?4)",
                "ZX001", "RM", "ZX01", "ST1");
        sql("insert into sample_types(sample_id, sample_type, master_sample_id) values (?1, ?2, ?3)",
                "ZX001P", "PHOTO", "ZX001");
        sql("insert into sample_types(sample_id, sample_type, master_sample_id) values (?1, ?2, ?3)",
                "ZX001M", "MANTA", "ZX001");
        // The aesthetics record on the manta sample type carries GPS 1, the GPS of both tracks,
        // and reef zone F, the zone of the photo group on the same sample's photo sample type.
        sql("insert into rm_aesthetics(aesthetics_sid, sample_id, reef_zone_code, gps) values (?1, ?2, ?3, ?4)",
                "A1", "ZX001M", "F", "1");
        sql("insert into photo_group(group_id, sample_id, reef_zone_code) values (?1, ?2, ?3)", "G1", "ZX001P", "F");
        sql("insert into documents(document_id, user_file_name) values (?1, ?2)", "D1", "a.jpg");
        sql("insert into photo(document_id, group_id) values (?1, ?2)", "D1", "G1");
        sql("insert into gps_tracks(gps_tracks_sid, cruise_code, file_name, gps) values (?1, ?2, ?3, ?4)",
                "T1", "ZX01", gpx, "1");
        // T2 has the same GPS but cruise ZX02, so it must stay out of this cruise's track list.
        sql("insert into gps_tracks(gps_tracks_sid, cruise_code, file_name, gps) values (?1, ?2, ?3, ?4)",
                "T2", "ZX02", "t2.gpx", "1");

        SwingUtilities.invokeAndWait(() -> new GpsTrackApp(null, cruise));
        GpsTrackApp tracks = shown(GpsTrackApp.class);
        // Only T1 is listed, and column 1 shows its file path as stored.
        assertEquals(1, tracks.getList().getCount());
        assertEquals(gpx, tracks.getMainTable().getValueAt(0, 1));

        GpsTracksButtons buttons = buttons(tracks.getContentPane());
        // Lats & Longs, which positions the photos, runs to its end on the event thread before
        // Photos is clicked, so the Photos screen shows the position it set.
        SwingUtilities.invokeAndWait(() -> buttons.getBtnLatsLongs().doClick());
        SwingUtilities.invokeAndWait(() -> buttons.getBtnPhotos().doClick());
        JTable photos = shown(PhotoGpsTracksApp.class).getMainTable();
        assertEquals(1, photos.getRowCount());
        // Reef name, reef zone and file name, then the first track point's latitude and longitude
        // as text.
        assertEquals(Arrays.asList("Palm Reef", "F", "a.jpg", "-18.25", "146.75"), Arrays.asList(photos.getValueAt(0, 0),
                photos.getValueAt(0, 1), photos.getValueAt(0, 2), photos.getValueAt(0, 3), photos.getValueAt(0, 4)));

        SwingUtilities.invokeAndWait(() -> {
            // Add and save run in one event-thread task, so the save acts on the row just added,
            // with no field filled in.
            tracks.getMainForm().getNavBar().getDbNavigatorListener().add();
            tracks.getMainForm().getNavBar().getDbNavigatorListener().save();
        });
        // a new track is the cruise's
        assertEquals(Arrays.asList("ZX01", "ZX01", "ZX02"),
                db.loadNativeList("select cruise_code from gps_tracks order by 1", null, null));
    }
}
