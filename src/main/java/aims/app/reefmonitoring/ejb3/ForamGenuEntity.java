/*
 * Maps a row of REEFMON.FORAM_GENUS with property access, placing a genus under one family through
 * a writable FORAM_FAMILY_SID join and listing its species through the inverse side of their genus
 * mapping.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;
import java.math.BigInteger;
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
@Table(schema = "REEFMON", name = "FORAM_GENUS")
public class ForamGenuEntity implements Serializable {

	private BigInteger foramGenusSid;
	private String genus;
	private BigInteger foramFamilySid;
	private ForamFamilyEntity foramFamilyByForamFamilySid;
	private Collection<ForamSpecyEntity> foramSpeciesesByForamGenusSid;

	/**
	 * Assigned by the caller, as no generator is declared; species refer to this value through
	 * FORAM_GENUS_SID.
	 */
	@Id
	@Column(name = "FORAM_GENUS_SID", nullable = false, length = 10)
	public BigInteger getForamGenusSid() {
		return foramGenusSid;
	}

	public void setForamGenusSid(BigInteger foramGenusSid) {
		this.foramGenusSid = foramGenusSid;
	}

	@Basic
	@Column(name = "GENUS", length = 50)
	public String getGenus() {
		return genus;
	}

	public void setGenus(String genus) {
		this.genus = genus;
	}

	/**
	 * Read-only copy of FORAM_FAMILY_SID, written only through the family reference, so calling
	 * this setter alone leaves the stored family unchanged.
	 */
	@Basic
	@Column(name = "FORAM_FAMILY_SID", length = 10, updatable = false, insertable = false)
	public BigInteger getForamFamilySid() {
		return foramFamilySid;
	}

	public void setForamFamilySid(BigInteger foramFamilySid) {
		this.foramFamilySid = foramFamilySid;
	}


	/**
	 * Owns the family foreign key; a null reference leaves FORAM_FAMILY_SID empty, since the join
	 * column is not declared non-nullable.
	 */
	@ManyToOne
	@JoinColumn(name = "FORAM_FAMILY_SID", referencedColumnName = "FORAM_FAMILY_SID")
	public ForamFamilyEntity getForamFamilyByForamFamilySid() {
		return foramFamilyByForamFamilySid;
	}

	public void setForamFamilyByForamFamilySid(ForamFamilyEntity foramFamilyByForamFamilySid) {
		this.foramFamilyByForamFamilySid = foramFamilyByForamFamilySid;
	}

	/**
	 * Inverse collection without cascade, so each species must have its own genus reference set
	 * for the link to be stored.
	 */
	@OneToMany(mappedBy = "foramGenusByForamGenusSid")
	public Collection<ForamSpecyEntity> getForamSpeciesesByForamGenusSid() {
		return foramSpeciesesByForamGenusSid;
	}

	public void setForamSpeciesesByForamGenusSid(Collection<ForamSpecyEntity> foramSpeciesesByForamGenusSid) {
		this.foramSpeciesesByForamGenusSid = foramSpeciesesByForamGenusSid;
	}

}
