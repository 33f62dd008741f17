/*
 * Copies every transect point row of one sample id to another sample id, using a single native
 * insert-select inside one transaction. Copy builds an instance only to carry the two ids, which
 * the query binds as :oldSampleId and :newSampleId. The source rows are left unchanged.
 */
package aims.app.reefmonitoring.db;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.db.DatabaseOperations;

public class PhotoTransectSampleCopy {
    private String oldSampleId;
    private String newSampleId;
    private DatabaseOperations db;

    public String getOldSampleId() {
        return oldSampleId;
    }

    public void setOldSampleId(String oldSampleId) {
        this.oldSampleId = oldSampleId;
    }

    public String getNewSampleId() {
        return newSampleId;
    }

    public void setNewSampleId(String newSampleId) {
        this.newSampleId = newSampleId;
    }

    public DatabaseOperations getDb() {
        return db;
    }

    public void setDb(DatabaseOperations db) {
        this.db = db;
    }

    public static void Copy(final String oldSampleId, final String newSampleId, final DatabaseOperations db) {
        PhotoTransectSampleCopy s = new PhotoTransectSampleCopy();
        s.setOldSampleId(oldSampleId);
        s.setNewSampleId(newSampleId);
        s.setDb(db);
        db.startTransaction();
        // Every column except sample_Id is copied from the old row, and if the old id has no rows
        // the insert adds none. Because this is native SQL, it uses the table and column names
        // rm_vpoint and sample_Id.
        String sql = "insert into rm_vpoint (sample_Id, frame, time_Sec, point_No, video_Code, substrate_Code, special_Value, fileName) select :newSampleId, v.frame, v.time_Sec, v.point_No, v.video_Code, v.substrate_Code, v.special_Value, v.fileName from rm_vpoint v where v.sample_Id = :oldSampleId ";
        db.execNativeSQL(sql, s);
        db.commit();
    }

    /**
     * Sets the global database parameters, then copies the rows of ZX101 to ZX101AA.
     */
    public static void main(String[] args) {
        GlobalParamaters.setDATABASE(10);
        DatabaseConnectionParams p = new DatabaseConnectionParams();
        p.setDb(1);
        p.setDatabaseLocation("SERVER");
        p.setUserName("REEFMON");
        p.setPassword("PASSWORD");
        GlobalParamaters.setDATABASE_CONNECTION_PARAMS(p);
        PhotoTransectSampleCopy.Copy("ZX101", "ZX101AA", GlobalParamaters.getDATABASE_OPERATIONS());
    }
}
