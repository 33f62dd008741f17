/*
 * Maps a row of AES_AREASBLEACHED: a one-character code and a priority belonging to one
 * RmAesthetics record. Instances get a UUID key when they are built, and they sort by the parent's
 * aesthetics sid and then by priority.
 */
package aims.app.reefmonitoring.ejb3;

import com.eaio.uuid.UUID;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent class for the AES_AREASBLEACHED database table.
 * 
 */
@Entity
@NamedQuery(name = "AesAreasbleached.findAll", query = "select o from AesAreasbleached o")
@Table(name = "AES_AREASBLEACHED")
public class AesAreasbleached implements Serializable, Comparable {
	@Id
	@Column(name = "AES_A_BLEACHED_SID", nullable = false)
	private String aesABleachedSid;

	@Column(nullable = false)
	private char areableached;

	private Integer priority;

	@ManyToOne
	@JoinColumn(name = "AESTHETICS_SID", referencedColumnName = "AESTHETICS_SID")
	private RmAesthetics rmAesthetics;

	/**
	 * Gives every new instance a unique UUID key up front; for loaded rows the persistence
	 * provider overwrites the field with the stored key.
	 */
	public AesAreasbleached() {
		this.setAesABleachedSid(new UUID().toString());
	}

	public String getAesABleachedSid() {
		return this.aesABleachedSid;
	}

	public void setAesABleachedSid(String aesABleachedSid) {
		this.aesABleachedSid = aesABleachedSid;
	}

	public char getAreableached() {
		return this.areableached;
	}

	public void setAreableached(char areableached) {
		this.areableached = areableached;
	}

	public Integer getPriority() {
		return this.priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public RmAesthetics getRmAesthetics() {
		return this.rmAesthetics;
	}

	public void setRmAesthetics(RmAesthetics rmAesthetics) {
		this.rmAesthetics = rmAesthetics;
	}

	@Override
	public int compareTo(Object o) {
		// Both objects need a linked RmAesthetics with a non-null sid and a non-null priority.
		// Example: the same sid with priorities 2 and 5 gives a negative result, so priority 2
		// sorts first.
		AesAreasbleached a = (AesAreasbleached) o;
		int r = this.getRmAesthetics().getAestheticsSid().compareTo(a.getRmAesthetics().getAestheticsSid());
		if (r == 0) {
			r = this.getPriority().compareTo(a.getPriority());
		}
		return r;
	}

}
