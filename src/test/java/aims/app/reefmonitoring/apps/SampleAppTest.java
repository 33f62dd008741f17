/*
 * Tests the RM Dives and IN Dives sample windows and the windows reached from their menus, against
 * a database from DiveScreens seeded with three reefs, three RM sites and two IN sites. open
 * clears db and has DiveScreens show an RmSampleApp or a SampleApp for a cruise; stored clears db
 * again so each row is looked up afresh from the database. Window actions run on the event thread
 * through edt, actions that raise a confirmation run through answer with the option to choose, and
 * several tests end by checking that no dialog is left showing.
 */
package aims.app.reefmonitoring.apps;

import static aims.app.reefmonitoring.apps.DiveScreens.answer;
import static aims.app.reefmonitoring.apps.DiveScreens.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import aims.app.generic.db.DatabaseOperations;
import aims.app.generic.gui.DbNavigatorListener;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.ReefGeolocale;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.ejb3.TileEntity;
import aims.app.reefmonitoring.ejb3.TileRecruitEntity;
import aims.app.reefmonitoring.ejb3.TileSurfaceEntity;
import aims.app.reefmonitoring.ejb3.Waypoints;
import aims.app.reefmonitoring.gui.SampleForm;
import aims.app.reefmonitoring.gui.TileRecruitsForm;
import aims.app.reefmonitoring.lists.SampleTypesList;
import aims.app.reefmonitoring.lists.WaypointList;
import aims.app.reefmonitoring.lookups.ReefLookUp;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.InshoreSite;
import aims.app.reefmonitoring.model.SamplePM;

import java.util.concurrent.Callable;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The RM Dives and IN Dives windows, the sample types and the tiles of a sample.
 */
public class SampleAppTest {
    private DatabaseOperations db;
    /**
     * Kept for tests that add further Davies waypoints after setup.
     */
    private ReefGeolocale davies;

    @Before
    public void openDatabase() throws Exception {
        db = DiveScreens.open();
        davies = DiveScreens.reef(db, "18-097", "DAVIES REEF");
        ReefGeolocale chicken = DiveScreens.reef(db, "16-024", "CHICKEN REEF");
        ReefGeolocale pandora = DiveScreens.reef(db, "18-054", "PANDORA REEF");
        // The last argument is the site number, which getRmWaypoint later uses with the reef name
        // to find the station.
        DiveScreens.waypoint(db, "DAVIES 1", "RM", "SITE", davies, "1");
        DiveScreens.waypoint(db, "DAVIES 2", "RM", "SITE", davies, "2");
        DiveScreens.waypoint(db, "CHICKEN 1", "RM", "SITE", chicken, "1");
        DiveScreens.waypoint(db, "PANDORA 1", "IN", "SITE", pandora, "1");
        DiveScreens.waypoint(db, "PANDORA 2", "IN", "SITE", pandora, "2");
    }

    @After
    public void closeDatabase() throws Exception {
        DiveScreens.close();
    }

    /**
     * The sample's project is taken from its waypoint, and the row is stored at once so that a
     * window opened later reads it.
     */
    private Sample sample(String id, String cruise, Waypoints w) {
        Sample s = new Sample();
        s.setMasterSampleId(id);
        s.setPCode(w.getPCode());
        s.setCruiseCode(cruise);
        s.setWaypoints(w);
        db.insertImmediate(s);
        return s;
    }

    /**
     * db is cleared first, so the sample is read from the database and not returned from an object
     * loaded earlier; a missing id gives null.
     */
    private Sample stored(String id) {
        db.clear();
        return (Sample) db.loadByPrimaryKey(Sample.class, id);
    }

    /**
     * The cast to T is unchecked; callers choose T to match rm, since true builds an RmSampleApp.
     */
    private <T extends SampleApp> T open(final boolean rm, final Cruise cruise) throws Exception {
        db.clear();
        return (T) DiveScreens.show(new Callable<SampleApp>() {
            public SampleApp call() {
                return rm ? new RmSampleApp(null, cruise) : new SampleApp(null, cruise);
            }
        });
    }

