package aims.app.reefmonitoring.db;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.ejb3.TileGenuEntity;
import aims.app.reefmonitoring.model.TileMicroHabitat;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.Predicate;

/**
 * Points the program's database settings at a new H2 in-memory database for one test.
 */
public final class TestDatabase {
    private static int databases;

    private TestDatabase() {
    }

    /**
     * The database operations on a new, empty database.
     */
    public static DatabaseOperations open() {
        System.setProperty("reefmon.db.url", "jdbc:h2:mem:dbtest" + (++databases)
                + ";MODE=Oracle;DB_CLOSE_DELAY=-1;INIT=CREATE SCHEMA IF NOT EXISTS REEFMON\\;SET SCHEMA REEFMON");
        return GlobalParamaters.getDATABASE_OPERATIONS();
    }

    public static void close() {
        System.clearProperty("reefmon.db.url");
    }

    /**
     * The number of rows of the table whose SAMPLE_ID is the given one.
     */
    public static int count(DatabaseOperations db, String table, String sampleId) {
        Object n = db.loadNativeList("select count(*) from " + table + " where sample_id = ?1",
                Collections.singletonList(sampleId), null).get(0);
        return ((Number) n).intValue();
    }

    /**
     * The number of rows of the table.
     */
    public static int rows(DatabaseOperations db, String table) {
        return ((Number) db.loadNativeList("select count(*) from " + table, null, null).get(0)).intValue();
    }

    /**
     * The tile genera, keyed G0, G1, ... in the order given, and the micro habitat "Bare" that a
     * new recruit starts with.
     */
    public static void tileCodes(DatabaseOperations db, String... genera) {
        for (int i = 0; i < genera.length; i++) {
            TileGenuEntity g = new TileGenuEntity();
            g.setGenusSid("G" + i);
            g.setGenus(genera[i]);
            g.setSortOrder(i + 1);
            db.insertImmediate(g);
        }
        TileMicroHabitat bare = new TileMicroHabitat();
        bare.setMicroHabitat("Bare");
        db.insertImmediate(bare);
    }

    /**
     * Empties the static fields of the classes that the test names: the lookups the program fills
     * once a run, so that the next test's lookups are read from its own database.
     */
    public static void emptyStatics(Predicate<Field> which, Class<?>... classes) throws Exception {
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                if (which.test(f)) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }
}
