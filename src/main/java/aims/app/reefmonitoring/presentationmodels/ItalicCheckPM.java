/*
 * Exposes one read-only string property whose value also serves as the primary key. setTaxa is a
 * no-op, so edits bound to it never reach the row.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.models.TieredPresentationModel;

/**
 * Presentation model wrapping an object array row whose first element is the taxa.
 */
public class ItalicCheckPM extends TieredPresentationModel {
    
    private Object[] businessModel;

    /**
     * Leaves the row null until setBusinessModel or the other constructor supplies one.
     */
    public ItalicCheckPM() {
    }
    
    public ItalicCheckPM(Object[] businessModel) {
        this();
        this.businessModel = businessModel;
    }
    
    public String getTaxa() {
        // Element 0 must be a String or null; an empty array throws
        // ArrayIndexOutOfBoundsException.
        return (String)businessModel[0];
    }
    
    public void setTaxa(String taxa) {
        
    }
    
    public Object getBusinessModel() {
        return this.businessModel;
    }
    
    public void setBusinessModel(Object model) {
        this.businessModel = (Object[]) model;
    }
    
    public java.io.Serializable getPrimaryKey() {
        return this.getTaxa();
    }
}
