/*
 * Presentation model for one juvenile coral record, a Demog entity with size class RM-JUV holding
 * a genus and an abundance. The record hangs off a JUVCOR SampleTypes row chosen by master sample
 * id and transect number through SampleTypesList, so a transect can only be picked once that row
 * exists. getNext starts another record on the same transect, and compareTo groups records by
 * sample id, then by getTimeFromUUID.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.Demog;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.lists.SampleTypesList;
import aims.app.reefmonitoring.lookups.BenthicGenusFamilyLookup;
import aims.app.reefmonitoring.model.SamplePM;

import java.io.Serializable;

public class JuvenileCoralPM extends TieredPresentationModel {

    /*===============================
      INTERNAL REMOTE INSTANCE
      ===============================*/
    private Demog businessModel;

    /*===============================
      C'TORS
      ===============================*/

    public JuvenileCoralPM() {
        this.setAlwaysDirty(false);
        this.setUUIDPrimaryKey(true);
    }

    /**
     * @param newState - 0 creates a new business model.
     */
    public JuvenileCoralPM(int newState, SamplePM sample) {
        this();
        if (newState == 0) {
            this.businessModel = new Demog();
            this.businessModel.setSizeClass("RM-JUV");
            // New records start on transect 1 of the given sample; if no JUVCOR row exists for it
            // the constructor throws.
            setTransectNo(1, sample.getSample());
        }
    }

    /**
     * Skips the two-argument constructor, so no transect lookup runs: the new record reuses this
     * record's SampleTypes row directly, while the no-arg constructor still sets the dirty and
     * UUID flags.
     */
    public JuvenileCoralPM getNext() {
        JuvenileCoralPM j= new JuvenileCoralPM();
        j.businessModel = new Demog();
        j.businessModel.setSizeClass("RM-JUV");
        j.businessModel.setSampleTypes(this.businessModel.getSampleTypes());
        return j;
    }

    /*===============================
      MANDATORY METHODS
      ===============================*/
    public void setPrimaryKey(Serializable s) {
       // The key must be a String; any other Serializable raises ClassCastException.
       this.businessModel.setDemogSid((String)s);
   }

    public java.io.Serializable getPrimaryKey() {
        return this.businessModel.getDemogSid();
    }


    public Object getBusinessModel() {
        return this.businessModel;
    }

   public void setBusinessModel(Object model) {
        this.businessModel = (Demog)model;
    }

    /*===============================
    ATTRIBUTES
   ===============================*/
    public static final String PROPNAME_GENUS_NAME = "genusName";

    public String getGenusName() {
        try {
        // A record with no genus, or any other failure reading it, gives an empty string.
        return this.businessModel.getGenus().getTaxa();
        }
        catch(Exception e) {}
        return "";
    }

    public void setGenusName(String newVal) {
        String oldVal= getGenusName();
         // The name goes through BenthicGenusFamilyLookup, and the getVtaxatable value of the
         // result is what gets stored on the record.
         this.businessModel.setGenus(BenthicGenusFamilyLookup.getGenus(newVal).getVtaxatable());
        this.firePropertyChange(PROPNAME_GENUS_NAME,oldVal, getGenusName());
    }



    public static final String PROPNAME_ABUNDANCE = "abundance";

    public String getAbundance() {
         return Utils.IntegerToString(this.businessModel.getAbundance());
    }

    public void setAbundance(String newVal) {
        String oldVal= getAbundance();
        // Text that Utils.StringToInteger turns into null leaves the abundance unchanged and fires
        // no event, so blank input cannot clear a stored value.
        Integer abundance= Utils.StringToInteger(newVal);
        if( abundance != null) {
            this.businessModel.setAbundance(abundance);
            this.firePropertyChange(PROPNAME_ABUNDANCE,oldVal, getAbundance());
        }
    }

    public String getSampleId() {
        // Needs the record to have a SampleTypes row already, as set by the constructor, getNext
        // or setTransectNo.
        return this.businessModel.getSampleTypes().getSampleId();
     }


    public static final String PROPNAME_TRANSECT_NO = "transectNo";
    public String getTransectNo() {
        try {
            return Utils.IntegerToString(this.businessModel.getSampleTypes().getTransectNo());
        } catch (Exception e) {
            return "";
        }
    }

    public void setTransectNo(String newVal)   {
        if( this.businessModel == null) throw new RuntimeException("Juvenile Coral Busines model is not initialised. This is an internal error and should not happen.");
        String oldVal= getTransectNo();

        // As with abundance, unparseable text is ignored without an event; a parsed number is
        // looked up against the sample that the current transect row already belongs to.
        Integer newValI = Utils.StringToInteger(newVal);
        if( newValI != null) {
            setTransectNo(newValI, this.businessModel.getSampleTypes().getSample());
            this.firePropertyChange(PROPNAME_TRANSECT_NO,oldVal, getTransectNo());
        }
    }




     private void setTransectNo(Integer newValI, Sample sample)  {
        // Example: master sample S with transect 2 finds the JUVCOR row for (S, 2); if none exists
        // the record keeps its old row and a RuntimeException asks for benthic cover first.
        SampleTypes sampleTypes = SampleTypesList.lookup(sample.getMasterSampleId(),  "JUVCOR", newValI);
        if( sampleTypes == null) throw new RuntimeException("Transect does not exist. You should enter the Benthic Cover first.");
        this.businessModel.setSampleTypes(sampleTypes);
    }



     /**
      * Any exception while comparing, such as a missing SampleTypes row, makes the two records
      * compare equal.
      */
     public  int compareTo(Object o) {
        JuvenileCoralPM f = (JuvenileCoralPM)o;
        try {
            if (!this.getSampleId().equals(f.getSampleId())) {
                return this.getSampleId().compareTo(f.getSampleId());
            }
            return this.getTimeFromUUID().compareTo(f.getTimeFromUUID());
        } catch (Exception e) {
        }
        return 0;
    }
   
}
