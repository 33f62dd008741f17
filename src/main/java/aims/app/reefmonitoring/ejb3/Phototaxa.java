/*
 * Maps a PHOTO_TAXA row as a JPA entity holding taxa, species and ID_TYPE strings with a sort
 * order for a Photogroup. It keeps identity equality, so Photogroup.removePhototaxa removes only
 * the same instance.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.validation.constraints.Size;

/**
 * The persistent class for the PHOTO_TAXA database table.
 *
 */
@Entity
@NamedQuery(name = "Phototaxa.findAll", query = "select o from Phototaxa o")
@Table(name = "PHOTO_TAXA")
public class Phototaxa implements Serializable {
    @Column(name = "ID_TYPE")
    private String idType;

    /**
     * No generator is declared, so the sid must be set before persisting.
     */
    @Id
    @Column(name = "PHOTO_TAXA_SID", nullable = false)
    private String photoTaxaSid;

    private Long sortorder;

    /**
     * Bean Validation rejects species, and taxa below, longer than 50 characters when validation
     * runs.
     */
    @Size(max = 50)
    private String species;

    @Size(max = 50)
    private String taxa;

    //many-to-one association to Photogroup
    @ManyToOne
    @JoinColumn(name = "GROUP_ID")
    private Photogroup photogroup;

    public Phototaxa() {
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getPhotoTaxaSid() {
        return photoTaxaSid;
    }

    public void setPhotoTaxaSid(String photoTaxaSid) {
        this.photoTaxaSid = photoTaxaSid;
    }

    public Long getSortorder() {
        return sortorder;
    }

    public void setSortorder(Long sortorder) {
        this.sortorder = sortorder;
    }

    public String getSpecies() {
        return species;
    }

    public void setSpecies(String species) {
        this.species = species;
    }

    public String getTaxa() {
        return taxa;
    }

    public void setTaxa(String taxa) {
        this.taxa = taxa;
    }

    public Photogroup getPhotogroup() {
        return photogroup;
    }

    /**
     * This field owns the GROUP_ID column; Photogroup.addPhototaxa and removePhototaxa set it to
     * the group or to null, and only this value is stored.
     */
    public void setPhotogroup(Photogroup photogroup) {
        this.photogroup = photogroup;
    }
}
