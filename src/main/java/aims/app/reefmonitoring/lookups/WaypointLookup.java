package aims.app.reefmonitoring.lookups;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.lists.WaypointList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.WaypointPM;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class WaypointLookup
{

    /**
     * Null until init builds it; init only rebuilds when this is null, so clearing it forces a
     * reload.
     */
    private static Hashtable stationNameToWaypoint = null;
    private static String pcode;

    private static List siteList;

    public static List getSiteList() { return siteList; }
    
    public static String getPcode()
    {
	return pcode;
    }

    /**
     * Set the Pcode for the sites list.  If the pcode is different
     * from the previous pcode then the all saved information
     * pertaining to the sites list will reset to null.  This forces
     * this information to get pre-processed again.
     * 
     * @param pcode The project code for the cruise
     */
    public static void setPcode(String pcode)
    {
	String oldVal = getPcode();

	WaypointLookup.pcode = pcode;

	// pcode must be non-null, since equals is called on it. Changing pcode drops both cached
	// structures.
	if (pcode.equals(oldVal) == false) {
	    siteList = null;
	    stationNameToWaypoint = null;	    
	}
    }

    /** 
     * Check if the modal data has changed.  If so then refresh the
     * station name lookup to waypoint object.
     * 
     * @param cruise The Cruise object used to get the pcode and open the waypoint list. 
     */
    public static void init(Cruise cruise)
    {
      LoggerFactory.LogInfo("Start WaypointLookup.init");
	setPcode(cruise.getPcode());

	// Same pcode as before: the cached lookup and site list are kept.
	if (stationNameToWaypoint != null) { return; } // Already initialised

	LoggerFactory.LogInfo("Before new waypointlist");
	WaypointList waypointList = new WaypointList(20);

	GlobalParamaters.getPleaseWait().setMessage("Initialising Sites List");
	waypointList.openDB(cruise);
	LoggerFactory.LogInfo("waypointlist open: records: " + waypointList.getCount());

	stationNameToWaypoint = new Hashtable();
	siteList = new ArrayList();

	// disable autosave for list
	waypointList.disableAutoSave();
	// store the sites
	for (boolean ok = waypointList.first(); ok; ok = waypointList.next())
	{
	    WaypointPM w = (WaypointPM)waypointList.getCurrent();
	    String name = w.getStationName();
	    if (name != null)
	    {
		name = name.trim();
		if (name != null)
		{
		    // With duplicate names, the later waypoint replaces the earlier in the map, but
		    // siteList keeps both entries.
		    stationNameToWaypoint.put(name, w);
		    siteList.add(name);
		}
	    }
	}
	// enable autosave
	waypointList.enableAutoSave();

	GlobalParamaters.getPleaseWait().setMessage("");
    }

    public static WaypointPM getWaypointFromStationName(String stationName)
    {
	try
	{
	    // Before init, or when stationName is null, Hashtable throws, and this returns null.
	    return (WaypointPM)stationNameToWaypoint.get(stationName);	    
	} 
	catch (Exception e)
	{
	    return null;
	}
    }
}
