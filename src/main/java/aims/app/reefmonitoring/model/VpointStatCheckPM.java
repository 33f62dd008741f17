/*
 * Presents one row of a statistics-check query as read-only typed properties with no primary key;
 * the row is an Object array of BigDecimal and String columns.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;

import java.io.Serializable;
import java.math.BigDecimal;

public class VpointStatCheckPM extends TieredPresentationModel
{

    /**
     * Column order: 0 videoCode, 1 specDesc, 2 groupCode, 3 pCover, 4 mean, 5 stdErr; the getters
     * below do not follow that order.
     */
    Object[] businessModel;

    public VpointStatCheckPM()
    {
    }

    public VpointStatCheckPM(Object[] businessModel)
    {
        this.businessModel = businessModel;
    }

    public int getVideoCode()
    {
        // intValue drops any fraction, so 12.7 gives 12, and it keeps only the low 32 bits of
        // larger values.
        return ((BigDecimal) businessModel[0]).intValue();
    }

    public void setVideoCode(int videoCode)
    {
    }

    public double getpCover()
    {
        return ((BigDecimal) businessModel[3]).doubleValue();
    }

    public void setpCover(double pCover)
    {
    }

    public double getStdErr()
    {
        return ((BigDecimal) businessModel[5]).doubleValue();
    }

    public void setStdErr(double stdErr)
    {
    }

    public double getMean()
    {
        return ((BigDecimal) businessModel[4]).doubleValue();
    }

    public void setMean(double mean)
    {
    }

    public String getSpecDesc()
    {
        return (String) businessModel[1];
    }

    public void setSpecDesc(String specDesc)
    {
    }

    public String getGroupCode()
    {
        return (String) businessModel[2];
    }

    public void setGroupCode(String groupCode)
    {
    }

    /* standard PM stuff */
    public Object getBusinessModel()
    {
        return businessModel;
    }

    public void setBusinessModel(Object object)
    {
        this.businessModel = (Object[]) object;
    }

    public Serializable getPrimaryKey()
    {
        return null;
    }

}
