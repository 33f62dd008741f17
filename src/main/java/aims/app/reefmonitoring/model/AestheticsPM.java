/*
 * Wraps an RmAesthetics record as a presentation model. Its fields are exposed as bean properties
 * whose setters store into the record and fire a property change, carrying the old and new value,
 * under the matching PROPNAME constant. Six child collections (target species, substrate, hard
 * coral form, features, areas bleached, benthic form) each appear as one string, one character per
 * entry, read back through a sorted list. The string setters replace a whole collection at once:
 * they write the parent, delete the old child rows through clearList, insert the new rows
 * immediately and then mark the model unchanged. Every accessor reads the shared businessModel, so
 * a constructor or setBusinessModel must supply it before any property is used.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.AesAreasbleached;
import aims.app.reefmonitoring.ejb3.AesBenthicForm;
import aims.app.reefmonitoring.ejb3.AesFeatures;
import aims.app.reefmonitoring.ejb3.AesHcForm;
import aims.app.reefmonitoring.ejb3.AesSubstrate;
import aims.app.reefmonitoring.ejb3.AesTargetspec;
import aims.app.reefmonitoring.ejb3.RmAesthetics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AestheticsPM extends TieredPresentationModel {

    /**
     * The wrapped record that every getter and setter delegates to; it is null after the
     * no-argument constructor, or a non-zero mode, until setBusinessModel is called.
     */
    private RmAesthetics businessModel;
    /**
     * Property names passed to firePropertyChange; each matches the bean property of its getter,
     * e.g. PROPNAME_START_TOW is "startTowStr" because setStartTow reports its change in the
     * string form returned by getStartTowStr.
     */
    public final static String PROPNAME_DEPTH = "depth";
    public final static String PROPNAME_FISH = "fish";
    public final static String PROPNAME_TGIGAS = "tgigas";
    public final static String PROPNAME_WSDISEASE = "wsDisease";
    public final static String PROPNAME_BBDISEASE = "bbDisease";
    public final static String PROPNAME_BLEACHING = "bleaching";
    public final static String PROPNAME_GENUS_NAME = "genusName";
    public final static String PROPNAME_DOM_HC_GENUS = "domHcGenus";
    public final static String PROPNAME_REEF_SLOPE = "reefSlope";
    public final static String PROPNAME_AREA_SURVEYED = "areaSurveyed";
    public final static String PROPNAME_EXPOSURE = "exposure";
    public final static String PROPNAME_START_TOW = "startTowStr";
    public final static String PROPNAME_OBSERVER2 = "observer2";
    public final static String PROPNAME_OBSERVER1 = "observer1";
    public final static String PROPNAME_REEF_ZONE_CODE = "reefZoneCode";
    public final static String PROPNAME_SAMPLE_ID = "sampleId";
    public final static String PROPNAME_AESTHETICS_SID = "aestheticsSid";
    public final static String PROPNAME_REEF_BASE = "reefBase";
    public static final String PROPNAME_TARGET_SPEC = "targetSpecString";
    public static final String PROPNAME_SUBSTRATE = "substrateString";
    public static final String PROPNAME_HC_FORM = "hcFormString";
    public static final String PROPNAME_FEATURES = "featuresString";
    public static final String PROPNAME_AREAS_BLEACHED = "areasBleachedString";
    public static final String PROPNAME_BENTHIC_FORM = "benthicFormString";
    /**
     * Fixed lists of accepted codes for the coded fields, all held as strings; LUL_BLEACHING holds
     * signed and "0+" entries, which are the forms convertBleachingCategory produces or passes
     * through unchanged.
     */
    public static final String[] LUL_EXPOSURE =
    {
        "1",
        "2",
        "3"
    };
    public static final String[] LUL_AREA_SURVEYED =
    {
        "1",
        "2",
        "3",
        "4",
        "5"
    };
    public static final String[] LUL_REEF_SLOPE =
    {
        "1",
        "2",
        "3",
        "4",
        "5",
        "6"
    };
    public static final String[] LUL_DEPTH =
    {
        "1",
        "2",
        "3",
        "4",
        "5",
        "6"
    };
    public static final String[] LUL_REEF_BASE =
    {
        "1",
        "2",
        "3",
        "4"
    };
    public static final String[] LUL_HC_GENUS =
    {
        "A",
        "C",
        "P",
        "N"
    };
    public static final String[] LUL_BLEACHING =
    {
        "0",
        "0+",
        "-1",
        "1",
        "2",
        "3",
        "4",
        "5"
    };
    public static final String[] LUL_BB =
    {
        "0",
        "1",
        "2"
    };
    public static final String[] LUL_WS =
    {
        "0",
        "1",
        "2"
    };
    public static final String[] LUL_FISH =
    {
        "1",
        "2",
        "3",
        "4"
    };

    public final static String PROPNAME_GPS = "gps";

    /**
     * Turns off the base class's always-dirty flag and turns on its UUID primary key flag; the
     * string setters call generateUUIDPrimaryKey before they write anything.
     */
    public AestheticsPM() {
        super();
        setAlwaysDirty(false);
        setUUIDPrimaryKey(true);
    }

    public AestheticsPM(int mode) {
        this();
        // Mode 0 builds a new record with all six child lists set to empty ArrayLists, so the
        // string getters return "" and the string setters can add to them; any other mode leaves
        // businessModel null.
        if (mode == 0) {
            this.setBusinessModel(new RmAesthetics());
            businessModel.setAesAreasbleachedList(new ArrayList());
            businessModel.setAesBenthicFormList(new ArrayList());
            businessModel.setAesFeaturesList(new ArrayList());
            businessModel.setAesHcFormList(new ArrayList());
            businessModel.setAesSubstrateList(new ArrayList());
            businessModel.setAesTargetspecList(new ArrayList());
        }
    }

    /**
     * Wraps an existing record as it is; its child lists are only read when a string getter or
     * setter runs, and a null list reads as an empty string.
     */
    public AestheticsPM(RmAesthetics aest) {
        this();
        this.setBusinessModel(aest);
        LoggerFactory.LogInfo("Now I am gonna read the lists");
    }

    /**
     * The primary key is the record's aesthetics SID, so setPrimaryKey also fires a
     * PROPNAME_AESTHETICS_SID change through setAestheticsSid.
     */
    @Override
    public Serializable getPrimaryKey() {
        return this.getAestheticsSid();
    }

    @Override
    public void setPrimaryKey(Serializable primaryKey) {
        // The cast means a key of any type other than String throws ClassCastException.
        this.setAestheticsSid((String) primaryKey);
    }

    public RmAesthetics getRmAesthetics() {
        return businessModel;
    }

    public String getStartTowStr() {
        // A null start tow makes intValue throw, and the catch turns that into a null result
        // rather than the text "null".
        try {
            return Integer.toString(getStartTow().intValue());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sets the start tow expecting an integer string
     * @param startTow String to convert
     */
    public void setStartTowStr(String startTow) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text such
        // as "12a" or " 5"; in each such case the start tow is stored as 0 and the change is still
        // fired.
        try {
            setStartTow(Integer.parseInt(startTow));
        } catch (NumberFormatException e) {
            System.out.println("Invalid Start Tow");
            setStartTow(0);
        }
    }

    /**
     * Returns a string with the tagets specify based on priority
     * 1st Character_ 1st Target specie 
     * ....
     * nth Character_ nth Target specie 
     * @return a string with the tagets specify based on priority
     */
    public String getTargetSpecString() {
        // Collections.sort reorders the record's own list in place, by the elements' natural
        // ordering, before their characters are concatenated; a null list gives an empty string.
        List<AesTargetspec> l = businessModel.getAesTargetspecList();
        String retVal = "";
        if (l != null) {
            Collections.sort(l);
            for (AesTargetspec a : l) {
                retVal = retVal + a.getTargetspecies();
            }
        }
        return retVal;
    }

    /**
     * Sets the target species based on a string passed in; each
     * <br>character is one entry, its position giving the priority.
     * @param string A string with the list of target species
     */
    public void setTargetSpecString(String string) {
        // The parent record gets its key and is written before any of its child rows are deleted
        // or inserted.
        generateUUIDPrimaryKey();
        GlobalParamaters.getDATABASE_OPERATIONS().updateImmediate(this.businessModel);
        // The old value must be read here, before clearList empties the list, or the change event
        // would report an empty old value.
        String oldVal = this.getTargetSpecString();
        // Tracks the characters already added in this call, so each one is stored once and its
        // first occurrence wins.
        Set charSet = new HashSet(10);
        clearList(businessModel.getAesTargetspecList());
        String s = string.toUpperCase();
        // Priority is the character's index in the upper-cased input, not a running count, so
        // duplicates leave gaps: "aba" gives A priority 0 and B priority 1, while "aab" gives A
        // priority 0 and B priority 2.
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (!charSet.contains(ch)) {
                AesTargetspec a = new AesTargetspec();
                a.setTargetspecies(ch);
                a.setPriority(i);
                businessModel.addAesTargetspec(a);
                charSet.add(ch);
                // Each child row is inserted as soon as it is built, outside the transaction that
                // clearList used for the deletes.
                GlobalParamaters.getDATABASE_OPERATIONS().insertImmediate(a);
            }
        }
        // The new value is read back through the getter, so the event carries the de-duplicated,
        // upper-cased string in sorted order rather than the raw argument.
        firePropertyChange(PROPNAME_TARGET_SPEC, oldVal, this.getTargetSpecString());
        // The rows were already written straight to the database above, so the model is marked
        // unchanged rather than left pending a save.
        this.setStatus(STATUS_UNCHANGED);
    }

    /**
     * Returns a string with the substrates based on priority
     * 1st Character_ 1st substrates
     * ....
     * nth Character_ nth substrates
     * @return a string with the substrates based on priority
     */
    public String getSubstrateString() {
        // Same approach as getTargetSpecString, applied to the substrate list; the sort also
        // reorders the record's list.
        List<AesSubstrate> l = businessModel.getAesSubstrateList();
        String retVal = "";
        if (l != null) {
            Collections.sort(l);
            for (AesSubstrate a : l) {
                retVal = retVal + a.getSubstrate();
            }
        }
        return retVal;
    }

    /**
     * Sets the Substrate based on a string passed in; each
     * <br>character is one entry, its position giving the priority.
     * @param string A string with the list of substrates
     */
    public void setSubstrateString(String string) {
        // Same steps as setTargetSpecString for substrates: write the parent, capture the old
        // string, delete the old rows, insert one row per distinct upper-cased character with its
        // index as priority, fire PROPNAME_SUBSTRATE, then mark unchanged.
        generateUUIDPrimaryKey();
        GlobalParamaters.getDATABASE_OPERATIONS().updateImmediate(this.businessModel);
        String oldVal = this.getSubstrateString();
        Set charSet = new HashSet(10);
        clearList(businessModel.getAesSubstrateList());
        String s = string.toUpperCase();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (!charSet.contains(ch)) {
                AesSubstrate a = new AesSubstrate();
                a.setSubstrate(ch);
                a.setPriority(i);
                businessModel.addAesSubstrate(a);
                charSet.add(ch);
                GlobalParamaters.getDATABASE_OPERATIONS().insertImmediate(a);
            }
        }
        firePropertyChange(PROPNAME_SUBSTRATE, oldVal, this.getSubstrateString());
        this.setStatus(STATUS_UNCHANGED);
    }

    /**
     * Returns a string with the hcforms based on priority
     * 1st Character_ 1st hcforms
     * ....
     * nth Character_ nth hcforms
     * @return a string with the hcforms based on priority
     */
    public String getHcFormString() {
        // Concatenates the dominant hard coral form characters after sorting the record's list in
        // place; a null list gives "".
        List<AesHcForm> l = businessModel.getAesHcFormList();
        String retVal = "";
        if (l != null) {
            Collections.sort(l);
            for (AesHcForm a : l) {
                retVal = retVal + a.getDomHcForm();
            }
        }
        return retVal;
    }

    /**
     * Sets the Hard Coral Forms based on a string passed in; each
     * <br>character is one entry, its position giving the priority.
     * @param string A string with the list of hard coral forms
     */
    public void setHcFormString(String string) {
        // Logs the raw argument before any writes, then follows the same replace-all steps as
        // setTargetSpecString for the hard coral form list.
        LoggerFactory.LogInfo("start " + string);
        generateUUIDPrimaryKey();
        GlobalParamaters.getDATABASE_OPERATIONS().updateImmediate(this.businessModel);
        String oldVal = this.getHcFormString();
        Set charSet = new HashSet(10);
        clearList(businessModel.getAesHcFormList());
        String s = string.toUpperCase();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (!charSet.contains(ch)) {
                AesHcForm a = new AesHcForm();
                a.setDomHcForm(ch);
                a.setPriority(i);
                businessModel.addAesHcForm(a);
                charSet.add(ch);
                GlobalParamaters.getDATABASE_OPERATIONS().insertImmediate(a);
            }
        }
        firePropertyChange(PROPNAME_HC_FORM, oldVal, this.getHcFormString());
        this.setStatus(STATUS_UNCHANGED);
    }

    /**
     * Returns a string with the features based on priority
     * 1st Character_ 1st features
     * ....
     * nth Character_ nth features
     * @return a string with the features based on priority
     */
    public String getFeaturesString() {
        // Builds the features string from the sorted list in the same way as the other string
        // getters.
        List<AesFeatures> l = businessModel.getAesFeaturesList();
        String retVal = "";
        if (l != null) {
            Collections.sort(l);
            for (AesFeatures a : l) {
                retVal = retVal + a.getFeatures();
            }
        }
        return retVal;
    }

    /**
     * Sets the Features based on a string passed in; each
     * <br>character is one entry, its position giving the priority.
     * @param string A string with the list of features
     */
    public void setFeaturesString(String string) {
        // Replaces the features rows with one per distinct upper-cased character, priority being
        // the character's index, and fires PROPNAME_FEATURES with the string read before and
        // after.
        generateUUIDPrimaryKey();
        GlobalParamaters.getDATABASE_OPERATIONS().updateImmediate(this.businessModel);
        String oldVal = this.getFeaturesString();
        Set charSet = new HashSet(10);
        clearList(businessModel.getAesFeaturesList());
        String s = string.toUpperCase();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (!charSet.contains(ch)) {
                AesFeatures a = new AesFeatures();
                a.setFeatures(ch);
                a.setPriority(i);
                businessModel.addAesFeatures(a);
                charSet.add(ch);
                GlobalParamaters.getDATABASE_OPERATIONS().insertImmediate(a);
            }
        }
        firePropertyChange(PROPNAME_FEATURES, oldVal, this.getFeaturesString());
        this.setStatus(STATUS_UNCHANGED);
    }

    /**
     * Returns a string with the areableashed based on priority
     * 1st Character_ 1st areableashed
     * ....
     * nth Character_ nth areableashed
     * @return a string with the areableashed based on priority
     */
    public String getAreasBleachedString() {
        // Builds the areas-bleached string from the sorted list; a null list gives "".
        List<AesAreasbleached> l = businessModel.getAesAreasbleachedList();
        String retVal = "";
        if (l != null) {
            Collections.sort(l);
            for (AesAreasbleached a : l) {
                retVal = retVal + a.getAreableached();
            }
        }
        return retVal;
    }

    /**
     * Sets the areableashed based on a string passed in; each
     * <br>character is one entry, its position giving the priority.
     * @param string A string with the list of bleached areas
     */
    public void setAreasBleachedString(String string) {
        // Replaces the areas-bleached rows the same way as setTargetSpecString and fires
        // PROPNAME_AREAS_BLEACHED.
        generateUUIDPrimaryKey();
        GlobalParamaters.getDATABASE_OPERATIONS().updateImmediate(this.businessModel);
        String oldVal = this.getAreasBleachedString();
        Set charSet = new HashSet(10);
        clearList(businessModel.getAesAreasbleachedList());
        String s = string.toUpperCase();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (!charSet.contains(ch)) {
                AesAreasbleached a = new AesAreasbleached();
                a.setAreableached(ch);
                a.setPriority(i);
                businessModel.addAesAreasbleached(a);
                charSet.add(ch);
                GlobalParamaters.getDATABASE_OPERATIONS().insertImmediate(a);
            }
        }
        firePropertyChange(PROPNAME_AREAS_BLEACHED, oldVal, this.getAreasBleachedString());
        this.setStatus(STATUS_UNCHANGED);
    }

    /**
     * Returns a string with the Benthic Forms based on priority
     * 1st Character_ 1st Benthic Forms
     * ....
     * nth Character_ nth Benthic Forms
     * @return a string with the Benthic Forms based on priority
     */
    public String getBenthicFormString() {
        // Builds the benthic form string from the sorted list in the same way as the other string
        // getters.
        List<AesBenthicForm> l = businessModel.getAesBenthicFormList();
        String retVal = "";
        if (l != null) {
            Collections.sort(l);
            for (AesBenthicForm a : l) {
                retVal = retVal + a.getDomBenthicForm();
            }
        }
        return retVal;
    }

    /**
     * Sets the Benthic Forms based on a string passed in; each
     * <br>character is one entry, its position giving the priority.
     * @param string A string with the list of benthic forms
     */
    public void setBenthicFormString(String string) {
        // Replaces the benthic form rows the same way as setTargetSpecString and fires
        // PROPNAME_BENTHIC_FORM.
        generateUUIDPrimaryKey();
        GlobalParamaters.getDATABASE_OPERATIONS().updateImmediate(this.businessModel);
        String oldVal = this.getBenthicFormString();
        Set charSet = new HashSet(10);
        clearList(businessModel.getAesBenthicFormList());
        String s = string.toUpperCase();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (!charSet.contains(ch)) {
                AesBenthicForm a = new AesBenthicForm();
                a.setDomBenthicForm(ch);
                a.setPriority(i);
                businessModel.addAesBenthicForm(a);
                charSet.add(ch);
                GlobalParamaters.getDATABASE_OPERATIONS().insertImmediate(a);
            }
        }
        firePropertyChange(PROPNAME_BENTHIC_FORM, oldVal, this.getBenthicFormString());
        this.setStatus(STATUS_UNCHANGED);

    }

    /**
     * Deletes every element of the list from the database in one transaction and empties the
     * in-memory list only after the commit; a null list still opens and commits an empty
     * transaction and stays null.
     */
    private void clearList(List l) {
        GlobalParamaters.getDATABASE_OPERATIONS().startTransaction();
        if (l != null) {
            for (Object o : l) {
                GlobalParamaters.getDATABASE_OPERATIONS().delete(o);
            }
        }
        GlobalParamaters.getDATABASE_OPERATIONS().commit();
        if (l != null) {
            l.clear();
        }
    }

    public String getDepth() {
        return businessModel.getDepth();
    }

    public String getReefBase() {
        return businessModel.getReefbase();
    }

    public void setDepth(String depth) {
        String oldVal = this.getDepth();
        // Depth is stored exactly as given, while reef base, observers, exposure, area surveyed,
        // reef slope, genus fields and the two disease fields go through Utils.upper first.
        businessModel.setDepth(depth);
        firePropertyChange(PROPNAME_DEPTH, oldVal, this.getDepth());
    }

    public void setReefBase(String reefBase) {
        String oldVal = this.getReefBase();
        // The old value is read before the change and the new value is read back afterwards, so
        // listeners see the stored form rather than the argument.
        businessModel.setReefbase(aims.app.generic.utilities.Utils.upper(reefBase));
        firePropertyChange(PROPNAME_REEF_BASE, oldVal, this.getReefBase());
    }

    public String getAestheticsSid() {
        return businessModel.getAestheticsSid();
    }

    /**
     * Changing the SID changes the primary key, because getPrimaryKey returns this value.
     */
    public void setAestheticsSid(String aestheticsSid) {
        String oldVal = this.getAestheticsSid();
        businessModel.setAestheticsSid(aestheticsSid);
        firePropertyChange(PROPNAME_AESTHETICS_SID, oldVal, this.getAestheticsSid());
    }

    public String getSampleId() {
        return businessModel.getSampleId();
    }

    public void setSampleId(String sampleId) {
        String oldVal = this.getSampleId();
        // Sample ID and reef zone code are stored as given, with no Utils.upper call.
        businessModel.setSampleId(sampleId);
        firePropertyChange(PROPNAME_SAMPLE_ID, oldVal, this.getSampleId());
    }

    public String getReefZoneCode() {
        return businessModel.getReefZoneCode();
    }

    public void setReefZoneCode(String reefZoneCode) {
        String oldVal = this.getReefZoneCode();
        businessModel.setReefZoneCode(reefZoneCode);
        firePropertyChange(PROPNAME_REEF_ZONE_CODE, oldVal, this.getReefZoneCode());
    }

    public String getObserver1() {
        return businessModel.getObserver1();
    }

    public void setObserver1(String observer1) {
        String oldVal = this.getObserver1();
        businessModel.setObserver1(aims.app.generic.utilities.Utils.upper(observer1));
        firePropertyChange(PROPNAME_OBSERVER1, oldVal, this.getObserver1());
    }

    public String getObserver2() {
        return businessModel.getObserver2();
    }

    public void setObserver2(String observer2) {
        String oldVal = this.getObserver2();
        businessModel.setObserver2(aims.app.generic.utilities.Utils.upper(observer2));
        firePropertyChange(PROPNAME_OBSERVER2, oldVal, this.getObserver2());
    }

    public Integer getStartTow() {
        return businessModel.getStartTow();
    }

    public void setStartTow(Integer startTow) {
        // Both old and new values are taken as strings through getStartTowStr, so the event
        // matches the "startTowStr" property name and a null tow reports as null.
        String oldVal = this.getStartTowStr();
        businessModel.setStartTow(startTow);
        firePropertyChange(PROPNAME_START_TOW, oldVal, this.getStartTowStr());
    }

    public String getExposure() {
        return businessModel.getExposure();
    }

    public void setExposure(String exposure) {
        String oldVal = this.getExposure();
        businessModel.setExposure(aims.app.generic.utilities.Utils.upper(exposure));
        firePropertyChange(PROPNAME_EXPOSURE, oldVal, this.getExposure());
    }

    public String getAreaSurveyed() {
        return businessModel.getAreasurveyed();
    }

    public void setAreaSurveyed(String areaSurveyed) {
        String oldVal = this.getAreaSurveyed();
        businessModel.setAreasurveyed(aims.app.generic.utilities.Utils.upper(areaSurveyed));
        firePropertyChange(PROPNAME_AREA_SURVEYED, oldVal, this.getAreaSurveyed());
    }

    public String getReefSlope() {
        return businessModel.getReefSlope();
    }

    public void setReefSlope(String reefSlope) {
        String oldVal = this.getReefSlope();
        businessModel.setReefSlope(aims.app.generic.utilities.Utils.upper(reefSlope));
        firePropertyChange(PROPNAME_REEF_SLOPE, oldVal, this.getReefSlope());
    }

    public String getDomHcGenus() {
        return businessModel.getDomHcGenus();
    }

    public void setDomHcGenus(String domHcGenus) {
        String oldVal = this.getDomHcGenus();
        businessModel.setDomHcGenus(aims.app.generic.utilities.Utils.upper(domHcGenus));
        firePropertyChange(PROPNAME_DOM_HC_GENUS, oldVal, this.getDomHcGenus());
    }

    public String getGenusName() {
        return businessModel.getGenusName();
    }

    public void setGenusName(String genusName) {
        String oldVal = this.getGenusName();
        businessModel.setGenusName(aims.app.generic.utilities.Utils.upper(genusName));
        firePropertyChange(PROPNAME_GENUS_NAME, oldVal, this.getGenusName());
    }

    public String getBleaching() {
        // Bleaching is stored in the record's bleachingPerhc field, holding the form produced by
        // convertBleachingCategory.
        return businessModel.getBleachingPerhc();
    }

    /**
     * Upper-cases the input and rewrites a trailing sign for categories 1 to 5: "N-" becomes "-N"
     * and "N+" becomes "N", e.g. "3+" gives "3" and "2-" gives "-2". Any other text, such as "0+",
     * comes back upper-cased, and null gives null.
     */
    public String convertBleachingCategory(String inStr) {
        if (inStr == null) {
            return null;
        }
        String outStr = inStr.toUpperCase();
        if (outStr.equals("1-")) {
            outStr = "-1";
        }
        if (outStr.equals("1+")) {
            outStr = "1";
        }
        if (outStr.equals("2-")) {
            outStr = "-2";
        }
        if (outStr.equals("2+")) {
            outStr = "2";
        }
        if (outStr.equals("3-")) {
            outStr = "-3";
        }
        if (outStr.equals("3+")) {
            outStr = "3";
        }
        if (outStr.equals("4-")) {
            outStr = "-4";
        }
        if (outStr.equals("4+")) {
            outStr = "4";
        }
        if (outStr.equals("5-")) {
            outStr = "-5";
        }
        if (outStr.equals("5+")) {
            outStr = "5";
        }
        return outStr;
    }

    public void setBleaching(String bleaching) {
        String oldVal = this.getBleaching();
        // The stored value is the converted category, so the event's new value can differ from the
        // argument, e.g. "4+" is stored and reported as "4".
        businessModel.setBleachingPerhc(convertBleachingCategory(bleaching));
        firePropertyChange(PROPNAME_BLEACHING, oldVal, this.getBleaching());
    }

    public String getBbDisease() {
        return businessModel.getBbdisease();
    }

    public void setBbDisease(String bbDisease) {
        String oldVal = this.getBbDisease();
        businessModel.setBbdisease(aims.app.generic.utilities.Utils.upper(bbDisease));
        firePropertyChange(PROPNAME_BBDISEASE, oldVal, this.getBbDisease());
    }

    public String getWsDisease() {
        return businessModel.getWsdisease();
    }

    public void setWsDisease(String wsDisease) {
        String oldVal = this.getWsDisease();
        businessModel.setWsdisease(aims.app.generic.utilities.Utils.upper(wsDisease));
        firePropertyChange(PROPNAME_WSDISEASE, oldVal, this.getWsDisease());
    }

    public String getTgigas() {
        return businessModel.getTGigas();
    }

    public void setTgigas(String tgigas) {
        String oldVal = this.getTgigas();
        // tgigas, fish and gps are stored exactly as given, with no upper-casing.
        businessModel.setTGigas(tgigas);
        firePropertyChange(PROPNAME_TGIGAS, oldVal, this.getTgigas());
    }

    public String getFish() {
        return businessModel.getFish();
    }

    public void setFish(String fish) {
        String oldVal = this.getFish();
        businessModel.setFish(fish);
        firePropertyChange(PROPNAME_FISH, oldVal, this.getFish());
    }

    public String getGps() {
        return businessModel.getGps();
    }

    public void setGps(String gps) {
        String oldVal = this.getGps();
        businessModel.setGps(gps);
        firePropertyChange(PROPNAME_GPS, oldVal, this.getGps());
    }

    @Override
    public Object getBusinessModel() {
        return businessModel;
    }

    /**
     * Replaces the wrapped record without firing any property change; an object that is not an
     * RmAesthetics throws ClassCastException.
     */
    @Override
    public void setBusinessModel(Object object) {
        RmAesthetics aest = (RmAesthetics) object;
        businessModel = aest;
    }
}
