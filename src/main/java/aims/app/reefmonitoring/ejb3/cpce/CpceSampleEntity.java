package aims.app.reefmonitoring.ejb3.cpce;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/*
 * Reduced view of a sample that only holds the
 * dive name and the master sample id
 */
@Entity
@Table(name="Sample")
public class CpceSampleEntity
{		
	/**
	 * Only MASTER_SAMPLE_ID and DIVE_NAME of the Sample table are mapped; other columns are
	 * neither read nor written through this entity.
	 */
	@Id
	@Column(name = "MASTER_SAMPLE_ID", nullable = false)
	protected String masterSampleId;	
	
	@Column(name = "DIVE_NAME")
	private String diveName;

	public String getDiveName() {
		return diveName;
	}

	public void setDiveName(String diveName) {
		this.diveName = diveName;
	}

	public String getMasterSampleId() {
		return masterSampleId;
	}

	public void setMasterSampleId(String masterSampleId) {
		this.masterSampleId = masterSampleId;
	}
	
	
}
