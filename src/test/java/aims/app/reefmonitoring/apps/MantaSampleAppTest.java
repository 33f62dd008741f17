/*
 * Checks the manta screens on a test database with two reefs, of which only Davies Reef has an RM
 * waypoint. The sample screen is opened fresh on cruise RM5 before each test. It numbers new
 * samples RM5001 and RM5002 and gives each an M sample type of type MANTA. Its Manta menu opens
 * the tows of the current sample, and its Aesthetics menu opens aesthetics whose delete also
 * removes the child rows. The aesthetics list on its own creates a sample's missing manta sample
 * type. Screen steps are grouped into event-thread tasks through DiveScreens, and results are read
 * back with native queries.
 */
package aims.app.reefmonitoring.apps;

import static aims.app.reefmonitoring.apps.DiveScreens.answer;
import static aims.app.reefmonitoring.apps.DiveScreens.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aims.app.generic.db.DatabaseOperations;
import aims.app.generic.gui.DbNavigatorListener;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.ReefGeolocale;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.gui.AestheticsForm;
import aims.app.reefmonitoring.gui.MantaSampleForm;
import aims.app.reefmonitoring.lists.AestheticsList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;

import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The manta samples of a cruise (Manta button), their tows and their aesthetics.
 */
public class MantaSampleAppTest {
    private DatabaseOperations db;
    /**
     * Cruise RM5; new sample ids are the cruise code followed by a three-digit number, RM5001
     * first.
     */
    private final Cruise cruise = DiveScreens.cruise("RM5", "RM");
    private MantaSampleApp app;

    @Before
    public void openDatabase() throws Exception {
        db = DiveScreens.open();
        ReefGeolocale davies = DiveScreens.reef(db, "18-097", "DAVIES REEF");
        DiveScreens.reef(db, "16-024", "CHICKEN REEF");
        // The waypoint name has two spaces between the reef name and the code; choosing DAVIES
        // REEF on the form must give the sample this station name.
        DiveScreens.waypoint(db, "DAVIES REEF  RM", "RM", "REEF CENTER", davies, null);
        db.clear();
        app = DiveScreens.show(new Callable<MantaSampleApp>() {
            public MantaSampleApp call() {
                return new MantaSampleApp(null, cruise);
            }
        });
    }

    @After
    public void closeDatabase() throws Exception {
        DiveScreens.close();
    }

    /**
     * Returns the first row of a one-parameter native query, with ?1 bound to id, or null when
     * nothing matches; each query selects two columns so that a row comes back as an Object[] to
     * cast.
     */
    private Object[] row(String sql, String id) {
        List<?> l = db.loadNativeList(sql, java.util.Collections.singletonList(id), null);
        return l.isEmpty() ? null : (Object[]) l.get(0);
    }

    @Test
    public void addingMantaSamplesAndTowsSavesThemWithTheirIds() throws Exception {
        final MantaSampleForm form = app.getMainForm();
        final DbNavigatorListener nav = form.getNavBar().getDbNavigatorListener();
        // All steps run in one event-thread task: the first sample gets a reef and wind 3, the
        // second is added and saved with nothing set, and moving to the first record makes RM5001
        // current for the Manta menu below.
        edt(new Runnable() {
            public void run() {
                nav.add();
                form.getCbReef().setSelectedItem("DAVIES REEF");
                form.getEdWind().setText("3");
                nav.save();
                nav.add();
                nav.save();
                app.getList().first();
            }
        });
        assertEquals("DAVIES REEF  RM", row("select station_name, wind from sample where master_sample_id = ?1", "RM5001")[0]);
        assertEquals("3", row("select station_name, wind from sample where master_sample_id = ?1", "RM5001")[1]);
        // The second sample gets the same station although no reef was chosen for it.
        assertEquals("DAVIES REEF  RM", row("select station_name, cruise_code from sample where master_sample_id = ?1", "RM5002")[0]);
        // The manta sample type's id is the master sample id with M appended.
        assertEquals("MANTA", row("select sample_type, sample_class from sample_types where sample_id = ?1", "RM5002M")[0]);

        edt(new Runnable() {
            public void run() {
                form.getMiManta().doClick();
            }
        });
        final MantaApp tows = DiveScreens.shown(MantaApp.class);
        final DbNavigatorListener towNav = tows.getMainForm().getNavBar().getDbNavigatorListener();
        // Two tows are added before the single save, and both are stored under RM5001M; the 20
        // typed into column 2 of row 0 is checked on tow sequence 2.
        edt(new Runnable() {
            public void run() {
                towNav.add();
                tows.getMainForm().getTblManta().setValueAt("20", 0, 2);
                towNav.add();
                towNav.save();
            }
        });
        assertEquals(2, TestDatabase.count(db, "RM_MANTA", "RM5001M"));
        Object[] second = row("select live_coral, sample_id from rm_manta where tow_seq_no = 2 and sample_id = ?1", "RM5001M");
        assertEquals("20", String.valueOf(second[0]));
        // No dialog, such as an error, is left open by the saves.
        assertTrue(DiveScreens.dialogs().isEmpty());
    }

