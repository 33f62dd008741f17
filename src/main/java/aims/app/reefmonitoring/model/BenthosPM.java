/*
 * Presents a Benthos record through its code and description, and uses the code as the primary
 * key.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.Benthos;

import java.io.Serializable;

public class BenthosPM extends TieredPresentationModel {

    /**
     * Must be set through setBusinessModel before any accessor is called; the setters store
     * straight into it and fire no property change.
     */
    Benthos businessModel;

    public String getBenthosCode() {
        return businessModel.getBenthosCode();
    }

    public void setBenthosCode(String benthosCode) {
        businessModel.setBenthosCode(benthosCode);
    }

    public String getBenthosDesc() {
        return businessModel.getBenthosDesc();
    }

    public void setBenthosDesc(String benthosDesc) {
        businessModel.setBenthosDesc(benthosDesc);
    }

    @Override
    public Object getBusinessModel() {
        return businessModel;
    }

    @Override
    public Serializable getPrimaryKey() {
        return this.getBenthosCode();
    }

    @Override
    public void setBusinessModel(Object object) {
        businessModel = (Benthos)object;
    }
}
