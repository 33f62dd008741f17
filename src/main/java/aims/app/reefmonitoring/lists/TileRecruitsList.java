package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.TileSurfacePM;

/*
 * This class allows to retrieve, save and query for tile recruits 
 * relating to a specific tile surface.
 */

public class TileRecruitsList extends DatabaseGuiList{

	private static final String SQL = "from TileRecruits where tileSurfaceSid=:tileSurfaceSid";
	
	private static final String SQL_BY_CRUISE = "select o from TileRecruitEntity o where " +
	"o.tileSurfaceByTileSurfaceSid.tilesByTileSid.sampleTypes.sample.cruiseCode=:cruiseCode";
	
	private TileSurfacePM tileSurface;
	
	public void openDB(Cruise cruise){
		// queries with the cruise as the parameter object
		super.openDB(SQL, cruise.makeCruiseAsParam(),GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
	}
	
	/**
	 * Keeps the surface, then passes it as the parameter object for the :tileSurfaceSid named
	 * parameter in SQL.
	 */
	public void openDB(TileSurfacePM tileSurface, DatabaseConnectionParams params){
		// get all tile recruits belonging to the given tile surface
		this.tileSurface = tileSurface;
		super.openDB(SQL,tileSurface, params);
	}
	
	public TileRecruitsList(int databaseID, int gui) {
		super(databaseID,gui);
	}

	public int add() {
		return -1; /*TODO this is a placeholder only return*/
	}

}
