/*
 * Renames a master sample id, either through the remote server or by bulk updates on the local
 * database. Rename loads the ids and database into the shared instance. rename then closes the
 * app's database, records the old id's length and runs the updates. After that it clears the
 * persistence context and reopens the app's database in a new thread. Each table update rewrites a
 * sample id by keeping the part after the old master id and putting the new master id in front of
 * it.
 */
package aims.app.reefmonitoring.db;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.db.DatabaseOperations;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmon.ejb.interfaces.ReefmonRemoteOperationsI;
import aims.app.reefmonitoring.remote.ReefmonEJBServer;

/**
 * Changes a master sample id, and the start of its sample types' ids, across the survey tables.
 * Rename stores its arguments on the one shared instance, so calls must not overlap.
 */
public class MasterSampleIdRenamer {
    private DatabaseOperations db;
    private AbstractApp app;
    /**
     * Carries the ids and length that the queries bind by name as :oldMasterSampleId,
     * :newMasterSampleId and :length. The same object is sent to the remote server in EJB mode.
     */
    MasterSampleIdRenamerParam params = new MasterSampleIdRenamerParam();

    private static MasterSampleIdRenamer ourInstance = null;

    private MasterSampleIdRenamer() {
    }

    public static MasterSampleIdRenamer getInstance() {
        if (ourInstance == null) {
            ourInstance = new MasterSampleIdRenamer();
        }
        return ourInstance;
    }

    public AbstractApp getApp() {
        return app;
    }

    public void setApp(AbstractApp app) {
        this.app = app;
    }

    public static void main(String[] args) {
        GlobalParamaters.setDATABASE(10);
        DatabaseConnectionParams p = new DatabaseConnectionParams();
        p.setDb(1);
        p.setDatabaseLocation("SERVER");
        p.setUserName("REEFMON");
        p.setPassword("PASSWORD");
        GlobalParamaters.setDATABASE_CONNECTION_PARAMS(p);
        MasterSampleIdRenamer.Rename("LC003", "LC101", GlobalParamaters.getDATABASE_OPERATIONS());
    }

    public static void Rename(String oldMasterSampleId, String newMasterSampleId, DatabaseOperations db) {
        MasterSampleIdRenamer s = MasterSampleIdRenamer.getInstance();
        s.setOldMasterSampleId(oldMasterSampleId);
        s.setNewMasterSampleId(newMasterSampleId);
        s.setDb(db);
        s.rename();
    }

    private void rename() {
        System.out.println("before closedb");
        // The app's database is closed for the rename and reopened in finally, whether or not the
        // rename succeeds. With no app set, both steps are skipped.
        if (app != null) {
            this.app.closeDb();
        }
        System.out.println("after closedb");
        // The length must be set before the updates, which use it to cut the old master id off
        // each sample id. For old id LC003, the length is 5.
        this.setLength(this.getOldMasterSampleId().length());
        try {
            JustRename();
            // the updates go past the entities in memory, which still hold the old ids
            db.clear();
        } catch (RuntimeException e) {
            // On failure the transaction is rolled back and the error logged, then the exception
            // is rethrown to the caller.
            db.rollback();
            LoggerFactory.LogSevereException(e);
            throw e;
        } finally {
            System.out.println("before opendb");
            if (app != null) {
                app.openDBInNewThread();
            }
            System.out.println("after opendb");
        }
    }

    public String getOldMasterSampleId() {
        return params.getOldMasterSampleId();
    }

    public void setOldMasterSampleId(String oldMasterSampleId) {
        params.setOldMasterSampleId(oldMasterSampleId);
    }

    public String getNewMasterSampleId() {
        return params.getNewMasterSampleId();
    }

    public void setNewMasterSampleId(String newMasterSampleId) {
        params.setNewMasterSampleId(newMasterSampleId);
    }

    public DatabaseOperations getDb() {
        return this.db;
    }

    public void setDb(DatabaseOperations db) {
        this.db = db;
    }

    public int getLength() {
        return params.getLength();
    }

    public void setLength(int length) {
        params.setLength(length);
    }

    public void JustRename() {
        // In EJB mode the whole rename runs on the server with the same params, and no local
        // transaction is opened.
        if (GlobalParamaters.isEJB()) {
            ReefmonRemoteOperationsI remote = ReefmonEJBServer.getInstance().getReefmonRemoteOperations();
            remote.renameSampleId(params);
        } else {
            // Locally, all ten updates share one transaction, so they commit together.
            db.startTransaction();
            JustRenameLocal(params, db);
            db.commit();
        }
    }

    /**
     * Order matters. Every dependent table finds its rows through SampleTypes while it still holds
     * the old master id, so UpdateSampleTypes must come after them. UpdateSamples comes last
     * because UpdateSampleTypes also matches on the sample's old master id. In any other order,
     * the later updates would match no rows.
     */
    public static void JustRenameLocal(MasterSampleIdRenamerParam params, DatabaseOperations db) {
        UpdateManta(params, db);
        UpdateAes(params, db);
        UpdateSS(params, db);
        UpdateFish(params, db);
        UpdatePhotos(params, db);
        UpdatePhotoTransects(params, db);
        UpdateDemog(params, db);
        UpdateJuvenile(params, db);
        UpdateSampleTypes(params, db);
        UpdateSamples(params, db);
        LoggerFactory.LogInfo("done rename");
    }

