/*
 * Drives the tile deployment window for cruise C1 of project TL against the test database. Each
 * test first adds a deployment with the + button and checks that it is stored as C1501T. One test
 * then collects it into a next deployment and edits tiles through the Tiles Data, Tiles Simple
 * View and Genus List windows, checking each edit with SQL; the other test deletes the deployment.
 * Keeping the app in a field lets the @After close the window even when a check fails.
 */
package aims.app.reefmonitoring.apps;

import static aims.app.reefmonitoring.apps.Screens.button;
import static aims.app.reefmonitoring.apps.Screens.edt;
import static aims.app.reefmonitoring.apps.Screens.open;
import static aims.app.reefmonitoring.apps.Screens.press;
import static org.junit.Assert.assertEquals;

import aims.app.generic.db.DatabaseOperations;
import aims.app.generic.gui.DbNavigatorListener;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.Waypoints;
import aims.app.reefmonitoring.model.Cruise;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The tile deployments of a cruise, their collection, and the tiles of a deployment.
 */
public class TilesDeploymentAppTest {
    private DatabaseOperations db;
    private Cruise cruise;
    private TilesDeploymentApp app;

    @Before
    public void openDatabase() {
        db = TestDatabase.open();
        cruise = new Cruise();
        cruise.setCruiseCode("C1");
        cruise.setPcode("TL");
        cruise.setVisitNo("1");
        cruise.setYearCode("2024");
        // the site list is kept for the project code through the run
        Waypoints site = new Waypoints();
        site.setStationName("S1");
        site.setPCode("TL");
        site.setWaypointType("SITE");
        db.insertImmediate(site);
    }

    @After
    public void closeDatabase() throws Exception {
        if (app != null) {
            Screens.close(app);
        }
        TestDatabase.close();
    }

    /**
     * Gives the first column of the first row; a query that returns no rows throws here on get(0).
     */
    private Object value(String sql) {
        return db.loadNativeList(sql, null, null).get(0);
    }

    private void openDeployments() throws Exception {
        app = open(new Callable<TilesDeploymentApp>() {
            public TilesDeploymentApp call() {
                return new TilesDeploymentApp(null, cruise);
            }
        });
        press(button(app, "+"));
        // The new deployment is number 1 with sample id C1501T, and it has a TILES sample type
        // whose master sample id is C1501.
        assertEquals("C1501T 1 C1501", value("select d.sample_id || ' ' || d.deployment_number || ' ' || t.master_sample_id"
                + " from tiles_deployments d, sample_types t where t.sample_id = d.sample_id and t.sample_type = 'TILES'"));
    }

