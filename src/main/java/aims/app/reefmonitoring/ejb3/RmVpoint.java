/*
 * JPA entity for one row of the RM_VPOINT table, keyed by the string vpointSid, recording a point
 * number within a frame with its substrate code, special value, timing and comments. Two
 * many-to-one joins link it to a VAllVpointCodes row through VIDEO_CODE and to a SampleTypes row
 * through SAMPLE_ID. Setting those reference fields is what writes the two join columns.
 */
package aims.app.reefmonitoring.ejb3;

import aims.app.phototransect.VAllVpointCodes;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.validation.constraints.Size;

/**
 * The persistent class for the RM_VPOINT database table.
 * 
 */
@Entity
@NamedQuery(name = "RmVpoint.findAll", query = "select o from RmVpoint o")
@Table(name = "RM_VPOINT")
public class RmVpoint implements Serializable {

	@Size(max = 50)
	private String filename;

	@Column(nullable = false)
	@Size(max = 11)
	private String frame;

	@Size(max = 10)
	private String keep;

	@Size(max = 1)
	private String kept;

	/**
	 * An Integer is used so that a missing value stays null, but the column is declared not-null,
	 * so it has to be set before insert.
	 */
	@Column(name = "POINT_NO", nullable = false)
	private Integer pointNo;

	@Column(name = "SPECIAL_VALUE")
	@Size(max = 5)
	private String specialValue;

	@Column(name = "SUBSTRATE_CODE")
	@Size(max = 3)
	private String substrateCode;

	@Column(name = "TIME_SEC")
	private Integer timeSec;

	/**
	 * The explicit lowercase name matches the field name, so the mapping is the same as the
	 * default.
	 */
	@Column(name = "comments")
	@Size(max = 1000)
	private String comments;

	@Id
	@Column(name = "VPOINT_SID", nullable = false)
	private String vpointSid;

	/**
	 * This side owns the join, so VIDEO_CODE is filled from the referenced entity's VIDEO_CODE
	 * column, and clearing the field writes null. A ManyToOne is fetched eagerly by default.
	 */
	@ManyToOne
	@JoinColumn(name = "VIDEO_CODE", referencedColumnName = "VIDEO_CODE")
	private VAllVpointCodes vAllVpointCodes;

	/**
	 * This side also owns its join: SAMPLE_ID is taken from the SampleTypes entity's SAMPLE_ID
	 * column.
	 */
	@ManyToOne
	@JoinColumn(name = "SAMPLE_ID", referencedColumnName = "SAMPLE_ID")
	private SampleTypes sampleTypes;

	public RmVpoint() {
	}

	public String getFilename() {
		return this.filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFrame() {
		return this.frame;
	}

	public void setFrame(String frame) {
		this.frame = frame;
	}

	public String getKeep() {
		return this.keep;
	}

	public void setKeep(String keep) {
		this.keep = keep;
	}

	public Integer getPointNo() {
		return this.pointNo;
	}

	public void setPointNo(Integer pointNo) {
		this.pointNo = pointNo;
	}

	public String getSpecialValue() {
		return this.specialValue;
	}

	public void setSpecialValue(String specialValue) {
		this.specialValue = specialValue;
	}

	public String getSubstrateCode() {
		return this.substrateCode;
	}

	public void setSubstrateCode(String substrateCode) {
		this.substrateCode = substrateCode;
	}

	public Integer getTimeSec() {
		return this.timeSec;
	}

	public void setTimeSec(Integer timeSec) {
		this.timeSec = timeSec;
	}

	public VAllVpointCodes getVAllVpointCodes() {
		return this.vAllVpointCodes;
	}

	public void setVAllVpointCodes(VAllVpointCodes vAllVpointCodes) {
		this.vAllVpointCodes = vAllVpointCodes;
	}

	public String getVpointSid() {
		return this.vpointSid;
	}

	public void setVpointSid(String vpointSid) {
		this.vpointSid = vpointSid;
	}

	public SampleTypes getSampleTypes() {
		return sampleTypes;
	}

	public void setSampleTypes(SampleTypes sampleTypes) {
		this.sampleTypes = sampleTypes;
	}

	public String getKept() {
		return kept;
	}

	public void setKept(String kept) {
		this.kept = kept;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

}
