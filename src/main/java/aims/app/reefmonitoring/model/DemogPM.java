/*
 * Presentation model over a Demog business entity. Each getter and setter delegates to that
 * entity, and most setters fire property-change events named with plain strings. The primary key
 * is the demog SID, and a UUID primary key is requested on construction. The genus is exposed as a
 * GenusPM wrapper and can be set by name through BenthicGenusLookup. compareTo orders records by
 * sample ID, then genus name, then benthos code.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.Demog;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.lookups.BenthicGenusLookup;

import java.io.Serializable;

public class DemogPM extends TieredPresentationModel implements Comparable {
  Demog businessModel;

  /**
   * Both constructors set the same flags (never always dirty, UUID key), so any change to one
   * should be matched in the other.
   */
  public DemogPM(){
    businessModel = new Demog();
    setAlwaysDirty(false);
    setUUIDPrimaryKey(true);
  }

  public DemogPM(Demog businessModel) {
    this.businessModel = businessModel;
    setAlwaysDirty(false);
    setUUIDPrimaryKey(true);
  }

  public Object getBusinessModel() {
    return businessModel;
  }

  public void setBusinessModel(Object businessModel) {
    this.businessModel = (Demog)businessModel;
  }

  /**
   * The key must be a String; anything else fails the cast.
   */
  public void setPrimaryKey(Serializable s) {
    setDemogSid((String) s);
  }

  public Serializable getPrimaryKey() {
    return getDemogSid();
  }

  public String getDemogSid() {
    return businessModel.getDemogSid();
  }

  public void setDemogSid(String demogSid) {
    businessModel.setDemogSid(demogSid);
  }

  public String getSampleId() {
    return businessModel.getSampleTypes().getSampleId();
  }

  public String getBenthosCode() {
    return businessModel.getBenthosCode();
  }

  public void setBenthosCode(String benthosCode) {
    String oldVal = getBenthosCode();
    businessModel.setBenthosCode(benthosCode);
    this.firePropertyChange("benthosCode", oldVal, getBenthosCode());
  }

  /**
   * A new wrapper is built on each call, so the old and new values in the genus event are always
   * distinct objects.
   */
  public GenusPM getGenus() {
    return new GenusPM(businessModel.getGenus());
  }

  public void setGenus(GenusPM genus) {
    GenusPM oldVal = getGenus();
    businessModel.setGenus(genus.getVtaxatable());
    this.firePropertyChange("genus", oldVal, getGenus());
  }

  public Integer getAbundance() {
    return businessModel.getAbundance();
  }

  public void setAbundance(Integer abundance) {
    Integer oldVal = getAbundance();
    businessModel.setAbundance(abundance);
    this.firePropertyChange("abundance", oldVal, getAbundance());
  }

  public String getSizeClass() {
    return businessModel.getSizeClass();
  }

  public void setSizeClass(String sizeClass) {
    String oldVal = getSizeClass();
    businessModel.setSizeClass(sizeClass);
    this.firePropertyChange("sizeClass", oldVal, getSizeClass());
  }

  /**
   * Returns "" both when the genus name is null and when any exception is raised while reading it,
   * such as a missing genus.
   */
  public String getGenusName() {
    try {
      String genus = businessModel.getGenus().getGenus();
      if (genus != null) {
        return genus;
      } else {
        return "";
      }
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * The looked-up GenusPM goes to setGenus, which stores its getVtaxatable() value in the entity.
   */
  public void setGenusName(String genusName) {
    setGenus(BenthicGenusLookup.getGenus(genusName));
  }

  /**
   * Compares sample IDs first, then genus names, then benthos codes, with a null benthos code
   * counted as "". For example, two records from the same sample with genera "Acropora" and
   * "Pocillopora" give a negative result, and the benthos code is never consulted.
   */
  public int compareTo(Object o) {
    DemogPM d = (DemogPM)o;
    int result;

    result = this.getSampleId().compareTo(d.getSampleId());
    if (result == 0) {
      result = this.getGenusName().compareTo(d.getGenusName());
    }
    String thisBenthosCode = this.getBenthosCode();
    String dBenthosCode = d.getBenthosCode();
    if (thisBenthosCode == null) {
      thisBenthosCode = "";
    }
    if (dBenthosCode == null) {
      dBenthosCode = "";
    }

    if (result == 0) {
      result = thisBenthosCode.compareTo(dBenthosCode);
    }
    return result;
  }

  public SampleTypes getSampleTypes() {
    return businessModel.getSampleTypes();
  }

  public void setSampleTypes(SampleTypes sampleTypes) {
    businessModel.setSampleTypes(sampleTypes);
  }
}
