/*
 * Maps an AES_TARGETSPEC row, a required targetspecies character with a priority, to its
 * RmAesthetics parent via AESTHETICS_SID. New instances carry a UUID key, and sorting keeps
 * entries of one aesthetics record together in ascending priority.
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
 * The persistent class for the AES_TARGETSPEC database table.
 * 
 */
@Entity
@NamedQuery(name = "AesTargetspec.findAll", query = "select o from AesTargetspec o")
@Table(name = "AES_TARGETSPEC")
public class AesTargetspec implements Serializable, Comparable {
	@Id
	@Column(name = "AES_TS_SID", nullable = false)
	private String aesTsSid;

	private Integer priority;

	@Column(nullable = false)
	private char targetspecies;

	@ManyToOne
	@JoinColumn(name = "AESTHETICS_SID", referencedColumnName = "AESTHETICS_SID")
	private RmAesthetics rmAesthetics;

	/**
	 * Creates the UUID key at construction so the id column, declared not null, is filled before
	 * persisting.
	 */
	public AesTargetspec() {
		this.setAesTsSid(new UUID().toString());
	}

	public String getAesTsSid() {
		return this.aesTsSid;
	}

	public void setAesTsSid(String aesTsSid) {
		this.aesTsSid = aesTsSid;
	}

	public Integer getPriority() {
		return this.priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public char getTargetspecies() {
		return this.targetspecies;
	}

	public void setTargetspecies(char targetspecies) {
		this.targetspecies = targetspecies;
	}

	public RmAesthetics getRmAesthetics() {
		return this.rmAesthetics;
	}

	public void setRmAesthetics(RmAesthetics rmAesthetics) {
		this.rmAesthetics = rmAesthetics;
	}

	@Override
	public int compareTo(Object o) {
		// Both objects must have a parent with a sid and a priority before sorting; for one sid
		// with priorities 3 and 3 the result is 0.
		AesTargetspec a = (AesTargetspec) o;
		int r = this.getRmAesthetics().getAestheticsSid().compareTo(a.getRmAesthetics().getAestheticsSid());
		if (r == 0) {
			r = this.getPriority().compareTo(a.getPriority());
		}
		return r;
	}

}
