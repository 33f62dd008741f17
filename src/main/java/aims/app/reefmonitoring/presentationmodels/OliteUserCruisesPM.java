/*
 * Wraps a user-to-cruise link entity for binding: getters read the entity's sid, user and cruise
 * code, and setters write through, then fire a change event named Sid, User or CruiseCode. The sid
 * also acts as the primary key for both getPrimaryKey and setPrimaryKey.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.OliteUserCruisesEntity;

import java.io.Serializable;

@SuppressWarnings("serial")
public class OliteUserCruisesPM extends TieredPresentationModel {

    private OliteUserCruisesEntity businessModel;

    public OliteUserCruisesPM() {
        this.setAlwaysDirty(false);
        // Flags the key as a UUID for the inherited model; no entity is created here.
        this.setUUIDPrimaryKey(true);
    }

    @SuppressWarnings("unused")
    public OliteUserCruisesPM(int mode) {
        this();
        // Only mode 0 creates an empty entity; other modes leave it null until setBusinessModel is
        // called.
        if (mode == 0) {
            businessModel = new OliteUserCruisesEntity();
        }
    }

    public Serializable getPrimaryKey() {
        return businessModel.getSid();
    }

    @Override
    public void setPrimaryKey(Serializable primaryKey) {
        // The key is cast to String, so a key of any other type throws ClassCastException; setting
        // the key this way fires no Sid event.
        businessModel.setSid((String) primaryKey);
    }

    public Object getBusinessModel() {
        return businessModel;
    }

    @Override
    public void setBusinessModel(Object span) {
        this.businessModel = (OliteUserCruisesEntity) span;
    }

    public String getSid() {
        return businessModel.getSid();
    }

    public void setSid(String newValue) {
        String oldValue = this.getSid();
        businessModel.setSid(newValue);
        this.firePropertyChange("Sid", oldValue, this.getSid());
    }

    public String getUser() {
        return businessModel.getUser();
    }

    public void setUser(String newValue) {
        String oldValue = this.getUser();
        businessModel.setUser(newValue);
        this.firePropertyChange("User", oldValue, this.getUser());
    }

    public String getCruiseCode() {
        return businessModel.getCruiseCode();
    }

    public void setCruiseCode(String newValue) {
        String oldValue = this.getCruiseCode();
        businessModel.setCruiseCode(newValue);
        this.firePropertyChange("CruiseCode", oldValue, this.getCruiseCode());
    }

}
