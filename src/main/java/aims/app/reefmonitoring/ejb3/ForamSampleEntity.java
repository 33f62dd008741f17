/*
 * Maps a foraminifera sample in REEFMON.FORAM_SAMPLE, keyed by the same SAMPLE_ID that identifies
 * its SampleTypes row and its counts. Counts load eagerly with the sample, and every persistence
 * operation on the sample cascades to them, so addCount followed by persisting or merging the
 * sample writes the new counts too.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(schema = "REEFMON", name = "FORAM_SAMPLE")
public class ForamSampleEntity implements Serializable {

	private String sampleId;
	private Integer foramWtG;
	private Integer foramASedWtG;
	private Collection<ForamCountEntity> foramCountsesBySampleId;
	private SampleTypes sampleTypes;

	@Id
	@Column(name = "SAMPLE_ID", nullable = false, length = 10)
	public String getSampleId() {
		return sampleId;
	}

	public void setSampleId(String sampleId) {
		this.sampleId = sampleId;
	}

	@Basic
	@Column(name = "FORAM_WT_G", length = 22)
	public Integer getForamWtG() {
		return foramWtG;
	}

	public void setForamWtG(Integer foramWtG) {
		this.foramWtG = foramWtG;
	}

	@Basic
	@Column(name = "FORAM_A_SED_WT_G", length = 22)
	public Integer getForamASedWtG() {
		return foramASedWtG;
	}

	public void setForamASedWtG(Integer foramASedWtG) {
		this.foramASedWtG = foramASedWtG;
	}

	@OneToMany(mappedBy = "foramSampleBySampleId", fetch=FetchType.EAGER, cascade = CascadeType.ALL)
	public Collection<ForamCountEntity> getForamCountsesBySampleId() 
	{
		return foramCountsesBySampleId;
	}

	public void setForamCountsesBySampleId(Collection<ForamCountEntity> foramCountsesBySampleId) {
		this.foramCountsesBySampleId = foramCountsesBySampleId;
	}
	
	/**
	 * Joined read-only on the primary key column; because CascadeType.ALL includes removal,
	 * deleting this sample also deletes its counts and the linked SampleTypes.
	 */
	@ManyToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "SAMPLE_ID", insertable = false, updatable = false)
	public SampleTypes getSampleTypes() {
		return sampleTypes;
	}

	public void setSampleTypes(SampleTypes sampleTypes) {
		this.sampleTypes = sampleTypes;
	}

	/**
	 * Helper method that links a count to this sample by its sample id.
	 */
	@Transient	
	public void addCount(ForamCountEntity count) {
		// Only the id is copied, because a count writes SAMPLE_ID solely from its sampleId; this
		// sample's sampleId must be set before counts are added, or they are stored with no
		// sample.
		count.setSampleId(this.sampleId);
		// The list is created on first use; adding the same count twice keeps both entries.
		if (foramCountsesBySampleId == null)
			foramCountsesBySampleId = new ArrayList<ForamCountEntity>();
		foramCountsesBySampleId.add(count);
	}
	
	
}
