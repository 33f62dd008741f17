/*
 * Pairs a waypoint read from a GPS import with a database waypoint and records how they compare
 * and what to do. autoMatchToDb, or manualMatchToDb for a user's choice, sets the match and the
 * action. doDbAction then inserts or updates the database waypoint according to that action.
 * Sorting puts rows in action order, then by name.
 */
package aims.app.reefmonitoring.model;

import aims.app.reefmonitoring.lists.WaypointList;

/**
 * GPS Waypoint model used for comparing import data with that in the database 
 * 
 */
public class GpsWaypoint implements Comparable
{
	//Available match strings
	public static final String MATCH_SAME_AS_DB = "Same as Database";
	public static final String MATCH_DIFFERENT_TO_DB = "Different to Database";
	public static final String MATCH_NO_MATCH = "No Match in Database";
	
	//Available action strings
	public static final String ACTION_NOT_CHECKED = "4. Not checked";
	public static final String ACTION_NO_ACTION = "3. No Action";
	public static final String ACTION_UPDATE_DB = "2. Update Database";
	public static final String ACTION_INSERT_DB = "1. Insert into Database";


	
	private String name;
	private double lattitude;
	private double longitude;
	
	private WaypointPM waypoint;
	private String match;
	/**
	 * Starts as not checked, with match left null, until a match is made.
	 */
	private String action = ACTION_NOT_CHECKED;
	
	/**
	 * Finds the database waypoint by GPS name. A latitude or longitude difference over 0.00001
	 * degrees counts as different: -19.1234 against -19.1235 differs by 0.0001, so that row is
	 * marked for update.
	 */
	public void autoMatchToDb(WaypointList waypointList)
	{
		
		waypoint = waypointList.findByGpsName(name);
		
		if(waypoint==null) //No match so create new waypoint
		{
			match = MATCH_NO_MATCH;
			action = ACTION_INSERT_DB;
		}
		else
		{
            boolean different = Math.abs(lattitude-waypoint.getLatitude().getDecimalDegrees()) > 0.00001 |
                                Math.abs(longitude-waypoint.getLongitude().getDecimalDegrees()) > 0.00001;
            
            if(different) //Lat and Lng are different
            {
            	   match = MATCH_DIFFERENT_TO_DB;
            	   action = ACTION_UPDATE_DB;
            }
            else
            {
        	   match = MATCH_SAME_AS_DB;
        	   action = ACTION_NO_ACTION;
            }
		}
	}
	
    /**
     * Links the chosen waypoint and copies the GPS coordinates into it at once. The action becomes
     * no action, so a later doDbAction leaves it alone.
     */
    public void manualMatchToDb(WaypointPM waypoint)
    {
        waypoint.setGpsName(name); //Set  waypoint GPS name so that we can match in future if needs be
        this.waypoint = waypoint;
        updateDb();
        match = MATCH_SAME_AS_DB;
        action = ACTION_NO_ACTION;
    }
    
	/**
	 * Only the insert and update actions do anything, and an update needs a linked waypoint.
	 */
	public void doDbAction(WaypointList waypointList)
	{
		if(action.equals(ACTION_INSERT_DB))
			insertIntoDb(waypointList);
		else if(action.equals(ACTION_UPDATE_DB)&waypoint!=null)
			updateDb();
	}
	
	/**
	 * Overwrites the linked waypoint's coordinates and marks its type as GPS.
	 */
	private void updateDb()
	{
        waypoint.setLatitudeDD(lattitude);
        waypoint.setLongitudeDD(longitude);
        waypoint.setWaypointType("GPS");
	}
	
	private void insertIntoDb(WaypointList waypointList)
	{
		// The new waypoint is created under the GPS name and is also given it as its GPS name, so
		// a later import matches it.
		waypoint = waypointList.add(name);
        waypoint.setGpsName(name); //Set GPS name so that we can attempt a match in the future
		updateDb();
	}
	
	/**
	 * Returns an empty string when no waypoint is linked.
	 */
	public String getDbStationName()
	{
		if(waypoint==null)
			return "";
		
		return waypoint.getStationName();
	}
	

	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		// Trimmed so that matching by GPS name ignores surrounding spaces.
		this.name = name.trim();
	}
	
	
	
	public String getLattitudeString() {
		return Double.toString(lattitude);
	}
	public String getLongitudeString() {
		return Double.toString(longitude);
	}

	
	public double getLattitude() {
		return lattitude;
	}	
	public void setLattitude(double lattitude) {
		this.lattitude = lattitude;
	}

	/**
	 * A non-numeric string is printed and the previous value is kept; setLongitudeString behaves
	 * the same way.
	 */
	public void setLattitudeString(String lattitude) {
    	try {
    		double dLattitude = Double.parseDouble(lattitude);
            this.lattitude = dLattitude;
    	}catch(NumberFormatException e) {
    		System.out.println(lattitude+" not a number");
    	}		
	}
	
	public void setLongitudeString(String longitude) {
    	try {
    		double dLongitude = Double.parseDouble(longitude);
            this.longitude = dLongitude;
    	}catch(NumberFormatException e) {
    		System.out.println(longitude+" not a number");
    	}		
	}

	
	public WaypointPM getWaypoint() {
		return waypoint;
	}
	public void setWaypoint(WaypointPM waypoint) {
		this.waypoint = waypoint;
	}
	public String getMatch() {
		return match;
	}
	public void setMatch(String match) {
		this.match = match;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}


    //Comparable interface
	@Override
	public int compareTo(Object o) {
		// The action strings start with a digit, so sorting lists inserts, then updates, then no
		// action, then unchecked rows, each group ordered by name.
		GpsWaypoint w = (GpsWaypoint)o;
		int result = getAction().compareTo(w.getAction());
		if(result==0)
			result = getName().compareTo(w.getName());
		return result;
	}

}