    @Test
    public void aCollectedDeploymentIsTheNextSampleAndItsTilesAreEntered() throws Exception {
        // the tiles window reads the genus list once a run
        TestDatabase.tileCodes(db, "acropora", "pocillopora", "isopora", "porites", "other", "Unknown", "fungia");
        openDeployments();
        // Column 1 takes the site S1 inserted in setup, and column 7 takes the date that the
        // queries below read back as collection date 2024-03-20.
        edt(new Callable<Object>() {
            public Object call() {
                app.getMainTable().getModel().setValueAt("S1", 0, 1);
                app.getMainTable().getModel().setValueAt("20/03/24", 0, 7);
                return null;
            }
        });
        press(button(app, "Next Deployment (alt-N)"));
        // Next Deployment stores C1502T as number 2, with a sample dated on the first deployment's
        // collection date that carries the cruise, project and site, and with no collection date
        // of its own.
        assertEquals("C1502T 2 2024-03-20 C1 TL S1", value("select d.sample_id || ' ' || d.deployment_number || ' ' || "
                + "to_char(s.sample_date, 'YYYY-MM-DD') || ' ' || s.cruise_code || ' ' || s.p_code || ' ' || s.station_name"
                + " from tiles_deployments d, sample_types t, sample s where t.sample_id = d.sample_id"
                + " and s.master_sample_id = t.master_sample_id and d.collection_date is null"));
        assertEquals("2024-03-20", value("select to_char(collection_date, 'YYYY-MM-DD') from tiles_deployments"
                + " where sample_id = 'C1501T'"));

        // Moves back to C1501T so that Tiles Data opens that deployment's tiles.
        app.getList().first();
        press(button(app, "Tiles Data"));
        final TilesApp tiles = Screens.opened(TilesApp.class);
        try {
            // After the tiles window opens, there are 18 TILES rows for C1501T.
            assertEquals(18, TestDatabase.count(db, "TILES", "C1501T"));
            edt(new Callable<Object>() {
                public Object call() {
                    tiles.getList().first();
                    // Columns 5 and 11 of the first row appear as abundance 3 and coralline algae
                    // Y in the query below, which runs after the move to the next row.
                    tiles.getMainTable().getModel().setValueAt("3", 0, 5);
                    tiles.getMainTable().getModel().setValueAt("Y", 0, 11);
                    tiles.getList().next();
                    return null;
                }
            });
            assertEquals("1.TOP Y G0 3", value("select s.surface || ' ' || s.coraline_algae || ' ' || r.genus_sid"
                    + " || ' ' || r.abundance from tiles t, tile_surface s, tile_recruits r where t.tile_no = 1"
                    + " and s.tile_sid = t.tile_sid and r.tile_surface_sid = s.tile_surface_sid"));
        } finally {
            Screens.close(tiles);
        }

        press(button(app, "Tiles Simple View"));
        final TilesRecruitsApp recruits = Screens.opened(TilesRecruitsApp.class);
        try {
            // The simple view's list holds 18 rows.
            assertEquals(18, recruits.getList().getCount());
            edt(new Callable<Object>() {
                public Object call() {
                    DbNavigatorListener nav = recruits.getMainForm().getNavBar().getDbNavigatorListener();
                    nav.add();
                    // Genus index 3 and the value 4 in row 1, column 2 are expected back as genus
                    // G3 with abundance 4 on surface 1.TOP of tile 1, with micro habitat Bare.
                    recruits.getMainForm().getCbGenus().setSelectedIndex(3);
                    recruits.getMainForm().getTblTileRecruits().setValueAt("4", 1, 2);
                    nav.save();
                    return null;
                }
            });
            assertEquals("1 1.TOP G3 4 Bare", value("select t.tile_no || ' ' || s.surface || ' ' || r.genus_sid || ' ' ||"
                    + " r.abundance || ' ' || h.micro_habitat from tiles t, tile_surface s, tile_recruits r, tile_micro_habitat h"
                    + " where s.tile_sid = t.tile_sid and r.tile_surface_sid = s.tile_surface_sid"
                    + " and h.micro_habitat_sid = r.micro_habitat_sid"));
        } finally {
            Screens.close(recruits);
        }

        press(button(app, "Genus List"));
        final TilesGenusApp genusList = Screens.opened(TilesGenusApp.class);
        try {
            press(button(genusList, "+"));
            edt(new Callable<Object>() {
                public Object call() {
                    // Row 7 follows the seven genus codes stored at the start of the test.
                    genusList.getMainTable().getModel().setValueAt("favia", 7, 0);
                    genusList.getMainTable().getModel().setValueAt("8", 7, 1);
                    return null;
                }
            });
            press(button(genusList, "Save"));
            // The test does not set the new row's genus id, so only its length is checked.
            assertEquals(36, ((String) value("select genus_sid from tile_genus where genus = 'favia' and sort_order = 8")).length());
        } finally {
            Screens.close(genusList);
        }
    }

    @Test
    public void deletingADeploymentDeletesItsSample() throws Exception {
        openDeployments();

        // The - button asks Delete this record?, which click answers Yes.
        assertEquals("Delete this record?", Screens.click(button(app, "-")));
        assertEquals(0, app.getList().getCount());
        // Deleting the deployment also leaves no SAMPLE_TYPES or SAMPLE rows.
        assertEquals(0, TestDatabase.rows(db, "TILES_DEPLOYMENTS"));
        assertEquals(0, TestDatabase.rows(db, "SAMPLE_TYPES"));
        assertEquals(0, TestDatabase.rows(db, "SAMPLE"));
    }
}
