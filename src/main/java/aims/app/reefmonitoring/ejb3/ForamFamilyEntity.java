/*
 * Maps a row of REEFMON.FORAM_FAMILY, one level of a taxonomy that runs from sub-order through
 * family and genus to species, using property access through the annotated getters. A family
 * points up to its sub-order through a writable join and lists its genera through the inverse side
 * of the genus mapping.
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
@Table(schema = "REEFMON", name = "FORAM_FAMILY")
public class ForamFamilyEntity implements Serializable {

	private BigInteger foramFamilySid;
	private String family;
	private BigInteger foramSubOrderSid;
	private ForamSubOrderEntity foramSubOrderByForamSubOrderSid;
	private Collection<ForamGenuEntity> foramGenusesByForamFamilySid;

	/**
	 * No generator is declared, so the key must be set before persisting.
	 */
	@Id
	@Column(name = "FORAM_FAMILY_SID", nullable = false, length = 10)
	public BigInteger getForamFamilySid() {
		return foramFamilySid;
	}

	public void setForamFamilySid(BigInteger foramFamilySid) {
		this.foramFamilySid = foramFamilySid;
	}

	@Basic
	@Column(name = "FAMILY", length = 50)
	public String getFamily() {
		return family;
	}

	public void setFamily(String family) {
		this.family = family;
	}

	/**
	 * Maps the same column as the sub-order reference but read-only, so it reflects the stored key
	 * and setting it alone changes nothing in the database; assign the reference instead.
	 */
	@Basic
	@Column(name = "FORAM_SUB_ORDER_SID", length = 10, updatable = false, insertable = false)
	public BigInteger getForamSubOrderSid() {
		return foramSubOrderSid;
	}

	public void setForamSubOrderSid(BigInteger foramSubOrderSid) {
		this.foramSubOrderSid = foramSubOrderSid;
	}
	
	@ManyToOne
	@JoinColumn(name = "FORAM_SUB_ORDER_SID", referencedColumnName = "FORAM_SUB_ORDER_SID")
	public ForamSubOrderEntity getForamSubOrderByForamSubOrderSid() {
		return foramSubOrderByForamSubOrderSid;
	}

	public void setForamSubOrderByForamSubOrderSid(ForamSubOrderEntity foramSubOrderByForamSubOrderSid) {
		this.foramSubOrderByForamSubOrderSid = foramSubOrderByForamSubOrderSid;
	}

	/**
	 * Inverse side with no cascade: adding or removing genera here writes no foreign keys, because
	 * each genus owns FORAM_FAMILY_SID.
	 */
	@OneToMany(mappedBy = "foramFamilyByForamFamilySid")
	public Collection<ForamGenuEntity> getForamGenusesByForamFamilySid() {
		return foramGenusesByForamFamilySid;
	}

	public void setForamGenusesByForamFamilySid(Collection<ForamGenuEntity> foramGenusesByForamFamilySid) {
		this.foramGenusesByForamFamilySid = foramGenusesByForamFamilySid;
	}

}
