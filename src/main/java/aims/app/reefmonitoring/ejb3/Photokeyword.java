/*
 * Maps a PHOTO_KEYWORD row as a JPA entity holding one keyword text and a sort order for a
 * Photogroup, with equality defined by keyword text alone.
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

/**
 * The persistent class for the PHOTO_KEYWORD database table.
 *
 */
@Entity
@NamedQuery(name = "Photokeyword.findAll", query = "select o from Photokeyword o")
@Table(name = "PHOTO_KEYWORD")
public class Photokeyword implements Serializable {
    @Column(nullable = false)
    private String keyword;

    /**
     * No generator is declared, so the sid must be set before persisting.
     */
    @Id
    @Column(name = "PHOTO_KEYWORD_SID", nullable = false)
    private String photoKeywordSid;

    private Long sortorder;

    //many-to-one association to Photogroup
    @ManyToOne
    @JoinColumn(name = "GROUP_ID")
    private Photogroup photogroup;

    public Photokeyword() {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPhotoKeywordSid() {
        return photoKeywordSid;
    }

    public void setPhotoKeywordSid(String photoKeywordSid) {
        this.photoKeywordSid = photoKeywordSid;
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

    /**
     * This field owns the GROUP_ID column; Photogroup.addPhotokeyword and removePhotokeyword call
     * this setter to change it.
     */
    public void setPhotogroup(Photogroup photogroup) {
        this.photogroup = photogroup;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      Photokeyword that = (Photokeyword) o;
      // Sid, sortorder and group are ignored, so two rows with keyword coral in different groups
      // compare equal; a null keyword on this object throws NullPointerException.
      if (!this.getKeyword().equals(that.getKeyword())) return false;
      return true;
    }
}
