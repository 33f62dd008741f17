/*
 * Maps a SEDIMENT_SAMPLE row whose key, sampleId, is also the read-only join to a single
 * SampleTypes, so both share one SAMPLE_ID value that callers set through sampleId.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name="SEDIMENT_SAMPLE")
public class SedimentSampleEntity implements Serializable{

    @Id   
    @Column(name="SAMPLE_ID")
    String sampleId;
    
    /**
     * CascadeType.ALL includes remove, so deleting this entity also deletes its SampleTypes row.
     */
    @OneToOne(cascade=CascadeType.ALL)
    @JoinColumn(name = "SAMPLE_ID", insertable=false, updatable=false)
    private SampleTypes sampleTypes;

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
