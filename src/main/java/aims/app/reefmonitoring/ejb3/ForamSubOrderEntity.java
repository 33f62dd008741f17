/*
 * Maps the top level of the foraminifera taxonomy, REEFMON.FORAM_SUB_ORDER, with property access:
 * a required sub-order name under a caller-assigned key, plus the families that point to it.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(schema = "REEFMON", name = "FORAM_SUB_ORDER")
public class ForamSubOrderEntity implements Serializable {

	private BigInteger foramSubOrderSid;
	private String subOrder;
	private Collection<ForamFamilyEntity> foramFamiliesByForamSubOrderSid;

	@Id
	@Column(name = "FORAM_SUB_ORDER_SID", nullable = false, length = 10)
	public BigInteger getForamSubOrderSid() {
		return foramSubOrderSid;
	}

	public void setForamSubOrderSid(BigInteger foramSubOrderSid) {
		this.foramSubOrderSid = foramSubOrderSid;
	}

	/**
	 * Declared non-nullable, so a sub-order needs a name before it is written.
	 */
	@Basic
	@Column(name = "SUB_ORDER", nullable = false, length = 50)
	public String getSubOrder() {
		return subOrder;
	}

	public void setSubOrder(String subOrder) {
		this.subOrder = subOrder;
	}

	/**
	 * Inverse view of the families' own join; adding a family here writes nothing unless that
	 * family's sub-order reference is also set.
	 */
	@OneToMany(mappedBy = "foramSubOrderByForamSubOrderSid")
	public Collection<ForamFamilyEntity> getForamFamiliesByForamSubOrderSid() {
		return foramFamiliesByForamSubOrderSid;
	}

	public void setForamFamiliesByForamSubOrderSid(Collection<ForamFamilyEntity> foramFamiliesByForamSubOrderSid) {
		this.foramFamiliesByForamSubOrderSid = foramFamiliesByForamSubOrderSid;
	}

}
