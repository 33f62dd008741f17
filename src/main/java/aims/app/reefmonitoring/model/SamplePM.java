/*
 * Wraps a Sample entity as a presentation model. Each setter reads the old value through its
 * getter, writes the entity, then fires a property change with the old and re-read values so bound
 * views can update. Renaming an existing master sample id needs a YES in a confirmation dialog and
 * rewrites the database keys before the entity changes. nextSample and nextRmSample build the
 * following sample from this one, carrying visit fields over and adding one to the numeric tail of
 * the id. The reef name and site number are derived from the entity's waypoint, and the reef name
 * is held in a local field while no waypoint is set.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.JPADatabaseOperations;
import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.db.MasterSampleIdRenamer;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.ejb3.Waypoints;
import aims.app.reefmonitoring.lists.WaypointList;
import aims.app.reefmonitoring.lookups.WaypointLookup;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.persistence.PersistenceException;
import javax.swing.JOptionPane;

public class SamplePM extends TieredPresentationModel {
	public static final String PROPNAME_MASTER_SAMPLE_ID =          "masterSampleId";
	public static final String PROPNAME_STATION_NAME =              "stationName";
	public static final String PROPNAME_SAMPLE_DATE =               "sampleDate";
	public static final String PROPNAME_VISIBILITY =                "visibility";
	public static final String PROPNAME_VISIT_NO =                  "visitNo";
	public static final String PROPNAME_YEAR_CODE =                 "yearCode";
	public static final String PROPNAME_COMMENTS =                  "comments";
	public static final String PROPNAME_CLOUD =                     "cloud";
	public static final String PROPNAME_WIND =                      "wind";
	public static final String PROPNAME_SEA =                       "sea";
	public static final String PROPNAME_TIDE =                      "tide";
	public static final String PROPNAME_RM_SITE_NO =				"rmSiteNo";
	public static final String PROPNAME_RM_REEF =					"rmReef";
	public static final String PROPNAME_SAMPLE_TIME =				"sampleTime";
	
	/**
	 * Used only by getSampleDateStr and setSampleDateStr, with two-digit day, month and year.
	 * SimpleDateFormat keeps parse state, so one instance must not be used from several threads at
	 * once.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
	
	// presentation model properties
	public static final String PROPNAME_PCODE =                     "pcode";
	public static final String PROPNAME_CRUISE_CODE =               "cruiseCode";
		
	public static final String PROPNAME_WAYPOINT =					"waypoint";
	
	private boolean allowSampleIdRename;
	public static final String PROPNAME_ALLOW_SAMPLE_ID_RENAME = "allowSampleIdRename";

	
	private Sample businessModel;

	public SamplePM() {
		super();
		setAlwaysDirty(false);
	}
	
	/**
	 * Only type 0 creates an empty Sample. Any other value leaves businessModel null, and every
	 * getter then throws NullPointerException until setBusinessModel is called.
	 */
	public SamplePM(int type) {
		this();
		if (type == 0) {
			businessModel = new Sample();
		}
	}

	public SamplePM(Sample sample) {
		this();
		businessModel = sample;
	}	
	
	/**
	 * Starts the cruise's first sample: cruise code "C12" gives master sample id "C12001".
	 */
	public SamplePM(Cruise cruise) { 
		this(0);
		setMasterSampleId(cruise.getCruiseCode() + "001");
		setSampleDate(new Date());
		setPcode(cruise.getPcode());
		setCruiseCode(cruise.getCruiseCode());
		setYearCode(cruise.getYearCode());
		setVisitNo(cruise.getVisitNo());
	}
	
	/**
	 * Repeats the steps of this(0) inline rather than chaining, and takes the id from the caller
	 * instead of using the cruise code plus "001".
	 */
	public SamplePM(Cruise cruise, String masterSampleId) { 
		
		businessModel = new Sample();
		setAlwaysDirty(false);
		setMasterSampleId(masterSampleId);
		setSampleDate(new Date());
		setPcode(cruise.getPcode());
		setCruiseCode(cruise.getCruiseCode());
		setYearCode(cruise.getYearCode());
		setVisitNo(cruise.getVisitNo());
	}
	
    /* use this to get the id and to save you having to populate specicif businessModels */
	@Override
	public Serializable getPrimaryKey() {
			return getMasterSampleId();
	}

	public String getMasterSampleId() {
		return businessModel.getMasterSampleId();
	}
	public boolean checkAllowSampleIdRename() {
		// Only the YES answer allows the rename. NO, CANCEL and closing the dialog all refuse.
		return JOptionPane.showConfirmDialog(null, "Do you really want to change the sampleId ") == JOptionPane.YES_OPTION;
	}
	/**
	 * Three cases. If there is no current id, the new one is stored and announced. If the new id
	 * equals the current one, nothing happens and no event fires. If it differs, the user must
	 * confirm, the database keys are renamed, and only then does the entity change.
	 */
	public void setMasterSampleId(String masterSampleId) {
		String oldVal = businessModel.getMasterSampleId();
		boolean thrown = false;
		String error = "";
		try {
			if (!Utils.isNullOrEmpty(oldVal)) {
				if (!oldVal.equals(masterSampleId)) {
					if (!checkAllowSampleIdRename()) {
						thrown = true;
						error = "SampleId not changed";
						throw new RuntimeException(error);
					}
					// update all of the sampleId foreign keys used in the database to new sampleId
					GlobalParamaters.getDATABASE_OPERATIONS().clear();
					// Runs before the entity is updated, so a failed rename leaves businessModel
					// with its old id and fires no event.
					MasterSampleIdRenamer.Rename(oldVal, masterSampleId, GlobalParamaters.getDATABASE_OPERATIONS());
					businessModel.setMasterSampleId(masterSampleId);
					firePropertyChange(PROPNAME_MASTER_SAMPLE_ID, oldVal, businessModel.getMasterSampleId());
				}
			} else {
				businessModel.setMasterSampleId(masterSampleId);
				firePropertyChange(PROPNAME_MASTER_SAMPLE_ID, oldVal, businessModel.getMasterSampleId());
			}
		} catch (PersistenceException e) {
			// Some cryptic exception from the jpa layer but the e.getMessage() does tell you that it's an update or insert of sample_id because the sample_id already exists
			if (!thrown) {
				// A JPA failure here usually means the new id already exists, so it is rethrown
				// with the short message of the underlying exception.
				throw new RuntimeException("Unable to change sample_id. Probably duplicate sample_id.\n" + JPADatabaseOperations.getShortException(e).getMessage()); 
			} else {
				throw e;
			}
		}
	}

	/**
	 * Any failure, including a missing waypoint, yields null rather than an exception.
	 */
	public String getStationName() {
		try {
			return businessModel.getWaypoints().getStationName();
		} catch (Exception e) {
			return null;
		}
	}

	public void setStationName(String stationName) {
		String oldVal = getStationName();
		// Replaces the waypoint with the one found for this station name, so the station name
		// always comes from the waypoint entity.
		businessModel.setWaypoints(WaypointLookup.getWaypointFromStationName(stationName).getWaypoints());
		firePropertyChange(PROPNAME_STATION_NAME, oldVal, getStationName());
	}
		
	public String getComments() {
		return businessModel.getComments();
	}

	public void setComments(String comments) {
		String oldVal = getComments();
		businessModel.setComments(comments);
		firePropertyChange(PROPNAME_COMMENTS, oldVal, getComments());
	}

	public Date getSampleDate() {
		return businessModel.getSampleDate();
	}

	public void setSampleDate(Date sampleDate) {
		Object oldVal = getSampleDate();
		businessModel.setSampleDate(sampleDate);
		firePropertyChange(PROPNAME_SAMPLE_DATE, oldVal, getSampleDate());
	}
	
	public String getSampleDateStr() {
		Date d = getSampleDate();
		if (d == null) return null;
		// Formats the date as two-digit day, month and year separated by slashes.
		return dateFormat.format(d);
	}
	/**
	 * An unparsable string is logged and leaves the date unchanged, with no event fired.
	 */
	public void setSampleDateStr(String sampleDate) {
		try {
			Date d = dateFormat.parse(sampleDate);
			setSampleDate(d);
		} catch (ParseException e) { 
			LoggerFactory.LogSevereException(e);
		}
	}
	
	public String getVisibility() {
		// The entity stores visibility as an Integer, and it is exposed to views as a String.
		// Visit number follows the same pattern.
		return Utils.IntegerToString(businessModel.getVisibility());
	}

	public void setVisibility(String visibility) {
		Object oldVal = getVisibility();
		businessModel.setVisibility(Utils.StringToInteger(visibility));
		firePropertyChange(PROPNAME_VISIBILITY, oldVal, getVisibility());
	}

	public String getVisitNo() {
		return Utils.IntegerToString(businessModel.getVisitNo());
	}

	public void setVisitNo(String visitNo) {
		Object oldVal = getVisitNo();
		businessModel.setVisitNo(Utils.StringToInteger(visitNo));
		firePropertyChange(PROPNAME_VISIT_NO,oldVal, getVisitNo());
	}
	
	public String getYearCode() {
		return businessModel.getYearCode();
	}

	public void setYearCode(String yearCode) {
		Object oldVal = getYearCode();
		businessModel.setYearCode(yearCode);
		firePropertyChange(PROPNAME_YEAR_CODE, oldVal, getYearCode());
	}

	public String getPcode() {
		return businessModel.getPCode();
	}

	public void setPcode(String pcode) {
		String oldVal = getPcode();
		businessModel.setPCode(Utils.upper(pcode));
		firePropertyChange(PROPNAME_PCODE, oldVal, getPcode());
	}

	public String getCruiseCode() {
		return businessModel.getCruiseCode();
	}

	public void setCruiseCode(String cruiseCode) {
		String oldVal = getCruiseCode();
		businessModel.setCruiseCode(Utils.upper(cruiseCode));
		firePropertyChange(PROPNAME_CRUISE_CODE, oldVal, getCruiseCode());
	}
	
	//
	//  Special operatations starting with next sample.
	//

	public SamplePM nextSample() {
		// Computed from the current id before the new model exists. For example, "C12009" becomes
		// "C12010".
		String newMasterSampleId = sampleIdPlusOne(getMasterSampleId());
		Waypoints newWaypoints = getSample().getWaypoints();
		String newVisibility = getVisibility();
		String newVisitNo = getVisitNo();
		String newYearCode = getYearCode();
		SamplePM sample = new SamplePM(0);
		sample.setMasterSampleId(newMasterSampleId);	
		// The waypoint entity is copied by reference straight into the new Sample, which skips the
		// station-name lookup and fires no waypoint event.
		sample.getSample().setWaypoints(newWaypoints);
		sample.setVisibility(newVisibility);
		sample.setVisitNo(newVisitNo);
		sample.setYearCode(newYearCode);
		sample.setSampleDate(new Date());
		sample.setCruiseCode(getCruiseCode());
		sample.setPcode(getPcode());
		return sample;
	}
	
	public SamplePM nextRmSample() {
		String newMasterSampleId = sampleIdPlusOne(getMasterSampleId());
		String newReef = getRmReef();
		String newSite = getRmSiteNo();
		try {
			// Site numbers cycle 1, 2, 3, then back to 1: "3" gives 4, which is not below 4, so
			// the site becomes "1". A non-numeric site keeps its old string. This includes the ""
			// returned when there is no waypoint.
			int s = Integer.parseInt(newSite) + 1;
			if (s < 4) {
				newSite = Integer.toString(s);
			} else {
				newSite = "1";
			}
		} catch (NumberFormatException e) {}
		
		String newVisibility = getVisibility();
		String newVisitNo = getVisitNo();
		String newYearCode = getYearCode();
		SamplePM sample = new SamplePM(0);
		// Pcode must be set before setRmSiteNo, because the waypoint lookup uses it.
		sample.setCruiseCode(getCruiseCode());
		sample.setPcode(getPcode());
		// Written directly on the entity, so setMasterSampleId's rename dialog, database rename
		// and event are all bypassed.
		sample.getSample().setMasterSampleId(newMasterSampleId);
		// The reef must come before the site, because a reef change clears the waypoint. setRmReef
		// dereferences its argument, so a null newReef is not passed.
		if (newReef != null) {
			sample.setRmReef(newReef);
		}
		sample.setRmSiteNo(newSite);
		sample.setVisibility(newVisibility);
		sample.setVisitNo(newVisitNo);
		sample.setYearCode(newYearCode);
		sample.setSampleDate(new Date());
		sample.setTide(getTide());
		sample.setWind(getWind());
		sample.setCloud(getCloud());
		sample.setSea(getSea());
		return sample;
	}
	
	/**
	 * Splits the id at its first digit and increments everything after it. For example, "ABC0099"
	 * splits into "ABC" and "0099", 99 + 1 = 100, and Utils.toLZ(100, 4) is appended to "ABC". If
	 * a letter follows the first digit, as in "A1B2", parseInt throws NumberFormatException.
	 */
	public static String sampleIdPlusOne(String sampleId) {
		// might be 1 or more chars followed by at least 1 number
		int length = sampleId.length();
		int startNumbers = 0;
		// & and | evaluate both operands, so charAt still runs when startNumbers equals length. An
		// id with no digits therefore ends in StringIndexOutOfBoundsException.
		while ((startNumbers < length)  
				& ((sampleId.charAt(startNumbers) < '0') | (sampleId.charAt(startNumbers) > '9')) ) {
			startNumbers++;
		}
		String charPart = sampleId.substring(0, startNumbers);
		String numPart = sampleId.substring(startNumbers);
		int numLength = numPart.length();
		int num = 1 + Integer.parseInt(numPart);
		numPart = Utils.toLZ(num, numLength);
		return charPart + numPart;
	}

	public String getCloud() {
		return businessModel.getCloud();
	}

	public void setCloud(String cloud) {
		Object oldValue = getCloud();
		businessModel.setCloud(cloud);
		firePropertyChange(PROPNAME_CLOUD, oldValue, getCloud());
	}

	public String getWind() {
		return businessModel.getWind();
	}

	public void setWind(String wind) {
		Object oldValue = getWind();
		businessModel.setWind(wind);
		firePropertyChange(PROPNAME_WIND, oldValue, getWind());
	}

	public String getSea() {
		return businessModel.getSea();
	}

	public void setSea(String sea) {
		Object oldValue = getSea();
		businessModel.setSea(sea);
		firePropertyChange(PROPNAME_SEA, oldValue, getSea());
	}

	public String getTide() {
		return businessModel.getTide();
	}

	public void setTide(String tide) {
		Object oldValue = getTide();
		// Tide is upper-cased through Utils.upper, like pcode and cruise code.
		businessModel.setTide(Utils.upper(tide));
		firePropertyChange(PROPNAME_TIDE, oldValue, getTide());
	}
	
	public WaypointPM getWaypoint() {
		// Each call wraps the current Waypoints in a new WaypointPM, so the old and new values
		// passed to firePropertyChange are always different objects.
		return new WaypointPM(businessModel.getWaypoints());
	}
	
	public void setWaypoint(WaypointPM waypoint) {
		WaypointPM oldVal = getWaypoint();
		businessModel.setWaypoints(waypoint.getWaypoints()); 
		firePropertyChange(PROPNAME_WAYPOINT, oldVal, getWaypoint());
	}
	
	// reef name kept here while no waypoint is selected
	private String rmReef;
	/**
	 * With a waypoint, the reef name comes from the waypoint's reef geolocale. Without one, it
	 * comes from the rmReef field.
	 */
	public String getRmReef() {
		if (businessModel.getWaypoints() == null) { 
			return rmReef; 
		}
		return businessModel.getWaypoints().getReefGeolocale().getReefName();
	}
	/**
	 * A null argument throws NullPointerException on equals. A different reef clears the waypoint,
	 * so the site becomes "". The site event fires before the reef event. The same reef name does
	 * nothing.
	 */
	public void setRmReef(String rmReef) {
		String oldVal = getRmReef();
		if (!rmReef.equals(oldVal)) {
			String oldSite = getRmSiteNo();
			this.rmReef = rmReef;
			businessModel.setWaypoints(null);
			firePropertyChange(PROPNAME_RM_SITE_NO, oldSite, getRmSiteNo());
			firePropertyChange(PROPNAME_RM_REEF, oldVal, getRmReef());
			
		}
	}
	
	// The site number comes from the waypoint; setting it looks up
	// the waypoint by pcode, reef name and site number
	public String getRmSiteNo() {
		// Returns "" instead of null when there is no waypoint, so setRmSiteNo can call equals on
		// the old value.
		try {
			return businessModel.getWaypoints().getSiteNo();
		} catch (Exception e) {
			return "";
		}
	}
	

	public void setRmSiteNo(String siteNo) {
		String oldVal = getRmSiteNo();
		// A null site, or the unchanged site, skips the lookup and fires no event.
		if ( (siteNo != null) & (! oldVal.equals(siteNo)) ) {
			try {
				// Finds the waypoint by pcode, current reef name and site number. Any failure
				// clears the waypoint, logs the error and rethrows, so no site event fires.
				businessModel.setWaypoints(WaypointList.getRmWaypoint(getPcode(), getRmReef(), siteNo).getWaypoints());
			} catch (Exception e) {
				businessModel.setWaypoints(null);
				LoggerFactory.LogSevereException(e);
				throw new RuntimeException("Weird reef site error");
			}
			firePropertyChange(PROPNAME_RM_SITE_NO, oldVal, getRmSiteNo());
		}
	}
	
	public String getSampleTime() {
		return businessModel.getSampleTime();
	}

	public void setSampleTime(String sampleTime) {
		String oldVal = getSampleTime();
		businessModel.setSampleTime(sampleTime);
		firePropertyChange(PROPNAME_SAMPLE_TIME, oldVal, getSampleTime());
	}
	
	public boolean isAllowSampleIdRename() {
		return allowSampleIdRename;
	}
	public void setAllowSampleIdRename(boolean allowSampleIdRename) {
		boolean oldVal = this.allowSampleIdRename;
		this.allowSampleIdRename = allowSampleIdRename;
		firePropertyChange(PROPNAME_ALLOW_SAMPLE_ID_RENAME, oldVal, allowSampleIdRename);
	}	
	
	//===============================================================
	//
	//  PRESENTATION MODEL SPECIFIC STUFF
	//
	//===============================================================
		
	@Override
	public Object getBusinessModel() {
		return businessModel;
	}
	
	public Sample getSample() {
		return businessModel;
	}
	@Override
	public void setBusinessModel(Object object) {
		// Any object that is not a Sample throws ClassCastException.
		this.businessModel = (Sample) object;
	}
	
}
