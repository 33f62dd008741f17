/*
 * Adapts a SampleTypes entity for UI binding. Each getter reads from the entity or from its linked
 * sample entity. Each setter writes the value, then fires a property change whose new value is
 * read back through the getter, so listeners see the stored form, with numbers shown as text
 * through Utils. Two values live only in this model: the rename permission flag and a cached manta
 * tow reef name. fixMantaReefBeforeSave turns a changed cached reef name into a waypoint on the
 * sample, and getDeafultPhotoTransectDirectory builds a folder path from the sample's program
 * code, which makeDirectory stores as the video file name.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.JPADatabaseOperations;
import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.db.MasterSampleIdRenamer;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.lookups.MantaTowReefLookUp;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.model.WaypointPM;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.PersistenceException;

/**
 * SampleTypesPM presentation model class that represents business model object
 * SampleTypes.
 *
 * @see SampleTypes
 */
public class SampleTypesPM extends TieredPresentationModel {

    /**
     * Stays null after the no-argument constructor and after the int constructor with any mode
     * other than 0, so setBusinessModel must run before any accessor, or the accessors throw
     * NullPointerException.
     */
    private SampleTypes businessModel;

    public static final String PROPNAME_SAMPLE = "sample";

    public static final String PROPNAME_VIDEO_FILE_NAME = "videoFileName";

    public static final String PROPNAME_TO_ANALYSE = "toAnalyse";

    public static final String PROPNAME_TAPE_NO = "tapeNo";

    public static final String PROPNAME_START_DEPTH = "startDepth";

    public static final String PROPNAME_SLATE_PAN_PHOTOS = "slatePanPhotos";

    public static final String PROPNAME_SAMPLE_TYPE = "sampleType";

    public static final String PROPNAME_SAMPLE_TIME = "sampleTime";

    public static final String PROPNAME_SAMPLE_ID = "sampleId";

    public static final String PROPNAME_SAMPLE_CLASS = "sampleClass";

    public static final String PROPNAME_TRANSECT_NO = "transectNo";

    public static final String PROPNAME_OBSERVER = "observer";

    public static final String PROPNAME_ANALYSED_BY = "analysedBy";

    public static final String PROPNAME_ANALYSIS_DATE = "analysisDate";

    public static final String PROPNAME_COMMENTS = "comments";

    public static final String PROPNAME_TIME_INTERVAL = "timeInterval";

    public static final String PROPNAME_SAMPLE_SAMPLE_TIME = "sampleSampleTime";

    public static final String PROPNAME_TIDE = "tide";

    public static final String PROPNAME_CLOUD = "cloud";

    public static final String PROPNAME_WIND = "wind";

    public static final String PROPNAME_SEA = "sea";

    public static final String PROPNAME_SAMPLE_COMMENTS = "sampleComments";

    public static final String PROPNAME_SAMPLE_DATE = "sampleDate";

    public static final String PROPNAME_MASTER_SAMPLE_ID = "masterSampleId";

    public static final String PROPNAME_MANTATOW_REEF_NAME = "mantaTowReefName";

    public static final String PROPNAME_ALLOW_SAMPLE_ID_RENAME = "allowSampleIdRename";

    /**
     * Cached reef name; null means nothing is cached yet. getMantaTowReefName fills it from the
     * sample's waypoint, setMantaTowReefName sets it from the user, and fixMantaReefBeforeSave
     * resolves it and clears it.
     */
    private String mantaTowReefName = null;

    public static final String PROPNAME_SAMPLE_DATE_STR = "SampleDateStr";

    public static final String PROPNAME_VISIT_NO = "VisitNo";

    public static final String PROPNAME_YEAR_CODE = "YearCode";

    public static final String PROPNAME_P_CODE = "Pcode";

    /**
     * Starts false; while false, setMasterSampleId refuses to change a non-empty master sample id
     * to a different value.
     */
    private boolean allowSampleIdRename;

    /**
     * Empty default constructor for presentation models for display. Does not
     * initialize any children or business model.
     */
    public SampleTypesPM() {
        super();
        setAlwaysDirty(false);
    }

    /**
     * Dummy constructor that will create default values for the bindings
     */
    public SampleTypesPM(int mode) {
        // Only mode 0 creates a fresh entity; every other mode leaves the business model null.
        if (mode == 0) {
            businessModel = new SampleTypes();
        }
    }

