/*
 * Renames one sample id by exact match inside a single transaction, first in the transect point
 * rows and then in sample types. Rename builds an instance only to hold the ids, and the two
 * queries bind them by name from its getters.
 */
package aims.app.reefmonitoring.db;

import aims.app.generic.db.DatabaseOperations;

public class PhotoTransectSampleIdRenamer {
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

    public static void Rename(final String oldSampleId, final String newSampleId, final DatabaseOperations db) {
        PhotoTransectSampleIdRenamer s = new PhotoTransectSampleIdRenamer();
        s.setOldSampleId(oldSampleId);
        s.setNewSampleId(newSampleId);
        s.setDb(db);
        db.startTransaction();
        // The points are updated while they still hold the old id, before the sample type row
        // itself changes. Both updates commit together.
        s.UpdatePhotoTransects();
        s.UpdateSampleTypes();
        db.commit();
    }

    private void UpdatePhotoTransects() {
        // This is exact equality, unlike the master id renamer's prefix rewrite, so only rows
        // whose id is exactly the old one change.
        String sql = "update RmVpoint " +
                "set sampleTypes.sampleId = :newSampleId " +
                " where sampleTypes.sampleId = :oldSampleId ";
        db.execSQL(sql, this);
    }

    private void UpdateSampleTypes() {
        String sql = "update SampleTypes " +
                "set sampleId = :newSampleId " +
                "where sampleId = :oldSampleId ";
        db.execSQL(sql, this);
    }

}
