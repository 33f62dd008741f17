/*
 * Serializable holder for a full reef id, a site number and a pcode, all kept as strings (the site
 * number included) and null until set.
 */
package aims.app.reefmonitoring.params;

import java.io.Serializable;

public class WaypointParam implements Serializable {
	private String fullReefId;
	private String siteNo;
	private String pcode;

	public String getFullReefId() {
		return fullReefId;
	}

	public void setFullReefId(String fullReefId) {
		this.fullReefId = fullReefId;
	}

	public String getSiteNo() {
		return siteNo;
	}

	public void setSiteNo(String siteNo) {
		this.siteNo = siteNo;
	}

	public String getPcode() {
		return pcode;
	}

	public void setPcode(String pcode) {
		this.pcode = pcode;
	}
}
