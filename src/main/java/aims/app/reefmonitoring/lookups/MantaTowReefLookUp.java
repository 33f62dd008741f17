/*
 * Links manta tow station waypoints to reefs for one cruise. On its first call only, populate
 * stores the cruise, populates ReefLookUp and opens a WaypointList for that cruise. It then copies
 * the two maps that initMantaHashTables builds from REEF CENTER waypoints. getStationFromReefName
 * finds a reef's station, creating and saving one if needed, and getReefName maps a station back
 * to a reef through ReefLookUp.
 */
package aims.app.reefmonitoring.lookups;

import aims.app.generic.GlobalParamaters;
import aims.app.reefmonitoring.lists.WaypointList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.ReefPM;
import aims.app.reefmonitoring.model.WaypointPM;

import java.util.Hashtable;

public class MantaTowReefLookUp
{

    private static Hashtable stationToReef  = null;
    private static Hashtable reefToStation  = null;
    private static WaypointList wl;
    private static Cruise cruise;

    private static String getReefId(String station)
    {
        return (String)stationToReef.get(station);
    }

    private static WaypointPM getStationFromReefId(String reefId)
    {
        return (WaypointPM) reefToStation.get(reefId);
    }

    public static WaypointPM getStationFromReefName(String reefName)
    {
        ReefPM reef = ReefLookUp.getReefFromName(reefName);
        if( reef == null) return null;
        String reefId = reef.getFullReefId();
        if( reefId == null) return null;
        WaypointPM waypoint = getStationFromReefId( reefId );
        // When the reef has no station yet, a REEF CENTER waypoint is added through the shared
        // list and saved. Its name is the reef name, two spaces, then the cruise's code, and it is
        // put in both maps so later calls reuse it.
        if( waypoint == null)
        {
            String station = reefName+"  "+cruise.getPcode();
            wl.add( station );
            waypoint = wl.getCurrent();
            waypoint.setWaypointType("REEF CENTER");
            waypoint.setFullReefId(reefId);
            waypoint.setReef(reef);
            wl.saveCur();
            stationToReef.put( station, reefId );
            reefToStation.put( reefId, waypoint );
        }
        return waypoint;
    }

    public static String getReefName(String station)
    {
        // Expects a station that is in the map and whose reef id ReefLookUp knows.
        return ReefLookUp.getReefFromId( getReefId(station) ).getReefName();
    }

    public static void populate(Cruise cruise)
    {
        if( stationToReef == null)
        {
            // Later calls keep the first cruise and maps, even if a different cruise is passed.
            MantaTowReefLookUp.cruise = cruise;
            wl = new WaypointList( 21 );
            ReefLookUp.populate();
            GlobalParamaters.getPleaseWait().setMessage("Generating Manta Tow Reef lookup table");
            wl.openDB(cruise);
            wl.initMantaHashTables();
            stationToReef = wl.getStationToReef();
            reefToStation = wl.getReefToStation();
            GlobalParamaters.getPleaseWait().setMessage("");
        }
    }
}
