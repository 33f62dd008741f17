/*
 * Base for records that hold one char code and an int priority, where each setter fires a property
 * change; subclasses add an int id and named accessors over the code.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.AimsModel;

public abstract class AesChildOld extends AimsModel 
{
    private char value;
    private int priority;

    protected AesChildOld() 
    {
	setAlwaysDirty(false);
    }

    public char getValue() { return value; }

    public void setValue(char value) 
    {
	// The old value is captured first so listeners get both the before and after values.
	char oldVal = this.value;
	this.value = value;
	firePropertyChange("value", oldVal, value);
    }

    public int getPriority()
    {
	return priority;
    }

    public void setPriority(int priority) 
    {    
	int oldVal = this.priority;
	this.priority = priority;
	firePropertyChange("priority", oldVal, priority);   
    }    
}
