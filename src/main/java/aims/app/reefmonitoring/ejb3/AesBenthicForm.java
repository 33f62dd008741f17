/*
 * Holds one AES_BENTHIC_FORM row, the DOM_BENTHIC_FORM character code plus a priority, linked
 * many-to-one to RmAesthetics by AESTHETICS_SID. The constructor creates the UUID key, and
 * compareTo sorts rows of the same aesthetics record together by ascending priority.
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
 * The persistent class for the AES_BENTHIC_FORM database table.
 * 
 */
@Entity
@NamedQuery(name = "AesBenthicForm.findAll", query = "select o from AesBenthicForm o")
@Table(name = "AES_BENTHIC_FORM")
public class AesBenthicForm implements Serializable, Comparable {
	@Id
	@Column(name = "AES_BF_SID", nullable = false)
	private String aesBfSid;

	@Column(name = "DOM_BENTHIC_FORM", nullable = false)
	private char domBenthicForm;

	private Integer priority;

	@ManyToOne
	@JoinColumn(name = "AESTHETICS_SID", referencedColumnName = "AESTHETICS_SID")
	private RmAesthetics rmAesthetics;

	/**
	 * Sets a UUID string key so new rows need no id from the caller; JPA replaces it with the
	 * stored key on load.
	 */
	public AesBenthicForm() {
		this.setAesBfSid(new UUID().toString());
	}

	public String getAesBfSid() {
		return this.aesBfSid;
	}

	public void setAesBfSid(String aesBfSid) {
		this.aesBfSid = aesBfSid;
	}

	public char getDomBenthicForm() {
		return this.domBenthicForm;
	}

	public void setDomBenthicForm(char domBenthicForm) {
		this.domBenthicForm = domBenthicForm;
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
		// The cast requires the argument to be an AesBenthicForm. Sids "A" and "B" compare
		// negative whatever the priorities; priority is only consulted when the sids are equal.
		AesBenthicForm a = (AesBenthicForm) o;
		int r = this.getRmAesthetics().getAestheticsSid().compareTo(a.getRmAesthetics().getAestheticsSid());
		if (r == 0) {
			r = this.getPriority().compareTo(a.getPriority());
		}
		return r;
	}

}
