/*
 * Wraps a V_ALL_VPOINT_CODES row so the code tree and the points table can show and sort it. Each
 * getter passes through to the entity and gives null when there is none, and
 * VpointCodeLookup.buildTree skips such codes.
 */
package aims.app.phototransect;

/**
 * A scoring code (or none, when its entity is null), ordered as the code tree lists them: by
 * group, benthos category, description and video code.
 */
public class VpointCodePM implements Comparable<VpointCodePM> {
    /**
     * This may be null, and every getter checks for that before reading it.
     */
    private final VAllVpointCodes vAllVpointCodes;

    public VpointCodePM(VAllVpointCodes vAllVpointCodes) {
        this.vAllVpointCodes = vAllVpointCodes;
    }

    public VAllVpointCodes getVAllVpointCodes() {
        return vAllVpointCodes;
    }

    public String getVideoCode() {
        return vAllVpointCodes == null ? null : vAllVpointCodes.getVideoCode();
    }

    public String getSpecDesc() {
        return vAllVpointCodes == null ? null : vAllVpointCodes.getSpecDesc();
    }

    public String getGroupCode() {
        return vAllVpointCodes == null ? null : vAllVpointCodes.getGroupCode();
    }

    public String getFamilyCode() {
        return vAllVpointCodes == null ? null : vAllVpointCodes.getFamilyCode();
    }

    public String getGenusCode() {
        return vAllVpointCodes == null ? null : vAllVpointCodes.getGenusCode();
    }

    public String getGroupDesc() {
        return vAllVpointCodes == null ? null : vAllVpointCodes.getGroupDesc();
    }

    public String getBenthosDesc() {
        return vAllVpointCodes == null ? null : vAllVpointCodes.getBenthosDesc();
    }

    public int compareTo(VpointCodePM o) {
        // Each later key is used only when all earlier keys tie: two codes in the same group and
        // benthos category are ordered by description, and by video code only if the descriptions
        // also match.
        int result = AbstractPhotoTransectPM.compare(getGroupDesc(), o.getGroupDesc());
        if (result == 0) {
            result = AbstractPhotoTransectPM.compare(getBenthosDesc(), o.getBenthosDesc());
        }
        if (result == 0) {
            result = AbstractPhotoTransectPM.compare(getSpecDesc(), o.getSpecDesc());
        }
        if (result == 0) {
            result = AbstractPhotoTransectPM.compare(getVideoCode(), o.getVideoCode());
        }
        return result;
    }

    /** As the code tree shows it: the video code and its description. */
    public String toString() {
        // The tree node shows this text; a null description adds nothing after the two spaces.
        return getVideoCode() + "  " + (getSpecDesc() == null ? "" : getSpecDesc());
    }
}
