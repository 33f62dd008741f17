/*
 * Wraps a CPCE sample entity as a presentation model whose primary key is the entity's master
 * sample id and whose dive name is a bound property.
 */
package aims.app.reefmonitoring.presentationmodels.cpce;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.cpce.CpceSampleEntity;

import java.io.Serializable;

public class CpceSamplePM extends TieredPresentationModel
{
  private CpceSampleEntity businessModel;

  public CpceSamplePM()
  {
    setAlwaysDirty(false);
    // Tells the base class the model is not always dirty and uses a UUID-style primary key.
    super.setUUIDPrimaryKey(true);
  }
  /**
   * Any state other than 0 leaves the entity null, so setBusinessModel must run before any getter
   * or setter is used.
   */
  public CpceSamplePM(int state)
  {
    this();
    // state 0 creates a fresh entity
    if (state == 0)
    { businessModel = new CpceSampleEntity(); }
  }
  /**
   * Reads the key through the entity, so it throws NullPointerException while no entity is set.
   */
  public Serializable getPrimaryKey() { return businessModel.getMasterSampleId(); }
  public void setPrimaryKey(Serializable key)
  { businessModel.setMasterSampleId((String)key); }

  public Object getBusinessModel() { return businessModel; }
  /**
   * Any object that is not a CpceSampleEntity throws ClassCastException here.
   */
  public void setBusinessModel(Object model) { businessModel = (CpceSampleEntity)model; }

  public static final String PROPNAME_DIVE_NAME = "diveName";
  public String getDiveName() { return businessModel.getDiveName(); }
  public void setDiveName(String newVal)
  {
    String oldVal = getDiveName();
    businessModel.setDiveName(newVal);
    // Re-reads the value after the set, so listeners receive what the entity actually stored.
    firePropertyChange(PROPNAME_DIVE_NAME, oldVal, getDiveName());
  }



}
