/*
 * Drives the fish sample, fish counts and fish codes screens through InDivesDriver, on seeded
 * data: genus Chaetodon with the species auriga and lunula, and one code CHAAUR for auriga under
 * key F1. Each test opens the screens from the menus, edits the tables, and checks what was saved
 * with native SQL, the counts in the tables, and the FishCodesList lookups. The last test works on
 * FishCountsPM directly, without a screen.
 */
package aims.app.reefmonitoring.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.lists.FishCodesList;
import aims.app.reefmonitoring.lookups.FishGenusLookup;
import aims.app.reefmonitoring.model.FishCountsPM;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Fish counts, fish samples and fish codes, opened from the IN Dives menus.
 */
public class FishScreensTest {
    private InDivesDriver in;

    @Before
    public void openDatabase() throws Exception {
        in = new InDivesDriver();
        in.row("V_TAXA_TABLE", "TAXA, GENUS, FAMILY_GROUP", "Chaetodon", "Chaetodon", "Fish");
        in.row("ALL_SPECIES", "SPECIES_SID, SPECIES, GENUS", 1, "auriga", "Chaetodon");
        in.row("ALL_SPECIES", "SPECIES_SID, SPECIES, GENUS", 2, "lunula", "Chaetodon");
        in.row("FISH_CODES", "FISH_SID, FISH_CODE, GENUS, SPECIES", "F1", "CHAAUR", "Chaetodon", "auriga");
    }

    @After
    public void closeWindows() throws Exception {
        in.dispose();
    }

    private void sampleType(String id, int transect) {
        // Each sample type is a FISH05 transect under master sample C1001.
        in.row("SAMPLE_TYPES", "SAMPLE_ID, SAMPLE_TYPE, TRANSECT_NO, MASTER_SAMPLE_ID", id, "FISH05", transect, "C1001");
    }

    private void count(String key, String sampleId, int abundance) {
        in.row("FISH_COUNTS", "FISH_COUNT_SID, SAMPLE_ID, FISH_SID, ABUNDANCE", key, sampleId, "F1", abundance);
    }

    private static List<Object> column(JTable t, int column) {
        Object[] values = new Object[t.getRowCount()];
        for (int r = 0; r < values.length; r++) {
            values[r] = t.getValueAt(r, column);
        }
        return Arrays.asList(values);
    }