    public boolean isAllowSampleIdRename() {
        return allowSampleIdRename;
    }

    public void setAllowSampleIdRename(boolean allowSampleIdRename) {
        // The old value is read before assignment so the event carries both the previous and the
        // new flag.
        boolean oldVal = this.allowSampleIdRename;
        this.allowSampleIdRename = allowSampleIdRename;
        firePropertyChange(PROPNAME_ALLOW_SAMPLE_ID_RENAME, oldVal, allowSampleIdRename);
    }

    /**
     * Default constructor for presentation models. Initializes any needed
     * children with data from the business model object.
     *
     * @param businessModel
     *            the business model the presentation model is to represent.
     */
    public SampleTypesPM(SampleTypes businessModel) {
        this.businessModel = businessModel;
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
        // The sample id string serves as the key; unlike getSampleId, this does not guard against
        // a missing business model.
        return businessModel.getSampleId();
    }

    /**
     * Gets the business model that this presentation model represents.
     *
     * @return the business model
     */
    public Object getBusinessModel() {
        return businessModel;
    }

    public SampleTypes getSampleTypes() {
        return businessModel;
    }

    /**
     * Sets the business model that this presentation model represents.
     *
     * @param businessModel
     *            the businessModel to set
     */
    public void setBusinessModel(Object businessModel) {
        // Any object that is not a SampleTypes throws ClassCastException here.
        this.businessModel = (SampleTypes) businessModel;
    }

    /**
     * getSampleClass
     *
     * @return String
     */
    public String getSampleClass() {
        return businessModel.getSampleClass();
    }

    /**
     * setSampleClass
     *
     * @param newVal
     *            String
     */
    public void setSampleClass(String newVal) {
        String oldVal = getSampleClass();
        businessModel.setSampleClass(newVal);
        firePropertyChange(PROPNAME_SAMPLE_CLASS, oldVal, getSampleClass());
    }

