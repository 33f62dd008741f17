/*
 * Maps AES_HC_FORM rows, each a DOM_HC_FORM character with a priority, owned by one RmAesthetics
 * record via AESTHETICS_SID. A UUID key is made in the constructor, and the natural order groups
 * rows by aesthetics sid and orders each group by priority.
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
 * The persistent class for the AES_HC_FORM database table.
 * 
 */
@Entity
@NamedQuery(name = "AesHcForm.findAll", query = "select o from AesHcForm o")
@Table(name = "AES_HC_FORM")
public class AesHcForm implements Serializable, Comparable {
	@Id
	@Column(name = "AES_HCF_SID", nullable = false)
	private String aesHcfSid;

	@Column(name = "DOM_HC_FORM", nullable = false)
	private char domHcForm;

	private Integer priority;

	@ManyToOne
	@JoinColumn(name = "AESTHETICS_SID", referencedColumnName = "AESTHETICS_SID")
	private RmAesthetics rmAesthetics;

	/**
	 * Gives each new object its own UUID key, so several forms can be added to one aesthetics
	 * record before any of them is saved.
	 */
	public AesHcForm() {
		this.setAesHcfSid(new UUID().toString());
	}

	public String getAesHcfSid() {
		return this.aesHcfSid;
	}

	public void setAesHcfSid(String aesHcfSid) {
		this.aesHcfSid = aesHcfSid;
	}

	public char getDomHcForm() {
		return this.domHcForm;
	}

	public void setDomHcForm(char domHcForm) {
		this.domHcForm = domHcForm;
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
		// Requires rmAesthetics and priority to be set on both sides; equal sids with equal
		// priorities return 0, so a sorted set would keep only one of the two.
		AesHcForm a = (AesHcForm) o;
		int r = this.getRmAesthetics().getAestheticsSid().compareTo(a.getRmAesthetics().getAestheticsSid());
		if (r == 0) {
			r = this.getPriority().compareTo(a.getPriority());
		}
		return r;
	}

}
