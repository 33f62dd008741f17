/*
 * Lists the MANTA sample types of one cruise whose sample waypoint is of type REEF CENTER, as
 * SampleTypesPM objects ordered by master sample id. openMantaDB must run first, because it stores
 * the cruise and the start sample id that add uses for an empty list. add creates a sample and its
 * sample type together and inserts both at once. saveThis checks the location before saving, and
 * delete removes the sample's data, then the sample type and sample, then the list entry.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.MantaSample;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;

public class MantaSampleList extends DatabaseGuiList {
	protected Cruise cruise;
	private static final String MANTA_SQL = "select t from SampleTypes t " + " where t.sample.cruiseCode=:cruiseCode "
			+ "and t.sample.waypoints.waypointType = 'REEF CENTER' " + "and t.sampleType = 'MANTA' "
			+ "order by t.sample.masterSampleId";
	protected String startSampleId;

	public MantaSampleList(int gui) {
		super(GlobalParamaters.getDATABASE(), gui, SampleTypesPM.class);
	}

	public void openMantaDB(Cruise cruise) {
		this.cruise = cruise;
		super.openDB(MANTA_SQL, cruise.makeCruiseAsParam(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());

		// The first sample's master id is the cruise code plus 001, so cruise code X gives X001.
		startSampleId = cruise.getCruiseCode() + "001";

	}

	public int add() {
		SampleTypesPM sampleTypes = new SampleTypesPM(0);
		sampleTypes.setSampleClass("K");
		sampleTypes.setSampleType("MANTA");

		SamplePM sample;
		// A non-empty list continues from the last sample's nextSample; an empty one starts at
		// startSampleId.
		if (!isEmpty()) {
			SampleTypesPM last = (SampleTypesPM) getLast();
			sample = last.getSample().nextSample();
		} else {
			sample = new MantaSample(cruise, startSampleId);
		}
		sampleTypes.setSample(sample);
		// The sample type id is the master sample id with M appended.
		sampleTypes.setSampleId(sample.getMasterSampleId() + "M");

		int r = addObject(sampleTypes);
		// The row is inserted straight away, so it exists in the database before any save.
		addToDatabase(sampleTypes);
		return r;
	}

	@Override
	public SampleTypesPM getCurrent() {
		return (SampleTypesPM) super.getCurrent();
	}
	
	@Override
	public int saveThis(int i) {
		LoggerFactory.getInstance().getLogger().info("Manta Sample List Save This");
		SampleTypesPM s = (SampleTypesPM) getThis(i);
		if (s != null)
		{
			// The reef is adjusted first, and a sample whose waypoint has no business model stops
			// the save with a RuntimeException asking for a location.
			s.fixMantaReefBeforeSave();
			if (s.getSample().getWaypoint().getBusinessModel() == null)
				throw new RuntimeException("Please enter a location");
		}
		return super.saveThis(i);
	}

	/**
	 * The sample is inserted before the sample type that refers to it, in one transaction. Status
	 * is set to unchanged only after the commit.
	 */
	public void addToDatabase(SampleTypesPM s) {
		Sample sample = s.getSampleTypes().getSample();
		GlobalParamaters.getDATABASE_OPERATIONS().startTransaction();
		GlobalParamaters.getDATABASE_OPERATIONS().insert(sample);
		GlobalParamaters.getDATABASE_OPERATIONS().insert(s.getSampleTypes());
		GlobalParamaters.getDATABASE_OPERATIONS().commit();
		s.setStatus(SampleTypesPM.STATUS_UNCHANGED);
	}

	@Override
	public void delete() {
		// delete the data belonging to this sample first
		SampleTypesList.deleteSample(getCurrent().getSample(), cruise, false);

		Sample sample = getCurrent().getSampleTypes().getSample();
		getCurrentIndex();
		// The sample type is deleted before the sample in one transaction, and the list entry is
		// removed only after the commit.
		GlobalParamaters.getDATABASE_OPERATIONS().startTransaction();
		GlobalParamaters.getDATABASE_OPERATIONS().delete(getCurrent().getSampleTypes());
		GlobalParamaters.getDATABASE_OPERATIONS().delete(sample);
		GlobalParamaters.getDATABASE_OPERATIONS().commit();
		deleteFromListOnly();
	}

}