    private void choose(final JComboBox box, final Object item) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                box.setSelectedItem(item);
            }
        });
    }

    @Test
    public void aCountAddedInTheMiddleKeepsItsSampleTypeAndEntryOrder() throws Exception {
        sampleType("C1001BF1", 1);
        sampleType("C1001BF2", 2);
        // keys out of time order as text: the list sorts them by the time in the key
        count("00000001-0001-1000-8000-000000000000", "C1001BF1", 3);
        // As text the keys sort 1, 2, 3, yet the table below lists the counts as 5, 3, 2: the
        // count under the second key comes ahead of the one under the first.
        count("00000002-0000-1000-8000-000000000000", "C1001BF1", 5);
        count("00000003-0000-1000-8000-000000000000", "C1001BF2", 2);
        in.open();
        FishSampleApp samples = in.open(in.sampleApp.getMainForm().getMiFish(), FishSampleApp.class);
        FishCountsApp counts = in.open(samples.getMainForm().getBtnFishData(), FishCountsApp.class);
        JTable t = counts.getMainTable();
        // Column 6 holds the abundance.
        assertEquals(Arrays.<Object>asList(5, 3, 2), column(t, 6));

        // With the first row selected, "+" inserts the new row at index 1. Moving on with ">"
        // saves it, leaving three counts for C1001BF1.
        in.select(t, 0, 6);
        in.nav(counts.getMainForm(), "+");
        in.edit(t, "4", 1, 6);
        in.nav(counts.getMainForm(), ">");
        in.noErrors();
        assertEquals(Arrays.<Object>asList(5, 4, 3, 2), column(t, 6));
        // Column 2 is the transect, and the new row took transect 1 and the code CHAAUR from the
        // row it was added under.
        assertEquals(Arrays.<Object>asList(1, 1, 1, 2), column(t, 2));
        assertEquals("CHAAUR", t.getValueAt(1, 3));
        assertEquals(3, TestDatabase.count(in.db, "FISH_COUNTS", "C1001BF1"));

        // read again: the new count follows the older ones of its transect
        in.close(counts);
        counts = in.open(samples.getMainForm().getBtnFishData(), FishCountsApp.class);
        // When the counts are read again, the new count (4) is placed after the older counts of
        // transect 1, 5 and 3, and before transect 2's count.
        assertEquals(Arrays.<Object>asList(5, 3, 4, 2), column(counts.getMainTable(), 6));

        in.click(counts.getMainForm().getBtnPrint());
        assertFalse(in.dialogs("Report").isEmpty());
    }

    @Test
    public void fishSampleTypesAreMadeForTheSampleAndFishDataOpensTheChosenOne() throws Exception {
        in.open();
        FishSampleApp samples = in.open(in.sampleApp.getMainForm().getMiFish(), FishSampleApp.class);
        JTable t = samples.getMainTable();
        // At first the sample has only one fish sample type, C1001BF1. "+" makes C1001BF2, and its
        // observer "ab", typed in column 14, is saved as "AB".
        assertEquals(Collections.<Object>singletonList("C1001BF1"), column(t, 0));
        in.nav(samples.getMainForm(), "+");
        in.edit(t, "ab", 1, 14);
        // Selecting the new row makes Fish Data open the counts of C1001BF2.
        in.select(t, 1, 14);
        assertEquals(Arrays.<Object>asList("C1001BF1", "C1001BF2"), column(t, 0));

        FishCountsApp counts = in.open(samples.getMainForm().getBtnFishData(), FishCountsApp.class);
        in.nav(counts.getMainForm(), "+");
        in.edit(counts.getMainTable(), "6", 0, 6);
        in.close(counts);
        in.noErrors();
        // Closing the counts screen saves the count typed before it.
        assertEquals(1, TestDatabase.count(in.db, "FISH_COUNTS", "C1001BF2"));
        assertEquals("AB", in.db.loadNativeList("select observer from SAMPLE_TYPES where sample_id = ?1",
                Collections.singletonList("C1001BF2"), null).get(0));

        // the same from the list of all the cruise's fish samples
        in.close(samples);
        samples = in.open(in.sampleApp.getMainForm().getMiFishSamplesAll(), FishSampleApp.class);
        in.select(samples.getMainTable(), 1, 14);
        counts = in.open(samples.getMainForm().getBtnFishData(), FishCountsApp.class);
        assertEquals(Collections.<Object>singletonList(6), column(counts.getMainTable(), 6));

        in.click(samples.getMainForm().getBtnPrint());
        assertFalse(in.dialogs("Print Preview").isEmpty());
    }

    @Test
    public void aFishCodeAddedWithGenusAndSpeciesIsSavedAndFoundByTheLookups() throws Exception {
        in.open();
        FishCodesApp codes = in.open(in.sampleApp.getMainForm().getMiFishCodes(), FishCodesApp.class);
        in.nav(codes.getMainForm(), "+");
        // The new code goes in column 0 of row 1; the genus and species come from the form's combo
        // boxes, not from the table.
        in.edit(codes.getMainTable(), "CHALUN", 1, 0);
        choose(codes.getMainForm().getCbGenus(), "Chaetodon");
        choose(codes.getMainForm().getCbSpecies(), "lunula");
        in.nav(codes.getMainForm(), "Save");
        in.noErrors();
        assertEquals(Arrays.<Object>asList("CHAAUR", "CHALUN"), column(codes.getMainTable(), 0));

        assertEquals(Arrays.asList("Chaetodon", "lunula"), Arrays.asList((Object[]) in.db.loadNativeList(
                "select genus, species from FISH_CODES where fish_code = ?1", Collections.singletonList("CHALUN"), null).get(0)));

        // The lookups are reset so that the two find calls read the new code from the database.
        InDivesDriver.resetLookups();
        assertEquals("lunula", FishCodesList.findByCode("CHALUN").getSpecies());
        assertEquals("CHALUN", FishCodesList.findBySpecies("Chaetodon", "lunula").getFishCode());
    }

    @Test
    public void aSpeciesChosenUnderItsGenusGivesTheCountItsCodeOrANewOne() {
        FishGenusLookup.populate();
        FishCountsPM count = new FishCountsPM(0);
        count.setGenus("Chaetodon");
        // Setting the genus limits the species choices to that genus, and choosing auriga gives
        // its existing code CHAAUR.
        assertEquals(Arrays.asList("auriga", "lunula"), count.getSpeciesStringList());
        count.setSpecies("auriga");
        assertEquals("CHAAUR", count.getFishCode());

        // The code "." clears the genus of the count.
        count.setFishCode(".");
        assertNull(count.getGenus());
        count.setGenus("Chaetodon");
        count.setSpecies("lunula");
        // lunula has no code yet, so one is made and saved; FISH_CODES then holds two rows.
        String made = count.getFishCode();
        assertEquals("lunula", FishCodesList.findByCode(made).getSpecies());
        assertEquals(2, TestDatabase.rows(in.db, "FISH_CODES"));
        // another species for the count that has a code
        count.setSpecies("auriga");
        // Choosing auriga again gives back its existing code rather than making a new one.
        assertEquals("CHAAUR", count.getFishCode());
    }
}
