/*
 * Loads demography records for one sample or for a whole cruise. The per-sample openDB finds the
 * sample's "DEMOG" sample type and keeps it in sampleType. If that sample type is absent, it
 * creates and saves one with the master sample id plus "D", unless asked to fail instead. It then
 * queries the records bound to that sample type. The cruise variant clears sampleType and matches
 * by sample id prefix. add reads sampleType, so it needs a per-sample open first.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.DemogPM;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;

public class DemogList extends DatabaseGuiList {
	
	public static final String SQL_JOIN = "inner join fetch d.sampleTypes ";
	private static final String SQL = "select d from Demog d where d.sampleTypes.sampleId = :sampleId";
	/**
	 * Prefix match on the sample id: cruise code "AB1" matches every sample id that starts with
	 * "AB1".
	 */
	private static final String SQL_CRUISE = "select d from Demog  d where sample_Id like concat(:cruiseCode, '%')";
            
	private SampleTypesPM sampleType;
	
	public DemogList(int guiType) {
		super(GlobalParamaters.getDATABASE(), guiType, DemogPM.class);
		this.guiType = guiType;
	}
	
	public void openDB(SamplePM sample, DatabaseConnectionParams databaseConnectionParams) {
		openDB(sample, databaseConnectionParams, false);
	}

	public boolean openDB(SamplePM sample, DatabaseConnectionParams databaseConnectionParams,  boolean failIfNoSampleType) {
		SampleTypesList sampleTypesList = new SampleTypesList(21);
		sampleTypesList.openDB(sample, "DEMOG");
		if (sampleTypesList.isEmpty()) {
			if (failIfNoSampleType)
				return false;
			sampleTypesList.add(sample);
			sampleType = sampleTypesList.getCurrent();
			sampleType.setSampleId(sample.getMasterSampleId() + "D");
			sampleTypesList.saveCur();
		}
		// The sample type is read again here, so the created case and the existing case both leave
		// sampleType on the list's current row.
		sampleType = sampleTypesList.getCurrent();
		super.openDB(SQL, sampleType.getSampleTypes(), databaseConnectionParams);
		return true;
	}
	
	public void openDBForCruise(Cruise cruise, DatabaseConnectionParams databaseConnectionParams) {
		sampleType = null;
		super.openDB(SQL_CRUISE, cruise.makeCruiseAsParam(), databaseConnectionParams);
	}

	@Override
	public DemogPM getCurrent() {
		return (DemogPM) super.getCurrent();
	}

	/**
	 * The new record belongs to the stored sample type and copies the genus of the last record
	 * when there is one, so consecutive entries can share a genus.
	 */
	public int add() {
		DemogPM lastDemog = (DemogPM)getLast();
		DemogPM demog = new DemogPM();
		demog.setSampleTypes(sampleType.getSampleTypes());
		if (lastDemog != null)
			demog.setGenus(lastDemog.getGenus());
		return addObject(demog);
	}
	
	public SampleTypesPM getSampleType() {
		return sampleType;
	}
	
	/**
	 * Adds the given record unchanged; unlike add, it sets neither the sample type nor the genus.
	 */
	public int addDemog(DemogPM demog) {
		return addObject(demog);
	}
}
