/*
 * Maps a SAMPLE_TYPES row as a JPA entity keyed by sampleId, holding text codes, counts,
 * timestamps and video file details for one sample, with a named JPQL query that selects every
 * row. Each row points to one parent Sample through MASTER_SAMPLE_ID, so many rows can share a
 * Sample. ScubaSearch, SedimentEntity and SedimentSampleEntity in this package all refer to this
 * entity through its SAMPLE_ID key.
 */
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
import javax.validation.constraints.Size;

@Entity
@NamedQuery(name="SampleTypes.findAll", query="select o from SampleTypes o")
@Table(name = "SAMPLE_TYPES")
public class SampleTypes implements Serializable { 

    @Column(name="ANALYSED_BY")
    @Size(max=5)
	private String analysedBy;

    @Column(name="ANALYSIS_DATE")
	private Timestamp analysisDate;

    @Size(max=5)
	private String codelist;

    @Size(max=1000)
	private String comments;

    @Column(name="DISTANCE_ESTIMATE")
	private Double distanceEstimate;

    @Size(max=3)
	private String observer;

    @Column(name="SAMPLE_CLASS")
    @Size(max=3)
	private String sampleClass;

    @Column(name="SAMPLE_DATE_TIME")
	private Timestamp sampleDateTime;

    /**
     * No generator is declared, so the application assigns this key, which is at most ten
     * characters long. It is the column that the child entities in this package join on.
     */
    @Id
    @Column(name="SAMPLE_ID", nullable=false)
    @Size(max=10)
	private String sampleId;

    @Column(name="SAMPLE_TIME")
    @Size(max=4)
	private String sampleTime;

    /**
     * This column is required in the schema and capped at nine characters; nullable=false is
     * column metadata, and nothing in this class checks it before saving.
     */
    @Column(name="SAMPLE_TYPE", nullable=false)
    @Size(max=9)
	private String sampleType;

    @Column(name="SLATE_PAN_PHOTOS")
	private Integer slatePanPhotos;

    @Column(name="START_DEPTH")
	private Integer startDepth;

    @Column(name="TAPE_NO")
    @Size(max=10)
	private String tapeNo;

    /**
     * The Double columns timeInterval and distanceEstimate carry no bound or unit in this class.
     */
    @Column(name="TIME_INTERVAL")
	private Double timeInterval;

    @Column(name="TO_ANALYSE")
    @Size(max=10)
	private String toAnalyse;

    @Column(name="TRANSECT_NO")
	private Integer transectNo;

    @Column(name="VIDEO_FILE_NAME")
    @Size(max=200)
	private String videoFileName;

    @Column(name="VIDEO_QUALITY")
    @Size(max=1)
	private String videoQuality;

	private Integer visibility;

        /**
         * Merging or refreshing a SampleTypes also merges or refreshes its Sample. Persist and
         * remove are not cascaded, so a new Sample must be saved on its own, and deleting this row
         * leaves the Sample in place.
         */
        @ManyToOne(cascade={CascadeType.MERGE, CascadeType.REFRESH})
        @JoinColumn(name="MASTER_SAMPLE_ID", referencedColumnName="MASTER_SAMPLE_ID")
        private Sample sample;

    public String getAnalysedBy() {
        return this.analysedBy;
    }

    public void setAnalysedBy(String analysedBy) {
        this.analysedBy = analysedBy;
    }

    public Timestamp getAnalysisDate() {
        return this.analysisDate;
    }

    public void setAnalysisDate(Timestamp analysisDate) {
        this.analysisDate = analysisDate;
    }

    public String getCodelist() {
        return this.codelist;
    }

    public void setCodelist(String codelist) {
        this.codelist = codelist;
    }

    public String getComments() {
        return this.comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Double getDistanceEstimate() {
        return this.distanceEstimate;
    }

    public void setDistanceEstimate(Double distanceEstimate) {
        this.distanceEstimate = distanceEstimate;
    }

    public String getObserver() {
        return this.observer;
    }

    public void setObserver(String observer) {
        this.observer = observer;
    }

    public String getSampleClass() {
        return this.sampleClass;
    }

    public void setSampleClass(String sampleClass) {
        this.sampleClass = sampleClass;
    }

    public Timestamp getSampleDateTime() {
        return this.sampleDateTime;
    }

    public void setSampleDateTime(Timestamp sampleDateTime) {
        this.sampleDateTime = sampleDateTime;
    }

    public String getSampleId() {
        return this.sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public String getSampleTime() {
        return this.sampleTime;
    }

    public void setSampleTime(String sampleTime) {
        this.sampleTime = sampleTime;
    }

    public String getSampleType() {
        return this.sampleType;
    }

    public void setSampleType(String sampleType) {
        this.sampleType = sampleType;
    }

    public Integer getSlatePanPhotos() {
        return this.slatePanPhotos;
    }

    public void setSlatePanPhotos(Integer slatePanPhotos) {
        this.slatePanPhotos = slatePanPhotos;
    }

    public Integer getStartDepth() {
        return this.startDepth;
    }

    public void setStartDepth(Integer startDepth) {
        this.startDepth = startDepth;
    }

    public String getTapeNo() {
        return this.tapeNo;
    }

    public void setTapeNo(String tapeNo) {
        this.tapeNo = tapeNo;
    }

    public Double getTimeInterval() {
        return this.timeInterval;
    }

    public void setTimeInterval(Double timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getToAnalyse() {
        return this.toAnalyse;
    }

    public void setToAnalyse(String toAnalyse) {
        this.toAnalyse = toAnalyse;
    }

    public Integer getTransectNo() {
        return this.transectNo;
    }

    public void setTransectNo(Integer transectNo) {
        this.transectNo = transectNo;
    }

    public String getVideoFileName() {
        return this.videoFileName;
    }

    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }

    public String getVideoQuality() {
        return this.videoQuality;
    }

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    public Integer getVisibility() {
        return this.visibility;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    /**
     * The join column here is both insertable and updatable, so setting the Sample changes the
     * MASTER_SAMPLE_ID that gets written.
     */
    public void setSample(Sample sample) {
        this.sample = sample;
    }

    public Sample getSample() {
        return sample;
    }

}
