/*
 * Serializable holder for a master sample id, a sample type and a transect number; the two strings
 * start null while the transect number starts at 0 because it is a primitive int.
 */
package aims.app.reefmonitoring.params;

import java.io.Serializable;

public class SampleTypesParams implements Serializable {

	private String masterSampleId;
	private String sampleType;
	private int transectNo;

	public int getTransectNo() {
		return transectNo;
	}

	public void setTransectNo(int transectNo) {
		this.transectNo = transectNo;
	}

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
