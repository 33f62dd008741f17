package aims.app.reefmonitoring.gps;

import aims.app.reefmonitoring.model.PhotoPM;

public class PhotoWaypoint
{
  public PhotoWaypoint(String exifFilename)
  {
    setTrack(exifFilename);
  }


  public void setTrack(String filename)
  {

  }


  private void WriteWaypointToDb(String filename)
  {
  }


  public void GetLatsAndLongs(PhotoPM photo, String rootDir)
  {
  }


  public static void main(String[] args)
  {
    // Each doubled backslash in these literals is a single backslash, so the paths start with a
    // UNC network prefix.
    PhotoWaypoint p = new PhotoWaypoint("\\\\fileserver.example\\photos\\ProformaPhotos\\RAP\\200708\\JR\\TRACKS\\JRTracks_cleanG1.gpx");
    p.WriteWaypointToDb("\\\\fileserver.example\\photos\\ProformaPhotos\\RAP\\200708\\JR\\JR001\\21245 013.jpg");
  }

}
