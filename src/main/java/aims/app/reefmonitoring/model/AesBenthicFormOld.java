/*
 * Keeps a dominant benthic form code in the shared AesChildOld value, keyed by its own int id.
 */
package aims.app.reefmonitoring.model;

import java.io.Serializable;

public class AesBenthicFormOld extends AesChildOld
{
    public Serializable getPrimaryKey() {return getAesBfSid(); }

    /**
     * Setting the primary key writes the same field that getAesBfSid reads.
     */
    public void setPrimaryKey(int i) { setAesBfSid(i); }

    private int aesBfSid;

    public int getAesBfSid() { return aesBfSid; }

    public void setAesBfSid(int aesBfSid) { this.aesBfSid = aesBfSid; }

    public char getDomBenthicForm() { return getValue(); }
    
    public void setDomBenthicForm(char benthicForm) { setValue(benthicForm); }
}
