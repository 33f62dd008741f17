package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.SedimentEntity;

import java.io.Serializable;

/**
 * SedimentPM presentation model class that represents business model object
 * SedimentEntity.
 *
 * @see SedimentEntity
 */

public class SedimentPM extends TieredPresentationModel {

    private SedimentEntity businessModel;

    public static final String PROPNAME_DUPLICATE = "duplicate";

    public static final String PROPNAME_GRAIN_SIZE = "grainSize";

    public static final String PROPNAME_SAMPLE_ID = "sampleId";

    public static final String PROPNAME_WEIGHT_UNDER = "weightUnder";

    /**
     * Empty default constructor for presentation models for display. Does not
     * initialize any children or business model.
     */
    public SedimentPM() {
        super();
        setAlwaysDirty(false);
    }

    /**
     * Dummy constructor that will create default values for the bindings
     */
    public SedimentPM(int mode) {
        // Only 0 creates a fresh entity. Any other value leaves the business model null.
        if (mode == 0) {
            businessModel = new SedimentEntity();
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
        return businessModel.getSedimentSid();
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
        this.businessModel = (SedimentEntity) businessModel;
    }

    /**
     * getDuplicate
     *
     * @return String
     */
    public String getDuplicate() {
        return Utils.IntegerToString(businessModel.getDuplicate());
    }

    /**
     * setDuplicate
     *
     * @param newVal
     *            String
     */
    public void setDuplicate(String newVal) {
        String oldVal = getDuplicate();
        businessModel.setDuplicate(Utils.StringToInteger(newVal));
        firePropertyChange(PROPNAME_DUPLICATE, oldVal, getDuplicate());
    }

    /**
     * getGrainSize
     *
     * @return String
     */
    public String getGrainSize() {
        return Utils.DoubleToString(businessModel.getGrainSize());
    }

    /**
     * This returns the raw Double so compareTo orders grain size numerically rather than as text.
     */
    public Double getGrainSizeAsDouble() {
        return businessModel.getGrainSize();
    }

    /**
     * setGrainSize
     *
     * @param newVal
     *            String
     */
    public void setGrainSize(String newVal) {
        String oldVal = getGrainSize();
        businessModel.setGrainSize(Utils.StringToDouble(newVal));
        firePropertyChange(PROPNAME_GRAIN_SIZE, oldVal, getGrainSize());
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

    /**
     * getWeightUnder
     *
     * @return String
     */
    public String getWeightUnder() {
        return Utils.DoubleToString(businessModel.getWeightUnder());
    }

    /**
     * setWeightUnder
     *
     * @param newVal
     *            String
     */
    public void setWeightUnder(String newVal) {
        String oldVal = getWeightUnder();
        businessModel.setWeightUnder(Utils.StringToDouble(newVal));
        firePropertyChange(PROPNAME_WEIGHT_UNDER, oldVal, getWeightUnder());
    }

    /**
     * Rows are ordered by sample id, then by duplicate, then by grain size. An argument of another
     * type is logged and sorts first. A null sample id or grain size throws.
     */
    public int compareTo(Object o) {
        SedimentPM s;
        try {
            s = (SedimentPM) o;
        } catch (Exception ex) {
            LoggerFactory.LogSevereException(ex);
            return -1;
        }
        int result = getSampleId().compareTo(s.getSampleId());
        if (result != 0) {
            return result;
        }
        // Duplicate is compared as a number when both rows have one.
        Integer dup = businessModel.getDuplicate();
        Integer otherDup = s.businessModel.getDuplicate();
        result = (dup != null && otherDup != null) ? dup.compareTo(otherDup)
                : getDuplicate().compareTo(s.getDuplicate());
        if (result != 0) {
            return result;
        }
        result = getGrainSizeAsDouble().compareTo(s.getGrainSizeAsDouble());
        return result;
    }
}
