/*
 * Maps one REEF_GEOLOCALE row to a JPA entity keyed by FULLREEF_ID. The A_SECTOR column is mapped
 * twice: once as the writable aSector string and once, read-only, as a lazily loaded
 * RmSectorEntity join.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the REEF_GEOLOCALE database table: one reef, keyed by its full reef
 * id, with its names, shelf position and sector.
 */
@Entity
@Table(name = "REEF_GEOLOCALE")
public class ReefGeolocale implements Serializable {
    /**
     * The key is the full reef id string, which is separate from the numeric reefId and the
     * reefSubId.
     */
    @Id
    @Column(name = "FULLREEF_ID", nullable = false)
    private String fullreefId;

    /**
     * Because this is a Long, a null column stays null instead of becoming 0.
     */
    @Column(name = "REEF_ID")
    private Long reefId;

    @Column(name = "REEF_SUB_ID")
    private String reefSubId;

    @Column(name = "REEF_NAME")
    private String reefName;

    @Column(name = "GAZ_NAME")
    private String gazName;

    @Column(name = "INSHORE_MON_REEF_NAME")
    private String inshoreMonReefName;

    private String shelf;

    /**
     * This is the only writable mapping of A_SECTOR; the relation declared below is neither
     * insertable nor updatable, so a sector change must go through setASector.
     */
    @Column(name = "A_SECTOR")
    private String aSector;

    /** The sector of aSector, as the photo transect search names it. */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "A_SECTOR", referencedColumnName = "A_SECTOR", insertable = false, updatable = false)
    private RmSectorEntity rmSectorByASector;

    /**
     * JPA needs this no-argument constructor to build instances from rows.
     */
    public ReefGeolocale() {
    }

    public String getFullreefId() {
        return fullreefId;
    }

    public void setFullreefId(String fullreefId) {
        this.fullreefId = fullreefId;
    }

    public Long getReefId() {
        return reefId;
    }

    public void setReefId(Long reefId) {
        this.reefId = reefId;
    }

    public String getReefSubId() {
        return reefSubId;
    }

    public void setReefSubId(String reefSubId) {
        this.reefSubId = reefSubId;
    }

    public String getReefName() {
        return reefName;
    }

    public void setReefName(String reefName) {
        this.reefName = reefName;
    }

    public String getGazName() {
        return gazName;
    }

    public void setGazName(String gazName) {
        this.gazName = gazName;
    }

    public String getInshoreMonReefName() {
        return inshoreMonReefName;
    }

    public void setInshoreMonReefName(String inshoreMonReefName) {
        this.inshoreMonReefName = inshoreMonReefName;
    }

    public String getShelf() {
        return shelf;
    }

    public void setShelf(String shelf) {
        this.shelf = shelf;
    }

    public String getASector() {
        return aSector;
    }

    public void setASector(String aSector) {
        this.aSector = aSector;
    }
}