    @Test
    public void deletingAnAestheticsRecordDeletesItsChildren() throws Exception {
        final MantaSampleForm form = app.getMainForm();
        edt(new Runnable() {
            public void run() {
                form.getNavBar().getDbNavigatorListener().add();
                form.getCbReef().setSelectedItem("DAVIES REEF");
                form.getMiAesthetics().doClick();
            }
        });
        AestheticsApp aesthetics = DiveScreens.shown(AestheticsApp.class);
        final AestheticsForm af = aesthetics.getMainForm();
        final DbNavigatorListener nav = af.getNavBar().getDbNavigatorListener();
        // Target species "aba" holds the letters A and B, with A twice; each other field holds one
        // letter code for its own child table.
        edt(new Runnable() {
            public void run() {
                nav.add();
                af.getEdObserver1().setText("ABC");
                af.getEdTargetSpecies().setText("aba");
                af.getEdSubstrate().setText("S");
                af.getEdAreasBleached().setText("X");
                af.getEdDomBenthicForm().setText("B");
                af.getEdDomHcForm().setText("H");
                af.getEdFeatures().setText("F");
                nav.save();
            }
        });
        String[] children = {"AES_TARGETSPEC", "AES_SUBSTRATE", "AES_AREASBLEACHED", "AES_BENTHIC_FORM", "AES_HC_FORM",
                "AES_FEATURES"};
        assertEquals(1, TestDatabase.count(db, "RM_AESTHETICS", "RM5001M"));
        assertEquals("target species A and B once each", 2, TestDatabase.rows(db, "AES_TARGETSPEC"));
        for (String table : children) {
            assertTrue(table, TestDatabase.rows(db, table) > 0);
        }

        // The delete's confirmation is answered Yes; the aesthetics row and every row of the six
        // child tables must then be gone.
        answer(new Runnable() {
            public void run() {
                nav.delete();
            }
        }, JOptionPane.YES_OPTION);
        assertEquals(0, TestDatabase.rows(db, "RM_AESTHETICS"));
        for (String table : children) {
            assertEquals(table, 0, TestDatabase.rows(db, table));
        }
    }

    @Test
    public void aestheticsOfASampleWithoutAMantaSampleTypeMakeOne() {
        // A sample inserted directly, with no sample types, and then used through the aesthetics
        // list alone, without any screen.
        Sample s = new Sample();
        s.setMasterSampleId("RM5101");
        s.setPCode("RM");
        s.setCruiseCode("RM5");
        db.insertImmediate(s);
        db.clear();

        // The list's add creates the sample type RM5101M of type MANTA, and the new record takes
        // RM5101M as its sample id and 1 as its reef zone code.
        AestheticsList list = new AestheticsList(21);
        list.openDB(new SamplePM((Sample) db.loadByPrimaryKey(Sample.class, "RM5101")), false);
        list.add();
        db.clear();
        assertEquals("MANTA", ((SampleTypes) db.loadByPrimaryKey(SampleTypes.class, "RM5101M")).getSampleType());
        assertEquals("RM5101M", list.getCurrent().getSampleId());
        assertEquals("1", list.getCurrent().getReefZoneCode());
    }
}
