/*
 * Serializable pair of a master sample id and a sample type, both plain strings with no defaults,
 * so each reads null until its setter runs.
 */
package aims.app.reefmonitoring.params;

import java.io.Serializable;

public class JuvenileCoralSampleParams implements Serializable {

	private String masterSampleId;
	private String sampleType;

	public String getMasterSampleId() {
		return masterSampleId;
	}

	public void setMasterSampleId(String masterSampleId) {
		this.masterSampleId = masterSampleId;
	}

	public String getSampleType() {
		return sampleType;
	}

	public void setSampleType(String sampleType) {
		this.sampleType = sampleType;
	}
}
