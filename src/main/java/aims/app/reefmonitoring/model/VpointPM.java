/*
 * Adapts one RmVpoint record for editing in a bound view, where each field setter writes through
 * to the record and then fires a property change. The same record carries a selection status
 * encoded in the sign of timeSec, and setVpointCode checks that status, so a code can be attached
 * only to points whose status is 1. Read-only values such as reef, tape number, sample id and
 * directory path come from walking from the record to its SampleTypes and beyond.
 */
package aims.app.reefmonitoring.model;

import aims.app.phototransect.AbstractPhotoTransectPM;
import aims.app.phototransect.VpointCodePM;
import aims.app.reefmonitoring.ejb3.RmVpoint;
import aims.app.reefmonitoring.ejb3.SampleTypes;

import java.io.Serializable;

public class VpointPM extends AbstractPhotoTransectPM
{
    private RmVpoint businessModel;

    /**
     * Starts with a fresh RmVpoint so the getters have a record to read before another is
     * assigned.
     */
    public VpointPM()
    {
        super();
        setAlwaysDirty(false);
        businessModel = new RmVpoint();
        setUUIDPrimaryKey(true);
    }

    public RmVpoint getRmVpoint()
    {
        return businessModel;
    }

    public VpointPM(RmVpoint businessModel)
    {
        super();
        setAlwaysDirty(false);
        this.businessModel = businessModel;
        setUUIDPrimaryKey(true);
    }

    public Serializable getPrimaryKey()
    {
        return getVpointSid();
    }

    public void setPrimaryKey(Serializable s)
    {
        setVpointSid((String)s);
    }

    public String getVpointSid()
    {
        return businessModel.getVpointSid();
    }

    public void setVpointSid(String vpointSid)
    {
        businessModel.setVpointSid(vpointSid);
    }

    @Override
    public String getFrame()
    {
        return businessModel.getFrame();
    }

    public void setFrame(String frame)
    {
        // Reading the old value before the write and the new one after lets listeners see exactly
        // what the record now holds; the other field setters of this class follow the same
        // pattern.
        String oldVal = getFrame();
        businessModel.setFrame(frame);
        firePropertyChange("frame", oldVal, getFrame());
    }

    @Override
    public Integer getTimeSec()
    {
        return businessModel.getTimeSec();
    }

    public void setTimeSec(Integer timeSec)
    {
        Integer oldVal = getTimeSec();
        businessModel.setTimeSec(timeSec);
        firePropertyChange("timeSec", oldVal, getTimeSec());
    }

    @Override
    public Integer getPointNo()
    {
        return businessModel.getPointNo();
    }

    public void setPointNo(Integer pointNo)
    {
        Integer oldVal = getPointNo();
        businessModel.setPointNo(pointNo);
        firePropertyChange("pointNo", oldVal, getPointNo());
    }

    public String getSubstrateCode()
    {
        return businessModel.getSubstrateCode();
    }

    public void setSubstrateCode(String substrateCode)
    {
        String oldVal = getSubstrateCode();
        businessModel.setSubstrateCode(substrateCode);
        firePropertyChange("substrateCode", oldVal, getSubstrateCode());
    }

    public String getSpecialValue()
    {
        return businessModel.getSpecialValue();
    }

    public void setSpecialValue(String specialValue)
    {
        String oldVal = getSpecialValue();
        businessModel.setSpecialValue(specialValue);
        firePropertyChange("specialValue", oldVal, getSpecialValue());
    }

    @Override
    public String getFileName()
    {
        return businessModel.getFilename();
    }
    
    @Override
    public String getDirAndFileName()
    {
       // Joins the sample's video file name and this record's file name with a slash, e.g. tape12
       // and f001.jpg give tape12/f001.jpg; the record must have SampleTypes set.
       return businessModel.getSampleTypes().getVideoFileName() + "/" + businessModel.getFilename();
    }

