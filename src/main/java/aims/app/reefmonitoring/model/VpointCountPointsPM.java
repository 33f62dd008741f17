/*
 * Presents one row of a points-count query as string properties; the row is an Object array set
 * through setBusinessModel. The set methods change nothing, and the row has no key, so
 * getPrimaryKey returns null.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;

import java.io.Serializable;
import java.math.BigDecimal;

public class VpointCountPointsPM extends TieredPresentationModel
{
    private Object[] businessModel;

    public String getSampleId() {return (String) businessModel[0];}
    public void setSampleId(String sampleId) {}

    public String getStationName() {return (String) businessModel[1];}
    public void setStationName(String stationName) {}

    public String getToAnalyse() {return (String) businessModel[2];}
    public void setToAnalyse(String toAnalyse) {}

    public String getAnalysedBy() {return (String) businessModel[3];}
    public void setAnalysedBy(String analysedBy) {}

    /**
     * Column 4 arrives as a BigDecimal and is shown through its toString, so 120 reads as "120";
     * the column must be non-null.
     */
    public String getPointsIdentified() {return ((BigDecimal) businessModel[4]).toString();}
    public void setPointsIdentified(String pointsIdentified) {}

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
