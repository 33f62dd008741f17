/*
 * Presentation model over a GpsTrackEntity that ties a GPS track file to a cruise. It is keyed by
 * a UUID string set through setPrimaryKey, and the cruise code, file name and gps text are each a
 * bound property named by a PROPNAME constant and fired with the values before and after the
 * change.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.GpsTrackEntity;
import aims.app.reefmonitoring.model.Cruise;

import java.io.Serializable;

public class GpsTrackPM extends TieredPresentationModel {

    /*===============================
      INTERNAL REMOTE INSTANCE
      ===============================*/
    private GpsTrackEntity businessModel;

    /*===============================
      C'TORS
      ===============================*/

    public GpsTrackPM() {
        this.setAlwaysDirty(false);
        // Flags this model as UUID-keyed; setPrimaryKey below accepts the key only as a String.
        this.setUUIDPrimaryKey(true);
    }

    /**
     * @param newState - 0 creates a new business model.
     */
    public GpsTrackPM(int newState, Cruise cruise) {
        // Runs the no-arg constructor first so the dirty and UUID flags are set for new tracks
        // too.
        this();
        if (newState == 0) {
            this.businessModel = new GpsTrackEntity();
            // Only state 0 creates an entity and copies the cruise code, firing a cruiseCode
            // change; other states leave the entity null and never read the cruise.
            setCruiseCode(cruise.getCruiseCode());
        }
    }

    /*===============================
      MANDATORY METHODS
      ===============================*/
    public java.io.Serializable getPrimaryKey() {
      return this.businessModel.getGpsTracksSid();
    }
    public void setPrimaryKey(Serializable s) {
     // Any Serializable other than a String raises ClassCastException here.
     this.businessModel.setGpsTracksSid((String)s);
    }

    public Object getBusinessModel() {
        return this.businessModel;
    }

    public void setBusinessModel(Object model) {
        this.businessModel = (GpsTrackEntity) model;
    }

    /*===============================
    ATTRIBUTES
   ===============================*/
    public static final String PROPNAME_CRUISE_CODE = "cruiseCode";

    public String getCruiseCode() {
        return businessModel.getCruiseCode();
    }

    public void setCruiseCode(String newVal) {
        String oldVal = getCruiseCode();
        businessModel.setCruiseCode(newVal);
        firePropertyChange(PROPNAME_CRUISE_CODE, oldVal, getCruiseCode());
    }

    public static final String PROPNAME_FILE_NAME = "fileName";

    public String getFileName() {
        return businessModel.getFileName();
    }

    public void setFileName(String newVal) {
        String oldVal = getFileName();
        businessModel.setFileName(newVal);
        firePropertyChange(PROPNAME_FILE_NAME, oldVal, getFileName());
    }

    public static final String PROPNAME_GPS = "gps";

    public String getGps() {
        return businessModel.getGps();
    }

    public void setGps(String newVal) {
        String oldVal = getGps();
        businessModel.setGps(newVal);
        firePropertyChange(PROPNAME_GPS, oldVal, getGps());
    }
}
