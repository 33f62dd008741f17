/*
 * Holds the old and new master sample ids and the old id's length, which the rename queries bind
 * by name. It is Serializable so it can be passed to the remote rename call as well as used
 * locally.
 */
package aims.app.reefmonitoring.db;

import java.io.Serializable;

public class MasterSampleIdRenamerParam implements Serializable {

    private String oldMasterSampleId;
    private String newMasterSampleId;
    /**
     * Length of the old master sample id. The renamer sets it before the queries run; nothing here
     * derives it.
     */
    private int length;

    public String getOldMasterSampleId() {
        return oldMasterSampleId;
    }

    public void setOldMasterSampleId(String oldMasterSampleId) {
        this.oldMasterSampleId = oldMasterSampleId;
    }

    public String getNewMasterSampleId() {
        return newMasterSampleId;
    }

    public void setNewMasterSampleId(String newMasterSampleId) {
        this.newMasterSampleId = newMasterSampleId;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
