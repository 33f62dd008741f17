/*
 * Presents one row of a transects-analysed query as read-only string properties with no primary
 * key; the row is an Object array of the analyst name followed by a BigDecimal count.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;

import java.io.Serializable;
import java.math.BigDecimal;

public class VpointCountTransectsPM extends TieredPresentationModel
{
    private Object[] businessModel;

    public VpointCountTransectsPM()
    {
    }

    /**
     * Stores the given array itself, so later changes to it show through the getters; the no-arg
     * form leaves the row null until setBusinessModel is called.
     */
    public VpointCountTransectsPM(Object[] businessModel)
    {
        this();
        this.businessModel = businessModel;
    }

    public String getAnalysedBy() {return (String) businessModel[0];}
    public void setAnalysedBy(String analysedBy) {}

    public String getTransectsAnalysed() {return ((BigDecimal) businessModel[1]).toString();}
    public void setTransectsAnalysed(String transectsAnalysed) {}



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
