/*
 * Holds the DomHcForm code in the shared AesChildOld value, keyed by its own int id.
 */
package aims.app.reefmonitoring.model;

import java.io.Serializable;

public class AesHcFormOld extends AesChildOld
{  
    public void setPrimaryKey(int i) { setAesHcfSid(i); }

    /**
     * Returns the id boxed as an Integer to match the Serializable return type.
     */
    public Serializable getPrimaryKey() {return getAesHcfSid(); }

    private int aesHcfSid;

    public int getAesHcfSid() { return aesHcfSid; }

    public void setAesHcfSid(int aesHcfSid) { this.aesHcfSid = aesHcfSid; }

    public char getDomHcForm() { return getValue(); }
    
    public void setDomHcForm(char hcForm) { setValue(hcForm); }
}
