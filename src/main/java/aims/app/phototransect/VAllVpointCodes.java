/*
 * Holds one row of V_ALL_VPOINT_CODES as a JPA entity keyed by video code. VpointCodePM wraps it
 * and treats a null entity as no code, and VpointCodeLookup builds its tree levels from the group
 * and benthos descriptions.
 */
package aims.app.phototransect;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One code a photo-transect point can be scored with (V_ALL_VPOINT_CODES): the video code with
 * its description, the group and benthos category (code and description) it is listed under, the
 * group, family and genus codes it belongs to, and the taxon it names.
 */
@Entity
@Table(name = "V_ALL_VPOINT_CODES")
public class VAllVpointCodes implements Serializable {
    /**
     * The video code is the identity, and it is also the key VpointCodeLookup indexes codes by for
     * lookup of a typed code.
     */
    @Id
    @Column(name = "VIDEO_CODE", nullable = false)
    private String videoCode;

    /**
     * The description is shown after the code in VpointCodePM.toString and is the third sort key.
     */
    @Column(name = "SPEC_DESC")
    private String specDesc;

    @Column(name = "GROUP_CODE")
    private String groupCode;

    /**
     * The group description forms the first level of the code tree and is the first sort key.
     */
    @Column(name = "GROUP_DESC")
    private String groupDesc;

    /**
     * The benthos description forms the second tree level under each group and is the second sort
     * key.
     */
    @Column(name = "BENTHOS_DESC")
    private String benthosDesc;

    @Column(name = "BENTHOS_CODE")
    private String benthosCode;

    @Column(name = "FAMILY_CODE")
    private String familyCode;

    @Column(name = "GENUS_CODE")
    private String genusCode;

    private String taxa;

    /**
     * JPA needs this no-argument constructor to build instances from rows.
     */
    public VAllVpointCodes() {
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getBenthosDesc() {
        return benthosDesc;
    }

    public void setBenthosDesc(String benthosDesc) {
        this.benthosDesc = benthosDesc;
    }

    public String getFamilyCode() {
        return familyCode;
    }

    public void setFamilyCode(String familyCode) {
        this.familyCode = familyCode;
    }

    public String getGenusCode() {
        return genusCode;
    }

    public void setGenusCode(String genusCode) {
        this.genusCode = genusCode;
    }

    public String getTaxa() {
        return taxa;
    }

    public void setTaxa(String taxa) {
        this.taxa = taxa;
    }
}
