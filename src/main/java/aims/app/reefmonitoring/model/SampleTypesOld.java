/*
 * Holds one transect sample's fields, along with the SamplePM it belongs to, and builds a relative
 * path for its photo or video files from that sample. The String-taking setters parse integers and
 * store null when the text does not parse. Setting analysedBy stamps an analysis date the first
 * time a name is given. The path layout is chosen by the sample's pcode, "IN", "RM" or any other,
 * and makeDirectory stores the result in videoFileName.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.utilities.Utils;

import java.io.Serializable;
import java.util.Date;

public class SampleTypesOld  {

	private String sampleId;
	private String sampleType;
	private String sampleClass;
	private String observer;
	private Integer transectNo;
	private Integer startDepth;
	private Integer slatePanPhotos;
	private Double distanceEstimate;
	private String tapeNo;
	private String comments;
	private String sampleTime;
	private String videoFileName; // used for photos as well
	private String slatePhoto;
	private String lastPhoto;
	private String analysedBy;
	private Date analysisDate;
	private String toAnalyse;
	private Double timeInterval;

	/**
	 * Must be set before getDeafultPhotoTransectDirectory or makeDirectory is called. Both
	 * dereference it and throw NullPointerException while it is null.
	 */
	private SamplePM sample;
	

	/* use this to get the id and to save you having to populate specific businessModels */
	public Serializable getPrimaryKey() {
			return getSampleId();
	}
	
	public SamplePM getSample() {
		return sample;
	}

	public String getToAnalyse() {
		return toAnalyse;
	}

	public void setToAnalyse(String toAnalyse) {
		String oldVal = this.toAnalyse;
		this.toAnalyse = toAnalyse;
	}

	public void setSample(SamplePM sample) {
		SamplePM oldVal = this.sample;
		this.sample = sample;
	}

	public String getSampleId() {
		return sampleId;
	}

	public void setSampleId(String sampleId) {
		String oldVal = this.sampleId;
		this.sampleId = sampleId;
	}

	public String getSampleType() {
		return sampleType;
	}

	public void setSampleType(String sampleType) {
		String oldVal = this.sampleType;
		this.sampleType = sampleType;
	}

	public String getSampleClass() {
		return sampleClass;
	}

	public void setSampleClass(String sampleClass) {
		String oldVal = this.sampleClass;
		this.sampleClass = sampleClass;
	}

	public String getObserver() {
		return observer;
	}

	public void setObserver(String observer) {
		String oldVal = this.observer;
		this.observer = Utils.upper(observer);
	}

	public Integer getTransectNo() {
		return transectNo;
	}
	public void setTransectNo(Integer transectNo) {
		Integer oldVal = this.transectNo;
		this.transectNo = transectNo;
	}
	/**
	 * Text such as "abc", and null input (parseInt(null) also throws NumberFormatException), both
	 * store null rather than failing.
	 */
	public void setTransectNoString(String transectNo) {
		try {
			setTransectNo(Integer.parseInt(transectNo));
		} catch (NumberFormatException e) {
			setTransectNo(null);
		}
	}

	public Integer getSlatePanPhotos() {
		try {
			return this.slatePanPhotos;
		} catch (Exception e) {
			return 1;
		}
	}
	/**
	 * A null count becomes "" so a text field shows blank instead of "null".
	 */
	public String getSlatePanPhotosString() {
		Integer s = getSlatePanPhotos();
		if (s == null) return "";
		return String.valueOf(s);
	}


	public void setSlatePanPhotos(Integer slatePanPhotos) {
		getSlatePanPhotosString();
		this.slatePanPhotos = slatePanPhotos;
	}
	public void setSlatePanPhotosString(String slatePanPhotos) {
		try {
			setSlatePanPhotos(Integer.parseInt(slatePanPhotos));
		} catch (NumberFormatException e) {
			setSlatePanPhotos(null);
		}
	}

	public Integer getStartDepth() {
		return startDepth;
	}
	public void setStartDepth(Integer startDepth) {
		Integer oldVal = this.startDepth;
		this.startDepth = startDepth;
	}
	public void setStartDepthString(String startDepth) {
		try {
			setStartDepth(Integer.parseInt(startDepth));
		} catch (NumberFormatException e) {
			setStartDepth(null);
		}
	}


	public Double getDistanceEstimate() {
		return distanceEstimate;
	}

	public void setDistanceEstimate(Double distanceEstimate) {
		Double oldVal = this.distanceEstimate;
		this.distanceEstimate = distanceEstimate;
	}

	public String getTapeNo() {
		return tapeNo;
	}

	public void setTapeNo(String tapeNo) {
		String oldVal = this.tapeNo;
		this.tapeNo = tapeNo;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		String oldVal = this.comments;
		this.comments = comments;
	}

	public String getSampleTime() {
		return sampleTime;
	}

	public void setSampleTime(String sampleTime) {
		String oldVal = this.sampleTime;
		this.sampleTime = sampleTime;
	}

	public String getSlatePhoto() {
		return slatePhoto;
	}

	public void setSlatePhoto(String slatePhoto) {
		String oldVal = this.slatePhoto;
		this.slatePhoto = slatePhoto;
	}

	public String getLastPhoto() {
		return lastPhoto;
	}

	public void setLastPhoto(String lastPhoto) {
		String oldVal = this.lastPhoto;
		this.lastPhoto = lastPhoto;
	}

	public String getVideoFileName() {
		return videoFileName;
	}

	public void setVideoFileName(String videoFileName) {
		String oldVal = this.videoFileName;
		this.videoFileName = videoFileName;
	}

	public String getAnalysedBy() {
		return analysedBy;
	}
	/**
	 * The date is stamped only when a non-null name arrives and no date exists yet. Later name
	 * changes keep the first date, and setting null leaves the date in place.
	 */
	public void setAnalysedBy(String analysedBy) {
		String oldVal = this.analysedBy;
		this.analysedBy = analysedBy;
		if (getAnalysisDate() == null && getAnalysedBy() != null) {
			setAnalysisDate(new Date());
		}
	}


	public Date getAnalysisDate() {
		return analysisDate;
	}

	public void setAnalysisDate(Date analysisDate) {
		Date oldVal = this.analysisDate;
		this.analysisDate = analysisDate;
	}
	
	
	/**
	 * The comparison is case-sensitive. Pcodes set through SamplePM.setPcode are upper-cased, so
	 * they match "IN" and "RM". A null pcode throws NullPointerException.
	 */
	public String getDeafultPhotoTransectDirectory() {
		if (getSample().getPcode().equals("IN")) {
			return inDirectory();
		} else if (getSample().getPcode().equals("RM")) {
			return rmDirectory();
		} else {
			return standardDirectory();
		}
	}
	/**
	 * Overwrites any existing videoFileName with the default path and returns it.
	 */
	public String makeDirectory() {
		setVideoFileName(getDeafultPhotoTransectDirectory());
		return getVideoFileName();
	}
	/**
	 * Builds pcode/yearCode/cruiseCode/station/TransectN, for example "LT/Y1/C3/S4/Transect2". A
	 * null transect number appears as "Transectnull".
	 */
	private String standardDirectory() {
		return getSample().getPcode() + "/" + getSample().getYearCode() +
		 "/" + getSample().getCruiseCode() + "/" + getSample().getStationName() + "/Transect" + getTransectNo();
	}
	/**
	 * Inshore path uses the inshore reef name and reef zone joined by "_", then Site and Depth
	 * folders. "Depth" and "Tran" share one segment, for example ".../Site2/Depth5Tran1".
	 */
	private String inDirectory() {
		return getSample().getPcode() + "/" + getSample().getYearCode() +
		 "/" + getSample().getCruiseCode() + "/" + getSample().getWaypoint().getReef().getInshoreMonReefName() 
		 + "_" + getSample().getWaypoint().getReefZone() + "/Site" + getSample().getWaypoint().getSiteNo() + "/Depth" +  getSample().getWaypoint().getSiteDepth() +
		 		"Tran" + getTransectNo();
	}
	/**
	 * Uses the reef name, then one segment holding both site and transect, for example
	 * ".../Site1Tran2".
	 */
	private String rmDirectory() {
		return getSample().getPcode() + "/" + getSample().getYearCode() +
		 "/" + getSample().getCruiseCode() + "/" + getSample().getWaypoint().getReef().getReefName() 
		 + "/Site" + getSample().getWaypoint().getSiteNo() +  "Tran" + getTransectNo();
	}

	public Double getTimeInterval() {
		return timeInterval;
	}
	public void setTimeInterval(Double timeInterval) {
		this.timeInterval = timeInterval;
	}
	
}
