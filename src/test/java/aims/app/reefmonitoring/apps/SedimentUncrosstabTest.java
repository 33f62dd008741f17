/*
 * Runs the crosstab sediment import directly against a fresh H2 in-memory database for each test
 * and reads the tables back over JDBC. Setup points the reefmon.db.url property at that database
 * and inserts master samples LT001 and LT002. One test checks the rows that a valid file leaves,
 * and the other checks that an unknown sample leaves nothing behind.
 */
package aims.app.reefmonitoring.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import aims.app.generic.GlobalParamaters;
import aims.app.reefmonitoring.ejb3.Sample;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A crosstab sediment CSV imported into the sediment tables.
 */
public class SedimentUncrosstabTest {
    /**
     * Counts the databases made so far, so each test gets a new in-memory name and starts with
     * empty tables.
     */
    private static int databases;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String url;

    @Before
    public void newDatabase() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
        // so query() still sees the imported rows; the escaped semicolon keeps both INIT
        // statements inside the one url setting.
        url = "jdbc:h2:mem:sediment" + (++databases)
                + ";MODE=Oracle;DB_CLOSE_DELAY=-1;INIT=CREATE SCHEMA IF NOT EXISTS REEFMON\\;SET SCHEMA REEFMON";
        // Set before the inserts below and before the import, and the test's own queries use the
        // same url.
        System.setProperty("reefmon.db.url", url);
        for (String id : new String[] {"LT001", "LT002"}) {
            Sample s = new Sample();
            s.setMasterSampleId(id);
            s.setPCode("RM");
            GlobalParamaters.getDATABASE_OPERATIONS().insertImmediate(s);
        }
    }

    @After
    public void clearUrl() {
        // Cleared so that no later test is pointed at this test's database.
        System.clearProperty("reefmon.db.url");
    }

    private String csv(String... lines) throws Exception {
        // TemporaryFolder.newFile fails when the file already exists, so each test can call this
        // only once.
        File f = folder.newFile("sediment.csv");
        Files.write(f.toPath(), Arrays.asList(lines));
        return f.getPath();
    }

    private List<String> query(String sql) throws Exception {
        List<String> rows = new ArrayList<String>();
        try (Connection c = DriverManager.getConnection(url); ResultSet r = c.createStatement().executeQuery(sql)) {
            while (r.next()) {
                StringBuilder row = new StringBuilder();
                // JDBC columns are numbered from 1, and a SQL null is appended as the word null.
                for (int i = 1; i <= r.getMetaData().getColumnCount(); i++) {
                    row.append(i > 1 ? " " : "").append(r.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    @Test
    public void eachValueFromTheStartColumnBecomesASedimentRow() throws Exception {
        // grain sizes start in column C; the blank heading's column is skipped, the Average row
        // stored nowhere, a repeated sample is its next duplicate, and D3 is a duplicate analysis
        SedimentUncrosstab.importSediment(csv(
                "Sample,Lab,0.5,1.0,,2.0",
                "2135507 - LT001,JCU,10.5,20,,30",
                "2135508 - LT001,JCU,11,21,,31",
                "LT001 Average,JCU,1,1,,1",
                "LT002D3,JCU,12,22,x,32"), 3);

        // LT001 is stored with a null class and LT002D3 with class D, each under its own master
        // sample.
        assertEquals(Arrays.asList("LT001SE null SEDIMENT LT001", "LT002SD3 D SEDIMENT LT002"),
                query("select SAMPLE_ID, SAMPLE_CLASS, SAMPLE_TYPE, MASTER_SAMPLE_ID from SAMPLE_TYPES order by 1"));
        assertEquals(Arrays.asList("LT001SE", "LT002SD3"), query("select SAMPLE_ID from SEDIMENT_SAMPLE order by 1"));
        // The two LT001 lines become duplicates 1 and 2 of LT001SE, and the x under the blank
        // heading is not stored.
        assertEquals(Arrays.asList(
                "LT001SE 1 0.5 10.5", "LT001SE 1 1.0 20.0", "LT001SE 1 2.0 30.0",
                "LT001SE 2 0.5 11.0", "LT001SE 2 1.0 21.0", "LT001SE 2 2.0 31.0",
                "LT002SD3 1 0.5 12.0", "LT002SD3 1 1.0 22.0", "LT002SD3 1 2.0 32.0"),
                query("select SAMPLE_ID, DUPLICATE, GRAIN_SIZE, WEIGHT_UNDER from SEDIMENT order by 1, 2, 3"));
    }

    @Test
    public void aSampleNotInTheDatabaseRollsTheWholeFileBack() throws Exception {
        try {
            SedimentUncrosstab.importSediment(csv(
                    "Sample,0.5",
                    "LT001,10",
                    "LT999,11"), 2);
            // fail throws an AssertionError, which the RuntimeException catch below does not
            // swallow.
            fail("the unknown sample LT999 was imported");
        } catch (RuntimeException e) {
            // expected
        }
        // LT001 comes before LT999 in the file and is valid, yet none of its rows remain.
        assertEquals(Arrays.asList(), query("select SAMPLE_ID from SAMPLE_TYPES"));
        assertEquals(Arrays.asList(), query("select SAMPLE_ID from SEDIMENT"));
    }
}