    @Test
    public void rmDivesLeaveOutMantaSamplesNumberOnAndSaveTheReefChosen() throws Exception {
        // RM5001 sits at a REEF CENTER waypoint, and the RM Dives window is expected to leave it
        // out, listing only RM5101.
        sample("RM5001", "RM5", DiveScreens.waypoint(db, "DAVIES REEF  RM", "RM", "REEF CENTER", davies, null));
        sample("RM5101", "RM5", (Waypoints) db.loadByPrimaryKey(Waypoints.class, "DAVIES 1"));
        final SampleApp app = open(true, DiveScreens.cruise("RM5", "RM"));
        assertEquals(1, app.getList().getCount());
        assertEquals("RM5101", ((SamplePM) app.getList().getThis(0)).getMasterSampleId());

        final SampleForm form = app.getMainForm();
        edt(new Runnable() {
            public void run() {
                // Add numbers on from the last sample, giving RM5102 after RM5101, and is expected
                // to start the new sample at Davies Reef site 2.
                form.getNavBar().getDbNavigatorListener().add();
            }
        });
        assertEquals("RM5102", app.getList().getCurrent().getMasterSampleId());
        assertEquals("DAVIES REEF", app.getList().getCurrent().getRmReef());
        assertEquals("2", app.getList().getCurrent().getRmSiteNo());
        edt(new Runnable() {
            public void run() {
                // Choosing a reef and a site number is expected to save the sample against the
                // waypoint with that reef and number, CHICKEN 1.
                form.getCbRmReef().setSelectedItem("CHICKEN REEF");
                form.getEdRmSite().setText("1");
                form.getNavBar().getDbNavigatorListener().save();
            }
        });
        assertEquals("CHICKEN 1", stored("RM5102").getWaypoints().getStationName());
    }

    @Test
    public void aSiteOfAnotherProjectIsFoundByReefAndSiteNumber() {
        // The reef lookup is filled before the search by project, reef name and site number. The
        // count of 5 shows that the search added no waypoint.
        ReefLookUp.populate();
        assertEquals("PANDORA 1", WaypointList.getRmWaypoint("IN", "PANDORA REEF", "1").getStationName());
        assertEquals(5, TestDatabase.rows(db, "WAYPOINTS"));
    }

    @Test
    public void inDivesAddEditAndDeleteSamplesAndTheirSampleTypes() throws Exception {
        final SampleApp app = open(false, DiveScreens.cruise("IN7", "IN"));
        final SampleForm form = app.getMainForm();
        final DbNavigatorListener nav = form.getNavBar().getDbNavigatorListener();
        edt(new Runnable() {
            public void run() {
                // The second add stores the first sample with PANDORA 2 and "calm", and the new
                // IN7002 is expected to take PANDORA 2 as well.
                nav.add();
                form.getCbStationName().setSelectedItem("PANDORA 2");
                form.getEdComments().setText("calm");
                nav.add();
                nav.save();
            }
        });
        assertEquals("PANDORA 2", stored("IN7001").getWaypoints().getStationName());
        assertEquals("calm", stored("IN7001").getComments());
        assertEquals("PANDORA 2", stored("IN7002").getWaypoints().getStationName());

        // answer runs the delete and chooses Yes in its confirmation; the list's current row goes
        // back to IN7001.
        answer(new Runnable() {
            public void run() {
                nav.delete();
            }
        }, JOptionPane.YES_OPTION);
        assertNull(stored("IN7002"));
        assertEquals("IN7001", app.getList().getCurrent().getMasterSampleId());

        // The FISH sample type is stored directly through a SampleTypesList, without a window, so
        // the Sample Types window has one row to show.
        SampleTypesList types = new SampleTypesList(21);
        types.openDB(app.getList().getCurrent(), "FISH");
        types.add(app.getList().getCurrent());
        types.getCurrent().setSampleId("IN7001F");
        types.saveCur();
        edt(new Runnable() {
            public void run() {
                form.getMiSampleTypes().doClick();
            }
        });
        final SampleTypesApp typesApp = DiveScreens.shown(SampleTypesApp.class);
        assertEquals(1, typesApp.getList().getCount());
        edt(new Runnable() {
            public void run() {
                typesApp.getMainTable().setRowSelectionInterval(0, 0);
                // Column 4 is the observer; the stored value is expected in upper case, "abc"
                // becoming "ABC".
                typesApp.getMainTable().setValueAt("abc", 0, 4);
                typesApp.getMainForm().getNavBar().getDbNavigatorListener().save();
            }
        });
        db.clear();
        assertEquals("ABC", ((SampleTypes) db.loadByPrimaryKey(SampleTypes.class, "IN7001F")).getObserver());
        assertTrue(DiveScreens.dialogs().isEmpty());
    }

