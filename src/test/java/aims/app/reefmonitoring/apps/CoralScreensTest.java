/*
 * Drives the demography, scuba search and juvenile coral screens through InDivesDriver. Each test
 * types into the tables, saves through the navigation buttons, and then reads the saved rows back
 * with native SQL. It also reopens the "all" views and the print preview. The taxa and benthos
 * rows are seeded before in.open(), so the screens' genus and code choices can draw on them.
 */
package aims.app.reefmonitoring.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import aims.app.reefmonitoring.db.TestDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Demography, scuba search and juvenile corals, opened from the IN Dives
 * menus.
 */
public class CoralScreensTest {
    private InDivesDriver in;

    @Before
    public void openDatabase() throws Exception {
        in = new InDivesDriver();
        in.row("V_TAXA_TABLE", "TAXA, GENUS, TAXA_LEVEL, T_CLASS", "Acropora", "Acropora", "GENUS", "Anthozoa");
        in.row("V_TAXA_TABLE", "TAXA, GENUS, TAXA_LEVEL, T_CLASS", "Porites", "Porites", "GENUS", "Anthozoa");
        in.row("BENTHOS", "BENTHOS_CODE, GROUP_CODE", "ACB", "HC");
        in.open();
    }

    @After
    public void closeWindows() throws Exception {
        in.dispose();
    }

