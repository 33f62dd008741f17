/*
 * Represents one row of a demography crosstab: one sample type, benthos code and genus, with one
 * cell per size class, and each cell wraps a DemogPM record. A hashtable finds a cell by size
 * class, and a list keeps the cells in insertion order for the loops, which walk it through a
 * shared cursor. Editing the benthos code or genus copies the value into every record and marks
 * each one dirty. Setting an abundance creates, updates or deletes the cell's record through the
 * parent DemogList. save writes back only dirty records.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.AimsModel;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.lists.DemogList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

public class DemogCrosstabRow extends AimsModel {
  /**
   * Maps each size class to its cell; every cell here is also in list.
   */
  private Hashtable hashtable = new Hashtable();
  private ArrayList list = new ArrayList();
  /**
   * A single cursor serves all loops, so one walk through the list must not start inside another.
   */
  private int listCur;
  private String benthosCode;
  private String genusName;
  private SampleTypes sampleTypes;
  private DemogList parentList;
  public static String PROPNAME_GENUS_NAME = "genusName";
  public static String PROPNAME_BENTHOS_CODE = "benthosCode";

  public Serializable getPrimaryKey() {
    return null;
  }

  public DemogCrosstabRow(DemogList parentList) {
    this.parentList = parentList;
  }

  private void gotoFirst() {
    listCur = 0;
  }

  private DemogWithIndex getNext() {
    if (listCur >= list.size()) {
      return null;
    } else {
      return (DemogWithIndex)list.get(listCur++);
    }
  }

  public String getSampleId() {
    return sampleTypes.getSampleId();
  }

  public String getBenthosCode() {
    return benthosCode;
  }

  /**
   * A "." is stored as null. The event still reports the argument as passed, so "." is what
   * listeners see as the new value.
   */
  public void setBenthosCode(String benthosCode) {
    String oldVal = getBenthosCode();
    if (benthosCode == null) {
      this.benthosCode = null;
    } else {
      if (benthosCode.equals(".")) {
        this.benthosCode = null;
      } else {
        this.benthosCode = benthosCode;
      }
    }
    gotoFirst();
    for (DemogWithIndex d = getNext(); d != null; d = getNext()) {
      d.demog.setBenthosCode(this.benthosCode);
      d.dirty = true;
    }
    this.firePropertyChange(PROPNAME_BENTHOS_CODE, oldVal, benthosCode);
  }

  public String getGenusName() {
    return genusName;
  }

  public void setGenusName(String genusName) {
    String oldVal = getGenusName();
    this.genusName = genusName;
    gotoFirst();
    for (DemogWithIndex d = getNext(); d != null; d = getNext()) {
      d.demog.setGenusName(this.genusName);
      d.dirty = true;
    }
    this.firePropertyChange(PROPNAME_GENUS_NAME, oldVal, genusName);
  }

  public String getAbundanceString(String sizeClass) {
    Integer i = getAbundance(sizeClass);

    if (i == null) {
      return null;
    }
    return i.toString();
  }

  public Integer getAbundance(String sizeClass) {
    DemogWithIndex d = (DemogWithIndex)hashtable.get(sizeClass);
    if (d == null) {
      return null;
    } else {
      return d.demog.getAbundance();
    }
  }

  /**
   * Text that Integer.parseInt rejects, null included, becomes a null abundance, which deletes the
   * cell. For example, "3" sets 3 and "" removes the record.
   */
  public void setAbundanceString(String sizeClass, String abundance, int index) {
    int abundanceI = 0;
    try {
      abundanceI = Integer.parseInt(abundance);
    } catch (NumberFormatException e) {
      setAbundance(sizeClass, null, index);
      return;
    }
    setAbundance(sizeClass, abundanceI, index);
  }

  /**
   * A null abundance deletes an existing cell from the parent list, the list and the map, and does
   * nothing if no cell exists. Otherwise a missing cell is created from the row's sample type,
   * benthos code and genus. It is registered with the parent list only when index is -1. The cell
   * is then set and marked dirty.
   */
  public void setAbundance(String sizeClass, Integer abundance, int index) {
    DemogWithIndex d = (DemogWithIndex)hashtable.get(sizeClass);
    if (abundance == null) {
      if (d != null) {
        parentList.deleteObject(d.demog);
        list.remove(d);
        hashtable.remove(sizeClass);
      }

    } else {
      if (d == null) {
        d = new DemogWithIndex();
        d.demog.setSampleTypes(sampleTypes);
        d.demog.setBenthosCode(benthosCode);
        d.demog.setGenusName(genusName);
        d.demog.setSizeClass(sizeClass);
        if (index == -1) {
          index = parentList.addDemog(d.demog);
        }
        hashtable.put(sizeClass, d);
        list.add(d);
      }
      d.demog.setAbundance(abundance);
      d.dirty = true;
    }
  }

  /*used to populate*/
  public void addDemog(DemogPM demog, int index) {
    DemogWithIndex d = new DemogWithIndex();
    d.demog = demog;
    d.dirty = false;
    hashtable.put(demog.getSizeClass(), d);
    list.add(d);

  }

  /**
   * Only cells marked dirty are passed to the parent list.
   */
  public void save() {
    gotoFirst();
    for(DemogWithIndex d=getNext();d!=null;d=getNext()) {
      if (d.dirty) {
        parentList.saveObject(d.demog);
      }
    }
  }

  /**
   * Every record is deleted through the parent list, but this row's map and list are left as they
   * were.
   */
  public void delete(){
    gotoFirst();
    for(DemogWithIndex d=getNext();d!=null;d=getNext()) {
      System.out.println("delete "+d.demog.getAbundance());
      parentList.deleteObject(d.demog);
    }
  }

  /**
   * Pairs a record with a flag that tells save whether it needs writing.
   */
  public class DemogWithIndex {
    private boolean dirty = false;
    DemogPM demog = new DemogPM();
  }

  public SampleTypes getSampleTypes() {
    return sampleTypes;
  }

  public void setSampleTypes(SampleTypes sampleTypes) {
    this.sampleTypes = sampleTypes;
  }
}