    @Test
    public void aRenamedSampleIdIsStoredAndLaterSavesGoThroughOnceItsWindowCloses() throws Exception {
        sample("IN7001", "IN7", (Waypoints) db.loadByPrimaryKey(Waypoints.class, "PANDORA 1"));
        final SampleApp app = open(false, DiveScreens.cruise("IN7", "IN"));
        final SampleForm form = app.getMainForm();
        edt(new Runnable() {
            public void run() {
                // Renaming is allowed only once this box is ticked; the edit to column 0 then
                // raises a confirmation, which is answered Yes.
                form.getCbAllowSampleIdRename().doClick();
            }
        });
        answer(new Runnable() {
            public void run() {
                app.getMainTable().setValueAt("IN7005", 0, 0);
            }
        }, JOptionPane.YES_OPTION);
        // the window reads its samples again once the rename is done
        for (int i = 0; i < 100 && (app.getList().getCurrent() == null
                || !"IN7005".equals(app.getList().getCurrent().getMasterSampleId())); i++) {
            // Polls every 100 ms for up to 100 tries, about 10 seconds, without failing if the new
            // id never shows; the checks after closing the window decide the test.
            Thread.sleep(100);
        }
        // closing the window stores its current row; the next save is an ordinary one
        edt(new Runnable() {
            public void run() {
                app.dispose();
            }
        });
        // Inserted only after the window is closed; the old id IN7001 must be gone and IN7006 must
        // be stored under its own id.
        sample("IN7006", "IN7", (Waypoints) db.loadByPrimaryKey(Waypoints.class, "PANDORA 1"));
        assertNull(stored("IN7001"));
        assertEquals("IN7006", stored("IN7006").getMasterSampleId());
    }

    @Test
    public void genusAndMicroHabitatListsAddTheirCodes() throws Exception {
        final SampleApp app = open(false, DiveScreens.cruise("IN7", "IN"));
        edt(new Runnable() {
            public void run() {
                // The genus row is added and saved, and the micro habitat window is opened in the
                // same event-thread task.
                app.getMainForm().getMiGenus().doClick();
            }
        });
        final TilesGenusApp genus = DiveScreens.shown(TilesGenusApp.class);
        edt(new Runnable() {
            public void run() {
                genus.getMainForm().getNavBar().getDbNavigatorListener().add();
                genus.getMainTable().setValueAt("Acropora", 0, 0);
                genus.getMainTable().setValueAt("1", 0, 1);
                genus.save();
                app.getMainForm().getMiMicroHabitat().doClick();
            }
        });
        // Column 1 of the genus table is the sort order, so the "1" typed there lets the query
        // find Acropora.
        assertEquals("Acropora", db.loadNativeList("select genus from tile_genus where sort_order = 1", null, null).get(0));

        final TileMicroHabitatApp habitats = DiveScreens.shown(TileMicroHabitatApp.class);
        edt(new Runnable() {
            public void run() {
                // Two habitats are added in turn before one save; Crevice, the second, is expected
                // to get micro_habitat_sid 2.
                DbNavigatorListener nav = habitats.getMainForm().getNavBar().getDbNavigatorListener();
                nav.add();
                habitats.getMainTable().setValueAt("Bare", 0, 0);
                nav.add();
                habitats.getMainTable().setValueAt("Crevice", 1, 0);
                nav.save();
            }
        });
        assertEquals("Crevice",
                db.loadNativeList("select micro_habitat from tile_micro_habitat where micro_habitat_sid = 2", null, null).get(0));
        assertEquals(2, TestDatabase.rows(db, "TILE_MICRO_HABITAT"));
        assertTrue(DiveScreens.dialogs().isEmpty());
    }

