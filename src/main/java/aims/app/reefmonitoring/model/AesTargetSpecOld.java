/*
 * Holds a target species code in the shared AesChildOld value, keyed by its own int id.
 */
package aims.app.reefmonitoring.model;

import java.io.Serializable;

public class AesTargetSpecOld extends AesChildOld
{
    public void setPrimaryKey(int i) { setAesTsSid(i); }

    public Serializable getPrimaryKey() {return getAesTsSid(); }

    private int aesTsSid;

    public int getAesTsSid() { return aesTsSid; }

    public void setAesTsSid(int aesTsSid) { this.aesTsSid = aesTsSid; }

    /**
     * Target species is another name for the inherited value, so setting it fires the "value"
     * change event.
     */
    public char getTargetSpecies() { return getValue(); }
    
    public void setTargetSpecies(char targetSpecies) { setValue(targetSpecies); }
}
