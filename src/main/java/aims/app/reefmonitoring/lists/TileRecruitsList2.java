/*
 * Lists every tile recruit whose surface's tile belongs to a sample of the given cruise, with the
 * getters narrowed to TileRecruitsPM; openDB(Cruise) must run before the list holds rows.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.presentationmodels.TileRecruitsPM;

/*
 * This class allows to retrieve, save and query for tile recruits 
 * belonging to a cruise.
 */

public class TileRecruitsList2 extends DatabaseGuiList{

	private static final String SQL_BY_CRUISE = "select o from TileRecruitEntity o where " +
	"o.tileSurfaceByTileSurfaceSid.tilesByTileSid.sampleTypes.sample.cruiseCode=:cruiseCode";
	
	public void openDB(Cruise cruise){
		super.openDB(SQL_BY_CRUISE, cruise.makeCruiseAsParam(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
	}
	
	public TileRecruitsList2(int gui){
		super(15,gui,TileRecruitsPM.class);
	}
	
	@Override
	public TileRecruitsPM getCurrent(){
		return (TileRecruitsPM)super.getCurrent();
	}

	@Override
	public TileRecruitsPM getLast(){
		return (TileRecruitsPM)super.getLast();
	}

	/**
	 * Appends a bare TileRecruitsPM(0) and returns the index addObject gives it; unlike
	 * TileRecruitsList.add, no surface, sid or micro habitat is set here.
	 */
	public int add() {
		return addObject(new TileRecruitsPM(0));
	}

}
