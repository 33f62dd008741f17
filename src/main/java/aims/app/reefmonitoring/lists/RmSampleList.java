package aims.app.reefmonitoring.lists;

import aims.app.reefmonitoring.model.SamplePM;

/**
 * Works like SampleList except that each later sample comes from the last sample's nextRmSample.
 * The first sample still uses the cruise and startSampleId.
 */
public class RmSampleList extends SampleList {
  public RmSampleList(int gui)
  {
    super(gui);
  }
  public int add()
  {
    SamplePM sample;
    if (!isEmpty())
    {
      SamplePM last = (SamplePM) getLast();
      sample = last.nextRmSample();
    }
    else
    {
      sample = new SamplePM(cruise, startSampleId);
    }
    return addObject(sample);
  }
}
