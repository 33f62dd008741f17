/*
 * Holds photo transect point search criteria as bound JGoodies bean properties and turns them into
 * a query string over RmVpoint. Each setter stores its value and fires a property change so bound
 * fields stay in step. getSQL reads the values current at call time, so criteria set later need a
 * new call. Each non-empty criterion adds one condition, the first prefixed with where and the
 * rest with and, and results are always ordered by filename, then by point number.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.utilities.Utils;

import com.jgoodies.binding.beans.Model;

public class PhotoTransectSearch extends Model {
    /**
     * All criteria start null, and getSQL skips a null criterion the same way as an empty one.
     */
    private String videoCode;
    private String genusCode;
    private String familyCode;
    private String benthosCode;
    private String groupCode;
    private String sector;
    private String pcode;
    private String visitNo;
    private String reef;
    private String tag;
    private String analysedBy;
    private String inshoreMonReefName;
    private String tapeNo;

    /**
     * These are the event names fired by the setters, each equal to the bean property name of its
     * field so that bound adapters see the change.
     */
    public static final String PROPNAME_REEF = "reef";
    public static final String PROPNAME_VISIT_NO = "visitNo";
    public static final String PROPNAME_PCODE = "pcode";
    public static final String PROPNAME_SECTOR = "sector";
    public static final String PROPNAME_GROUP_CODE = "groupCode";
    public static final String PROPNAME_BENTHOS_CODE = "benthosCode";
    public static final String PROPNAME_FAMILY_CODE = "familyCode";
    public static final String PROPNAME_GENUS_CODE = "genusCode";
    public static final String PROPNAME_VIDEO_CODE = "videoCode";
    public static final String PROPNAME_TAG = "tag";
    public static final String PROPNAME_ANALYSED_BY = "analysedBy";
    public static final String PROPNAME_INSHORE_MON_REEF_NAME = "inshoreMonReefName";
    /**
     * This constant lacks the PROPNAME prefix but is used the same way, for tapeNo.
     */
    public static final String TAPE_NO = "tapeNo";

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(String videoCode) {
        String oldValue0 = this.videoCode;
        this.videoCode = videoCode;
        // JGoodies skips the event when the old and new values are equal and non-null, so setting
        // the same value again notifies no one.
        firePropertyChange(PROPNAME_VIDEO_CODE, oldValue0, videoCode);
    }

    public String getGenusCode() {
        return genusCode;
    }

    public void setGenusCode(String genusCode) {
        String oldValue0 = this.genusCode;
        this.genusCode = genusCode;
        firePropertyChange(PROPNAME_GENUS_CODE, oldValue0, genusCode);
    }

    public String getFamilyCode() {
        return familyCode;
    }

    public void setFamilyCode(String familyCode) {
        String oldValue0 = this.familyCode;
        this.familyCode = familyCode;
        firePropertyChange(PROPNAME_FAMILY_CODE, oldValue0, familyCode);
    }

    public String getBenthosCode() {
        return benthosCode;
    }

    public void setBenthosCode(String benthosCode) {
        String oldValue0 = this.benthosCode;
        this.benthosCode = benthosCode;
        firePropertyChange(PROPNAME_BENTHOS_CODE, oldValue0, benthosCode);
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        String oldValue0 = this.groupCode;
        this.groupCode = groupCode;
        firePropertyChange(PROPNAME_GROUP_CODE, oldValue0, groupCode);
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        String oldValue0 = this.sector;
        this.sector = sector;
        firePropertyChange(PROPNAME_SECTOR, oldValue0, sector);
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        String oldValue0 = this.pcode;
        this.pcode = pcode;
        firePropertyChange(PROPNAME_PCODE, oldValue0, pcode);
    }

    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        String oldValue0 = this.visitNo;
        this.visitNo = visitNo;
        firePropertyChange(PROPNAME_VISIT_NO, oldValue0, visitNo);
    }

    public String getReef() {
        return reef;
    }

    public void setReef(String reef) {
        String oldValue0 = this.reef;
        this.reef = reef;
        firePropertyChange(PROPNAME_REEF, oldValue0, reef);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        String oldValue0 = this.tag;
        this.tag = tag;
        firePropertyChange(PROPNAME_TAG, oldValue0, tag);
    }

    public String getAnalysedBy() {
        return analysedBy;
    }

    public void setAnalysedBy(String analysedBy) {
        String oldValue0 = this.analysedBy;
        this.analysedBy = analysedBy;
        firePropertyChange(PROPNAME_ANALYSED_BY, oldValue0, analysedBy);
    }

    public String getInshoreMonReefName() {
        return inshoreMonReefName;
    }

    public void setInshoreMonReefName(String inshoreMonReefName) {
        String oldValue0 = this.inshoreMonReefName;
        this.inshoreMonReefName = inshoreMonReefName;
        firePropertyChange(PROPNAME_INSHORE_MON_REEF_NAME, oldValue0, inshoreMonReefName);
    }

    public String getTapeNo() {
        return tapeNo;
    }

    public void setTapeNo(String tapeNo) {
        String oldValue0 = this.tapeNo;
        this.tapeNo = tapeNo;
        firePropertyChange(TAPE_NO, oldValue0, tapeNo);
    }

    // Doubles single quotes so a value can't break out of its quoted literal
    private static String escape(String value) {
        // For example, O'Brien becomes O''Brien; getSQL calls this only after its null-or-empty
        // check.
        return value.replace("'", "''");
    }

    // Turns a comma separated list of codes (quoted or not) into quoted literals
    private static String quotedList(String values) {
        StringBuilder list = new StringBuilder();
        // split drops trailing empty items, so "A," gives just 'A', while an inner gap such as
        // "A,,B" gives 'A', '', 'B'.
        for (String item : values.split(",")) {
            String code = item.trim();
            // An item that is already quoted is unwrapped and its doubled quotes are undone before
            // re-escaping, so 'O''X' and O'X both become 'O''X' instead of being escaped twice.
            if (code.length() >= 2 && code.startsWith("'") && code.endsWith("'")) {
                code = code.substring(1, code.length() - 1).replace("''", "'");
            }
            // For example, the input A, 'B' yields 'A', 'B'.
            if (list.length() > 0) {
                list.append(", ");
            }
            list.append('\'').append(escape(code)).append('\'');
        }
        return list.toString();
    }

    public String getSQL() {
        String sql = "select v from RmVpoint as v ";
        // This switches to and after the first condition, so any combination of criteria builds a
        // valid clause.
        String whereOrAnd = " where ";

        if (!Utils.isNullOrEmpty(videoCode)) {
            // Only videoCode accepts several codes, through an in list; the other code fields each
            // match one exact value.
            sql += whereOrAnd + "v.vAllVpointCodes.videoCode in (" + quotedList(videoCode) + ") ";
            whereOrAnd = " and ";
        }

        if (!Utils.isNullOrEmpty(genusCode)) {
            sql += whereOrAnd + "v.vAllVpointCodes.genusCode = '" + escape(genusCode) + "'";
            whereOrAnd = " and ";
        }

        if (!Utils.isNullOrEmpty(familyCode)) {
            sql += whereOrAnd + "v.vAllVpointCodes.familyCode = '" + escape(familyCode) + "'";
            whereOrAnd = " and ";
        }

        if (!Utils.isNullOrEmpty(benthosCode)) {
            sql += whereOrAnd + "v.vAllVpointCodes.benthosCode = '" + escape(benthosCode) + "'";
            whereOrAnd = " and ";
        }
        if (!Utils.isNullOrEmpty(groupCode)) {
            sql += whereOrAnd + "v.vAllVpointCodes.groupCode = '" + escape(groupCode) + "'";
            whereOrAnd = " and ";
        }

        if (!Utils.isNullOrEmpty(reef)) {
            // This is a prefix match: the trailing % lets Ab find every gazetteer name that starts
            // with Ab.
            sql += whereOrAnd + "v.sampleTypes.sample.waypoints.reefGeolocale.gazName like '" + escape(reef) + "%'";
            whereOrAnd = " and ";
        }

        if (!Utils.isNullOrEmpty(inshoreMonReefName)) {
            // The name and reef zone are joined by one space and upper-cased, and the input is
            // upper-cased as well, so the match ignores case and can run into the zone: foo n
            // matches name Foo with zone N.
            sql += whereOrAnd
                    + "upper(v.sampleTypes.sample.waypoints.reefGeolocale.inshoreMonReefName || ' ' || v.sampleTypes.sample.waypoints.reefZone) like '"
                    + escape(inshoreMonReefName.toUpperCase()) + "%'";
            whereOrAnd = " and ";
        }

        if (!Utils.isNullOrEmpty(sector)) {
            sql += whereOrAnd + "v.sampleTypes.sample.waypoints.reefGeolocale.rmSectorByASector.asector = '" + escape(sector)
                    + "'";
            whereOrAnd = " and ";
        }

        if (!Utils.isNullOrEmpty(visitNo)) {
            // The visit number is parsed as a long and inserted unquoted, so non-numeric text
            // throws NumberFormatException out of getSQL; this filter also limits results to
            // sample types with no sample class.
            sql += whereOrAnd + "v.sampleTypes.sample.visitNo = " + Long.parseLong(visitNo.trim())
                    + " and v.sampleTypes.sampleClass is null";
            whereOrAnd = " and ";
        }

        if (!Utils.isNullOrEmpty(analysedBy)) {
            sql += whereOrAnd + "v.sampleTypes.analysedBy = '" + escape(analysedBy) + "'";
            whereOrAnd = " and ";
        }

        if (!Utils.isNullOrEmpty(tapeNo)) {
            sql += whereOrAnd + "v.sampleTypes.tapeNo = '" + escape(tapeNo) + "'";
            whereOrAnd = " and ";
        }

        if (!Utils.isNullOrEmpty(pcode)) {
            sql += whereOrAnd + "v.sampleTypes.sample.pCode = '" + escape(pcode) + "'";
            whereOrAnd = " and ";
        }

        if (!Utils.isNullOrEmpty(tag)) {
            // This is the last condition, so whereOrAnd needs no update here.
            sql += whereOrAnd + "v.keep = '" + escape(tag) + "'";
        }

        // For example, with only reef Ab and visitNo 3 set, the query ends with gazName like 'Ab%'
        // and v.sampleTypes.sample.visitNo = 3 and v.sampleTypes.sampleClass is null order by
        // v.filename, v.pointNo.
        sql += " order by v.filename, v.pointNo ";

        return sql;
    }
}
