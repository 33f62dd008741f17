package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.SedimentSampleEntity;

import java.io.Serializable;

/**
 * SedimentSample presentation model class that represents business model object
 * SedimentSampleEntity.
 *
 * @see SedimentSampleEntity
 */

public class SedimentSamplePM extends TieredPresentationModel {

    private SedimentSampleEntity businessModel;

    public static final String PROPNAME_SAMPLE_ID = "sampleId";

    public static final String PROPNAME_FILTER_SIZE = "filterSize";

    public static final String PROPNAME_PERCENT_SAMPLED = "percentSampled";

    /**
     * Empty default constructor for presentation models for display. Does not
     * initialize any children or business model.
     */
    public SedimentSamplePM() {
        super();
        setAlwaysDirty(false);
    }

    /**
     * Dummy constructor that will create default values for the bindings
     */
    public SedimentSamplePM(int mode) {
        // Only 0 creates a fresh entity. Any other value leaves the business model null.
        if (mode == 0) {
            businessModel = new SedimentSampleEntity();
        }
    }

    /**
     * Gets the value of the primary key of the business model that this
     * presentation model represents.
     *
     * @return the primary key value of the business model or
     *         <code>null</code> if the business model doesn't have a primary
     *         key (the business will probably fail to save changes made to the
     *         presentation model)
     */
    public Serializable getPrimaryKey() {
        // The key is the sample id, the same value that getSampleId exposes.
        return businessModel.getSampleId();
    }

    /**
     * This is a typed access to the entity, so callers need no cast from getBusinessModel.
     */
    public SedimentSampleEntity getSedimentSampleEntity() {
        return this.businessModel;
    }

    /**
     * Gets the business model that this presentation model represents.
     *
     * @return the business model
     */
    public Object getBusinessModel() {
        return businessModel;
    }

    /**
     * Sets the business model that this presentation model represents.
     *
     * @param businessModel
     *            the businessModel to set
     */
    public void setBusinessModel(Object businessModel) {
        this.businessModel = (SedimentSampleEntity) businessModel;
    }

    /**
     * getSampleId
     *
     * @return String
     */
    public String getSampleId() {
        return businessModel.getSampleId();
    }

    /**
     * setSampleId
     *
     * @param newVal
     *            String
     */
    public void setSampleId(String newVal) {
        String oldVal = getSampleId();
        businessModel.setSampleId(newVal);
        firePropertyChange(PROPNAME_SAMPLE_ID, oldVal, getSampleId());
    }
}
