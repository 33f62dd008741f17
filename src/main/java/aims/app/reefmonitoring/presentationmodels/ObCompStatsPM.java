/*
 * Exposes one row of a statistics query, held as an object array, as read-only text for display,
 * with columns 0, 1 and 2 giving two sample ids and the total points.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.models.TieredPresentationModel;

import java.io.Serializable;

public class ObCompStatsPM extends TieredPresentationModel {

    private Object[] businessModel;

    public ObCompStatsPM() {
        super();
    }

    public String get(int i) {
        // A null cell becomes an empty string; an index beyond the array throws
        // ArrayIndexOutOfBoundsException, and with no array set the call throws
        // NullPointerException.
        Object o = businessModel[i];
        if (o == null) {
            return "";
        }
        return o.toString();
    }

    public ObCompStatsPM(Object[] objs) {
        this();
        this.businessModel = objs;
    }

    public String getSampleId() {
        return get(0);
    }

    public String getSampleId1() {
        return get(1);
    }

    public String getTotalPoints() {
        return get(2);
    }

    public Object getBusinessModel() {
        return businessModel;
    }

    public void setBusinessModel(Object span) {
        this.businessModel = (Object[]) span;
    }

    public Serializable getPrimaryKey() {
        return null;
    }

}
