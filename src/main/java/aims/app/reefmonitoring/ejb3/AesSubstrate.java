/*
 * Models one AES_SUBSTRATE row: a required substrate character and a priority under one
 * RmAesthetics parent joined on AESTHETICS_SID. The constructor fills the key with a UUID, and
 * compareTo orders by the parent's aesthetics sid and then by priority.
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
 * The persistent class for the AES_SUBSTRATE database table.
 * 
 */
@Entity
@NamedQuery(name = "AesSubstrate.findAll", query = "select o from AesSubstrate o")
@Table(name = "AES_SUBSTRATE")
public class AesSubstrate implements Serializable, Comparable {
	@Id
	@Column(name = "AES_SUBSTRATE_SID", nullable = false)
	private String aesSubstrateSid;

	private Integer priority;

	/**
	 * Held as a primitive char, so it is never null; an unset value stays the zero character.
	 */
	@Column(nullable = false)
	private char substrate;

	@ManyToOne
	@JoinColumn(name = "AESTHETICS_SID", referencedColumnName = "AESTHETICS_SID")
	private RmAesthetics rmAesthetics;

	/**
	 * Sets a UUID key for new instances; loaded rows get the stored key instead.
	 */
	public AesSubstrate() {
		this.setAesSubstrateSid(new UUID().toString());
	}

	public String getAesSubstrateSid() {
		return this.aesSubstrateSid;
	}

	public void setAesSubstrateSid(String aesSubstrateSid) {
		this.aesSubstrateSid = aesSubstrateSid;
	}

	public Integer getPriority() {
		return this.priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public char getSubstrate() {
		return this.substrate;
	}

	public void setSubstrate(char substrate) {
		this.substrate = substrate;
	}

	public RmAesthetics getRmAesthetics() {
		return this.rmAesthetics;
	}

	public void setRmAesthetics(RmAesthetics rmAesthetics) {
		this.rmAesthetics = rmAesthetics;
	}

	@Override
	public int compareTo(Object o) {
		// The sid comparison is String.compareTo, so order follows character codes: sid "Z1" sorts
		// before "a1" because uppercase letters have smaller codes.
		AesSubstrate a = (AesSubstrate) o;
		int r = this.getRmAesthetics().getAestheticsSid().compareTo(a.getRmAesthetics().getAestheticsSid());
		if (r == 0) {
			r = this.getPriority().compareTo(a.getPriority());
		}
		return r;
	}

}
