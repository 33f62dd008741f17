/*
 * Loads waypoint rows for a program code and answers lookups over them. openDB(Cruise) or
 * openDBRmSite choose a query by program code and also store that code, which add(String) then
 * stamps on each new waypoint. After rows are loaded, initGpsHashTable and initMantaHashTables
 * walk the list with auto-save turned off and build the maps that findByGpsName and the
 * station/reef getters read. The matching init call must therefore come after opening and before
 * those reads. getRmWaypoint combines these steps to fetch one site's waypoint, and creates a
 * placeholder row when none exists.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.lookups.ReefLookUp;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.WaypointPM;
import aims.app.reefmonitoring.params.WaypointParam;

import java.util.Hashtable;

public class WaypointList extends DatabaseGuiList
{

    public static final
    String SQL_JOIN = "inner join fetch w.reef inner join fetch w.reef.sector ";

    private static final
    String SQL = "select w from Waypoints w where w.pCode=:pcode order by w.waypointType, w.stationName";
    
    private static final
    String inSiteSQL =  "select w from Waypoints w where w.pCode in ('IN', 'AAI') order by w.stationName";

    private static final
    String rmSiteSQL = "select w from Waypoints w where w.reefGeolocale.fullreefId = :fullReefId and w.siteNo  = :siteNo and w.pCode in ('RM', 'RAP', 'RMRAP') ";

    private static final
    String waSiteSQL = "select w from Waypoints w where w.reefGeolocale.fullreefId = :fullReefId and w.siteNo  = :siteNo and w.pCode like 'WA%' ";

    private static final
    String otSiteSQL = "select w from Waypoints w where w.pCode=:pcode and w.reefGeolocale.fullreefId = :fullReefId and w.siteNo = :siteNo";

    /**
     * Built by initGpsHashTable from trimmed GPS names; null until that method has run.
     */
    private Hashtable gpsNameToWaypoint;
    /**
     * stationToReef and reefToStation are filled only by initMantaHashTables, from REEF CENTER
     * waypoints: station name to full reef id, and full reef id to the waypoint itself.
     */
    private Hashtable stationToReef;
    private Hashtable reefToStation;


    private String pcode;


    public String getPcode()
    {
        return pcode;
    }

    public void setPcode(String pcode)
    {
        this.pcode = pcode;
    }

    public WaypointList(int gui)
    {
        super(GlobalParamaters.getDATABASE(), gui, WaypointPM.class);
        LoggerFactory.LogInfo("Waypoint List created");
    }

    public int add()
    {
        return 0;
    }

    public void initGpsHashTable()
    {

        // Each call starts a fresh map. Rows with a null GPS name are skipped, and a repeated
        // trimmed name keeps the last row visited.
        gpsNameToWaypoint = new Hashtable();
        // Auto-save is off while first()/next() move the cursor, and is restored once the walk
        // ends.
        disableAutoSave();

        for(boolean ok=first(); ok; ok=next())
        {
            WaypointPM w = getCurrent();
            String name = w.getGpsName();
            if( name != null )
            {
                name = name.trim();
                if(name != null)
                    gpsNameToWaypoint.put(name, w);
            }
        }
        enableAutoSave();
    }

    /**
     * Matches the exact trimmed key, so callers should pass a trimmed name; returns null when the
     * name is absent.
     */
    public WaypointPM findByGpsName(String gpsName)
    {
        return (WaypointPM)gpsNameToWaypoint.get(gpsName);
    }

    @Override
    public WaypointPM getCurrent()
    {
        return (WaypointPM) super.getCurrent();
    }

    public static WaypointPM getRmWaypoint(String pcode, String reefName, String siteNo){
        // The reef name is resolved to a full reef id through ReefLookUp, which must already be
        // populated.
        String reefId = ReefLookUp.getReefFromName(reefName).getFullReefId();
        WaypointList waypointList = new WaypointList( 21 );

        waypointList.openDBRmSite(pcode, reefId, siteNo);
        // When the site has no waypoint, a placeholder is added and saved so the next call finds
        // it. For reef Alpha, site 3 and program RM, its station name is "Alpha 3 RM" and its type
        // is AAAMISSING.
        if ( waypointList.isEmpty() ){
            waypointList.add(reefName + " " + siteNo + " " + pcode);
            waypointList.getCurrent().setWaypointType("AAAMISSING");
            waypointList.getCurrent().setFullReefId(reefId);
            waypointList.getCurrent().setSiteNo(siteNo);
            waypointList.saveCur();
        }

        // Returns the current row, which is either the first match or the placeholder just added.
        return (WaypointPM)waypointList.getCurrent();
    }

    public void openDBRmSite(String pcode, String reefId, String siteNo)
    {
        this.pcode = pcode;
        try
        {
            WaypointParam thisParams = new WaypointParam();
			thisParams.setPcode(pcode);
            thisParams.setFullReefId(reefId);
			thisParams.setSiteNo(siteNo);
            LoggerFactory.LogInfo("Before open waypointList");
            // RM, RAP and RMRAP share one query that accepts all three codes, so the exact code
            // passed does not narrow the result. Codes starting with WA match any WA-prefixed
            // code, and every other code must match exactly.
            if ( pcode.equals("RM") | pcode.equals("RAP") | pcode.equals("RMRAP") ){
                super.openDB(rmSiteSQL, thisParams, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
            } else if ( pcode.startsWith("WA") ){
                super.openDB(waSiteSQL, thisParams, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
            } else {
                super.openDB(otSiteSQL, thisParams, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
            }
            LoggerFactory.LogInfo("After open waypointList");
        }
        catch (Exception e)
        {
            LoggerFactory.LogSevereException(e);
        }
    }

    public void openDB(Cruise cruise)
    {
        LoggerFactory.LogInfo("start waypointList.opeDB");
        pcode = cruise.getPcode();
        try
        {
            LoggerFactory.LogInfo("Before open waypointList");
            // IN uses a query that covers both the IN and AAI codes and binds no code of its own.
            // Any other code filters on the cruise's code and orders by waypoint type, then
            // station name.
            if ( pcode.equals("IN") ){
                super.openDB(inSiteSQL, cruise.makeCruiseAsParam(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
            } else {
                super.openDB(SQL, cruise.makeCruiseAsParam(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
            }
            LoggerFactory.LogInfo("after open waypointList");

        }
        catch (Exception e)
        {
            LoggerFactory.LogSevereException(e);
        }
    }

    /**
     * Uses the pcode stored by the last open call. It is null if neither open method has run and
     * setPcode was not called.
     */
    public WaypointPM add(String stationName)
    {
        WaypointPM w = new WaypointPM();
        w.setPcode(pcode);
        w.setStationName(stationName);
        super.addObject(w);
        return w;
    }

    public void initMantaHashTables()
    {
        stationToReef = new Hashtable(5000);
        reefToStation = new Hashtable(5000);
        disableAutoSave();
        for(boolean ok=first(); ok; ok=next())
        {
            WaypointPM w = getCurrent();
            // Only REEF CENTER waypoints are mapped; a second one for the same station or reef
            // overwrites the first.
            if( w.getWaypointType().equals("REEF CENTER"))
            {
                stationToReef.put(w.getStationName(), w.getWaypoints().getReefGeolocale().getFullreefId());
                reefToStation.put(w.getWaypoints().getReefGeolocale().getFullreefId(), w);
            }
        }
        enableAutoSave();
    }

    public Hashtable getStationToReef()
    {
        return stationToReef;
    }

    public void setStationToReef(Hashtable stationToReef)
    {
        this.stationToReef = stationToReef;
    }

    public Hashtable getReefToStation()
    {
        return reefToStation;
    }

    public void setReefToStation(Hashtable reefToStation)
    {
        this.reefToStation = reefToStation;
    }
}
