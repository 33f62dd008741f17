package aims.app.reefmonitoring.lists;

import java.io.Serializable;

/**
 * The parameter TilesList binds to its query: the sample id whose tiles are read.
 */
public class TilesParams implements Serializable {
	private String sampleId;

	public TilesParams(String sampleId) {
		this.sampleId = sampleId;
	}

	public String getSampleId() {
		return sampleId;
	}

	public void setSampleId(String sampleId) {
		this.sampleId = sampleId;
	}
}
