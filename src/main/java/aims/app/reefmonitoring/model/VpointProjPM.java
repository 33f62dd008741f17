/*
 * Wraps a VpointProj record, with its pcode and point code, for display, and orders the wrappers
 * by their point code.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.phototransect.VpointCodePM;
import aims.app.reefmonitoring.ejb3.VpointProj;

import java.io.Serializable;

/**
 * Presentation model of VpointProj class.
 *
 */
public class VpointProjPM extends TieredPresentationModel
        implements Comparable
{

    VpointProj businessModel;

    public VpointProjPM()
    {
        super();
        this.businessModel = new VpointProj();
    }

    public VpointProjPM(VpointProj businessModel)
    {
        this.businessModel = businessModel;
    }

    public int getVpointProjSid()
    {
        return businessModel.getVpointProjSid();
    }

    public void setVpointProjSid(int vpointProjSid)
    {
        businessModel.setVpointProjSid(vpointProjSid);
    }

    public String getPcode()
    {
        return businessModel.getPCode();
    }

    public void setPcode(String pcode)
    {
        businessModel.setPCode(pcode);
    }
    
    public VpointCodePM getVpointCode()
    {
        return new VpointCodePM(businessModel.getVAllVpointCodes());
    }
    /**
     * The argument must be non-null; its underlying codes object is stored on the record.
     */
    public void setVpointCode(VpointCodePM vpointCode)
    {
        businessModel.setVAllVpointCodes( vpointCode.getVAllVpointCodes());
    }

    public Serializable getPrimaryKey()
    {
        // The int id is boxed to an Integer to serve as the key.
        return getVpointProjSid();
    }

    @Override
    public int compareTo(Object o)
    {
        // Delegates to VpointCodePM ordering on fresh wrappers of both records' codes; the other
        // object must be a VpointProjPM, or the cast throws ClassCastException.
        return getVpointCode().compareTo( ((VpointProjPM) o).getVpointCode());
    }

    public Object getBusinessModel()
    {
        return businessModel;
    }

    public void setBusinessModel(Object object)
    {
        businessModel = (VpointProj) object;
    }
}
