/*
 * Presentation model around an AimsDocuments entity that exposes only its document id. That id is
 * both the primary key and the one bound property, and setDocumentId fires a DocumentId change
 * carrying the values read before and after the update.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.AimsDocuments;

public class AimsDocumentsPM extends TieredPresentationModel {


  /*===============================
    INTERNAL REMOTE INSTANCE
    ===============================*/
    private AimsDocuments businessModel;


  /*===============================
    C'TORS
    ===============================*/
    public AimsDocumentsPM() {
        this.setAlwaysDirty(false);
    }


   /**
    * @param newState - 0 creates a new business model.
    */
    public AimsDocumentsPM(int newState) {
        // Any state other than 0 leaves the entity null, so setBusinessModel must run before the
        // getters, which dereference it.
        if(newState==0) this.businessModel = new AimsDocuments();
    }



  /*===============================
    MANDATORY METHODS
    ===============================*/
   public java.io.Serializable getPrimaryKey() {
       return this.businessModel.getDocumentId();
   }

   public Object getBusinessModel() {
        return this.businessModel;
    }

   public void setBusinessModel(Object model) {
        this.businessModel = (AimsDocuments)model;

    }

    public String getDocumentId() {
        return this.businessModel.getDocumentId();
    }

    public void setDocumentId(String newVal) {
        String oldVal= getDocumentId();
        this.businessModel.setDocumentId(newVal);
        this.firePropertyChange("DocumentId",oldVal, getDocumentId());
    }
}
