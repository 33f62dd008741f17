/*
 * Maps one foraminifera count in REEFMON.FORAM_COUNTS using property access, since the mapping
 * annotations sit on the getters, so the provider goes through these getters and setters. A count
 * links to a species through a writable FORAM_SPEC_SID join and to its sample through SAMPLE_ID,
 * which is written only from the plain sampleId property.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(schema = "REEFMON", name = "FORAM_COUNTS")
public class ForamCountEntity implements Serializable {

	private Integer foramCountSid;
	private Integer abundance;
	private String sampleId;
	private Integer foramSpecSid;
	private String stain;
	private ForamSpecyEntity foramSpeciesByForamSpecSid;
	private ForamSampleEntity foramSampleBySampleId;

	/**
	 * The key is drawn from a database sequence when the count is first written.
	 */
	@Id
	@GeneratedValue
	@Column(name = "FORAM_COUNT_SID", nullable = false, length = 10)
	public Integer getForamCountSid() {
		return foramCountSid;
	}

	public void setForamCountSid(Integer foramCountSid) {
		this.foramCountSid = foramCountSid;
	}

	/**
	 * Declared non-nullable, so every count needs an abundance before it is written.
	 */
	@Basic
	@Column(name = "ABUNDANCE", nullable = false, length = 10)
	public Integer getAbundance() {
		return abundance;
	}

	public void setAbundance(Integer abundance) {
		this.abundance = abundance;
	}

	/**
	 * This plain property is the only one that writes SAMPLE_ID, since the sample reference below
	 * maps the same column read-only, so changing just that reference does not move a count to
	 * another sample.
	 */
	@Basic
	@Column(name = "SAMPLE_ID", length = 10)
	public String getSampleId() {
		return sampleId;
	}

	public void setSampleId(String sampleId) {
		this.sampleId = sampleId;
	}
	
	@Basic
	@Column(name = "STAIN", length = 30)
	public String getStain() {
		return stain;
	}

	public void setStain(String stain) {
		this.stain = stain;
	}


	/**
	 * Owns FORAM_SPEC_SID, so assigning a species here sets that column when the count is written.
	 */
	@ManyToOne
	@JoinColumn(name = "FORAM_SPEC_SID", referencedColumnName = "FORAM_SPEC_SID")
	public ForamSpecyEntity getForamSpeciesByForamSpecSid() {
		return foramSpeciesByForamSpecSid;
	}

	public void setForamSpeciesByForamSpecSid(ForamSpecyEntity foramSpeciesByForamSpecSid) {
		this.foramSpeciesByForamSpecSid = foramSpeciesByForamSpecSid;
	}

	@ManyToOne
	@JoinColumn(name = "SAMPLE_ID", referencedColumnName = "SAMPLE_ID", updatable = false, insertable = false)
	public ForamSampleEntity getForamSampleBySampleId() {
		return foramSampleBySampleId;
	}

	public void setForamSampleBySampleId(ForamSampleEntity foramSampleBySampleId) {
		this.foramSampleBySampleId = foramSampleBySampleId;
	}

}
