/*
 * Imports a two-column sediment CSV through the sediment main window and checks what its Data and
 * Samples buttons then open. Setup stores master samples LT001 and LT002 for cruise LT. The test
 * sets the file name and start column on the form and clicks Import. It then opens the data window
 * for all rows, closes it, and opens the samples window, from which it selects the LT002 sample
 * and expects a data window listing only that sample's rows.
 */
package aims.app.reefmonitoring.apps;

import static aims.app.reefmonitoring.apps.Screens.button;
import static aims.app.reefmonitoring.apps.Screens.edt;
import static aims.app.reefmonitoring.apps.Screens.open;
import static aims.app.reefmonitoring.apps.Screens.opened;
import static aims.app.reefmonitoring.apps.Screens.press;
import static org.junit.Assert.assertEquals;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.db.TestDatabase;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.model.Cruise;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A sediment CSV imported from the sediment window, and its samples and data.
 */
public class SedimentMainAppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DatabaseOperations db;

    @Before
    public void openDatabase() {
        db = TestDatabase.open();
        // The CSV rows name LT001 and LT002D2, so both master samples must exist before the
        // import.
        for (String id : new String[] {"LT001", "LT002"}) {
            Sample s = new Sample();
            s.setMasterSampleId(id);
            s.setPCode("RM");
            s.setCruiseCode("LT");
            db.insertImmediate(s);
        }
    }

    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    /**
     * Reads every cell on the event thread and joins each row's values with single spaces; a null
     * cell appears as the word null.
     */
    private static List<String> rows(final JTable table) throws Exception {
        return edt(new Callable<List<String>>() {
            public List<String> call() {
                List<String> rows = new ArrayList<String>();
                for (int r = 0; r < table.getRowCount(); r++) {
                    StringBuilder row = new StringBuilder();
                    for (int c = 0; c < table.getColumnCount(); c++) {
                        row.append(c > 0 ? " " : "").append(table.getValueAt(r, c));
                    }
                    rows.add(row.toString());
                }
                return rows;
            }
        });
    }

    @Test
    public void anImportedFileIsListedByTheDataAndSampleWindows() throws Exception {
        final File csv = folder.newFile("sediment.csv");
        // With start column 2, both values after the sample id become rows: LT001,10.5,20 gives
        // grain 0.5 with weight 10.5 and grain 1.0 with weight 20.0.
        Files.write(csv.toPath(), Arrays.asList("Sample,0.5,1.0", "LT002D2,12,22", "LT001,10.5,20"));
        final Cruise cruise = new Cruise();
        cruise.setCruiseCode("LT");
        final SedimentMainApp app = open(new Callable<SedimentMainApp>() {
            public SedimentMainApp call() {
                SedimentMainApp app = new SedimentMainApp(null, cruise);
                app.mainForm.getEdFileName().setText(csv.getPath());
                app.mainForm.getEdFirstColumn().setText("2");
                return app;
            }
        });
        // Import shows one dialog, which click answers, and its text is Finished.
        assertEquals("Finished", Screens.click(app.mainForm.getBtnImport()));

        press(app.mainForm.getBtnData());
        SedimentApp data = opened(SedimentApp.class);
        // The sample ids come back as LT001SE for LT001 and LT002SD2 for LT002D2, and the whole
        // weights 12 and 22 show as 12.0 and 22.0.
        assertEquals(Arrays.asList("LT001SE 1 0.5 10.5", "LT001SE 1 1.0 20.0", "LT002SD2 1 0.5 12.0",
                "LT002SD2 1 1.0 22.0"), rows(data.getMainTable()));
        Screens.close(data);

        press(app.mainForm.getBtnSamples());
        final SedimentSampleApp samples = opened(SedimentSampleApp.class);
        final List<String> ids = rows(samples.getMainTable());
        // Compared as sets because the test does not assert the order of this window's rows.
        assertEquals(new HashSet<String>(Arrays.asList("LT001SE", "LT002SD2")), new HashSet<String>(ids));
        edt(new Callable<Boolean>() {
            public Boolean call() {
                // With exactly two rows, this leaves the selection on LT002SD2: if that row is
                // first, the || stops before next(); otherwise next() moves to the second row.
                return ids.get(0).equals("LT002SD2") || samples.getList().next();
            }
        });
        press(button(samples, "Sediment Data"));
        data = opened(SedimentApp.class);
        // The window opened from the samples window shows only the selected sample's two grain
        // sizes.
        assertEquals(Arrays.asList("LT002SD2 1 0.5 12.0", "LT002SD2 1 1.0 22.0"), rows(data.getMainTable()));
        Screens.close(data);
        Screens.close(samples);
        Screens.close(app);
    }
}
