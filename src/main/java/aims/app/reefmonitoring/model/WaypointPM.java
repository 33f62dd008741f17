/*
 * Adapts a Waypoints record for editing in a bound view, where the text fields write through and
 * fire property changes. Position is stored on the record as separate degree and minute values and
 * is offered both as degree-minute objects and as decimal-degree strings. Reef identity is set
 * either from a ReefPM or by looking up a full reef id through ReefLookUp, and the station name
 * serves as the primary key.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.gps.LatitudeDegreesMinutes;
import aims.app.generic.gps.LongitudeDegreesMinutes;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.Waypoints;
import aims.app.reefmonitoring.lookups.ReefLookUp;

import java.io.Serializable;

public class WaypointPM extends TieredPresentationModel
{
    Waypoints businessModel;

    public WaypointPM()
    {
        super();
        businessModel = new Waypoints();
    }

    /**
     * Keeps the given record itself, so edits made here change that record.
     */
    public WaypointPM(Waypoints w)
    {
        super();
        businessModel = w;
    }

    public String getReefZone()
    {
        return businessModel.getReefZone();
    }

    public void setReefZone(String reefZone)
    {
        String oldVal = getReefZone();
        businessModel.setReefZone(reefZone);
        firePropertyChange("reefZone", oldVal, getReefZone());
    }

    public String getSiteDepth()
    {
        return businessModel.getSiteDepth();
    }

    public void setSiteDepth(String siteDepth)
    {
        String oldVal = getSiteDepth();
        businessModel.setSiteDepth(siteDepth);
        firePropertyChange("siteDepth", oldVal, getSiteDepth());
    }

    public String getSiteNo()
    {
        return businessModel.getSiteNo();
    }

    public void setSiteNo(String siteNo)
    {
        String oldVal = getSiteNo();
        businessModel.setSiteNo(siteNo);
        firePropertyChange("siteNo", oldVal, getSiteNo());
    }

    public String getFullReefId()
    {
        return businessModel.getReefGeolocale().getFullreefId();
    }

    public void setFullReefId(String fullReefId)
    {
        // Stores the looked-up reef's geolocale on the record without firing a property change.
        businessModel.setReefGeolocale(
                ReefLookUp.getReefFromId(fullReefId).getReefGeolocale());
    }

    public String getWaypointType()
    {
        return businessModel.getWaypointType();
    }

    public void setWaypointType(String waypointType)
    {
        String oldVal = getWaypointType();
        businessModel.setWaypointType(waypointType);
        firePropertyChange("waypointType", oldVal, getWaypointType());
    }

    public String getStationName()
    {
        return businessModel.getStationName();
    }

    public void setStationName(String stationName)
    {
        String oldVal = getStationName();
        businessModel.setStationName(stationName);
        firePropertyChange("stationName", oldVal, getStationName());
    }

    public String getPcode()
    {
        return businessModel.getPCode();
    }

    /**
     * Unlike the text setters above, a pcode change fires no event.
     */
    public void setPcode(String pCode)
    {
        businessModel.setPCode(pCode);
    }

    public LatitudeDegreesMinutes getLatitude()
    {
        // A new object is built on every call from the stored degree and minute values, so
        // changing it does not change the record; use setLatitude to store a value.
        LatitudeDegreesMinutes  l = new LatitudeDegreesMinutes();
        l.setDegrees(businessModel.getLatDeg());
        l.setMinutes(businessModel.getLatMin());
        return l;
    }

    /**
     * Copies degrees and minutes into the record and fires nothing; setLatitudeDD wraps this call
     * with a latitudeDD event.
     */
    public void setLatitude(LatitudeDegreesMinutes latitude)
    {
        businessModel.setLatDeg(latitude.getDegrees());
        businessModel.setLatMin(latitude.getMinutes());
    }

    public LongitudeDegreesMinutes getLongitude()
    {
        LongitudeDegreesMinutes  l = new LongitudeDegreesMinutes();
        l.setDegrees( businessModel.getLongDeg());
        l.setMinutes(businessModel.getLongMin());
        return l;

    }

    public void setLongitude(LongitudeDegreesMinutes longitude)
    {
        businessModel.setLongDeg(longitude.getDegrees());
        businessModel.setLongMin(longitude.getMinutes());
    }

    public String getGpsName()
    {
        return businessModel.getGpsName();
    }

    public void setGpsName(String gpsName)
    {
        String oldVal = getGpsName();
        businessModel.setGpsName(gpsName);
        firePropertyChange("gpsName", oldVal, getGpsName());
    }

    public String getLatitudeDD()
    {
        if (getLatitude() != null)
        {
            LatitudeDegreesMinutes latitudeDegreesMinutes = getLatitude();
            // LatitudeDegreesMinutes does the conversion to decimal degrees; the result is
            // returned as Double.toString text.
            double dd = latitudeDegreesMinutes.getDecimalDegrees();
            return Double.toString(dd);
        }
        else
            return "";
    }

    public String getLongitudeDD()
    {
        if (getLongitude() != null)
            return Double.toString(getLongitude().getDecimalDegrees());
        else
            return "";
    }

    public void setLatitudeDD(double dd)
    {
        // Old and new values are the decimal strings, so latitudeDD listeners compare text rather
        // than numbers.
        String oldVal = getLatitudeDD();
        LatitudeDegreesMinutes lattitudeDM = new LatitudeDegreesMinutes();
        // LatitudeDegreesMinutes splits the decimal value into degrees and minutes, which are then
        // stored through setLatitude.
        lattitudeDM.setDecimalDegrees(dd);
        setLatitude(lattitudeDM);
        firePropertyChange("latitudeDD", oldVal, getLatitudeDD());
    }

    public void setLatitudeDDString(String s)
    {
        // Parsing of the text is left to Utils.StringToDouble.
        setLatitudeDD(Utils.StringToDouble(s));
    }

    public void setLongitudeDDString(String s)
    {
        setLongitudeDD(Utils.StringToDouble(s));
    }

    public void setLongitudeDD(double dd)
    {
        String oldVal = getLongitudeDD();
        LongitudeDegreesMinutes l = new LongitudeDegreesMinutes();
        l.setDecimalDegrees(dd);
        setLongitude(l);
        firePropertyChange("longitudeDD", oldVal, getLongitudeDD());
    }

    public ReefPM getReef()
    {
        // Each call wraps the current geolocale in a new ReefPM.
        return new ReefPM(businessModel.getReefGeolocale());
    }

    public void setReef(ReefPM reef)
    {
        // Only the reef's geolocale is kept, and no event is fired.
        businessModel.setReefGeolocale(reef.getReefGeolocale());
    }

    /* standard method for TPM */
    public Object getBusinessModel()
    {
        return businessModel;
    }

    public Waypoints getWaypoints()
    {
        return businessModel;
    }

    public void setBusinessModel(Object object)
    {
        businessModel = (Waypoints) object;
    }

    public Serializable getPrimaryKey()
    {
        // Waypoints are keyed by station name, so two waypoints with the same name share a key.
        return getStationName();
    }

}
