package aims.app.reefmonitoring.gps;

import static org.junit.Assert.assertEquals;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.db.TestDatabase;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.Test;

/**
 * PhotoWaypoint's main writes the waypoint of a photo at the track point nearest the time
 * it was taken. Its file names are relative names here, so the test writes them (and the cruise
 * settings) in the working directory and removes them again.
 */
public class PhotoWaypointTest {
    private static final String GPX = "\\\\fileserver.example\\photos\\ProformaPhotos\\RAP\\200708\\JR\\TRACKS\\JRTracks_cleanG1.gpx";
    private static final String PHOTO = "\\\\fileserver.example\\photos\\ProformaPhotos\\RAP\\200708\\JR\\JR001\\21245 013.jpg";

    @Test
    public void mainWritesThePhotoWaypointAtTheTrackPointNearestInTime() throws Exception {
        DatabaseOperations db = TestDatabase.open();
        TimeZone zone = TimeZone.getDefault();
        Path cruise = Paths.get("Cruise.xml");
        byte[] settings = Files.exists(cruise) ? Files.readAllBytes(cruise) : null;
        try {
            Files.write(cruise, ("<java><object class=\"aims.app.reefmonitoring.model.Cruise\"><void property=\"pcode\">"
                    + "<string>RAP</string></void></object></java>").getBytes("UTF-8"));
            TrackFiles.gpx(new File(GPX), "-18.0 146.0 2020-01-01T00:00:00Z", "-18.5 146.5 2020-01-01T00:10:00Z",
                    "-19.0 147.0 2020-01-01T10:00:00Z");
            // the camera clock reads local time: 10:08 at UTC+10 is 00:08 UTC, nearest the 00:10 point
            TimeZone.setDefault(TimeZone.getTimeZone("Australia/Brisbane"));
            TrackFiles.jpeg(new File(PHOTO), "2020:01:01 10:08:00");
            PhotoWaypoint.main(null);
        } finally {
            TimeZone.setDefault(zone);
            new File(GPX).delete();
            new File(PHOTO).delete();
            if (settings == null) {
                Files.delete(cruise);
            } else {
                Files.write(cruise, settings);
            }
            TestDatabase.close();
        }
        assertEquals("[21245 013, 21245 013, RAP, PHOTO, -18, 30.0, 146, 30.0]",
                Arrays.toString((Object[]) db.loadNativeList("select station_name, gps_name, p_code, waypoint_type, "
                        + "lat_deg, lat_min, long_deg, long_min from waypoints", null, null).get(0)));
    }
}