    private static void UpdateManta(MasterSampleIdRenamerParam params, DatabaseOperations db) {
        // The rows of the old master's sample types match, not every id that starts with the old
        // id: old id LC003 matches LC003A but not LC0031A, a sample type of master LC0031.
        String sql = "update Rmmanta " +
                "set sampleId = :newMasterSampleId || substr(sampleId, :length+1) " +
                "where sampleId in (select t.sampleId from SampleTypes t where t.sample.masterSampleId = :oldMasterSampleId) ";
        db.execSQL(sql, params);
    }

    private static void UpdateAes(MasterSampleIdRenamerParam params, DatabaseOperations db) {
        // substr is 1-based, so with length 5 the kept part starts at position 6. For example,
        // LC003A keeps "A" and becomes LC101A. A new id of a different length also works, since
        // only the old id's length is used.
        String sql = "update RmAesthetics " +
                "set sampleId = :newMasterSampleId || substr(sampleId, :length+1) " +
                "where sampleId in (select t.sampleId from SampleTypes t where t.sample.masterSampleId = :oldMasterSampleId) ";
        db.execSQL(sql, params);
    }

    private static void UpdateFish(MasterSampleIdRenamerParam params, DatabaseOperations db) {
        // The fish, photo group, scuba search and transect tables reach the id through their
        // sampleTypes link, so both the set and the where clause use the sampleTypes.sampleId
        // path.
        String sql = "update FishCounts " +
                "set sampleTypes.sampleId = :newMasterSampleId || substr(sampleTypes.sampleId, :length+1) " +
                "where sampleTypes.sampleId in (select t.sampleId from SampleTypes t where t.sample.masterSampleId = :oldMasterSampleId) ";
        db.execSQL(sql, params);
    }

    private static void UpdatePhotos(MasterSampleIdRenamerParam params, DatabaseOperations db) {
        String sql = "update Photogroup " +
                "set sampleTypes.sampleId = :newMasterSampleId || substr(sampleTypes.sampleId, :length+1) " +
                "where sampleTypes.sampleId in (select t.sampleId from SampleTypes t where t.sample.masterSampleId = :oldMasterSampleId) ";
        db.execSQL(sql, params);
    }

    private static void UpdateSS(MasterSampleIdRenamerParam params, DatabaseOperations db) {
        String sql = "update ScubaSearch " +
                "set sampleTypes.sampleId = :newMasterSampleId || substr(sampleTypes.sampleId, :length+1) " +
                "where sampleTypes.sampleId in (select t.sampleId from SampleTypes t where t.sample.masterSampleId = :oldMasterSampleId) ";
        db.execSQL(sql, params);
    }

    private static void UpdatePhotoTransects(MasterSampleIdRenamerParam params, DatabaseOperations db) {
        String sql = "update RmVpoint " +
                "set sampleTypes.sampleId = :newMasterSampleId || substr(sampleTypes.sampleId, :length+1) " +
                "where sampleTypes.sampleId in (select t.sampleId from SampleTypes t where t.sample.masterSampleId = :oldMasterSampleId) ";
        db.execSQL(sql, params);
    }

    private static void UpdateDemog(MasterSampleIdRenamerParam params, DatabaseOperations db) {
        // This is a native query, so it names the database table and columns (sample_Id,
        // SAMPLE_TYPES, MASTER_SAMPLE_ID) and runs through execNativeSQL instead of execSQL.
        String sql = "update Demog " +
                "set sample_Id = :newMasterSampleId || substr(sample_Id, :length+1) " +
                "where sample_Id in (select SAMPLE_ID from SAMPLE_TYPES where MASTER_SAMPLE_ID = :oldMasterSampleId) ";
        db.execNativeSQL(sql, params);
    }

    private static void UpdateJuvenile(MasterSampleIdRenamerParam params, DatabaseOperations db) {
        String sql = "update Juvenilecoralsample1 " +
                "set sampleId = :newMasterSampleId || substr(sampleId, :length+1) " +
                "where sampleId in (select t.sampleId from SampleTypes t where t.sample.masterSampleId = :oldMasterSampleId) ";
        db.execSQL(sql, params);
    }

    private static void UpdateSampleTypes(MasterSampleIdRenamerParam params, DatabaseOperations db) {
        // Rewrites both the sample type's own id and the master id reached through its sample
        // link. The filter is on the old master id, not on an id prefix.
        String sql = "update SampleTypes " +
                "set sampleId = :newMasterSampleId || substr(sampleId, :length+1), " +
                "sample.masterSampleId = :newMasterSampleId " +
                "where sample.masterSampleId = :oldMasterSampleId ";
        db.execSQL(sql, params);
    }

    private static void UpdateSamples(MasterSampleIdRenamerParam params, DatabaseOperations db) {
        // Runs last. The master row gets exactly the new id, with no suffix to keep.
        String sql = "update Sample " +
                "set masterSampleId = :newMasterSampleId " +
                "where masterSampleId = :oldMasterSampleId ";
        db.execSQL(sql, params);
    }

}
