/*
 * One row of an observer comparison crosstab, identified by file name and point number. It holds
 * one photo transect point per sample id and returns each point's video code and species as a cell
 * string; rows sort by file name, then point number.
 */
package aims.app.reefmonitoring.model;

import aims.app.phototransect.AbstractPhotoTransectPM;

import java.io.Serializable;
import java.util.Hashtable;

public class ObCompCrosstabRow implements Comparable {

	/**
	 * Keyed by sample id, so adding a second point with the same sample id replaces the first.
	 */
	private Hashtable hashtable = new Hashtable();
	
	public Serializable getPrimaryKey() {
		return null;
	}

	/**
	 * Gives "" when there is no point for the sample, and also when anything throws, including a
	 * ClassCastException if the stored point is not a VpointPM; otherwise the cell is the video
	 * code, a dash and the species.
	 */
	public String getVideoCode(String sampleId) {
		try {
			VpointPM v = (VpointPM) hashtable.get(sampleId);
			if (v == null) {
				return "";
			} else {
				return v.getVideoCodeString() + "-" + v.getSpecies();
			}
		} catch(Exception e) {
			return "";
		}
	}

	/**
	 * The index argument is not used; only the point's sample id decides where it goes.
	 */
	public void addVoint(AbstractPhotoTransectPM vpoint, int index) {
		hashtable.put(vpoint.getSampleId(), vpoint);
	}

	private String fileName;
	private Integer pointNo;

	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public Integer getPointNo() {
		return pointNo;
	}
	public void setPointNo(Integer pointNo) {
		this.pointNo = pointNo;
	}
	/**
	 * Sorts by file name, then by point number within the same file; a null file name or point
	 * number throws when compared.
	 */
	public int compareTo(Object o) {
		ObCompCrosstabRow c = (ObCompCrosstabRow)o;
		int result = getFileName().compareTo(c.getFileName());
		if (result == 0) {
			result = getPointNo().compareTo(c.getPointNo());
		}
		return result;
	}
	
	
}
