/*
 * Presentation model over one ForamCountEntity row, which holds a species, a stain and an
 * abundance for a sample. Getters turn entity values into display strings and setters parse them
 * back, firing a property change with the old and new display values. compareTo orders rows by
 * sample id, then species sort order, then species name.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.ForamCountEntity;
import aims.app.reefmonitoring.lookups.ForamSpeciesLookup;

public class ForamCountsPM extends TieredPresentationModel  {


  /*===============================
    INTERNAL REMOTE INSTANCE
    ===============================*/
    private ForamCountEntity businessModel;


  /*===============================
    C'TORS
    ===============================*/
    public ForamCountsPM() {
        this.setAlwaysDirty(false);
    }


   /**
    * @param newState - 0 creates a new business model.
    */
    public ForamCountsPM(int newState) {
        if(newState==0) this.businessModel = new ForamCountEntity();
    }



  /*===============================
    MANDATORY METHODS
    ===============================*/
   public java.io.Serializable getPrimaryKey() {
       return this.businessModel.getForamCountSid();
   }

   public Object getBusinessModel() {
        return this.businessModel;
    }

   public void setBusinessModel(Object model) {
        this.businessModel = (ForamCountEntity)model;
    }


    public String getSpecies() {
        try {
        // A count with no species yields an empty string instead of failing, so setSpecies and
        // compareTo can read it before a species is chosen.
        return this.businessModel.getForamSpeciesByForamSpecSid().getSpecies();
        }
        catch(NullPointerException npe) {
            return "";
        }
    }

    public void setSpecies(String newVal) {
        String oldVal= getSpecies();
        // The name is resolved to a species entity through the shared ForamSpeciesLookup before
        // being stored on the count.
        this.businessModel.setForamSpeciesByForamSpecSid(ForamSpeciesLookup.getInstance().getEntity(newVal));
        this.firePropertyChange("Species",oldVal, getSpecies());
    }

    public String getAbundance() {
        return Utils.IntegerToString(this.businessModel.getAbundance());
    }

    public void setAbundance(String newVal) {
        String oldVal= getAbundance();
        // Text is parsed with Utils.StringToInteger, and the event compares the formatted values,
        // so listeners see the round-tripped string rather than the raw input.
        this.businessModel.setAbundance(Utils.StringToInteger(newVal));
        this.firePropertyChange("Abundance",oldVal, getAbundance());
    }

    public String getStain() {
        return this.businessModel.getStain();
    }

    public void setStain(String newVal) {
        String oldVal= getStain();
        this.businessModel.setStain(newVal);
        this.firePropertyChange("Stain",oldVal, getStain());
    }


    /**
     * Needs the count to have a species; a missing sort order becomes 0, so a species with no
     * order sorts ahead of one at 1.5.
     */
    public Double getSortOrderAsDouble() {
       if( this.businessModel.getForamSpeciesByForamSpecSid().getSortOrder()== null) {
            return new Double(0);
       }
       else{
            return this.businessModel.getForamSpeciesByForamSpecSid().getSortOrder();
       }
    }


    public String getSampleId() {
        return (this.businessModel.getSampleId());
    }

    public void setSampleId(String newVal) {
        String oldVal= getSampleId();
        this.businessModel.setSampleId(newVal);
        this.firePropertyChange("SampleId",oldVal, getSampleId());
    }

    /**
     * Takes any Object but casts it to ForamCountsPM; the sample id of this row must be non-null
     * because String.compareTo is called on it directly.
     */
    public  int compareTo(Object o) {
        ForamCountsPM f = (ForamCountsPM)o;
        int result= this.getSampleId().compareTo(f.getSampleId());
        if(result == 0) {
            result= this.getSortOrderAsDouble().compareTo(f.getSortOrderAsDouble());
        }

        if(result == 0) {
            result= this.getSpecies().compareTo(f.getSpecies());
        }
        return result;
    }
}
