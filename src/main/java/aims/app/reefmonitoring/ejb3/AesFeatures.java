/*
 * Represents an AES_FEATURES row: a required single-character features code with a priority under
 * one RmAesthetics parent. New objects receive a UUID primary key, and compareTo ranks them by the
 * parent's aesthetics sid, breaking ties with priority.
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
 * The persistent class for the AES_FEATURES database table.
 * 
 */
@Entity
@NamedQuery(name = "AesFeatures.findAll", query = "select o from AesFeatures o")
@Table(name = "AES_FEATURES")
public class AesFeatures implements Serializable, Comparable {
	@Id
	@Column(name = "AES_FEATURE_SID", nullable = false)
	private String aesFeatureSid;

	/**
	 * A primitive char, so it can never be null; if never set it holds the zero character.
	 */
	@Column(nullable = false)
	private char features;

	private Integer priority;

	@ManyToOne
	@JoinColumn(name = "AESTHETICS_SID", referencedColumnName = "AESTHETICS_SID")
	private RmAesthetics rmAesthetics;

	public AesFeatures() {
		this.setAesFeatureSid(new UUID().toString());
	}

	public String getAesFeatureSid() {
		return this.aesFeatureSid;
	}

	public void setAesFeatureSid(String aesFeatureSid) {
		this.aesFeatureSid = aesFeatureSid;
	}

	public char getFeatures() {
		return this.features;
	}

	public void setFeatures(char features) {
		this.features = features;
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
		// Priority ties fall back to Integer.compareTo, which yields -1, 0 or 1; for priorities 4
		// and 1 under one sid the result is 1, placing this entry after the other.
		AesFeatures a = (AesFeatures) o;
		int r = this.getRmAesthetics().getAestheticsSid().compareTo(a.getRmAesthetics().getAestheticsSid());
		if (r == 0) {
			r = this.getPriority().compareTo(a.getPriority());
		}
		return r;
	}

}
