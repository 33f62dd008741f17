/*
 * Maps a PHOTO_GROUP row as a JPA entity that owns three child collections (photos, taxa and
 * keywords), each linked back through the child's photogroup field and GROUP_ID, plus a
 * many-to-one link to SampleTypes by SAMPLE_ID. The add and remove helpers keep both sides of each
 * link in step. Cascade ALL carries persist, merge and remove from the group to every child.
 * readAllLists loads the three lists while the group is still managed, so callers can use them
 * after detachment.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.validation.constraints.Size;

/**
 * The persistent class for the PHOTO_GROUP database table.
 *
 */
@Entity
@NamedQuery(name = "Photogroup.findAll", query = "select o from Photogroup o")
@Table(name = "PHOTO_GROUP")
public class Photogroup implements Serializable {
    private String caption;

    /**
     * No generator is declared, so groupId must be assigned before persisting; children refer to
     * it through GROUP_ID.
     */
    @Id
    @Column(name = "GROUP_ID", nullable = false)
    private String groupId;

    @Column(name = "OLD_GROUP_ID")
    private Long oldGroupId;

    @Size(max = 20)
    private String photographer;

    @Column(name = "REEF_ZONE_CODE")
    private String reefZoneCode;

    //many-to-one association to SampleTypes
    @ManyToOne
    @JoinColumn(name = "SAMPLE_ID", referencedColumnName = "SAMPLE_ID")
    private SampleTypes sampleTypes;

    //bi-directional one-to-many association to Phototaxa
    @OneToMany(mappedBy = "photogroup", cascade = CascadeType.ALL)
    private List<Phototaxa> phototaxaList;

    //bi-directional one-to-many association to Photo
    @OneToMany(mappedBy = "photogroup", cascade = CascadeType.ALL)
    private List<Photo> photoList = new java.util.ArrayList<Photo>();

    //bi-directional one-to-many association to Photokeyword
    @OneToMany(mappedBy = "photogroup", cascade = CascadeType.ALL)
    private List<Photokeyword> photokeywordList;

    /**
     * Only photoList starts as an empty list. phototaxaList and photokeywordList stay null until
     * set or loaded, so their add and remove helpers and readAllLists throw NullPointerException
     * on a fresh group.
     */
    public Photogroup() {
    }

    public SampleTypes getSampleTypes() {
        return this.sampleTypes;
    }

    public void setSampleTypes(SampleTypes sampleTypes) {
        this.sampleTypes = sampleTypes;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Long getOldGroupId() {
        return oldGroupId;
    }

    public void setOldGroupId(Long oldGroupId) {
        this.oldGroupId = oldGroupId;
    }

    public String getPhotographer() {
        return photographer;
    }

    public void setPhotographer(String photographer) {
        this.photographer = photographer;
    }

    public String getReefZoneCode() {
        return reefZoneCode;
    }

    public void setReefZoneCode(String reefZoneCode) {
        this.reefZoneCode = reefZoneCode;
    }

    public List<Phototaxa> getPhototaxaList() {
        return this.phototaxaList;
    }

    public void setPhototaxaList(List<Phototaxa> phototaxaList) {
        this.phototaxaList = phototaxaList;
    }

    public Phototaxa addPhototaxa(Phototaxa phototaxa) {
        getPhototaxaList().add(phototaxa);
        // The child's photogroup field owns GROUP_ID, so this call, not the list add, is what
        // stores the link on flush.
        phototaxa.setPhotogroup(this);

        return phototaxa;
    }

    public Phototaxa removePhototaxa(Phototaxa phototaxa) {
        getPhototaxaList().remove(phototaxa);
        // Setting the child's group to null clears its GROUP_ID on flush. Cascade ALL does not
        // include orphan removal, so the child row itself stays.
        phototaxa.setPhotogroup(null);
        return phototaxa;
    }

    public List<Photo> getPhotoList() {
        return this.photoList;
    }

    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
    }

    public Photo addPhoto(Photo photo) {
        getPhotoList().add(photo);
        photo.setPhotogroup(this);

        return photo;
    }

    public Photo removePhoto(Photo photo) {
        // Photo does not override equals, so only the very same instance is removed from the list.
        getPhotoList().remove(photo);
        photo.setPhotogroup(null);

        return photo;
    }

    public List<Photokeyword> getPhotokeywordList() {
        return this.photokeywordList;
    }

    public void setPhotokeywordList(List<Photokeyword> photokeywordList) {
        this.photokeywordList = photokeywordList;
    }

    public Photokeyword addPhotokeyword(Photokeyword photokeyword) {
        getPhotokeywordList().add(photokeyword);
        photokeyword.setPhotogroup(this);

        return photokeyword;
    }

    public Photokeyword removePhotokeyword(Photokeyword photokeyword) {
        // List.remove matches by Photokeyword.equals, which compares keyword text only. If the
        // list holds two entries both with keyword reef, passing either one removes whichever
        // comes first.
        getPhotokeywordList().remove(photokeyword);
        photokeyword.setPhotogroup(null);
        return photokeyword;
    }

    /**
     * Touches the keyword, taxa and photo lists so they are loaded
     * before the entity is detached.
     * @return this group
     */
    public Photogroup readAllLists() {
        // Calling toString on each lazily loaded collection makes the provider fetch it; the group
        // must still be managed for the fetch to happen.
        getPhotokeywordList().toString();
        getPhototaxaList().toString();
        getPhotoList().toString();
        return this;
    }
}
