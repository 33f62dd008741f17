/*
 * Lists Demog rows as JuvenileCoralPM objects, either for one master sample or for a whole cruise,
 * sorting after each load. Only a list opened for a sample can grow: add builds the first row from
 * the stored sample and each later one from the last row's getNext. It returns -1 when the list
 * was opened for a cruise, because that clears the stored sample.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.presentationmodels.JuvenileCoralPM;

public class JuvenileCoralList extends DatabaseGuiList
{
	protected static final String SQL_JOIN =
	"inner join fetch d.sampleTypes " +
	"inner join fetch d.sampleTypes.sample " +
	"inner join fetch d.sampleTypes.sample.waypoint " +
	"inner join fetch d.sampleTypes.sample.waypoint.reef " +
	"inner join fetch d.genus ";

	private static final String SQL =
		"select d from Demog d "+
		"where d.sampleTypes.sample.masterSampleId = :masterSampleId ";
	private static final String SQL_CRUISE =
		"select d from Demog d "+
		"where d.sampleTypes.sample.cruiseCode = :cruiseCode ";


	private SamplePM sample;

	/**
	 * Keeps the sample for add; the query's :masterSampleId is filled from sample.getSample().
	 */
	public void openDB(SamplePM sample)
	{
		this.sample = sample;
		super.openDB(SQL, sample.getSample(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
		sort();
	}
	
	public void openDB(Cruise cruise) {
		this.sample = null;
		super.openDB(SQL_CRUISE, cruise.makeCruiseAsParam(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
		sort();
	}

	public JuvenileCoralList(int gui)
	{
		super(GlobalParamaters.getDATABASE(), gui, JuvenileCoralPM.class);
	}

	@Override
	public JuvenileCoralPM getCurrent()
	{
		return(JuvenileCoralPM) super.getCurrent();
	}

	@Override
	public JuvenileCoralPM getLast()
	{
		return (JuvenileCoralPM) super.getLast();
	}

	public int add()
	{
		if (sample != null)
		{
			JuvenileCoralPM j;
			// An empty list starts from a fresh row numbered 0 for the sample; otherwise the new
			// row follows on from the last one.
			if (getCount() == 0)
				j = new JuvenileCoralPM(0, sample);
			else
				j = getLast().getNext();

		    return addObject(j);
		}
		return -1;
	}
}
