/*
 * Maps JUVENILE_CORAL_SAMPLE with field access, holding slope, complexity and a benthic cover
 * estimate for one sample. Its key is the sample id it shares with SampleTypes, and setSampleTypes
 * copies that id so the two stay aligned; the named query is registered as
 * Juvenilecoralsample.findAll, not under the class name.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Entity bean class for the database table JUVENILE_CORAL_SAMPLE
 */

@Entity
@Table(name = "JUVENILE_CORAL_SAMPLE")
@NamedQuery(name = "Juvenilecoralsample.findAll", query = "select o from Juvenilecoralsample1 o")
public class Juvenilecoralsample1 implements Serializable {
    @Basic
    @Column(name = "BENTHIC_COVER_ESTIMATE", length = 10)
    private Integer benthicCoverEstimate;

    @Id
    @Column(name = "SAMPLE_ID", nullable = false, length = 10)
    private String sampleId;

   /**
    * Read-only join on the key column with cascade ALL, so persisting, merging or removing this
    * record does the same to the linked SampleTypes.
    */
   @ManyToOne(cascade = CascadeType.ALL)
	@JoinColumn(name = "SAMPLE_ID", insertable = false, updatable = false)	
    private SampleTypes sampleTypes;

    @Basic
    @Column(name = "SLOPE_5M", length = 50)
    private String slope5m;

    @Basic
    @Column(name = "SLOPE_TRANSECT", length = 50)
    private String slopeTransect;

    @Basic
    @Column(name = "COMPLEXITY_5M", length = 50)
    private String complexity5m;


    public Juvenilecoralsample1() {
    }

    public Integer getBenthicCoverEstimate() {
        return benthicCoverEstimate;
    }

    public void setBenthicCoverEstimate(Integer benthicCoverEstimate) {
        this.benthicCoverEstimate = benthicCoverEstimate;
    }

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public SampleTypes getSampleTypes() {
		return sampleTypes;
	}

	/**
	 * The key column is written only from sampleId, so the id is copied here: given a SampleTypes
	 * whose id is S1, both fields end up at S1. A null argument throws NullPointerException, and
	 * with field access the provider does not call this when loading.
	 */
	public void setSampleTypes(SampleTypes sampletypes) {
		this.sampleTypes = sampletypes;
		this.sampleId = this.sampleTypes.getSampleId();
	}

	public String getSlope5m() {
        return slope5m;
    }

    public void setSlope5m(String slope5m) {
        this.slope5m = slope5m;
    }


    public String getSlopeTransect() {
        return slopeTransect;
    }

    public void setSlopeTransect(String slopeTransect) {
        this.slopeTransect = slopeTransect;
    }

    public String getComplexity5m() {
        return complexity5m;
    }

    public void setComplexity5m(String complexity5m) {
        this.complexity5m = complexity5m;
    }
}
