/*
 * Maps a species row in REEFMON.FORAM_SPECIES with property access, the leaf of the taxonomy that
 * counts refer to. A species points to one genus and one trophic class through writable joins,
 * exposes those two keys again as read-only numbers, and lists its counts through the inverse side
 * of the count mapping.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(schema = "REEFMON", name = "FORAM_SPECIES")
public class ForamSpecyEntity implements Serializable {

	private Integer foramSpecSid;
	private String species;
	private Integer foramGenusSid;
	private Integer foramTrophicSid;
	private Collection<ForamCountEntity> foramCountsesByForamSpecSid;
	private ForamGenuEntity foramGenusByForamGenusSid;
	private ForamTrophicEntity foramTrophicByForamTrophicSid;
	private Double sortOrder;

	/**
	 * Counts reference this key through FORAM_SPEC_SID, and no generator is declared, so it must
	 * be assigned before persisting.
	 */
	@Id
	@Column(name = "FORAM_SPEC_SID", nullable = false, length = 10)
	public Integer getForamSpecSid() {
		return foramSpecSid;
	}

	public void setForamSpecSid(Integer foramSpecSid) {
		this.foramSpecSid = foramSpecSid;
	}

	@Basic
	@Column(name = "SPECIES", length = 100)
	public String getSpecies() {
		return species;
	}

	public void setSpecies(String species) {
		this.species = species;
	}

	/**
	 * Mirrors FORAM_GENUS_SID read-only, so setting this number alone does not move the species to
	 * another genus; set the genus reference instead.
	 */
	@Basic
	@Column(name = "FORAM_GENUS_SID", length = 10, updatable = false, insertable = false)
	public Integer getForamGenusSid() {
		return foramGenusSid;
	}

	public void setForamGenusSid(Integer foramGenusSid) {
		this.foramGenusSid = foramGenusSid;
	}
	
	/**
	 * The same read-only mirror for FORAM_TROPHIC_SID, which is written only through the trophic
	 * reference.
	 */
	@Basic
	@Column(name = "FORAM_TROPHIC_SID", length = 10, updatable = false, insertable = false)
	public Integer getForamTrophicSid() {
		return foramTrophicSid;
	}

	public void setForamTrophicSid(Integer foramTrophicSid) {
		this.foramTrophicSid = foramTrophicSid;
	}
	
	/**
	 * No cascade is declared on this inverse list, so removing a species does not remove its
	 * counts, and adding counts here stores nothing unless each count's species reference is set.
	 */
	@OneToMany(mappedBy = "foramSpeciesByForamSpecSid")
	public Collection<ForamCountEntity> getForamCountsesByForamSpecSid() {
		return foramCountsesByForamSpecSid;
	}

	public void setForamCountsesByForamSpecSid(Collection<ForamCountEntity> foramCountsesByForamSpecSid) {
		this.foramCountsesByForamSpecSid = foramCountsesByForamSpecSid;
	}
	
	
	@ManyToOne
	@JoinColumn(name = "FORAM_GENUS_SID", referencedColumnName = "FORAM_GENUS_SID")
	public ForamGenuEntity getForamGenusByForamGenusSid() {
		return foramGenusByForamGenusSid;
	}

	public void setForamGenusByForamGenusSid(ForamGenuEntity foramGenusByForamGenusSid) {
		this.foramGenusByForamGenusSid = foramGenusByForamGenusSid;
	}
	
	/**
	 * Owns FORAM_TROPHIC_SID, so assigning a trophic class here is what stores it.
	 */
	@ManyToOne
	@JoinColumn(name = "FORAM_TROPHIC_SID", referencedColumnName = "FORAM_TROPHIC_SID")
	public ForamTrophicEntity getForamTrophicByForamTrophicSid() {
		return foramTrophicByForamTrophicSid;
	}

	public void setForamTrophicByForamTrophicSid(ForamTrophicEntity foramTrophicByForamTrophicSid) {
		this.foramTrophicByForamTrophicSid = foramTrophicByForamTrophicSid;
	}
	
	/**
	 * No nullable flag is set, so a species may have no sort order.
	 */
	@Basic
	@Column(name = "SORTORDER")
	public Double getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(Double sortOrder) {
		this.sortOrder = sortOrder;
	}

}
