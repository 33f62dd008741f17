package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent class for the TILES_DEPLOYMENTS database table.
 * 
 */
@Entity
@NamedQuery(name="Tilesdeployments.findAll", query="select o from Tilesdeployments o")
@Table(name="TILES_DEPLOYMENTS")
public class Tilesdeployments implements Serializable {
	
	/**
	 * Annotations sit on fields, so JPA reads and writes the fields directly and the accessors
	 * below play no part in the mapping.
	 */
	@Column(name="COLLECTION_DATE")
	private Timestamp collectionDate;

	@Column(name="DEPLOYMENT_NUMBER")
	private Integer deploymentNumber;

	/**
	 * Caller-assigned key and the only writable mapping of SAMPLE_ID. Cascade ALL on the
	 * sampleTypes join means persisting, merging or removing a deployment does the same to its
	 * SampleTypes row.
	 */
	@Id
	@Column(name="SAMPLE_ID", nullable=false)
	private String sampleId;
	
	// sample type joined on the shared, read-only SAMPLE_ID column
	@ManyToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "SAMPLE_ID", insertable=false,updatable=false)
    private SampleTypes sampleTypes;
	
    /**
     * @return the sampleTypes
     */
    public SampleTypes getSampleTypes() {
        return sampleTypes;
    }

    /**
     * @param sampleTypes the sampleTypes to set
     */
    public void setSampleTypes(SampleTypes sampleTypes) {
        this.sampleTypes = sampleTypes;
    }


    public Timestamp getCollectionDate() {
		return this.collectionDate;
	}

	/**
	 * @param collectionDate the collectionDate to set
	 */
	public void setCollectionDate(Timestamp collectionDate) {
		this.collectionDate = collectionDate;
	}


	public Integer getDeploymentNumber() {
		return this.deploymentNumber;
	}

	/**
	 * @param deploymentNumber the deploymentNumber to set
	 */
	public void setDeploymentNumber(Integer deploymentNumber) {
		this.deploymentNumber = deploymentNumber;
	}


	public String getSampleId() {
		return this.sampleId;
	}

	/**
	 * @param sampleId the sampleId to set
	 */
	public void setSampleId(String sampleId) {
		this.sampleId = sampleId;
	}

}
