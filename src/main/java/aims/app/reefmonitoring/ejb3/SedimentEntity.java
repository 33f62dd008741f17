/*
 * Maps a SEDIMENT row as a JPA entity keyed by sedimentSid, holding a grain size, a weight and a
 * duplicate number for one sample type. The SAMPLE_ID column is mapped twice: once as the writable
 * string sampleId and once as a read-only many-to-one link to SampleTypes.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="SEDIMENT")
public class SedimentEntity implements Serializable {

    @Id
    @Column(name="SEDIMENT_SID")
    private String sedimentSid;
    
    @Column(name="GRAIN_SIZE")
    private Double grainSize;
    
    @Column(name="WEIGHT_UNDER")
    private Double weightUnder;
    
    @Column(name="DUPLICATE")
    private Integer duplicate;
    
    @Column(name="SAMPLE_ID")
    private String sampleId;
    
    /**
     * This mapping is neither insertable nor updatable, so only sampleId decides the stored
     * SAMPLE_ID. Callers must set sampleId to the linked SampleTypes key, or the object link and
     * the column will disagree. Persist, merge and refresh still cascade to SampleTypes.
     */
    @ManyToOne(cascade={CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH})
    @JoinColumn(name = "SAMPLE_ID", insertable=false, updatable=false)
    private SampleTypes sampleTypes;
    

    public String getSedimentSid() {
        return sedimentSid;
    }

    public void setSedimentSid(String sedimentSid) {
        this.sedimentSid = sedimentSid;
    }

    public Double getGrainSize() {
        return grainSize;
    }

    public void setGrainSize(Double grainSize) {
        this.grainSize = grainSize;
    }

    public Double getWeightUnder() {
        return weightUnder;
    }

    public void setWeightUnder(Double weightUnder) {
        this.weightUnder = weightUnder;
    }

    public Integer getDuplicate() {
        return duplicate;
    }

    public void setDuplicate(Integer duplicate) {
        this.duplicate = duplicate;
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

    public void setSampleTypes(SampleTypes sampleTypes) {
        this.sampleTypes = sampleTypes;
    }

}