    @Test
    public void sitesListTheStoredSitesAndSaveAnEditedDetail() throws Exception {
        // A stored site with aspect N, which the sites window is expected to show in column 1.
        InshoreSite site = new InshoreSite();
        site.setStationName("PANDORA 1");
        site.setAspect("N");
        db.insertImmediate(site);
        final SampleApp app = open(false, DiveScreens.cruise("IN7", "IN"));
        edt(new Runnable() {
            public void run() {
                app.getMainForm().getMiSites().doClick();
            }
        });
        final InshoreSitesApp sites = DiveScreens.shown(InshoreSitesApp.class);
        assertEquals("N", sites.getMainTable().getValueAt(0, 1));
        edt(new Runnable() {
            public void run() {
                // The edit goes to the vegetation column of the stored site.
                sites.getMainForm().getEdVegetation2().setText("mangroves");
                sites.getMainForm().getNavBar().getDbNavigatorListener().save();
            }
        });
        assertEquals("PANDORA 1 N mangroves", db.loadNativeList(
                "select station_name || ' ' || aspect || ' ' || vegetation from inshore_site", null, null).get(0));
    }

    @Test
    public void recruitsShowTheSurfacesAndRecruitsOfTheSampleTilesAndSaveTheirEdits() throws Exception {
        // The tree built here is one sample with a TILES sample type, tile T1 (number 1, id 42),
        // one surface 1.TOP and one recruit of genus sid G1 with abundance 3 on that surface.
        Sample s = sample("IN7001", "IN7", (Waypoints) db.loadByPrimaryKey(Waypoints.class, "PANDORA 1"));
        SampleTypes tiles = new SampleTypes();
        tiles.setSampleId("IN7001T");
        tiles.setSampleType("TILES");
        tiles.setSample(s);
        db.insertImmediate(tiles);
        TileEntity tile = new TileEntity();
        tile.setTileSid("T1");
        tile.setSampleId("IN7001T");
        tile.setSampleTypes(tiles);
        tile.setTileNo(1);
        tile.setTileId(42);
        db.insertImmediate(tile);
        TileSurfaceEntity top = new TileSurfaceEntity();
        top.setTileSurfaceSid("S1");
        top.setSurface("1.TOP");
        top.setTilesByTileSid(tile);
        db.insertImmediate(top);
        TestDatabase.tileCodes(db, "acropora", "porites");
        TileRecruitEntity recruit = new TileRecruitEntity();
        recruit.setTileRecruitsSid("R1");
        recruit.setGenusSid("G1");
        recruit.setAbundance(3);
        recruit.setTileSurfaceByTileSurfaceSid(top);
        db.insertImmediate(recruit);
        final SampleApp app = open(false, DiveScreens.cruise("IN7", "IN"));
        edt(new Runnable() {
            public void run() {
                app.getList().first();
                app.getMainForm().getMiRecruits().doClick();
            }
        });
        final TilesRecruitsApp recruits = DiveScreens.shown(TilesRecruitsApp.class);
        final TileRecruitsForm form = recruits.getMainForm();
        assertEquals(1, recruits.getList().getCount());
        // The tile id 42 is shown as the string "42".
        assertEquals("42", recruits.getMainTable().getValueAt(0, 1));
        assertEquals("1.TOP 2.BOTTOM 3.EDGE", cells(form.getTblTileSurface(), 0));
        // Only 1.TOP was stored, yet three surfaces are listed and stored, so opening the recruits
        // window adds 2.BOTTOM and 3.EDGE.
        assertEquals(3, TestDatabase.rows(db, "TILE_SURFACE"));
        // Genus sid G1 is shown by its name, porites, in column 0 of the recruits table.
        assertEquals("porites", cells(form.getTblTileRecruits(), 0));
        assertEquals("3", form.getTblTileRecruits().getValueAt(0, 2));

        edt(new Runnable() {
            public void run() {
                // Coraline algae Y is set on the top surface before the bottom surface is
                // selected; the bottom surface has no recruits yet.
                form.getTblTileSurface().setValueAt("Y", 0, 1);
                form.getTblTileSurface().setRowSelectionInterval(1, 1);
            }
        });
        assertEquals(0, form.getTblTileRecruits().getRowCount());
        edt(new Runnable() {
            public void run() {
                form.getNavBar().getDbNavigatorListener().add();
                // Genus index 0 with abundance 5 is expected to be stored as G0 and index 1 with
                // abundance 2 as G1, both with micro habitat Bare.
                form.getCbGenus().setSelectedIndex(0);
                form.getTblTileRecruits().setValueAt("5", 0, 2);
                // a second recruit right after a filled one: the filled one is stored as it is left
                form.getNavBar().getDbNavigatorListener().add();
                form.getCbGenus().setSelectedIndex(1);
                form.getTblTileRecruits().setValueAt("2", 1, 2);
                form.getNavBar().getDbNavigatorListener().save();
            }
        });
        assertEquals("1.TOP Y", db.loadNativeList("select surface || ' ' || coraline_algae from tile_surface"
                + " where coraline_algae is not null", null, null).get(0));
        // Ordered by abundance, the bottom surface's G1 with 2 comes before G0 with 5.
        assertEquals("[2.BOTTOM G1 2 Bare, 2.BOTTOM G0 5 Bare]", db.loadNativeList("select s.surface || ' ' || r.genus_sid"
                + " || ' ' || r.abundance || ' ' || h.micro_habitat from tile_surface s, tile_recruits r, tile_micro_habitat h"
                + " where r.tile_surface_sid = s.tile_surface_sid and h.micro_habitat_sid = r.micro_habitat_sid"
                + " order by r.abundance", null, null).toString());

        // a recruit deleted stays deleted when its surface is stored next
        edt(new Runnable() {
            public void run() {
                form.getTblTileSurface().setRowSelectionInterval(0, 0);
            }
        });
        // The top surface's recruit (G1, abundance 3) is deleted and confirmed with Yes, the
        // surface is edited, and the selection then moves on; the bottom surface's two recruits
        // are what remain.
        answer(new Runnable() {
            public void run() {
                form.getNavBar().getDbNavigatorListener().delete();
                form.getTblTileSurface().setValueAt("N", 0, 1);
                form.getTblTileSurface().setRowSelectionInterval(2, 2);
            }
        }, JOptionPane.YES_OPTION);
        assertEquals("[G1, G0]", db.loadNativeList("select genus_sid from tile_recruits order by abundance", null, null).toString());
        assertTrue(DiveScreens.dialogs().isEmpty());
    }

    /** The values of the table's column, one row after the other. */
    private static String cells(JTable table, int column) {
        // Values are joined with single spaces, as in "1.TOP 2.BOTTOM 3.EDGE"; a table with no
        // rows gives an empty string.
        StringBuilder b = new StringBuilder();
        for (int row = 0; row < table.getRowCount(); row++) {
            b.append(row > 0 ? " " : "").append(table.getValueAt(row, column));
        }
        return b.toString();
    }
}
