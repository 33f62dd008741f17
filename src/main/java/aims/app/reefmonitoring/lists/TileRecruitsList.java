package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.ejb3.TileRecruitEntity;
import aims.app.reefmonitoring.ejb3.TileSurfaceEntity;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.TileSurfacePM;
import aims.app.reefmonitoring.presentationmodels.TileRecruitsPM;

import com.eaio.uuid.UUID;

/*
 * This class allows to retrieve, save and query for tile recruits 
 * relating to a specific tile surface.
 */

public class TileRecruitsList extends DatabaseGuiList{

	private static final String SQL = "from TileRecruitEntity where tileSurfaceSid=:tileSurfaceSid";
	
	private static final String SQL_BY_CRUISE = "select o from TileRecruitEntity o where " +
	"o.tileSurfaceByTileSurfaceSid.tilesByTileSid.sampleTypes.sample.cruiseCode=:cruiseCode";
	
	private TileSurfacePM tileSurface;
	
	public void openDB(Cruise cruise){
		// queries with the cruise as the parameter object; its recruits are on many surfaces
		this.tileSurface = null;
		super.openDB(SQL_BY_CRUISE, cruise.makeCruiseAsParam(),GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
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
		super(databaseID,gui,TileRecruitsPM.class);
	}

	/**
	 * A new recruit with micro habitat "Bare", on the surface the list was opened for (none when
	 * it was opened by cruise); its genus is chosen next.
	 */
	public int add() {
		TileRecruitsPM tileRecruits = new TileRecruitsPM(0);
		TileRecruitEntity entity = (TileRecruitEntity) tileRecruits.getBusinessModel();
		entity.setTileRecruitsSid(new UUID().toString());
		tileRecruits.setMicroHabitat("Bare");
		// attached after addObject, so the row being left is stored without this blank one
		int i = addObject(tileRecruits);
		if (tileSurface != null) {
			((TileSurfaceEntity) tileSurface.getBusinessModel()).addTileRecruit(entity);
		}
		return i;
	}

	/**
	 * The recruit leaves its surface's recruits too (if it has a surface), or storing the surface
	 * would store it again.
	 */
	@Override
	public void delete(int i) {
		TileRecruitEntity entity = (TileRecruitEntity) ((TileRecruitsPM) getThis(i)).getBusinessModel();
		if (entity.getTileSurfaceByTileSurfaceSid() != null) {
			entity.getTileSurfaceByTileSurfaceSid().getTileRecruitsesByTileSurfaceSid().remove(entity);
		}
		super.delete(i);
	}

}
