/*
 * Presents a tile deployment together with the sample it belongs to, so both can be edited as one
 * record. Each deployment built in mode 0 carries a SampleTypes row of type TILES holding the
 * sample, and sample fields such as station, dates, visibility and codes are read and written
 * through that chain. The sample id is never entered directly: makeSampleId derives it from the
 * master sample id, and nextSite and nextDeployment build the following record from the current
 * one. Each setter captures the old value, writes through and fires a property change with the
 * re-read value.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.ejb3.Tilesdeployments;
import aims.app.reefmonitoring.lookups.WaypointLookup;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TilesDeploymentsPM extends TieredPresentationModel {

	/**
	 * Shared by all instances for both collection and sample dates, with a two-digit year.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");

	private Tilesdeployments businessModel;
	
	public TilesDeploymentsPM()
	{
		setAlwaysDirty(false);
	}

	/**
	 * Mode 0 builds a new deployment with an attached SampleTypes of type TILES. The Cruise
	 * constructor and both next methods call it with 0, so getSampleTypes is set before they use
	 * it.
	 */
	private TilesDeploymentsPM(int mode) {
		this();
		if (mode == 0)
		{
			businessModel = new Tilesdeployments();
			businessModel.setSampleTypes(new SampleTypes());
			businessModel.getSampleTypes().setSampleType("TILES");
		}
	}

	public TilesDeploymentsPM(Cruise cruise) {
		this(0);
		// The first site of a cruise uses the cruise code followed by 501. A cruise code ABC gives
		// master sample id ABC501 and, after makeSampleId, sample id ABC501T.
		String masterSampleId = cruise.getCruiseCode()+"501";
		businessModel.getSampleTypes().setSample(new SamplePM(cruise,masterSampleId).getSample());
		setDeploymentNumber("1");
		makeSampleId();
	}

	private void makeSampleId() {
		// Sample id is the master sample id with a "T" suffix
		setSampleId(businessModel.getSampleTypes().getSample().getMasterSampleId()+"T");
	}

	/**
	 * Returns a new record for the sample after this one, keeping the same deployment number. The
	 * sample id is rebuilt last because it depends on the new sample's master sample id.
	 */
	public TilesDeploymentsPM nextSite() {
		TilesDeploymentsPM t = new TilesDeploymentsPM(0);

		// Use the sample following the current one
		SamplePM samplePM = new SamplePM(businessModel.getSampleTypes().getSample());
		t.businessModel.getSampleTypes().setSample(samplePM.nextSample().getSample());
		t.setDeploymentNumberI(getDeploymentNumberI());
		
		/*
		 * Must now make new sampleId
		 */
		t.makeSampleId();
		return t;
	}

	public TilesDeploymentsPM nextDeployment(TilesDeploymentsPM last) {
		TilesDeploymentsPM t = new TilesDeploymentsPM(0);
		
		SamplePM curSample = new SamplePM(businessModel.getSampleTypes().getSample());

		t.businessModel.getSampleTypes().setSample(curSample.nextSample().getSample());
		// The master sample id comes from the given last record plus one, not from this record. It
		// is set before makeSampleId so that the derived sample id uses it.
		t.setMasterSampleId(SamplePM.sampleIdPlusOne(last.getMasterSampleId()));
		
		// The deployment number and date are copied only when set here, and the new sample's date
		// is taken from this record's collection date.
		if (getDeploymentNumberI() != null)
			t.setDeploymentNumberI(getDeploymentNumberI()+1);
		if (getCollectionDate() != null)
			t.setSampleDate(getCollectionDate());

		t.makeSampleId();		
		return t;
	}

	@Override
	public Serializable getPrimaryKey()
	{
		return businessModel.getSampleId();
	}

	@Override
	public Object getBusinessModel()
	{
		return businessModel;
	}

	public Tilesdeployments getTilesdeployments()
	{
		return businessModel;
	}

	@Override
	public void setBusinessModel(Object object)
	{
		businessModel = (Tilesdeployments) object;
	}

	public Date getCollectionDate() {
		return businessModel.getCollectionDate();
	}
	public void setCollectionDate(Date newVal) {
		Date oldVal = getCollectionDate();
		// newVal must not be null, since its time is read to build the stored Timestamp.
		businessModel.setCollectionDate(new Timestamp(newVal.getTime()));
		firePropertyChange("CollectionDate", oldVal, getCollectionDate());
	}
	public void setCollectionDateT(Timestamp t) {
		Date oldVal = getCollectionDate();
		businessModel.setCollectionDate(t);
		firePropertyChange("CollectionDate", oldVal, getCollectionDate());
	}
	public String getCollectionDateStr() {
		Date d = getCollectionDate();
		if (d == null)
			return null;
		return dateFormat.format(d);
	}
	public void setCollectionDateStr(String sampleDate)
	{
		try
		{
			Timestamp t;
			// Null or empty clears the date, a single space stands for the current time, and
			// anything else must match dd/MM/yy. A parse failure is logged and leaves the date
			// unchanged.
			if (Utils.isNullOrEmpty(sampleDate))
				t = null;
			else if (sampleDate.equals(" "))
				t = new Timestamp(new Date().getTime());
			else
				t = new Timestamp(dateFormat.parse(sampleDate).getTime());
			setCollectionDateT(t);
		}
		catch (ParseException e)
		{
			LoggerFactory.LogSevereException(e);
		}
	}

	public String getDeploymentNumber()
	{
		return Utils.IntegerToString(businessModel.getDeploymentNumber());
	}
	public void setDeploymentNumber(String newVal)
	{
		String oldVal = getDeploymentNumber();
		businessModel.setDeploymentNumber(Utils.StringToInteger(newVal));
		firePropertyChange("DeploymentNumber", oldVal, getDeploymentNumber());
	}
	public Integer getDeploymentNumberI()
	{
		return businessModel.getDeploymentNumber();
	}
	public void setDeploymentNumberI(Integer newVal)
	{
		String oldVal = getDeploymentNumber();
		businessModel.setDeploymentNumber(newVal);
		firePropertyChange("DeploymentNumber", oldVal, getDeploymentNumber());
	}

	//
	// Derived fields
	//

	public String getSampleId() {
		return businessModel.getSampleId();
	}
	/**
	 * Writes the id to both the deployment and its SampleTypes so the two stay equal. It is
	 * private, so the id only changes through makeSampleId.
	 */
	private void setSampleId(String newVal) {
		String oldVal = getSampleId();

		businessModel.setSampleId(newVal);
		businessModel.getSampleTypes().setSampleId(newVal);

		firePropertyChange("SampleId", oldVal, getSampleId());
	}


	public String getStationName() {
	   // Any failure along the sample and waypoint chain, such as a missing waypoint, is reported
	   // as no station name.
	   try{
			return businessModel.getSampleTypes().getSample().getWaypoints().getStationName();
	   }catch(Exception e){
		   return null;
	   }
	}
	public void setStationName(String stationName) {
		String oldVal = getStationName();
		// The station name is looked up to find its waypoint, which replaces the sample's current
		// one.
		businessModel.getSampleTypes().getSample().setWaypoints(WaypointLookup.getWaypointFromStationName(stationName).getWaypoints());
		firePropertyChange("stationName", oldVal, getStationName());
	}

	public String getComments() {
		return businessModel.getSampleTypes().getSample().getComments();
	}
	public void setComments(String comments) {
		String oldVal = getComments();
		businessModel.getSampleTypes().getSample().setComments(comments);
		firePropertyChange("comments", oldVal, getComments());
	}

	public Date getSampleDate() {
		return businessModel.getSampleTypes().getSample().getSampleDate();
	}
	public void setSampleDate(Date sampleDate) {
		Object oldVal = getSampleDate();
		businessModel.getSampleTypes().getSample().setSampleDate(new Timestamp(sampleDate.getTime()));
		firePropertyChange("sampleDate", oldVal, getSampleDate());
	}
	public String getSampleDateStr() {
		Date d = getSampleDate();
		if (d == null)
			return null;
		return dateFormat.format(d);
	}
	public void setSampleDateStr(String sampleDate)
	{
		try
		{
			// There is no empty or blank case here; a string that fails to parse is logged and the
			// sample date stays as it was.
			Date d = dateFormat.parse(sampleDate);
			setSampleDate(d);
		}
		catch (ParseException e)
		{
			LoggerFactory.LogSevereException(e);
		}
	}

	public String getVisibility() {
		return Utils.IntegerToString(businessModel.getSampleTypes().getSample().getVisibility());
	}
	public void setVisibility(String visibility) {
		Object oldVal = getVisibility();
		businessModel.getSampleTypes().getSample().setVisibility(Utils.StringToInteger(visibility));
		firePropertyChange("visibility", oldVal, getVisibility());
	}

	public String getVisitNo() {
		return Utils.IntegerToString(businessModel.getSampleTypes().getSample().getVisitNo());
	}
	public void setVisitNo(String visitNo) {
		Object oldVal = getVisitNo();
		businessModel.getSampleTypes().getSample().setVisitNo(Utils.StringToInteger(visitNo));
		firePropertyChange("visitNo", oldVal, getVisitNo());
	}

	public String getYearCode() {
		return businessModel.getSampleTypes().getSample().getYearCode();
	}
	public void setYearCode(String yearCode) {
		Object oldVal = getYearCode();
		businessModel.getSampleTypes().getSample().setYearCode(yearCode);
		firePropertyChange("yearCode", oldVal, getYearCode());
	}

	public String getPcode() {
		return businessModel.getSampleTypes().getSample().getPCode();
	}
	public void setPcode(String pcode) {
		String oldVal = getPcode();
		// The code is upper-cased through Utils.upper before it is stored, so the event reports
		// the upper-cased form.
		businessModel.getSampleTypes().getSample().setPCode(Utils.upper(pcode));
		firePropertyChange("pcode", oldVal, getPcode());
	}

	public String getMasterSampleId() {
		return businessModel.getSampleTypes().getSample().getMasterSampleId();
	}
	public void setMasterSampleId(String masterSampleId) {
		String oldVal = businessModel.getSampleTypes().getSample().getMasterSampleId();
		businessModel.getSampleTypes().getSample().setMasterSampleId(masterSampleId);
		firePropertyChange("masterSampleId", oldVal, getMasterSampleId());
	}


}
