/*
 * Maps one row of FISH_COUNTS to an entity whose fields the persistence provider reads and writes
 * directly, because the mapping annotations sit on fields rather than getters. Each count ties an
 * abundance and optional lengths to one sample and one fish code through two writable foreign
 * keys, and the named query findAll returns every row.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "FISH_COUNTS")
@NamedQuery(name = "FishCounts.findAll", query = "select o from FishCounts o")
public class FishCounts implements Serializable {
    /**
     * Declared non-nullable, so a count must carry an abundance before it is written.
     */
    @Column(nullable = false)
    private Integer abundance;

    /**
     * No generator is declared, so the caller must assign this string key before the entity is
     * persisted.
     */
    @Id
    @Column(name = "FISH_COUNT_SID", nullable = false)
    private String fishCountSid;

    /**
     * Without a column annotation this maps to a column named LENGTH by default naming.
     */
    private Integer length;

    @Column(name = "LENGTH_MAX")
    private Integer lengthMax;

    @Column(name = "LENGTH_MIN")
    private Integer lengthMin;


	//many-to-one association to SampleTypes
    @ManyToOne
	@JoinColumn(name= "SAMPLE_ID", referencedColumnName = "SAMPLE_ID")
    private SampleTypes sampleTypes;
    	
    //many-to-one association to FishCodes
    @ManyToOne
	@JoinColumn(name = "FISH_SID", referencedColumnName = "FISH_SID")
    private FishCodes fishCodes;
    
    public FishCounts()
    {}

    public Integer getAbundance() {
        return abundance;
    }

    public void setAbundance(Integer abundance) {
        this.abundance = abundance;
    }

    public String getFishCountSid() {
        return fishCountSid;
    }

    public void setFishCountSid(String fishCountSid) {
        this.fishCountSid = fishCountSid;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }
    public Integer getLengthMax() {
        return lengthMax;
    }

    public void setLengthMax(Integer lengthMax) {
        this.lengthMax = lengthMax;
    }
    public Integer getLengthMin() {
        return lengthMin;
    }

    public void setLengthMin(Integer lengthMin) {
        this.lengthMin = lengthMin;
    }
    
    public FishCodes getFishCodes() {
		return fishCodes;
	}

	/**
	 * Setting this reference is what writes FISH_SID, because this entity owns that join column;
	 * the same holds for SAMPLE_ID through setSampleTypes.
	 */
	public void setFishCodes(FishCodes fishCodes) {
		this.fishCodes = fishCodes;
	}
	
	public SampleTypes getSampleTypes() {
		return sampleTypes;
	}

	public void setSampleTypes(SampleTypes sampleTypes) {
		this.sampleTypes = sampleTypes;
	}
	
   
}
