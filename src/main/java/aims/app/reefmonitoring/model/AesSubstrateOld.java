/*
 * Stores a substrate code in the inherited AesChildOld value, with a separate int id serving as
 * the primary key.
 */
package aims.app.reefmonitoring.model;

import java.io.Serializable;

public class AesSubstrateOld extends AesChildOld
{
    /**
     * Both primary key accessors map onto aesSubstrateSid, so a key set here is the one
     * getPrimaryKey returns.
     */
    public void setPrimaryKey(int i) { setAesSubstrateSid(i); }

    public Serializable getPrimaryKey() {return getAesSubstrateSid(); }

    private int aesSubstrateSid;

    public int getAesSubstrateSid() { return aesSubstrateSid; }

    public void setAesSubstrateSid(int aesSubstrateSid) { this.aesSubstrateSid = aesSubstrateSid; }

    public char getSubstrate() { return getValue(); }
    
    public void setSubstrate(char substrate) { setValue(substrate); }
}
