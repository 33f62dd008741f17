/*
 * Lists Rmmanta tow rows as MantaPM objects, either for one sample's MANTA sample type or for
 * every MANTA sample of a cruise. Opening for a sample first looks up that sample type and, unless
 * told to fail, creates and saves one when it is missing; its sample id then selects the tows. add
 * needs that stored sample type, so it works only after an openDB for a sample.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.MantaPM;
import aims.app.reefmonitoring.model.SamplePM;

public class MantaList extends DatabaseGuiList
{
	private SampleTypes sampleType;

	private static final String SQL =
			"select o from Rmmanta o where o.sampleId = :sampleId order by o.towSeqNo";
	private static final String SQL_FOR_CRUISE = 
			"select o from Rmmanta o where o.sampleId in " +
				"(select sampleId from SampleTypes where sample.cruiseCode = :cruiseCode)" +
			"order by sampleId, towSeqNo";


	public MantaList(int gui)
	{
		super(GlobalParamaters.getDATABASE(),gui, MantaPM.class);
	}

	public void openDB(SamplePM sample)
	{
		openDB(sample, false);
	}
	/**
	 * Returns false, without opening the list, only when no MANTA sample type exists and
	 * failIfNoSampleType is set. A created sample type's id is the master sample id plus M, so
	 * master ABC001 gives ABC001M.
	 */
	public boolean openDB(SamplePM sample, boolean failIfNoSampleType)
	{
		SampleTypesList sampleTypesList = new SampleTypesList(21);
		sampleTypesList.openDB(sample.getMasterSampleId(), "MANTA");
		if (sampleTypesList.isEmpty())
		{
			if (failIfNoSampleType)
				return false;
			sampleTypesList.add(sample);
			sampleType = sampleTypesList.getCurrent().getSampleTypes();
			sampleType.setSampleId(sample.getMasterSampleId() + "M");
			sampleTypesList.saveCur();
		}

		sampleType = sampleTypesList.getCurrent().getSampleTypes();
		super.openDB(SQL, sampleType, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
		return true;
	}

	public void openDBForCruise(Cruise cruise)
	{
		// Cleared here, so add cannot be used on a cruise-wide list.
		sampleType = null;
		super.openDB(SQL_FOR_CRUISE, cruise.makeCruiseAsParam(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
	}

	public int add()
	{
		MantaPM manta = new MantaPM(0);
		manta.setSampleId(sampleType.getSampleId());
		
		// default scar value for a new tow
		manta.setScar("A");

		// Tow numbers go up by one from the last row, so a last tow of 7 gives 8; the first tow is
		// 1.
		if (isEmpty())
		{
			manta.setTowSeqNo(1);
		}
		else
		{
			// carry the previous tow's values over to the new one
			MantaPM last = (MantaPM) getLast();
			manta.setTowSeqNo(last.getTowSeqNo() + 1);
			manta.setLiveCoral(last.getLiveCoral());
			manta.setSoftCoral(last.getSoftCoral());
			manta.setDeadCoral(last.getDeadCoral());

			manta.setObserver(last.getObserver());
			manta.setVis(last.getVis());

		}

		return addObject(manta);
	}

	@Override
	public MantaPM getCurrent()
	{
		return (MantaPM) super.getCurrent();
	}
}
