package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;

/**
 * Holds a cruise's samples, either all of them or only those not at reef-centre waypoints. Each
 * open method records the cruise and the id given to the first sample when the list is empty.
 * After that, add derives the next sample from the last one. Deleting also removes the sample's
 * types, and saving refuses a sample that has no waypoint.
 */
public class SampleList extends DatabaseGuiList
{
  protected Cruise cruise;
  private static final String SQL =
    "select s from Sample  s where s.cruiseCode=:cruiseCode " +
    "order by s.masterSampleId";

  //excludes samples at reef center waypoints
  private static final String NOT_MANTA_SQL = "SELECT s FROM Sample s WHERE s.cruiseCode=:cruiseCode " +
  "and s.waypoints.waypointType <> 'REEF CENTER' order by s.masterSampleId";
  /**
   * Set only by the open methods. It is used only when add runs on an empty list.
   */
  protected String startSampleId;

  public SampleList(int gui)
  {
    super(GlobalParamaters.getDATABASE(), gui, SamplePM.class);
  }
  /*
 * opens all samples of the cruise
 */
  public void openDB(Cruise cruise)
  {
    this.cruise = cruise;
    LoggerFactory.LogInfo("Before open reefList");
    super.openDB(SQL, cruise.makeCruiseAsParam(),
                 GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
    LoggerFactory.LogInfo("After open reefList");
    // For a cruise code "ABC", the first new sample id is "ABC001".
    startSampleId =
        cruise.getCruiseCode() + "001";
  }
  /*
 * opens the samples of the cruise that are not at reef center waypoints
 */
  public void openNotMantaDB(Cruise cruise)
  {
    LoggerFactory.LogInfo("start");
    this.cruise = cruise;
    LoggerFactory.LogInfo("one");
    super.openDB(NOT_MANTA_SQL, cruise.makeCruiseAsParam(),
                 GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
    LoggerFactory.LogInfo("two");
    // Here the numbering starts at 101, so the first id for "ABC" is "ABC101".
    startSampleId =
        cruise.getCruiseCode() + "101";
    LoggerFactory.LogInfo("finish");
  }

  public int add()
  {
    SamplePM sample;
    // With existing rows, the id sequence continues from the last sample in list order, which the
    // queries sort by masterSampleId.
    if (!isEmpty())
    {
      SamplePM last = (SamplePM) getLast();
      sample = last.nextSample();
    }
    else
    {
      sample = new SamplePM(cruise, startSampleId);
    }
    return addObject(sample);
  }

  public SamplePM getCurrent()
  {
    return (SamplePM) super.getCurrent();
  }

  public void delete()
  {
    // Sample types are removed before the sample itself, using the stored cruise, so openDB or
    // openNotMantaDB must have run first.
    SampleTypesList.deleteSample(getCurrent(), cruise);
    super.delete();
  }

  public int saveThis(int i)
  {
    SamplePM s = (SamplePM) getThis(i);
    // A null row passes through unchecked. A sample without a waypoint stops the save with this
    // message.
    if ((s != null) && (s.getSample().getWaypoints() == null)) {
      throw new RuntimeException("Please enter a location");
    }
    return super.saveThis(i);

  }

  /**
   * Manual check that opens the cruise's non-reef-centre samples and prints how many were found.
   */
  public static void main(String[] args)
  {
    GlobalParamaters.setDATABASE(16);
   SampleList b = new SampleList(21);
   Cruise c = Cruise.readCruise();
   b.openNotMantaDB(c);
   System.out.println(b.getCount());
  }
}
