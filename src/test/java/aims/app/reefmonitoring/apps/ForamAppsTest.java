/*
 * Checks the foram screens against a test database seeded with three species and two samples of
 * cruise F1. The sample screen has a grouped header that gives each species a live and a dead
 * count column. It writes one count row per filled cell, and replaces a stored count when its cell
 * is edited again. A reopened sample screen and the one-sample count screen read the same counts
 * back, and the species screen saves an edited sort order. Screens are opened, edited, pressed and
 * closed through the Screens helpers, with the database opened before and closed after each test.
 */
package aims.app.reefmonitoring.apps;

import static aims.app.reefmonitoring.apps.Screens.button;
import static aims.app.reefmonitoring.apps.Screens.edt;
import static aims.app.reefmonitoring.apps.Screens.open;
import static aims.app.reefmonitoring.apps.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.ForamSpecyEntity;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;

import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.table.TableModel;

import jp.gr.java_conf.tame.swing.table.GroupableTableHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Foram samples with their counts per species, the counts of one sample, and the species.
 */
public class ForamAppsTest {
    private DatabaseOperations db;
    /**
     * Only its cruise code is set, to F1 in the setup, which matches the samples' cruise code so
     * both samples belong to the cruise the sample screen opens on.
     */
    private final Cruise cruise = new Cruise();

    @Before
    public void openDatabase() {
        db = TestDatabase.open();
        // the species are read once a run, in their sort order
        String[] species = {"Amphistegina lessonii", "Calcarina hispida", "Elphidium sp"};
        // Sids 1 to 3 get sort orders 2, 1 and 3, so the screens list Calcarina (sid 2) first,
        // then Amphistegina (sid 1), then Elphidium (sid 3); every column and row position
        // asserted below rests on this order.
        double[] order = {2, 1, 3};
        for (int i = 0; i < species.length; i++) {
            ForamSpecyEntity s = new ForamSpecyEntity();
            s.setForamSpecSid(i + 1);
            s.setSpecies(species[i]);
            s.setSortOrder(order[i]);
            db.insertImmediate(s);
        }
        for (String id : new String[] {"F1001", "F1002"}) {
            Sample s = new Sample();
            s.setMasterSampleId(id);
            s.setPCode("IN");
            s.setCruiseCode("F1");
            db.insertImmediate(s);
        }
        db.clear();
        cruise.setCruiseCode("F1");
    }

    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    /**
     * Applies cells given as (row, column, value) triples in one task on the event thread, e.g. 0,
     * 3, "12" sets row 0 column 3 to "12"; the argument count must be a multiple of three and the
     * first two of each triple Integers, or the loop fails with an index or cast exception.
     */
    private static void set(final TableModel model, final Object... cells) throws Exception {
        edt(new Callable<Object>() {
            public Object call() {
                for (int i = 0; i < cells.length; i += 3) {
                    model.setValueAt(cells[i + 2], (Integer) cells[i], (Integer) cells[i + 1]);
                }
                return null;
            }
        });
    }

    /**
     * Lists every stored count as "sample sid stain abundance", joined to its sample through the
     * sample type's id and sorted on that text, and renders the list in its bracketed,
     * comma-separated form so a whole result compares as one string.
     */
    private String counts() {
        return String.valueOf(db.loadNativeList("select t.master_sample_id || ' ' || c.foram_spec_sid || ' '"
                + " || c.stain || ' ' || c.abundance from foram_counts c, sample_types t"
                + " where t.sample_id = c.sample_id order by 1", null, null));
    }

    private ForamSampleApp openSamples() throws Exception {
        return open(new Callable<ForamSampleApp>() {
            public ForamSampleApp call() {
                return new ForamSampleApp(null, cruise);
            }
        });
    }

    @Test
    public void aSampleIsSavedWithItsCountsPerSpecies() throws Exception {
        ForamSampleApp app = openSamples();
        assertTrue(app.getMainTable().getTableHeader() instanceof GroupableTableHeader);
        TableModel table = app.getMainTable().getModel();
        // Nine columns: three leading ones, then a live and a dead column for each species in sort
        // order, which puts Elphidium's dead count last, at column 8.
        assertEquals(9, table.getColumnCount());
        assertEquals("Dead", table.getColumnName(8));

        press(button(app, "+"));
        // columns 3 and 4: Calcarina (sort order 1) alive and dead
        set(table, 0, 0, "F1001", 0, 1, "50", 0, 3, "12", 0, 4, "3");
        press(button(app, "Save"));
        set(table, 0, 3, "15", 0, 6, "9");
        press(button(app, "Save"));
        press(button(app, "+"));
        // Adding a row fills in F1002, the cruise's sample that has no row yet.
        assertEquals("F1002", table.getValueAt(1, 0));
        set(table, 1, 8, "4");
        press(button(app, "Save"));
        // Sids follow the species, not the columns: Amphistegina's dead 9 is sid 1, Calcarina's
        // dead 3 and live 15 are sid 2, and Elphidium's dead 4 is sid 3; sorting on the text puts
        // Dead before LIVE.
        assertEquals("[F1001 1 Dead 9, F1001 2 Dead 3, F1001 2 LIVE 15, F1002 3 Dead 4]", counts());
        Screens.close(app);

        app = openSamples();
        table = app.getMainTable().getModel();
        // Column 5, Amphistegina's live count, was never filled and reads back as an empty string;
        // column 2 is not checked.
        assertEquals(Arrays.asList("F1001", "50", "15", "3", "", "9"),
                Arrays.asList(table.getValueAt(0, 0), table.getValueAt(0, 1), table.getValueAt(0, 3),
                        table.getValueAt(0, 4), table.getValueAt(0, 5), table.getValueAt(0, 6)));
        Screens.close(app);

        final SamplePM sample = new SamplePM((Sample) db.loadByPrimaryKey(Sample.class, "F1001"));
        ForamCountApp one = open(new Callable<ForamCountApp>() {
            public ForamCountApp call() {
                return new ForamCountApp(null, sample);
            }
        });
        table = one.getMainTable().getModel();
        // The count screen shows one row per stored count of F1001, with Calcarina's two before
        // Amphistegina's, so the dead 9 lands in row 2.
        assertEquals(3, table.getRowCount());
        assertEquals(Arrays.asList("Amphistegina lessonii", "Dead", "9"),
                Arrays.asList(table.getValueAt(2, 1), table.getValueAt(2, 2), table.getValueAt(2, 3)));
        Screens.close(one);
    }

    @Test
    public void aSpeciesSortOrderIsEditedAndSaved() throws Exception {
        final ForamSpeciesApp app = open(new Callable<ForamSpeciesApp>() {
            public ForamSpeciesApp call() {
                return new ForamSpeciesApp(null);
            }
        });
        // Row 0 is Calcarina hispida, the species with the lowest sort order.
        assertEquals("Calcarina hispida", app.getMainTable().getValueAt(0, 0));
        edt(new Callable<Object>() {
            public Object call() {
                app.getList().first();
                // Column 1 holds the sort order; the list is moved to its first record in the same
                // event-thread task, just before the edit.
                app.getMainTable().setValueAt("4.5", 0, 1);
                return null;
            }
        });
        press(button(app, "Save"));
        // Calcarina is sid 2, so the saved 4.5 is read back from that row.
        assertEquals(4.5, ((Number) db.loadNativeList("select sortorder from foram_species where foram_spec_sid = 2",
                null, null).get(0)).doubleValue(), 0);
        Screens.close(app);
    }
}
