/*
 * Maps the TILE_GENUS lookup table: one genus per row, with a caller-assigned 36-character key, a
 * required sort order and an optional group name, and no relationships to other entities.
 * TileRecruitEntity stores a GENUS_SID value as a plain column, not a link to this class.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "TILE_GENUS")
public class TileGenuEntity implements Serializable {
    private String genusSid;
    private String genus;
    private Integer sortOrder;
    private String genusGroup;

    /**
     * JPA needs a public no-argument constructor to create instances when loading rows.
     */
    public TileGenuEntity() {
		super();
	}

    @Id
    @Column(name = "GENUS_SID", nullable = false, length = 36)
    public String getGenusSid() {
        return genusSid;
    }

    public void setGenusSid(String genusSid) {
        this.genusSid = genusSid;
    }

    @Basic
    @Column(name = "GENUS", nullable = false, length = 30)
    public String getGenus() {
        return genus;
    }

    public void setGenus(String genus) {
        this.genus = genus;
    }
    
    @Basic
    @Column(name = "SORT_ORDER", nullable = false, length = 30)
    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Basic
    @Column(name = "GENUS_GROUP", nullable = true, length = 50)
    public String getGenusGroup() {
        return genusGroup;
    }

    public void setGenusGroup(String genusGroup) {
        this.genusGroup = genusGroup;
    }
    
}
