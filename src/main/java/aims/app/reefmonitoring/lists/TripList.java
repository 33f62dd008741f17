/*
 * Builds a read-only list of trips from a native query that groups one project's samples by year,
 * visit, cruise and sector, giving each group its lowest sample id and its first and last sample
 * dates. openDB picks the query by whether the cruise carries a visit number.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.Trip;

import java.util.Vector;

/**
 * TripList represents a list of Trips (PresentationModels).
 * 
 * The trips are populated by native SQL queries, so the result is not
 * persisted; saveCur and add therefore do nothing.
 */
public class TripList extends DatabaseGuiList {
	
	/**
	 * Same as SQLProject plus the visit_no = ?2 filter; both join sample to sample_types by master
	 * sample id, sample to waypoints by station name, and waypoints to reef_geolocale by reef id.
	 */
	private static final String SQLProjectVisit = "select " + 
		" min(sample_id) as stupidId, " + 
		"        year_code, " + 
		"visit_no, " + 
		"a_sector, " + 
		"cruise_code, " + 
		"min(sample_date) as start_date, " + 
		"max(sample_date) as finish_date " + 
		"from sample s, sample_types t, waypoints w, reef_geolocale r " + 
		"where s.p_code = ?1 " +
		"and visit_no = ?2 " +
		"and s.master_sample_id = t.master_sample_id " + 
		"and r.fullreef_id = w.fullreef_id " + 
		"and s.station_name = w.station_name " + 
		"group by year_code, " + 
		"visit_no, " + 
		"cruise_code, " +
		"a_sector";
	
	private static final String SQLProject = "select " + 
	" min(sample_id) as stupidId, " + 
	"        year_code, " + 
	"visit_no, " + 
	"a_sector, " + 
	"cruise_code, " + 
	"min(sample_date) as start_date, " + 
	"max(sample_date) as finish_date " + 
	"from sample s, sample_types t, waypoints w, reef_geolocale r " + 
	"where s.p_code = ?1 " +
	"and s.master_sample_id = t.master_sample_id " + 
	"and r.fullreef_id = w.fullreef_id " + 
	"and s.station_name = w.station_name " + 
	"group by year_code, " + 
	"visit_no, " + 
	"cruise_code, " +
	"a_sector";
	
	public void openDB(Cruise cruise){
		// A null or empty project code stops with a RuntimeException before any query runs.
		if( Utils.isNullOrEmpty( cruise.getPcode() ) ) throw new RuntimeException("You must supply a project code.");
		// The vector's order sets the positional parameters: the project code is ?1 and, when
		// present, the visit number is ?2.
		Vector v = new Vector<String>(1);
		v.add(cruise.getPcode());
		if( Utils.isNullOrEmpty( cruise.getVisitNo() ) ) {
			super.openDBNativeQuery(SQLProject,v,GlobalParamaters.getDATABASE_CONNECTION_PARAMS(), null);
			
		} else {
			v.add(cruise.getVisitNo());
			super.openDBNativeQuery(SQLProjectVisit,v,GlobalParamaters.getDATABASE_CONNECTION_PARAMS(), null);
			
		}
		// Called after either branch, so both queries leave the list with auto-save off for good.
		disableAutoSavePermanent();
	}
	
	public TripList(int gui) {
		super(GlobalParamaters.getDATABASE(),gui, Trip.class);
	}
	
	@Override
	public Trip getCurrent(){
		return (Trip)super.getCurrent();
	}
	
	@Override
	public Trip getLast(){
		return (Trip)super.getLast();
	}

	public int add() {
		// can't add to this
		return -1;
	}
	
	
	@Override
    public int saveCur(){

		return -1;
	}

}
