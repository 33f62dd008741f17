/*
 * Uses PhotoTransectFixture to make the PPOINT transect ZX101PP1 in a database, then checks the
 * RM_VPOINT rows RemoteOperations writes for five selected photos and that deleting the photos
 * removes every one. @After closes the fixture, which also releases its database.
 */
package aims.app.reefmonitoring.remote;

import static org.junit.Assert.assertEquals;

import aims.app.reefmonitoring.apps.PhotoTransectFixture;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.SampleTypes;

import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Selecting the photos of a transect makes their points, and deleting them removes them.
 */
public class RemoteOperationsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PhotoTransectFixture f;

    @After
    public void closeDatabase() throws Exception {
        f.close();
    }

    @Test
    public void pointsAreMadeForTheSelectedPhotosAndDeleted() {
        f = new PhotoTransectFixture(folder.getRoot());
        SampleTypes t = f.transect("ZX101PP1", "PPOINT", 1, "GB");
        String[] photos = {"p0.jpg", "p1.jpg", "p2.jpg", "p3.jpg", "p4.jpg"};

        // With these arguments the assertions expect 21 points for the transect, 10 of them with a
        // time_sec above zero.
        RemoteOperations.selectPhotosForTransect(t, 5, photos, 4, 2, 1, true);
        assertEquals(21, TestDatabase.count(f.db, "RM_VPOINT", "ZX101PP1"));
        assertEquals(10, ((Number) f.db.loadNativeList("select count(*) from rm_vpoint where sample_id = ?1 and time_sec > 0",
                Collections.singletonList("ZX101PP1"), null).get(0)).intValue());

        RemoteOperations.deletePhotosForTransect(t);
        assertEquals(0, TestDatabase.count(f.db, "RM_VPOINT", "ZX101PP1"));
    }
}
