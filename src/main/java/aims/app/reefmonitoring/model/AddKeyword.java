/*
 * Holds one new keyword as a bound property that fires a change event each time it is set, and can
 * build a KeyWordPM carrying that keyword.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.AimsModel;

import java.io.Serializable;

public class AddKeyword extends AimsModel
{
    /**
     * This model has no key of its own, so null is returned.
     */
    public Serializable getPrimaryKey() { return null; }

    private String newKeyword;

    public String getNewKeyword() { return newKeyword; }

    public final static String PROPNAME_NEW_KEYWORD = "newKeyword";
    
    public void setNewKeyword(String newKeyword) 
    {     
	String oldVal = this.newKeyword;
	this.newKeyword = newKeyword;
	firePropertyChange(PROPNAME_NEW_KEYWORD, oldVal, newKeyword);
    }

    public void addKeyword()
    {
	KeyWordPM keyWord = new KeyWordPM();
	keyWord.setKeyword(newKeyword);
    }
}
