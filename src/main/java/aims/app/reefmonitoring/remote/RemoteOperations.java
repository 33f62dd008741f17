/*
 * Static helpers that run photo selection, photo deletion and sample id renaming locally. Each
 * photo method opens a VpointList over all points for the given sample types, logs its count, then
 * selects or deletes. Any exception in either photo method is logged as severe and rethrown
 * wrapped in RuntimeException.
 */
package aims.app.reefmonitoring.remote;

import aims.app.generic.db.DatabaseOperations;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.db.MasterSampleIdRenamer;
import aims.app.reefmonitoring.db.MasterSampleIdRenamerParam;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.lists.VpointList;

import java.io.Serializable;

public class RemoteOperations implements Serializable
{

  public static void selectPhotosForTransect(SampleTypes key, int transectStartPoint, String[] photoCodes, int first,
                                             int second, Integer slatePanPoint, boolean specify)
  {
    try
    {
      LoggerFactory.LogInfo("start");
      VpointList photos = new VpointList(17, 21);
      photos.openDBAll(key);
      LoggerFactory.LogInfo("one " + photos.getCount());
      // Passes the caller's arguments through unchanged, with the sixth argument fixed to false.
      photos.selectPhotosLocal(transectStartPoint, photoCodes, first, second, slatePanPoint, false, specify);
      LoggerFactory.LogInfo("finish");
    } catch (Exception e)
    {
      LoggerFactory.LogInfo("Sam caught this");
      LoggerFactory.LogSevereException(e);
      throw new RuntimeException(e);
    }

  }

  public static void deletePhotosForTransect(SampleTypes sampleTypes)
  {
    try
    {
      LoggerFactory.LogInfo("start");
      VpointList vPoints = new VpointList(17, 21);
      vPoints.openDBAll(sampleTypes);
      LoggerFactory.LogInfo("one " + vPoints.getCount());
      // Deletes every point loaded by openDBAll, which is the whole set for these sample types.
      vPoints.deleteAll();
      LoggerFactory.LogInfo("finish");
    } catch (Exception e)
    {
      LoggerFactory.LogSevereException(e);
      throw new RuntimeException(e);
    }

  }

  public static void renameSampleId(MasterSampleIdRenamerParam param, DatabaseOperations dbOps)
  {
    // Delegates directly with no logging or wrapping, so failures reach the caller as thrown.
    MasterSampleIdRenamer.JustRenameLocal(param, dbOps);
  }

}
