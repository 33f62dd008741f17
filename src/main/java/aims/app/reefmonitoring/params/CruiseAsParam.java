/*
 * Serializable holder for the four strings a cruise-level query needs: a cruise code, a pcode, a
 * vpoint code list and an Oracle Lite user name. The constructor sets all four at once and setters
 * can change each afterwards.
 */
package aims.app.reefmonitoring.params;

import java.io.Serializable;

public class CruiseAsParam implements Serializable {
	private String cruiseCode;
	private String pcode;
	private String vpointCodeList;
	private String oracleLiteUserName;

	/**
	 * Arguments map in order to cruiseCode, pcode, vpointCodeList and oracleLiteUserName; none is
	 * checked, so a null argument is stored as given.
	 */
	public CruiseAsParam(String cc, String pc, String vp, String oracleLiteUserName) {
		this.cruiseCode = cc;
		this.pcode = pc;
		this.vpointCodeList = vp;
		this.oracleLiteUserName = oracleLiteUserName;
	}

	public String getCruiseCode() {
		return cruiseCode;
	}

	public void setCruiseCode(String cruiseCode) {
		this.cruiseCode = cruiseCode;
	}

	public String getPcode() {
		return pcode;
	}

	public void setPcode(String pcode) {
		this.pcode = pcode;
	}

	public String getVpointCodeList() {
		return vpointCodeList;
	}

	public void setVpointCodeList(String vpointCodeList) {
		this.vpointCodeList = vpointCodeList;
	}

	public String getOracleLiteUserName() {
		return oracleLiteUserName;
	}

	public void setOracleLiteUserName(String oracleLiteUserName) {
		this.oracleLiteUserName = oracleLiteUserName;
	}
}
