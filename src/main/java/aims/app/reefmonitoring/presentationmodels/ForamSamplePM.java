/*
 * Presentation model for one foram sample that turns its list of per-species counts into a flat
 * grid of columns for editing. Each species gets two columns from its lookup position, live first
 * then dead, and columnToCount maps a column number to the count entity shown there.
 * populateHashTables rebuilds that map whenever an entity is attached, and setAbundance creates
 * and attaches a count on the first write to an empty cell. A new sample gets a random UUID shared
 * by the entity and its SampleTypes row, typed FORAM, and is tied to a master sample that must
 * already be stored.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.ForamCountEntity;
import aims.app.reefmonitoring.ejb3.ForamSampleEntity;
import aims.app.reefmonitoring.ejb3.ForamSpecyEntity;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.lookups.ForamSpeciesLookup;
import aims.app.reefmonitoring.model.SamplePM;

import com.eaio.uuid.UUID;

import java.util.Hashtable;

public class ForamSamplePM  extends TieredPresentationModel  {


  /*===============================
    INTERNAL REMOTE INSTANCE
    ===============================*/
    private ForamSampleEntity businessModel;


    /**
     * Sized to the number of foram species; keys are grid columns as computed in
     * populateHashTables and values are counts already attached to the entity.
     */
    private Hashtable<Integer, ForamCountEntity> columnToCount;
  /*===============================
    C'TORS
    ===============================*/
    public ForamSamplePM() {
        this.setAlwaysDirty(false);
    }


   /**
    * @param newState - 0 creates a new business model.
    */
    public ForamSamplePM(int newState) {
        if(newState==0) {
            this.businessModel = new ForamSampleEntity();
            SampleTypes sampleTypes = new SampleTypes();
            this.businessModel.setSampleTypes(sampleTypes);
            // The same UUID goes into the SampleTypes row and the foram entity so both carry one
            // sample id.
            String sampleId = new UUID().toString();

            this.businessModel.getSampleTypes().setSampleId(sampleId);
            this.businessModel.setSampleId(sampleId);

            this.businessModel.getSampleTypes().setSampleType("FORAM");

        }
        // Runs for every state, so getAbundance and setAbundance have a map even before
        // setBusinessModel is called.
        columnToCount = new Hashtable<Integer, ForamCountEntity>(ForamSpeciesLookup.getInstance().getSize());
    }

    /**
     * The new sample's master id is this one's advanced by SamplePM.sampleIdPlusOne;
     * setMasterSampleId throws if that next master sample is not stored.
     */
    public ForamSamplePM makeNext() {
        ForamSamplePM newSample = new ForamSamplePM(0);
        newSample.setMasterSampleId(SamplePM.sampleIdPlusOne(this.getMasterSampleId()));
        return newSample;
    }

  /*===============================
    MANDATORY METHODS
    ===============================*/
   public java.io.Serializable getPrimaryKey() {
       return this.businessModel.getSampleId();
   }

   public Object getBusinessModel() {
        return this.businessModel;
    }

   public void setBusinessModel(Object model) {
       this.businessModel = (ForamSampleEntity)model;
       // Rebuild the column map so grid cells show the counts of the newly attached entity rather
       // than those of the previous one.
       this.populateHashTables();
    }


   // Each species takes two columns: even for live, odd for dead.
   private void populateHashTables() {
       columnToCount = new Hashtable<Integer, ForamCountEntity>(ForamSpeciesLookup.getInstance().getSize());
       for (Object obj : this.businessModel.getForamCountsesBySampleId()) {
            ForamCountEntity count= (ForamCountEntity) obj;
            ForamSpecyEntity spec = count.getForamSpeciesByForamSpecSid();
            String stain = count.getStain();
            // Example: a species at lookup column 3 with stain 'Dead' lands in column 3*2+1 = 7
            // and its live count in 6; two counts with the same species and stain class share a
            // key, and the later one replaces the earlier in the map.
            Integer column = ForamSpeciesLookup.getInstance().getColumn(spec.getForamSpecSid())*2+StainInt(stain);
            columnToCount.put(column, count);
       }
   }


   /**
    * Maps a stain to the column offset: 0 for live, 1 for anything else.
    */
   private int StainInt(String stain) {
       int stainI;
       if(isAlive(stain)) stainI=0;
       else stainI=1;
       return stainI;
   }


   /**
    * A null or empty stain counts as live; otherwise only a leading capital L does, so a stain
    * starting with lower-case 'l' maps to the dead column.
    */
   private boolean isAlive(String stain) {
        if( Utils.isNullOrEmpty(stain)) return true;
        return stain.charAt(0)=='L';
    }

   /**
    * Gives new counts a stain matching their column parity: even columns get 'LIVE' and odd ones
    * 'Dead', which isAlive reads back to the same parity.
    */
   private String getStain(int column) {
       int stainI = column%2;

       if( stainI ==0 ) return "LIVE";
       else return "Dead";
    }

    public String getMasterSampleId() {
        try {
            // Any failure along the chain, such as an unset Sample, shows as an empty id.
            return this.businessModel.getSampleTypes().getSample().getMasterSampleId();
        } catch (Exception e) {
            return "";
        }
    }

    public void setMasterSampleId(String newVal) {
        String oldVal= getMasterSampleId();
        // The new master id must name a stored Sample, loaded by primary key; an unknown id throws
        // RuntimeException before anything on this model changes.
        Sample sample = (aims.app.reefmonitoring.ejb3.Sample) GlobalParamaters.getDATABASE_OPERATIONS().loadByPrimaryKey(aims.app.reefmonitoring.ejb3.Sample.class, newVal);
        if(sample== null) throw new RuntimeException("Sample does not exist.");
        this.businessModel.getSampleTypes().setSample(sample);
        this.firePropertyChange("masterSampleId",oldVal, getMasterSampleId());
    }

    public String getSampleId() {
        return this.businessModel.getSampleId();
    }

    /**
     * Does nothing; the id stays the UUID given at construction or the one on the attached entity.
     */
    public void setSampleId(String newVal) {
    }


    public String getForamASedWtG() {
        return Utils.IntegerToString(this.businessModel.getForamASedWtG());
    }

    public void setForamASedWtG(String newVal) {
        String oldVal= getForamASedWtG();
        this.businessModel.setForamASedWtG(Utils.StringToInteger(newVal));
        this.firePropertyChange("foramASedWtG",oldVal, getForamASedWtG());
    }



