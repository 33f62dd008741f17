/*
 * Stores an area-bleached code in the char value kept by AesChildOld, and identifies the record by
 * its own int id.
 */
package aims.app.reefmonitoring.model;

import java.io.Serializable;

public class AesAreasBleachedOld extends AesChildOld
{
    /**
     * The int id is boxed to an Integer to fit the Serializable return type.
     */
    public Serializable getPrimaryKey() {return getAesABleachedSid(); }

    public void setPrimaryKey(int i) { setAesABleachedSid(i); }

    private int aesABleachedSid;

    public int getAesABleachedSid() { return aesABleachedSid; }

    public void setAesABleachedSid(int aesABleachedSid) { this.aesABleachedSid = aesABleachedSid; }

    public char getAreaBleached() { return getValue(); }
    
    public void setAreaBleached(char areaBleached) { setValue(areaBleached); }
}
