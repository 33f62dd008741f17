/*
 * Plain data holder for a juvenile coral sample: a benthic cover estimate, a sample id and an
 * attached SampleTypes record, each read and replaced through simple getters and setters.
 */
package aims.app.reefmonitoring.model;

import aims.app.reefmonitoring.ejb3.SampleTypes;

public class JuvenileCoralSampleOld {
	private Integer benthicCoverEstimate;
	/**
	 * Starts as a new SampleTypes, so getSampleTypes returns an object before any setter call;
	 * setSampleTypes can still replace it with null.
	 */
	private SampleTypes sampleTypes = new SampleTypes();
	private String sampleId;

	public Integer getBenthicCoverEstimate() {
		return benthicCoverEstimate;
	}
	public void setBenthicCoverEstimate(Integer benthicCoverEstimate) {
		this.benthicCoverEstimate = benthicCoverEstimate;
	}
	public SampleTypes getSampleTypes() {
		return sampleTypes;
	}
	public void setSampleTypes(SampleTypes sampleTypes) {
		this.sampleTypes = sampleTypes;
	}
	public String getSampleId() {
		return sampleId;
	}
	public void setSampleId(String sampleId) {
		this.sampleId = sampleId;
	}
}