    public void setFileName(String fileName)
    {
        String oldVal = getFileName();
        businessModel.setFilename(fileName);
        firePropertyChange("fileName", oldVal, getFileName());
    }

    @Override
    public String getSampleId()
    {
        return businessModel.getSampleTypes().getSampleId();
    }

    /**
     * Unlike the field setters, this fires no property change.
     */
    public void setSampleTypes(SampleTypes newVal)
    {
        businessModel.setSampleTypes(newVal);
    }

    public String getKeep()
    {
        return businessModel.getKeep();
    }

    public void setKeep(String keep)
    {
        String oldVal = getKeep();
        businessModel.setKeep(keep);
        firePropertyChange("keep", oldVal, getKeep());
    }


    public Object getBusinessModel()
    {
        return businessModel;
    }

    public void setBusinessModel(Object businessModel)
    {
        this.businessModel = (RmVpoint) businessModel;
    }

    public String getKept()
    {
        return businessModel.getKept();
    }

    public void setKept(String newVal)
    {
        String oldVal = getKept();
        businessModel.setKept(newVal);
        firePropertyChange("Kept", oldVal, getKept());
    }

    public String getComments()
    {
        return businessModel.getComments();
    }

    public void setComments(String newVal)
    {
        String oldVal = getComments();
        businessModel.setComments(newVal);
        firePropertyChange("comments", oldVal, getComments());
    }

    public String getReef()
    {
      // Walks from the record to SampleTypes, then the sample, its waypoint and the reef geolocale
      // in turn; each link must be present.
      return getRmVpoint().getSampleTypes().getSample().
              getWaypoints().getReefGeolocale().getReefSubId();
    }

    public String getTapeNo()
    {
        return getRmVpoint().getSampleTypes().getTapeNo();
    }

    public VpointCodePM getVpointCode()
    {
        // Builds a new wrapper on each call, so the old value fired by setVpointCode is a separate
        // object from anything a caller holds.
        return new VpointCodePM(businessModel.getVAllVpointCodes());
    }

    public void setVpointCode(VpointCodePM vpointCode)
    {
        // A null code is always accepted and clears the link; a non-null code is rejected unless
        // getSelectedStatus is 1, that is, unless timeSec is positive.
        if (getSelectedStatus() != 1 && vpointCode != null)
            throw new RuntimeException("This photo is not for analysis. Ignore it.");
        
        VpointCodePM oldVal = getVpointCode();
        if ( vpointCode == null )
            businessModel.setVAllVpointCodes(null);
        else
            businessModel.setVAllVpointCodes(vpointCode.getVAllVpointCodes());
        
        firePropertyChange("vpointCode", oldVal, vpointCode);
    }

    /* selected status - stored in the timeSec field:
       timeSec null  -> status 2
       timeSec = 0   -> status 0
       timeSec > 0   -> status 1 (open for analysis)
       timeSec < 0   -> status 3
    */
    public Integer getSelectedStatus()
    {
        if (getTimeSec() == null)
            return 2;
        else if (getTimeSec() == 0)
            return 0;
        else if (getTimeSec() > 0)
            return 1;
        else if (getTimeSec() < 0)
            return 3;
        else
            return 3;

    }

    /**
     * Only 0 to 3 are handled; any other value leaves timeSec unchanged.
     */
    public void setSelectedStatus(int selected)
    {
        switch (selected)
        {
            case 0:
                setTimeSec(0);
                break;

            // Cases 1 and 3 keep the magnitude of the current timeSec and set only its sign, so
            // timeSec must be non-null. For example, 7 becomes -7 for status 3 and 7 again for
            // status 1, while 0 has no sign and stays 0, leaving status 0.
            case 1:
                setTimeSec(Math.abs(getTimeSec()));
                break;

            case 2:
                setTimeSec(null);
                break;

            case 3:
                setTimeSec(Math.abs(getTimeSec()) * -1);
                break;            

            default:
        }
    }
    

}