    /**
     * getSampleId
     *
     * @return String
     */
    public String getSampleId() {
        // Any exception while reading the id, such as a null business model, yields an empty
        // string instead, so setSampleId can report "" as the old value.
        try {
            return businessModel.getSampleId();
        } catch (Exception ex) {
            return "";
        }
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
     * getSampleTime
     *
     * @return String
     */
    public String getSampleTime() {
        return businessModel.getSampleTime();
    }

    /**
     * setSampleTime
     *
     * @param newVal
     *            String
     */
    public void setSampleTime(String newVal) {
        String oldVal = getSampleTime();
        businessModel.setSampleTime(newVal);
        firePropertyChange(PROPNAME_SAMPLE_TIME, oldVal, getSampleTime());
    }

    /**
     * getSampleType
     *
     * @return String
     */
    public String getSampleType() {
        return businessModel.getSampleType();
    }

    /**
     * setSampleType
     *
     * @param newVal
     *            String
     */
    public void setSampleType(String newVal) {
        String oldVal = getSampleType();
        businessModel.setSampleType(newVal);
        firePropertyChange(PROPNAME_SAMPLE_TYPE, oldVal, getSampleType());
    }

    /**
     * getSlatePanPhotos
     *
     * @return String
     */
    public String getSlatePanPhotos() {
        // The entity stores an Integer; it is shown as text for binding, and setSlatePanPhotos
        // parses the text back with Utils.StringToInteger.
        return Utils.IntegerToString(businessModel.getSlatePanPhotos());
    }

    /**
     * setSlatePanPhotos
     *
     * @param newVal
     *            String
     */
    public void setSlatePanPhotos(String newVal) {
        String oldVal = getSlatePanPhotos();
        businessModel.setSlatePanPhotos(Utils.StringToInteger(newVal));
        // The new value is re-read through the getter, so listeners get the text form of the
        // stored Integer rather than the raw input.
        firePropertyChange(PROPNAME_SLATE_PAN_PHOTOS, oldVal, getSlatePanPhotos());
    }

    /**
     * getStartDepth
     *
     * @return String
     */
    public String getStartDepth() {
        return Utils.IntegerToString(businessModel.getStartDepth());
    }

    /**
     * setStartDepth
     *
     * @param newVal
     *            String
     */
    public void setStartDepth(String newVal) {
        String oldVal = getStartDepth();
        businessModel.setStartDepth(Utils.StringToInteger(newVal));
        firePropertyChange(PROPNAME_START_DEPTH, oldVal, getStartDepth());
    }

    /**
     * getToAnalyse
     *
     * @return String
     */
    public String getToAnalyse() {
        return businessModel.getToAnalyse();
    }

    /**
     * setToAnalyse
     *
     * @param newVal
     *            String
     */
    public void setToAnalyse(String newVal) {
        String oldVal = getToAnalyse();
        businessModel.setToAnalyse(newVal);
        firePropertyChange(PROPNAME_TO_ANALYSE, oldVal, getToAnalyse());
    }

    /**
     * getTransectNo
     *
     * @return String
     */
    public String getTransectNo() {
        return Utils.IntegerToString(businessModel.getTransectNo());
    }

    /**
     * setTransectNo
     *
     * @param newVal
     *            String
     */
    public void setTransectNo(String newVal) {
        String oldVal = getTransectNo();
        businessModel.setTransectNo(Utils.StringToInteger(newVal));
        firePropertyChange(PROPNAME_TRANSECT_NO, oldVal, getTransectNo());
    }

    /**
     * getVideoFileName
     *
     * @return String
     */
    public String getVideoFileName() {
        return businessModel.getVideoFileName();
    }

    /**
     * setVideoFileName
     *
     * @param newVal
     *            String
     */
    public void setVideoFileName(String newVal) {
        String oldVal = getVideoFileName();
        businessModel.setVideoFileName(newVal);
        firePropertyChange(PROPNAME_VIDEO_FILE_NAME, oldVal, getVideoFileName());
    }

    /**
     * getSample
     *
     * @return SamplePM
     */
    public SamplePM getSample() {
        // A new SamplePM wrapper is built on every call; nothing is cached in this class.
        return new SamplePM(businessModel.getSample());
    }

    /**
     * setSample
     *
     * @param newVal
     *            SamplePM
     */
    public void setSample(SamplePM newVal) {
        SamplePM oldVal = getSample();
        // newVal must not be null; the sample entity it wraps is what gets stored on SampleTypes.
        businessModel.setSample(newVal.getSample());
        firePropertyChange(PROPNAME_SAMPLE, oldVal, getSample());
    }

    /**
     * getObserver
     *
     * @return String
     */
    public String getObserver() {
        return businessModel.getObserver();
    }

    /**
     * setObserver
     *
     * @param newVal
     *            String
     */
    public void setObserver(String newVal) {
        String oldVal = getObserver();
        businessModel.setObserver(newVal);
        firePropertyChange(PROPNAME_OBSERVER, oldVal, getObserver());
    }

    /**
     * getAnalysedBy
     *
     * @return String
     */
    public String getAnalysedBy() {
        return businessModel.getAnalysedBy();
    }

    /**
     * setAnalysedBy
     *
     * @param newVal
     *            String
     */
    public void setAnalysedBy(String newVal) {
        String oldVal = getAnalysedBy();
        businessModel.setAnalysedBy(newVal);
        // Naming an analyst also stamps the analysis date with the current time when none is set;
        // an existing date is kept. That date event fires before the analysedBy event.
        if (getAnalysisDate() == null) {
            setAnalysisDate(new Date());
        }
        firePropertyChange(PROPNAME_ANALYSED_BY, oldVal, getAnalysedBy());
    }

    /**
     * getComments
     *
     * @return String
     */
    public String getComments() {
        return businessModel.getComments();
    }

    /**
     * setComments
     *
     * @param newVal
     *            String
     */
    public void setComments(String newVal) {
        String oldVal = getComments();
        businessModel.setComments(newVal);
        firePropertyChange(PROPNAME_COMMENTS, oldVal, getComments());
    }

    /**
     * getAnalysisDate
     *
     * @return Date
     */
    public Date getAnalysisDate() {
        return businessModel.getAnalysisDate();
    }

    /**
     * setAnalysisDate
     *
     * @param newVal
     *            Date
     */
    public void setAnalysisDate(Date newVal) {
        Date oldVal = getAnalysisDate();
        Timestamp aDate;
        if (newVal == null) {
            aDate = null;
        } else {
            // Converts to java.sql.Timestamp with the same millisecond value; a null input clears
            // the date instead.
            aDate = new java.sql.Timestamp(newVal.getTime());
        }
        businessModel.setAnalysisDate(aDate);
        firePropertyChange(PROPNAME_ANALYSIS_DATE, oldVal, getAnalysisDate());
    }

    /**
     * getDistanceEstimate
     *
     * @return String
     */
    public String getDistanceEstimate() {
        return Utils.DoubleToString(businessModel.getDistanceEstimate());
    }

    /**
     * setDistanceEstimate
     *
     * @param newVal
     *            String
     */
    public void setDistanceEstimate(String newVal) {
        String oldVal = getDistanceEstimate();
        businessModel.setDistanceEstimate(Utils.StringToDouble(newVal));
        // This event uses the literal name "DistanceEstimate" rather than a PROPNAME constant, so
        // listeners must register under that exact spelling.
        firePropertyChange("DistanceEstimate", oldVal, getDistanceEstimate());
    }

    /**
     * getTimeInterval
     *
     * @return String
     */
    public String getTimeInterval() {
        return Utils.DoubleToString(businessModel.getTimeInterval());
    }

    /**
     * setTimeInterval
     *
     * @param newVal
     *            String
     */
    public void setTimeInterval(String newVal) {
        String oldVal = getTimeInterval();
        businessModel.setTimeInterval(Utils.StringToDouble(newVal));
        firePropertyChange(PROPNAME_TIME_INTERVAL, oldVal, getTimeInterval());
    }

    /**
     * getMasterSampleId
     *
     * @return String
     */
    public String getMasterSampleId() {
        // Reads from the linked sample entity; the entity must have a sample, or this throws
        // NullPointerException.
        return businessModel.getSample().getMasterSampleId();
    }

    /**
     * setMasterSampleId
     *
     * @param masterSampleId
     *            String
     */
    public void setMasterSampleId(String masterSampleId) {
        // The old id comes from the linked sample. It decides between storing a first id and
        // renaming an existing one.
        String oldVal = getMasterSampleId();
        String error = "";
        boolean thrown = false;
        try {
            // if old val empty new than save in PM
            if (!Utils.isNullOrEmpty(oldVal)) {
                // An unchanged id does nothing and fires no event.
                if (!oldVal.equals(masterSampleId)) {
                    // Changing an existing id needs allowSampleIdRename to be true; otherwise a
                    // RuntimeException carrying the error message goes back to the caller.
                    if (!allowSampleIdRename) {
                        thrown = true;
                        error = "Cannot rename sample_id until you tick the box below.";
                        throw new RuntimeException(error);
                    }
                    // The shared database operations object is cleared before the rename runs
                    // through it.
                    GlobalParamaters.getDATABASE_OPERATIONS().clear();
                    // The rename goes through the database by old and new id; this path neither
                    // updates the in-memory sample's masterSampleId nor fires a property change.
                    MasterSampleIdRenamer.Rename(oldVal, masterSampleId, GlobalParamaters.getDATABASE_OPERATIONS());
                }
            } else {
                // With no previous id (null or empty), the new id is set directly on the sample in
                // memory, and listeners are told.
                businessModel.getSample().setMasterSampleId(masterSampleId);
                firePropertyChange(PROPNAME_MASTER_SAMPLE_ID, oldVal, getMasterSampleId());
            }
        } catch (PersistenceException ex) {
            // A persistence failure during the rename, such as a duplicate id, is rethrown as a
            // RuntimeException whose message adds the short cause from JPADatabaseOperations.
            if (!thrown) {
                throw new RuntimeException(
                        "Unable to change sample_id. Probably duplicate sample_id.\n" + JPADatabaseOperations.getShortException(ex).getMessage());
            }
            throw ex;
        }
    }

    /**
     * This field and those down to the visit number belong to the linked sample entity, not to
     * SampleTypes itself, so each needs a sample to be present.
     */
    public Date getSampleDate() {
        return businessModel.getSample().getSampleDate();
    }

    public void setSampleDate(Date newVal) {
        Date oldVal = getSampleDate();
        businessModel.getSample().setSampleDate(newVal);
        firePropertyChange(PROPNAME_SAMPLE_DATE, oldVal, getSampleDate());
    }

    public String getSampleComments() {
        return businessModel.getSample().getComments();
    }

    public void setSampleComments(String newVal) {
        String oldVal = getSampleComments();
        businessModel.getSample().setComments(newVal);
        firePropertyChange(PROPNAME_SAMPLE_COMMENTS, oldVal, getSampleComments());
    }

    public String getSea() {
        return businessModel.getSample().getSea();
    }

    public void setSea(String newVal) {
        String oldVal = getSea();
        businessModel.getSample().setSea(newVal);
        firePropertyChange(PROPNAME_SEA, oldVal, getSea());
    }

    public String getWind() {
        return businessModel.getSample().getWind();
    }

    public void setWind(String newVal) {
        String oldVal = getWind();
        businessModel.getSample().setWind(newVal);
        firePropertyChange(PROPNAME_WIND, oldVal, getWind());
    }

    public String getCloud() {
        return businessModel.getSample().getCloud();
    }

    public void setCloud(String newVal) {
        String oldVal = getCloud();
        businessModel.getSample().setCloud(newVal);
        firePropertyChange(PROPNAME_CLOUD, oldVal, getCloud());
    }

    public String getTide() {
        return businessModel.getSample().getTide();
    }

    public void setTide(String newVal) {
        String oldVal = getTide();
        businessModel.getSample().setTide(newVal);
        firePropertyChange(PROPNAME_TIDE, oldVal, getTide());
    }

    public String getSampleSampleTime() {
        return businessModel.getSample().getSampleTime();
    }

    public void setSampleSampleTime(String newVal) {
        String oldVal = getSampleSampleTime();
        businessModel.getSample().setSampleTime(newVal);
        firePropertyChange(PROPNAME_SAMPLE_SAMPLE_TIME, oldVal, getSampleSampleTime());
    }

    public String getPcode() {
        return businessModel.getSample().getPCode();
    }

    public void setPcode(String newVal) {
        String oldVal = getPcode();
        businessModel.getSample().setPCode(newVal);
        firePropertyChange(PROPNAME_P_CODE, oldVal, getPcode());
    }

    public String getYearCode() {
        return businessModel.getSample().getYearCode();
    }

    public void setYearCode(String newVal) {
        String oldVal = getYearCode();
        businessModel.getSample().setYearCode(newVal);
        firePropertyChange(PROPNAME_YEAR_CODE, oldVal, getYearCode());
    }

    public String getVisitNo() {
        // The visit number is an Integer on the sample, shown as text and parsed back by
        // setVisitNo.
        return Utils.IntegerToString(businessModel.getSample().getVisitNo());
    }

    public void setVisitNo(String newVal) {
        String oldVal = getVisitNo();
        businessModel.getSample().setVisitNo(Utils.StringToInteger(newVal));
        firePropertyChange(PROPNAME_VISIT_NO, oldVal, getVisitNo());
    }

    public String getSampleDateStr() {
        // The date string comes through the SamplePM wrapper, which does the formatting.
        return getSample().getSampleDateStr();
    }

    public void setSampleDateStr(String newVal) {
        String oldVal = getSampleDateStr();
        // The write goes through a freshly built SamplePM wrapper around the same sample entity.
        getSample().setSampleDateStr(newVal);
        firePropertyChange(PROPNAME_SAMPLE_DATE_STR, oldVal, getSampleDateStr());
    }

    public String getMantaTowReefName() {
        // Lazy lookup: when nothing is cached, the name is taken from sample, then waypoint, then
        // reef. If any link is missing, the NullPointerException is swallowed and null is
        // returned, so the lookup is tried again on the next call.
        if (mantaTowReefName == null) {
            try {
                mantaTowReefName = getSample().getWaypoint().getReef().getReefName();
            } catch (NullPointerException ex) {
            }
        }
        return mantaTowReefName;
    }

    public void setMantaTowReefName(String reefName) {
        // The old value goes through the getter, so it may trigger the lazy lookup before the
        // cache is overwritten.
        Object oldValue = getMantaTowReefName();
        this.mantaTowReefName = reefName;
        firePropertyChange(PROPNAME_MANTATOW_REEF_NAME, oldValue, reefName);
    }

    /**
     * Only if we are changing the waypoint_id do we need to juggle this THis to
     * allow us to store the fuzzy name and look up the correct waypoint on
     * save. Because we can't look up no business model at the time we cannot
     * store the whole business model
     */
    public void fixMantaReefBeforeSave() {
        LoggerFactory.getInstance().getLogger().info("fixManta reef " + mantaTowReefName);
        // The reef name of the sample's current waypoint; any failure along that chain leaves it
        // null.
        String wReefName = null;
        try {
            wReefName = getSample().getWaypoint().getReef().getReefName();
        } catch (Exception ex) {
        }


        // Acts only when a name is cached and differs from the waypoint's reef. For example,
        // cached "A" with waypoint reef "B" looks up the station for "A" and sets it as the
        // waypoint. A cache filled by the getter matches the waypoint, so nothing happens.
        if ((mantaTowReefName != null) &&
                !mantaTowReefName.equals(wReefName)) {
            WaypointPM w = MantaTowReefLookUp.getStationFromReefName(mantaTowReefName);
            getSample().setWaypoint(w);
            // Clearing the cache makes the next getMantaTowReefName derive the name again from the
            // new waypoint.
            setMantaTowReefName(null);
        }
    }

    /**
     * Builds Pcode/YearCode/CruiseCode/StationName/Transect<n>; for example, transect 3 ends the
     * path with "/Transect3".
     */
    private String standardDirectory() {
        return getSample().getPcode() + "/" + getSample().getYearCode() + "/" + getSample().getCruiseCode() + "/" +
                getSample().getStationName() + "/" + "Transect" + getTransectNo();
    }

    /**
     * Builds Pcode/YearCode/CruiseCode/InshoreMonReefName_ReefZone/Site<n>/Depth<d>Tran<t>; for
     * example, site 1, depth 5 and transect 2 end with "Site1/Depth5Tran2". The sample must have a
     * waypoint with a reef.
     */
    private String inDirectory() {
        return getSample().getPcode() + "/" + getSample().getYearCode() + "/" + getSample().getCruiseCode() + "/" +
                getSample().getWaypoint().getReef().getInshoreMonReefName() + "_" + getSample().getWaypoint().getReefZone() + "/" +
                "Site" + getSample().getWaypoint().getSiteNo() + "/" + "Depth" +
                getSample().getWaypoint().getSiteDepth() + "Tran" + getTransectNo();
    }

    /**
     * Builds Pcode/YearCode/CruiseCode/ReefName/Site<n>Tran<t>; for example, site 2 and transect 4
     * end with "Site2Tran4".
     */
    private String rmDirectory() {
        return getSample().getPcode() + "/" + getSample().getYearCode() + "/" + getSample().getCruiseCode() + "/" +
                getSample().getWaypoint().getReef().getReefName() + "/" +
                "Site" + getSample().getWaypoint().getSiteNo() + "Tran" + getTransectNo();

    }

    /**
     * If we are changing the Waypoint we cannot calculate the deafult directory
     * until we have saved as we will have no business to know the id
     *
     * @return String
     */
    public String getDeafultPhotoTransectDirectory() {
        // The program code must not be null, since equals is called on it. "IN" picks the inshore
        // layout; "RM", "RAP" and "RMRAP" pick the RM layout; any other code picks the standard
        // layout.
        if (getSample().getPcode().equals("IN")) {
            return inDirectory();
        } else if (getSample().getPcode().equals("RM") || getSample().getPcode().equals("RAP") ||
                getSample().getPcode().equals("RMRAP")) {
            return rmDirectory();

        } else {
            return standardDirectory();
        }
    }

    public String makeDirectory() {
        // Overwrites any existing video file name with the derived path, firing its change event,
        // then returns the stored value.
        setVideoFileName(getDeafultPhotoTransectDirectory());
        return getVideoFileName();
    }

    // observer and analysedBy to upper case
    public void upperObserver() {
        // Null names are skipped. Upper-casing the analyst goes through setAnalysedBy, so it can
        // also stamp a missing analysis date.
        if (getObserver() != null) {
            setObserver(getObserver().toUpperCase());
        }
        if (getAnalysedBy() != null) {
            setAnalysedBy(getAnalysedBy().toUpperCase());
        }
    }


}
