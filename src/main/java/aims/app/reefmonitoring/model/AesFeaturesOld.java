/*
 * Records a features code in the shared AesChildOld value, with its own int id as the primary key.
 */
package aims.app.reefmonitoring.model;

import java.io.Serializable;

public class AesFeaturesOld extends AesChildOld
{
    public Serializable getPrimaryKey() {return getAesFeatureSid(); }

    public void setPrimaryKey(int i) { setAesFeatureSid(i); }

    private int aesFeatureSid;

    public int getAesFeatureSid() { return aesFeatureSid; }

    public void setAesFeatureSid(int aesFeatureSid) { this.aesFeatureSid = aesFeatureSid; }

    /**
     * Features reads and writes the inherited value, so a change fires the "value" property event,
     * not one named after features.
     */
    public char getFeatures() { return getValue(); }
    
    public void setFeatures(char features) { setValue(features); }
}
