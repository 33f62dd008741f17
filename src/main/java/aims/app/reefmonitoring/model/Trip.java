/*
 * Wraps one query row held as an Object array and exposes its columns as typed properties for
 * display. setBusinessModel must supply the array before any getter is called. The set methods
 * change nothing, so the row is read-only through this class.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;

import java.io.Serializable;
import java.util.Date;

public class Trip extends TieredPresentationModel
{
    /**
     * Column order: 0 id, 1 year code, 2 visit number, 3 sector, 4 cruise code, 5 start date, 6
     * finish date.
     */
    private Object[] businessModel;

    public Trip()
    {
    }

    public String  getStupidId() {return (String) businessModel[0];}

    public void setStupidId(String stupidId) {}

    public String getYearCode() {return (String) businessModel[1];}

    public void setYearCode(String yearCode) {}

    public String  getVisitNo() {
        Object v = businessModel[2];
        // Any non-null value is turned into text, so a numeric column works here too; a null
        // element throws inside toString and comes back as an empty string.
        try {
            return v.toString();
        } catch (Exception e) {
            return "";
        }
    }
    public void setVisitNo(String visitNo) {}

    public String getCruiseCode() {return (String) businessModel[4];}

    public void setCruiseCode(String cruiseCode) {}

    public Date getStartDate() {return (Date) businessModel[5];}

    public void setStartDate(Date startDate) {}

    public Date getFinishDate() {return (Date) businessModel[6];}

    public void setFinishDate(Date finishDate) {}

    public String getSector() {return (String) businessModel[3];}

    public void setSector(String sector) {}

        /* standard methods for PM */

    public Object getBusinessModel()
    {
        return businessModel;
    }

    public void setBusinessModel(Object o)
    {
        businessModel = (Object[]) o;
    }

    public Serializable getPrimaryKey()
    {
        // The key is the string in column 0.
        return getStupidId();
    }

}
