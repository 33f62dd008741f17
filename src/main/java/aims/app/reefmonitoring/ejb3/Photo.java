/*
 * Maps a PHOTO row as a JPA entity tied to a Photogroup through GROUP_ID and to an AimsDocuments
 * record through DOCUMENT_ID, the same column that serves as its key. Only documentId writes
 * DOCUMENT_ID, so setDocuments copies the document's id across to keep the two in step. Latitude
 * and longitude are held in memory but never stored.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Transient;
import javax.validation.constraints.Size;

/**
 * The persistent class for the PHOTO database table.
 *
 */
@Entity
@NamedQuery(name = "Photo.findAll", query = "select o from Photo o")
public class Photo implements Serializable {
    @Column(name = "CAPTION_EXTRA")
    private String captionExtra;

    /**
     * DOCUMENT_ID is both the primary key and the join column to aimsDocuments; with no generator,
     * it must be set directly or through setDocuments before persisting.
     */
    @Id
    @Column(name = "DOCUMENT_ID", nullable = false)
    private String documentId;

    private Long exported;

    /**
     * Bean Validation rejects a path longer than 100 characters when validation runs.
     */
    @Size(max = 100)
    private String path;

    private Long sortorder;

    /**
     * Transient, so this value is neither read from nor written to the table and is lost when the
     * entity is reloaded.
     */
    @Transient
    private BigDecimal latitude;

    @Transient
    private BigDecimal longitude;

    /**
     * Owning side of Photogroup.photoList: this field, not that list, decides the stored GROUP_ID.
     */
    @ManyToOne
    @JoinColumn(name="GROUP_ID")
    private Photogroup photogroup;

    public Photo() {
    }

    public String getCaptionExtra() {
        return captionExtra;
    }

    public void setCaptionExtra(String captionExtra) {
        this.captionExtra = captionExtra;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public Long getExported() {
        return exported;
    }

    public void setExported(Long exported) {
        this.exported = exported;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getSortorder() {
        return sortorder;
    }

    public void setSortorder(Long sortorder) {
        this.sortorder = sortorder;
    }

    public Photogroup getPhotogroup() {
        return photogroup;
    }

    public void setPhotogroup(Photogroup photogroup) {
        this.photogroup = photogroup;
    }

    //many-to-one association to AimsDocuments
    @ManyToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "DOCUMENT_ID",insertable = false, updatable = false)
    private AimsDocuments aimsDocuments;

    public AimsDocuments getDocuments() {
        return aimsDocuments;
    }

    /**
     * The association is marked insertable and updatable false, so only documentId reaches the
     * column, hence the copy; a null argument throws NullPointerException. With cascade ALL,
     * persisting or removing this photo also persists or removes the document.
     */
    public void setDocuments(AimsDocuments aimsDocuments) {
        this.aimsDocuments = aimsDocuments;
        this.documentId = aimsDocuments.getDocumentId();
    }

    public BigDecimal getLatitude() {
         return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
         this.latitude = latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }
}
