package aims.app.generic.db;

import aims.app.generic.GlobalParamaters;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

/**
 * Where the database is and who connects to it. The chosen location is turned into a JDBC URL
 * by the settings file database.properties on the class path (key "url.LOCATION", spaces in the
 * location written as "_"); the system property "reefmon.db.url.LOCATION" or, for every location,
 * "reefmon.db.url" overrides it. In a URL, {home} stands for the user's home folder and
 * {accessDatabase} for the Access database named in the cruise window.
 */
public class DatabaseConnectionParams implements Serializable {
    public static final String SETTINGS = "database.properties";

    private String databaseLocation = DatabaseLocationList.LOCAL;
    private String userName;
    private String password;
    private int db;
    private String oracleLiteUserName;
    private String accessDatabase;
    private String backupDrive;
    private String branchOfficeServer;

    public String getDatabaseLocation() {
        return databaseLocation;
    }

    public void setDatabaseLocation(String databaseLocation) {
        this.databaseLocation = databaseLocation;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getDb() {
        return db;
    }

    public void setDb(int db) {
        this.db = db;
    }

    /**
     * The database code the lists are built with.
     */
    public int getDATABASE() {
        return GlobalParamaters.getDATABASE();
    }

    public String getOracleLiteUserName() {
        return oracleLiteUserName;
    }

    public void setOracleLiteUserName(String oracleLiteUserName) {
        this.oracleLiteUserName = oracleLiteUserName;
    }

    public String getAccessDatabase() {
        return accessDatabase;
    }

    public void setAccessDatabase(String accessDatabase) {
        this.accessDatabase = accessDatabase;
    }

    public String getBackupDrive() {
        return backupDrive;
    }

    public void setBackupDrive(String backupDrive) {
        this.backupDrive = backupDrive;
    }

    public String getBranchOfficeServer() {
        return branchOfficeServer;
    }

    public void setBranchOfficeServer(String branchOfficeServer) {
        this.branchOfficeServer = branchOfficeServer;
    }

    /**
     * The JDBC URL of the chosen location.
     */
    public String getUrl() {
        String key = "url." + databaseLocation.replace(' ', '_');
        String url = System.getProperty("reefmon.db." + key, System.getProperty("reefmon.db.url"));
        if (url == null) {
            url = settings().getProperty(key);
        }
        if (url == null) {
            throw new IllegalStateException("No database URL for location " + databaseLocation + " in " + SETTINGS);
        }
        return url.replace("{home}", System.getProperty("user.home").replace('\\', '/'))
                .replace("{accessDatabase}", String.valueOf(accessDatabase));
    }

    private static Properties settings() {
        Properties p = new Properties();
        try (InputStream in = DatabaseConnectionParams.class.getClassLoader().getResourceAsStream(SETTINGS)) {
            if (in != null) {
                p.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Unable to read " + SETTINGS, e);
        }
        return p;
    }
}