public String getForamWtG() {
        return Utils.IntegerToString(this.businessModel.getForamWtG());
    }

    public ForamSampleEntity getEntity() {
     return this.businessModel;
    }

    public void setForamWtG(String newVal) {
        String oldVal= getForamWtG();
        this.businessModel.setForamWtG(Utils.StringToInteger(newVal));
        this.firePropertyChange("foramWtG",oldVal, getForamWtG());
    }



  /**
   * A cell with no count for that column, or a count with null abundance, reads as an empty
   * string.
   */
  public String getAbundance(Integer column) {
       try {
            return this.columnToCount.get(column).getAbundance().toString();
       }
       catch(NullPointerException npe) {
            return "";
       }
    }

    public void setAbundance(Integer column, String abundance) {
        ForamCountEntity count = columnToCount.get(column);
        if( count== null) {
            count = new ForamCountEntity();
            // column/2 recovers the species position and getStain(column) the live or dead parity,
            // so the new count lands back in the same cell when the map is rebuilt.
            count.setForamSpeciesByForamSpecSid(ForamSpeciesLookup.getInstance().getSpeciesFromColumn(column/2));
            count.setStain(getStain(column));
            this.businessModel.addCount(count);

            columnToCount.put(column, count);
        }
        count.setAbundance(Utils.StringToInteger(abundance));
        // No property event is fired for abundance; the model's status is set to 1 instead.
        this.setStatus(1);
    }

    /**
     * Orders samples by their UUID sample id alone.
     */
    public  int compareTo(Object o) {
        ForamSamplePM f = (ForamSamplePM)o;
        int result= this.getSampleId().compareTo(f.getSampleId());
        return result;
    }
}
