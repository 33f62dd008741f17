package aims.app.reefmonitoring.gps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.PhotoPM;
import aims.app.reefmonitoring.model.WaypointPM;

import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.exif.ExifSubIFDDirectory;

import java.io.File;
import java.time.Instant;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Positions photos from a GPX track: the time a photo was taken (its EXIF DateTimeOriginal, a
 * camera clock time read in the machine's time zone) is matched to the track point nearest in
 * time (GPX times are UTC).
 */
public class PhotoWaypoint
{
  /* track point time in milliseconds -> latitude and longitude */
  private TreeMap<Long, double[]> track = new TreeMap<Long, double[]>();

  public PhotoWaypoint(String exifFilename)
  {
    setTrack(exifFilename);
  }


  /**
   * Reads the track points (trkpt with lat, lon and time) of a GPX file; points without a time
   * are left out.
   */
  public void setTrack(String filename)
  {
    track = new TreeMap<Long, double[]>();
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      NodeList points = factory.newDocumentBuilder().parse(new File(filename)).getElementsByTagNameNS("*", "trkpt");
      for (int i = 0; i < points.getLength(); i++)
      {
        Element point = (Element) points.item(i);
        NodeList time = point.getElementsByTagNameNS("*", "time");
        if (time.getLength() > 0)
          track.put(Instant.parse(time.item(0).getTextContent().trim()).toEpochMilli(),
                    new double[] {Double.parseDouble(point.getAttribute("lat")), Double.parseDouble(point.getAttribute("lon"))});
      }
    }
    catch (Exception e)
    {
      throw new RuntimeException("Unable to read the GPX track " + filename, e);
    }
    LoggerFactory.LogInfo(track.size() + " track points read from " + filename);
  }


  /**
   * The time the photo in the file was taken, in milliseconds.
   */
  private static long photoTime(String filename)
  {
    try
    {
      ExifSubIFDDirectory exif = ImageMetadataReader.readMetadata(new File(filename)).getFirstDirectoryOfType(ExifSubIFDDirectory.class);
      return exif.getDateOriginal(TimeZone.getDefault()).getTime();
    }
    catch (Exception e)
    {
      throw new RuntimeException("Unable to read the time the photo " + filename + " was taken", e);
    }
  }


  /**
   * The latitude and longitude of the track point nearest in time; the earlier one of two equally
   * near.
   */
  private double[] nearest(long time)
  {
    Map.Entry<Long, double[]> before = track.floorEntry(time);
    Map.Entry<Long, double[]> after = track.ceilingEntry(time);
    if (before == null && after == null)
      throw new RuntimeException("The GPX track has no timed track points to position the photo");
    if (before == null || (after != null && after.getKey() - time < time - before.getKey()))
      return after.getValue();
    return before.getValue();
  }


  /**
   * Writes the position at the time the photo was taken as a PHOTO waypoint named after the
   * photo's file (without its extension), for the pcode of the cruise settings.
   */
  private void WriteWaypointToDb(String filename)
  {
    double[] point = nearest(photoTime(filename));
    String stationName = filename.replaceFirst("^.*[\\\\/]", "").replaceFirst("\\.[^.]*$", "");
    WaypointPM waypoint = new WaypointPM();
    waypoint.setPcode(Cruise.readCruise().getPcode());
    waypoint.setStationName(stationName);
    waypoint.setGpsName(stationName);
    waypoint.setLatitudeDD(point[0]);
    waypoint.setLongitudeDD(point[1]);
    waypoint.setWaypointType("PHOTO");
    GlobalParamaters.getDATABASE_OPERATIONS().insertImmediate(waypoint);
    LoggerFactory.LogInfo("waypoint " + stationName + " written");
  }


  /**
   * Sets the photo's latitude and longitude to those of the track point nearest the time it was
   * taken.
   */
  public void GetLatsAndLongs(PhotoPM photo, String rootDir)
  {
    double[] point = nearest(photoTime(photo.getFullFileName(rootDir)));
    photo.setLatitude(Double.toString(point[0]));
    photo.setLongitude(Double.toString(point[1]));
  }


  public static void main(String[] args)
  {
    // Each doubled backslash in these literals is a single backslash, so the paths start with a
    // UNC network prefix.
    PhotoWaypoint p = new PhotoWaypoint("\\\\fileserver.example\\photos\\ProformaPhotos\\RAP\\200708\\JR\\TRACKS\\JRTracks_cleanG1.gpx");
    p.WriteWaypointToDb("\\\\fileserver.example\\photos\\ProformaPhotos\\RAP\\200708\\JR\\JR001\\21245 013.jpg");
  }

}
