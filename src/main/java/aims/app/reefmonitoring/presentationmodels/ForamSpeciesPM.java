/*
 * Presentation model for a foram species entry, exposing its name and a numeric sort order as
 * strings for editing. Setters write through to the ForamSpecyEntity and fire property changes,
 * and getSpeciesEntity hands out the raw entity. compareTo orders species by sort order, treating
 * a missing order as 0, then by name with null names first.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.ForamSpecyEntity;

import java.util.Comparator;

public class ForamSpeciesPM extends TieredPresentationModel {


  /*===============================
    INTERNAL REMOTE INSTANCE
    ===============================*/
    private ForamSpecyEntity businessModel;


  /*===============================
    C'TORS
    ===============================*/
    public ForamSpeciesPM() {
        this.setAlwaysDirty(false);
    }


   /**
    * @param newState - 0 creates a new business model.
    */
    public ForamSpeciesPM(int newState) {
        if(newState==0) this.businessModel = new ForamSpecyEntity();
    }

    /**
     * Event name fired by setSortOrder, public so listeners can match it; the species event uses
     * the literal "Species" instead.
     */
    public static final String PROPNAME_SORT_ORDER="sortOrder";

  /*===============================
    MANDATORY METHODS
    ===============================*/
   public java.io.Serializable getPrimaryKey() {
       return this.businessModel.getForamSpecSid();
   }

   public Object getBusinessModel() {
        return this.businessModel;
    }

   public void setBusinessModel(Object model) {
        this.businessModel = (ForamSpecyEntity)model;
    }


    public String getSpecies() {
        return this.businessModel.getSpecies();
    }

    public void setSpecies(String newVal) {
        String oldVal= getSpecies();
        this.businessModel.setSpecies(newVal);
        this.firePropertyChange("Species",oldVal, getSpecies());
    }

    public ForamSpecyEntity getSpeciesEntity() {
            return this.businessModel;
    }


        public String getSortOrder() {
        return Utils.DoubleToString(this.businessModel.getSortOrder());
    }

    public void setSortOrder(String newVal) {
        String oldVal= getSortOrder();
        // Text is parsed with Utils.StringToDouble and the event carries the formatted values
        // before and after, so listeners see the round-tripped string.
        this.businessModel.setSortOrder(Utils.StringToDouble(newVal));
        this.firePropertyChange(PROPNAME_SORT_ORDER,oldVal, getSortOrder());
    }

     public Double getSortOrderAsDouble() {
       if( this.businessModel.getSortOrder()== null) {
            return new Double(0);
       }
       else{
            return this.businessModel.getSortOrder();
       }
    }


    /**
     * Example: sort orders null, 2.0 and 1.0 compare as 0, 2.0 and 1.0, so the null one comes
     * first; two species both at 1.0 then fall back to their names, a null name first.
     */
    public  int compareTo(Object o) {
        ForamSpeciesPM f = (ForamSpeciesPM)o;
        int result= this.getSortOrderAsDouble().compareTo(f.getSortOrderAsDouble());
        if(result == 0) {
            result= Comparator.nullsFirst(Comparator.<String>naturalOrder()).compare(this.getSpecies(), f.getSpecies());
        }
        return result;
    }
}
