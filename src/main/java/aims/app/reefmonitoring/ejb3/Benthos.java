/*
 * Maps benthos codes with a description, group code and lowest benthos code; with no @Table the
 * table name defaults to the entity name, BENTHOS. Its main method saves one test row through the
 * shared GlobalParamaters database settings.
 */
package aims.app.reefmonitoring.ejb3;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.JPAUtil;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Benthos implements Serializable {
	@Id
	@Column(name = "BENTHOS_CODE", nullable = false)
	private String benthosCode;

	@Column(name = "BENTHOS_DESC")
	private String benthosDesc;

	@Column(name = "GROUP_CODE")
	private String groupCode;

	@Column(name = "LOWEST_BENTHOS_CODE")
	private String lowestBenthosCode;

	public String getBenthosCode() {
		return benthosCode;
	}

	public void setBenthosCode(String benthosCode) {
		this.benthosCode = benthosCode;
	}

	public String getBenthosDesc() {
		return benthosDesc;
	}

	public void setBenthosDesc(String benthosDesc) {
		this.benthosDesc = benthosDesc;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getLowestBenthosCode() {
		return lowestBenthosCode;
	}

	public void setLowestBenthosCode(String lowestBenthosCode) {
		this.lowestBenthosCode = lowestBenthosCode;
	}

	public static void main(String as[]) {
		// Obtains the JPAUtil instance from the current connection parameters before the database
		// type and location are changed by the next two calls.
		JPAUtil.getInstance(GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
		GlobalParamaters.setDATABASE(15);
		GlobalParamaters.getDATABASE_CONNECTION_PARAMS().setDatabaseLocation("MICROSOFT ACCESS");

		// Only the key is set; the other columns stay null when the row is written by
		// updateImmediate.
		Benthos d = new Benthos();
		d.setBenthosCode("AAA");

		GlobalParamaters.getDATABASE_OPERATIONS().updateImmediate(d);

	}
}
