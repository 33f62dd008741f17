/*
 * Manta tow sample that can create the next sample in a series. nextSample builds a fresh mode-0
 * sample that keeps the site, visit and weather details of this one and gets the next master
 * sample id.
 */
package aims.app.reefmonitoring.model;

import java.util.Date;

public class MantaSample extends SamplePM {
	public static final String PROPNAME_SAMPLE_CLASS = "sampleClass";
	public static final String PROPNAME_MANTATOW_REEF_NAME="mantaTowReefName";

	public MantaSample() {
	}
	
	public MantaSample(int mode) {
		super(mode);
	}

	public MantaSample(Cruise cur, String sampleId) {
		super(cur, sampleId);
	}
	/**
	 * Copies cruise, pcode, station, visibility, visit number, year code, date, tide, wind, cloud,
	 * sea and time; the master sample id goes through sampleIdPlusOne, and every other field keeps
	 * its mode-0 starting value.
	 */
	public MantaSample nextSample() {
		String newMasterSampleId = sampleIdPlusOne(getMasterSampleId());
		String newStationName    = getStationName();
		Date newSampleDate = getSampleDate();
		String newVisibility = getVisibility();
		String newVisitNo = getVisitNo();
		String newYearCode = getYearCode();
		MantaSample sample = new MantaSample(0);
		sample.setCruiseCode(getCruiseCode());
		sample.setPcode(getPcode());
		sample.setMasterSampleId(newMasterSampleId);
		sample.setStationName(newStationName);
		sample.setVisibility(newVisibility);
		sample.setVisitNo(newVisitNo);
		sample.setYearCode(newYearCode);
		sample.setSampleDate(newSampleDate);
		sample.setTide(getTide());
		sample.setWind(getWind());
		sample.setCloud(getCloud());
		sample.setSea(getSea());
		sample.setSampleTime(getSampleTime());
		return sample;
	}
}
