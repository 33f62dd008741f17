/*
 * Runs VpointList.selectPhotosLocal on the in-memory database and rebuilds, per file, the status
 * and number of the points that were made. Systematic selection must give an exact pattern, and
 * random selection must give the requested number of photos, capped at the photos there are. The
 * two slate files must always get one point of status 0.
 */
package aims.app.phototransect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.lists.VpointList;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Which photos of a transect get scoring points (Select Photos): of 2 slate photos and 6 photos,
 * with 5 points a photo.
 */
public class PhotoSelectionTest {
    private static final String[] FILES = {"a.jpg", "b.jpg", "p1.jpg", "p2.jpg", "p3.jpg", "p4.jpg", "p5.jpg", "p6.jpg"};

    /**
     * The status of each photo's points (1 selected, 3 not, 0 slate), with the number of points,
     * e.g. "p2.jpg" -> "1x5".
     */
    private static Map<String, String> select(int selected, boolean systematic) {
        VpointList list = new VpointList(DatabaseGuiList.MEMORY_DATABASE, 21);
        list.selectPhotosLocal(5, FILES, 6, selected, 2, true, systematic);
        Map<String, String> photos = new TreeMap<String, String>();
        for (boolean more = list.first(); more; more = list.next()) {
            AbstractPhotoTransectPM p = list.getCurrent();
            String seen = photos.get(p.getFileName());
            // The count is taken from the text after 'x' in the earlier entry, so "1x4" becomes 5
            // points.
            int points = seen == null ? 1 : Integer.parseInt(seen.substring(seen.indexOf('x') + 1)) + 1;
            // Every point of a photo must carry the status that was recorded for its first point.
            assertTrue(seen == null || seen.startsWith(p.getSelectedStatus() + "x"));
            photos.put(p.getFileName(), p.getSelectedStatus() + "x" + points);
        }
        assertEquals("0x1", photos.get("a.jpg"));
        assertEquals("0x1", photos.get("b.jpg"));
        return photos;
    }

    private static int selectedPhotos(Map<String, String> photos) {
        int n = 0;
        for (String s : photos.values()) {
            n += s.equals("1x5") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void systematicSelectionSpacesThePhotosEvenly() {
        // Asking for 3 of the 6 photos systematically takes every second photo from p2: p2, p4 and
        // p6 get 5 selected points, and p1, p3 and p5 get 5 points of status 3.
        assertEquals("{a.jpg=0x1, b.jpg=0x1, p1.jpg=3x5, p2.jpg=1x5, p3.jpg=3x5, p4.jpg=1x5, p5.jpg=3x5, p6.jpg=1x5}",
                select(3, true).toString());
        assertEquals(5, selectedPhotos(select(5, true)));
    }

    @Test
    public void randomSelectionChoosesAsManyPhotosAsWantedNoneTwice() {
        for (int i = 0; i < 20; i++) {
            // The choice is random, so the exact count is checked over 20 runs.
            assertEquals(3, selectedPhotos(select(3, false)));
        }
        // Eight are asked for, but only 6 photos are not slates, so 6 are selected.
        assertEquals(6, selectedPhotos(select(8, false)));
    }
}
