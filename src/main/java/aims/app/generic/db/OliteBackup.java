package aims.app.generic.db;

import aims.app.generic.logger.LoggerFactory;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

/**
 * Backs the local database up to the backup drive of the connection params (a folder; a single
 * letter is taken as that drive's root), as the file reefmon-backup.zip.
 */
public class OliteBackup {
    public static final String BACKUP_FILE = "reefmon-backup.zip";

    /**
     * Returns whether the backup was written; a failure is logged.
     */
    public static boolean BACKUP_OLITE_DB(DatabaseConnectionParams params) {
        try {
            String drive = params.getBackupDrive();
            File dir = new File(drive.length() == 1 ? drive + ":" + File.separator : drive);
            dir.mkdirs();
            try (Connection c = DriverManager.getConnection(params.getUrl());
                 PreparedStatement s = c.prepareStatement("BACKUP TO ?")) {
                s.setString(1, new File(dir, BACKUP_FILE).getPath());
                s.execute();
            }
            return true;
        } catch (Exception e) {
            LoggerFactory.LogSevereException(e);
            return false;
        }
    }
}
