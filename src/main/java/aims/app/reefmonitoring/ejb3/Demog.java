/*
 * Maps a DEMOG row: an abundance count for one size class, an optional benthos code, the sample it
 * belongs to in SampleTypes and its genus in Vtaxatable. The table name comes from the entity name
 * since no @Table is given, and the @Size limits are checked by Bean Validation.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.validation.constraints.Size;

/**
 * The persistent class for the DEMOG database table.
 * 
 */
@Entity
@NamedQuery(name = "Demog.findAll", query = "select o from Demog o")
public class Demog implements Serializable {

	/**
	 * A wrapper type, so a missing abundance is stored as null rather than zero.
	 */
	private Integer abundance;

	/**
	 * Nothing here generates this key, so callers set it before persisting.
	 */
	@Id
	@Column(name = "DEMOG_SID", nullable = false)
	private String demogSid;

	@Column(name = "SIZE_CLASS", nullable = false)
	@Size(max = 10)
	private String sizeClass;

	@Column(name = "BENTHOS_CODE")
	@Size(max = 3)
	private String benthosCode;

	@ManyToOne
	@JoinColumn(name = "SAMPLE_ID", referencedColumnName = "SAMPLE_ID")
	private SampleTypes sampleTypes;

	/**
	 * Unlike Allspecies, this joins GENUS to the TAXA column of Vtaxatable.
	 */
	@ManyToOne
	@JoinColumn(name = "GENUS", referencedColumnName = "TAXA")
	private Vtaxatable genus;

	public Integer getAbundance() {
		return this.abundance;
	}

	public void setAbundance(Integer abundance) {
		this.abundance = abundance;
	}

	public String getDemogSid() {
		return this.demogSid;
	}

	public void setDemogSid(String demogSid) {
		this.demogSid = demogSid;
	}

	public String getSizeClass() {
		return this.sizeClass;
	}

	public void setSizeClass(String sizeClass) {
		this.sizeClass = sizeClass;
	}

	public SampleTypes getSampleTypes() {
		return this.sampleTypes;
	}

	public void setSampleTypes(SampleTypes sampleTypes) {
		this.sampleTypes = sampleTypes;
	}

	public Vtaxatable getGenus() {
		return this.genus;
	}

	public void setGenus(Vtaxatable genus) {
		this.genus = genus;
	}

	public String getBenthosCode() {
		return benthosCode;
	}

	public void setBenthosCode(String benthosCode) {
		this.benthosCode = benthosCode;
	}

}
