/*
 * Checks how DatabaseConnectionParams builds its JDBC URL: from the chosen database location, from
 * the Access file path, and from the system properties that replace the URL, where a key ending in
 * the location name is preferred over the general key.
 */
package aims.app.generic.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class DatabaseConnectionParamsTest {

    /**
     * System properties are shared by the whole JVM, so both overrides are cleared after each test
     * to keep them out of the URLs built by later tests.
     */
    @After
    public void clearOverrides() {
        System.clearProperty("reefmon.db.url");
        System.clearProperty("reefmon.db.url.SERVER");
    }

    @Test
    public void settingsNameTheUrlOfEachLocation() {
        DatabaseConnectionParams p = new DatabaseConnectionParams();
        p.setDatabaseLocation("LOCAL");
        // The expected prefix uses forward slashes, so a Windows home path such as C:\Users\x is
        // compared as C:/Users/x.
        String home = System.getProperty("user.home").replace('\\', '/');
        assertTrue(p.getUrl().startsWith("jdbc:h2:" + home + "/reefmon/reefmon;MODE=Oracle;AUTO_SERVER=TRUE;"));

        p.setDatabaseLocation("MICROSOFT ACCESS");
        p.setAccessDatabase("/data/cpce.accdb");
        assertTrue(p.getUrl().startsWith("jdbc:ucanaccess:///data/cpce.accdb"));
    }

    @Test
    public void systemPropertiesOverrideTheSettings() {
        DatabaseConnectionParams p = new DatabaseConnectionParams();
        p.setDatabaseLocation("SERVER");
        System.setProperty("reefmon.db.url", "jdbc:h2:mem:all");
        assertEquals("jdbc:h2:mem:all", p.getUrl());
        // The key ending in "SERVER" names the location set above, so it is preferred over the
        // general key that is still set.
        System.setProperty("reefmon.db.url.SERVER", "jdbc:h2:mem:server");
        assertEquals("jdbc:h2:mem:server", p.getUrl());
    }

    @Test(expected = IllegalStateException.class)
    public void anUnknownLocationHasNoUrl() {
        DatabaseConnectionParams p = new DatabaseConnectionParams();
        p.setDatabaseLocation("NOWHERE");
        p.getUrl();
    }
}
