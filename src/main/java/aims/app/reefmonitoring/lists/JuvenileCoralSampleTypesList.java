/*
 * Lists Juvenilecoralsample1 rows of sample type JUVCOR as JuvenileCoralSampleTypesPM objects, for
 * one master sample or a whole cruise, ordered by sample id. openDB(SamplePM) stores the sample
 * that add needs to start an empty list. Later rows come from the last row's getNext, and add
 * returns -1 when that yields null.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.params.JuvenileCoralSampleParams;
import aims.app.reefmonitoring.presentationmodels.JuvenileCoralSampleTypesPM;

public class JuvenileCoralSampleTypesList extends DatabaseGuiList {
	protected static final String SQL_JOIN = "inner join fetch t.sampleTypes " + "inner join fetch t.sampleTypes.sample "
			+ "inner join fetch t.sampleTypes.sample.waypoint " + "inner join fetch t.sampleTypes.sample.waypoint.reef ";

	private static final String SQL = "select t from Juvenilecoralsample1 as t "
			+ "where t.sampleTypes.sample.masterSampleId=:masterSampleId and t.sampleTypes.sampleType= 'JUVCOR' "
			+ "order by t.sampleTypes.sampleId";
	private static final String SQL_CRUISE = "select t from Juvenilecoralsample1 as t "
			+ "where t.sampleTypes.sample.cruiseCode=:cruiseCode and t.sampleTypes.sampleType= 'JUVCOR' "
			+ "order by t.sampleTypes.sampleId";

	private SamplePM sample;

	public void openDB(SamplePM sample) {
		this.sample = sample;
		// The parameter object carries the master sample id and the type JUVCOR for the query's
		// named parameters.
		JuvenileCoralSampleParams thisParams = new JuvenileCoralSampleParams();
		thisParams.setMasterSampleId(sample.getMasterSampleId());
		thisParams.setSampleType("JUVCOR");
		super.openDB(SQL, thisParams, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
	}
	
	/**
	 * Leaves the stored sample as it was, so add on an empty list uses the sample from an earlier
	 * openDB(SamplePM), or null if there was none.
	 */
	public void openDB(Cruise cruise) {
		super.openDB(SQL_CRUISE, cruise.makeCruiseAsParam(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
	}

	public JuvenileCoralSampleTypesList(int gui) {
		super(GlobalParamaters.getDATABASE(), gui, JuvenileCoralSampleTypesPM.class);
	}

	@Override
	public JuvenileCoralSampleTypesPM getCurrent() {
		return (JuvenileCoralSampleTypesPM) super.getCurrent();
	}

	@Override
	public JuvenileCoralSampleTypesPM getLast() {
		return (JuvenileCoralSampleTypesPM) super.getLast();
	}

	public int add() {
		JuvenileCoralSampleTypesPM j;
		if (getCount() == 0) {
			j = new JuvenileCoralSampleTypesPM(sample);
		} else {
			j = getLast().getNext();
		}
		// A null next row is reported as -1 and nothing is added.
		if (j == null) return -1;
		return super.addObject(j);
	}
}
