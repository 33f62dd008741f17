/*
 * Adapts a juvenile coral sample entity and its linked SampleTypes record for data binding: each
 * getter reads the entity or its SampleTypes, and each setter writes through and then fires a
 * property change with the old value and the re-read new value. Numeric fields are shown as text
 * through Utils conversions. New transect records come either from a SamplePM, starting at
 * transect 1, or from getNext on an existing record, which advances the transect and copies site
 * details. Both paths derive the sample id from the master sample id.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.Juvenilecoralsample1;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.model.SamplePM;

import java.io.Serializable;

@SuppressWarnings("serial")
public class JuvenileCoralSampleTypesPM extends TieredPresentationModel {

    /**
     * The wrapped entity is the only state, and every accessor dereferences it, so it must be set
     * by the mode 0 constructor or by setBusinessModel before any other call.
     */
    private Juvenilecoralsample1 businessModel;

    public static final String PROPNAME_SAMPLE_ID = "sampleId";
    public static final String PROPNAME_BENTHIC_COVER_ESTIMATE = "benthicCoverEstimate";
    public static final String PROPNAME_TRANSECT_NO = "transectNo";
    public static final String OBSERVER = "Observer";
    /**
     * Not an event name: this is the sample type code written to each SampleTypes record that this
     * class creates.
     */
    public static final String SAMPLE_TYPE = "JUVCOR";
    public static final String PROPNAME_MASTER_SAMPLE_ID = "masterSampleId";
    public static final String PROPNAME_COMPLEXITY5M = "complexity5m";
    public static final String PROPNAME_SLOPE_TRANSECT = "slopeTransect";
    public static final String PROPNAME_SLOPE5M = "slope5m";

    @SuppressWarnings("unused")
    public JuvenileCoralSampleTypesPM() {
        // Passes false to the inherited setAlwaysDirty; businessModel is still null after this
        // constructor.
        this.setAlwaysDirty(false);
    }

    @SuppressWarnings("unused")
    public JuvenileCoralSampleTypesPM(int mode) {
        this();
        this.setAlwaysDirty(false);
        // Only mode 0 builds a fresh entity with a new SampleTypes tagged with SAMPLE_TYPE; any
        // other mode leaves businessModel null for setBusinessModel to fill.
        if (mode == 0) {
            businessModel = new Juvenilecoralsample1();
            businessModel.setSampleTypes(new SampleTypes());
            businessModel.getSampleTypes().setSampleType(SAMPLE_TYPE);
        }
    }

    public JuvenileCoralSampleTypesPM(SamplePM samplePM) {
        this(0);
        // The sample must be linked before the id line, because getMasterSampleId reads the master
        // id through the SampleTypes' sample.
        setSample(samplePM);
        // set transect
        businessModel.getSampleTypes().setTransectNo(1);
        // generate a new sample id
        businessModel.getSampleTypes().setSampleType(SAMPLE_TYPE);
        // At transect 1 the id is the master sample id followed by J1; for example, master M100
        // gives M100J1 when the number renders as plain digits.
        setSampleId(getMasterSampleId() + "J" + getTransectNo());
    }

    /**
     *
     * Copies this presentation model, adds one to the transect number and generate a unique Id
     * @see SampleTypesPM#getNext()
     */
    public JuvenileCoralSampleTypesPM getNext() {

        // Records at transects 1 to 4 yield the next transect, and 5 or more yields null, so
        // callers must check for null.
        int next = businessModel.getSampleTypes().getTransectNo();
        // Return a new presentation model if the transect number is < 5
        if (next >= 5) {
            return null;
        }
        // Get a new instance of the sample types presentation model
        JuvenileCoralSampleTypesPM sampleType = new JuvenileCoralSampleTypesPM(0);
        // The new record shares this record's sample, so its master id, and therefore its
        // generated id, come from the same sample.
        sampleType.setSample(getSample());
        sampleType.businessModel.getSampleTypes().setTransectNo(next + 1); // Update

        sampleType.setSampleId(sampleType.getMasterSampleId() + "J" + sampleType.getTransectNo()); // Generate

        // Only the observer, benthic cover estimate, complexity and both slopes carry over; every
        // other field of the new entity keeps its default.
        sampleType.setObserver(this.getObserver()); // Detail to be copied

        sampleType.setBenthicCoverEstimate(this.getBenthicCoverEstimate());

        sampleType.setComplexity5m(this.getComplexity5m());
        sampleType.setSlope5m(this.getSlope5m());
        sampleType.setSlopeTransect(this.getSlopeTransect());
        return sampleType;
    }

    public Serializable getPrimaryKey() {
        // The sample id is also the primary key, so changing it through setSampleId changes the
        // key as well.
        return businessModel.getSampleId();
    }

    public Object getBusinessModel() {
        return businessModel;
    }

    public void setBusinessModel(Object span) {
        this.businessModel = (Juvenilecoralsample1) span;
    }

    public String getSampleId() {
        return businessModel.getSampleId();
    }

    public void setSampleId(String newValue) {
        String oldValue = this.getSampleId();
        // The id is written to both the SampleTypes and the juvenile entity so the two records
        // match; the getter and getPrimaryKey read the entity's copy.
        businessModel.getSampleTypes().setSampleId(newValue);
        businessModel.setSampleId(newValue);
        firePropertyChange(JuvenileCoralSampleTypesPM.PROPNAME_SAMPLE_ID, oldValue, this.getSampleId());
    }

    public String getBenthicCoverEstimate() {
        // The value is stored as a number and converted both ways by Utils, so the values fired in
        // events are the text forms.
        return Utils.IntegerToString(businessModel.getBenthicCoverEstimate());
    }

    public void setBenthicCoverEstimate(String newValue) {
        String oldValue = this.getBenthicCoverEstimate();
        businessModel.setBenthicCoverEstimate(Utils.StringToInteger(newValue));
        firePropertyChange(JuvenileCoralSampleTypesPM.PROPNAME_BENTHIC_COVER_ESTIMATE, oldValue, this
                .getBenthicCoverEstimate());
    }

    public String getObserver() {
        return businessModel.getSampleTypes().getObserver();
    }

    public void setObserver(String newValue) {
        String oldValue = this.getObserver();
        // The observer is stored upper-cased, so the fired new value can differ from the argument;
        // a null argument throws NullPointerException.
        businessModel.getSampleTypes().setObserver(newValue.toUpperCase());
        firePropertyChange(JuvenileCoralSampleTypesPM.OBSERVER, oldValue, this.getObserver());
    }

    public String getTransectNo() {
        return Utils.IntegerToString(businessModel.getSampleTypes().getTransectNo());
    }

    public void setTransectNo(String newValue) {
        String oldValue = this.getTransectNo();
        businessModel.getSampleTypes().setTransectNo(Utils.StringToInteger(newValue));
        firePropertyChange(JuvenileCoralSampleTypesPM.PROPNAME_TRANSECT_NO, oldValue, this.getTransectNo());
    }

    public String getMasterSampleId() {
        return businessModel.getSampleTypes().getSample().getMasterSampleId();
    }

    public void setMasterSampleId(String newValue) {
        String oldValue = this.getMasterSampleId();
        businessModel.getSampleTypes().getSample().setMasterSampleId(newValue);
        firePropertyChange(JuvenileCoralSampleTypesPM.PROPNAME_MASTER_SAMPLE_ID, oldValue, this.getMasterSampleId());
    }

    public SamplePM getSample() {
        return this.getSampleTypes().getSample();
    }

    public void setSample(SamplePM newValue) {
        this.getSampleTypes().setSample(newValue);
        // This fires a multi-property change because values such as the master sample id are read
        // through the sample and change with it.
        fireMultiplePropertiesChanged();
    }

    public SampleTypesPM getSampleTypes() {
        // Builds a new SampleTypesPM around the entity's current SampleTypes on every call instead
        // of caching one.
        return new SampleTypesPM(businessModel.getSampleTypes());
    }

    public String getSlope5m() {
        return businessModel.getSlope5m();
    }

    public void setSlope5m(String newValue) {
        String oldValue = this.getSlope5m();
        businessModel.setSlope5m(newValue);
        firePropertyChange(JuvenileCoralSampleTypesPM.PROPNAME_SLOPE5M, oldValue, this.getSlope5m());
    }

    public String getSlopeTransect() {
        return businessModel.getSlopeTransect();
    }

    public void setSlopeTransect(String newValue) {
        String oldValue = this.getSlopeTransect();
        businessModel.setSlopeTransect(newValue);
        firePropertyChange(JuvenileCoralSampleTypesPM.PROPNAME_SLOPE_TRANSECT, oldValue, this.getSlopeTransect());
    }

    public String getComplexity5m() {
        return businessModel.getComplexity5m();
    }

    public void setComplexity5m(String newValue) {
        String oldValue = this.getComplexity5m();
        businessModel.setComplexity5m(newValue);
        firePropertyChange(JuvenileCoralSampleTypesPM.PROPNAME_COMPLEXITY5M, oldValue, this.getComplexity5m());
    }

}