    /** The rows of the query, each as a list of its values (numbers as whole numbers). */
    private List<List<Object>> rows(String sql, String sampleId) {
        List<List<Object>> rows = new java.util.ArrayList<List<Object>>();
        // The sample id is bound to the query's ?1 parameter.
        for (Object o : in.db.loadNativeList(sql, Collections.singletonList(sampleId), null)) {
            Object[] values = (Object[]) o;
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof Number) {
                    values[i] = ((Number) values[i]).intValue();
                }
            }
            rows.add(Arrays.asList(values));
        }
        return rows;
    }

    private static List<Object> row(Object... values) {
        return Arrays.asList(values);
    }

    @Test
    public void aCountTypedIntoTheDemographyCrosstabIsSavedWithItsSizeClassAndClearedAgain() throws Exception {
        DemogApp demog = in.open(in.sampleApp.getMainForm().getMiDemog(), DemogApp.class);
        assertEquals(1, TestDatabase.count(in.db, "SAMPLE_TYPES", "C1001D"));
        JTable t = demog.getMainTable();
        in.nav(demog.getMainForm(), "+");
        // Column 1 is the genus and column 2 the benthos code, and columns 4 and 9 take counts. As
        // the next assertion shows, column 4 saves size class "002-005" and column 9 saves "100-",
        // each as its own DEMOG row.
        in.edit(t, "Acropora", 0, 1);
        in.edit(t, "ACB", 0, 2);
        in.edit(t, "3", 0, 4);
        in.edit(t, "12", 0, 9);
        in.nav(demog.getMainForm(), "Save");
        in.noErrors();
        String sql = "select size_class, abundance, genus, benthos_code from DEMOG where sample_id = ?1 order by 1";
        // The rows are ordered by size class text, so "002-005" comes before "100-".
        assertEquals(Arrays.asList(row("002-005", 3, "Acropora", "ACB"), row("100-", 12, "Acropora", "ACB")),
                rows(sql, "C1001D"));

        // a genus chosen for the row goes to each of its counts; a cleared count is deleted
        in.edit(t, "Porites", 0, 1);
        // Clearing the column 4 count deletes the "002-005" row, and the remaining row takes the
        // new genus Porites.
        in.edit(t, "", 0, 4);
        in.nav(demog.getMainForm(), "Save");
        assertEquals(Collections.singletonList(row("100-", 12, "Porites", "ACB")), rows(sql, "C1001D"));

        in.click(demog.getMainForm().getBtnPrint());
        assertFalse(in.dialogs("Print Preview - Demography Table").isEmpty());
        in.close(demog);
        demog = in.open(in.sampleApp.getMainForm().getMiDemogAll(), DemogApp.class);
        // The all-samples view shows the sample id in column 0, a null for the cleared column 4,
        // and the remaining count as the text "12".
        assertEquals(row("C1001D", "Porites", null, "12"), row(demog.getMainTable().getValueAt(0, 0),
                demog.getMainTable().getValueAt(0, 1), demog.getMainTable().getValueAt(0, 4),
                demog.getMainTable().getValueAt(0, 9)));
    }

    @Test
    public void aScubaSearchRecordAddedForASampleIsSavedAndListed() throws Exception {
        final ScubaSearchApp search = in.open(in.sampleApp.getMainForm().getMiScubaSearch(), ScubaSearchApp.class);
        // Five SCUBAF sample types are expected to exist for the cruise as soon as the scuba
        // search screen is open.
        assertEquals(5, ((Number) in.db.loadNativeList("select count(*) from SAMPLE_TYPES where sample_type = ?1",
                Collections.singletonList("SCUBAF"), null).get(0)).intValue());
        JTable t = search.getMainTable();
        in.nav(search.getMainForm(), "+");
        // The combo boxes are Swing components, so they are set on the event thread, and
        // invokeAndWait makes sure they are set before the table edits below.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                search.getMainForm().getCbDamage().setSelectedItem("BLEACHING");
                search.getMainForm().getCbBenthos().setSelectedItem("ACB");
            }
        });
        in.edit(t, "4", 0, 5);
        // Typing 2 in column 1 makes the record belong to sample C1001S2, as the saved row and the
        // all-samples view both show; the genus Acropora is saved although none was typed.
        in.edit(t, "2", 0, 1);
        in.nav(search.getMainForm(), "Save");
        in.noErrors();
        String sql = "select sample_id, damage, lifeform, genus, count from SCUBA_SEARCH where sample_id = ?1";
        assertEquals(Collections.singletonList(row("C1001S2", "BLEACHING", "ACB", "Acropora", 4)), rows(sql, "C1001S2"));

        in.close(search);
        ScubaSearchApp all = in.open(in.sampleApp.getMainForm().getMiScubaSearchAll(), ScubaSearchApp.class);
        assertEquals(row("C1001S2", "2", "4"), row(all.getMainTable().getValueAt(0, 0),
                all.getMainTable().getValueAt(0, 1), all.getMainTable().getValueAt(0, 5)));
        in.click(all.getMainForm().getBtnPrint());
        assertFalse(in.dialogs("Print Preview").isEmpty());

        // The "-" button asks for confirmation, and answering "Yes" deletes the one scuba search
        // row.
        in.nav(all.getMainForm(), "-");
        in.answer("Yes");
        assertEquals(0, TestDatabase.rows(in.db, "SCUBA_SEARCH"));
    }

    @Test
    public void aJuvenileCoralCountAddedForASampleTypeIsSavedAndListed() throws Exception {
        JuvenileCoralSampleApp types = in.open(in.sampleApp.getMainForm().getMiJuvenileCoralsSample(),
                JuvenileCoralSampleApp.class);
        JTable t = types.getMainTable();
        // The observer "ab" is saved in upper case as "AB", and the slope and estimate typed on
        // the first row are carried to every transect.
        in.edit(t, "ab", 0, 2);
        in.edit(t, "Steep", 0, 3);
        in.edit(t, "30", 0, 6);
        // the transects of a sample stop at five
        for (int i = 0; i < 5; i++) {
            in.nav(types.getMainForm(), "+");
        }
        in.close(types);
        in.noErrors();
        List<List<Object>> saved = rows("select t.sample_id, transect_no, observer, slope_transect, benthic_cover_estimate"
                + " from SAMPLE_TYPES t join JUVENILE_CORAL_SAMPLE j on j.sample_id = t.sample_id"
                + " where t.sample_id like ?1 order by 1", "C1001J%");
        assertEquals(5, saved.size());
        // Transect numbers run from 1 to 5, and each one is suffixed to the sample id, C1001J1 to
        // C1001J5.
        assertEquals(row("C1001J1", 1, "AB", "Steep", 30), saved.get(0));
        assertEquals(row("C1001J5", 5, "AB", "Steep", 30), saved.get(4));

        JuvenileCoralApp corals = in.open(in.sampleApp.getMainForm().getMiJuvenileCorals(), JuvenileCoralApp.class);
        t = corals.getMainTable();
        in.nav(corals.getMainForm(), "+");
        in.edit(t, "Acropora", 0, 2);
        in.edit(t, "6", 0, 3);
        // Column 1 picks transect 2, so the count is saved under C1001J2 with the fixed size class
        // "RM-JUV".
        in.edit(t, "2", 0, 1);
        in.nav(corals.getMainForm(), "Save");
        in.noErrors();
        String sql = "select size_class, abundance, genus from DEMOG where sample_id = ?1";
        assertEquals(Collections.singletonList(row("RM-JUV", 6, "Acropora")), rows(sql, "C1001J2"));

        // a transect the sample has not got is refused
        in.edit(t, "7", 0, 1);
        // Transect 7 is not among the five saved, so one "Error" dialog shows. After it is
        // answered, the reopened screen still shows transect 2.
        assertEquals(1, in.dialogs("Error").size());
        in.answer("OK");
        in.close(corals);
        corals = in.open(in.sampleApp.getMainForm().getMiJuvenileCorals(), JuvenileCoralApp.class);
        assertEquals(row("C1001J2", "2", "Acropora", "6"), row(corals.getMainTable().getValueAt(0, 0),
                corals.getMainTable().getValueAt(0, 1), corals.getMainTable().getValueAt(0, 2),
                corals.getMainTable().getValueAt(0, 3)));
    }
}
