package aims.app.generic.db;

import java.util.ArrayList;

/**
 * The database locations that can be chosen in the cruise window. Each names a JDBC URL in the
 * database settings (see DatabaseConnectionParams).
 */
public class DatabaseLocationList extends ArrayList<String> {
    public static final String LOCAL = "LOCAL";
    public static final String LOCAL_WA = "LOCAL_WA";
    public static final String SERVER = "SERVER";
    public static final String SERVER_WA = "SERVER_WA";
    public static final String EXTERNAL_SERVER = "EXTERNAL SERVER";
    public static final String MICROSOFT_ACCESS = "MICROSOFT ACCESS";

    public DatabaseLocationList() {
        add(LOCAL);
        add(LOCAL_WA);
        add(SERVER);
        add(SERVER_WA);
        add(EXTERNAL_SERVER);
        add(MICROSOFT_ACCESS);
    }
}
