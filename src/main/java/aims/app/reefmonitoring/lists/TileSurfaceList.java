package aims.app.reefmonitoring.lists;

import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.ejb3.TileEntity;
import aims.app.reefmonitoring.ejb3.TileRecruitEntity;
import aims.app.reefmonitoring.ejb3.TileSurfaceEntity;
import aims.app.reefmonitoring.model.TileSurfacePM;
import aims.app.reefmonitoring.model.TilesPM;

import java.util.ArrayList;

/*
 * List containing the surfaces associated with a tile.
 * After loading, addAllSurfaces is called for the case that
 * fewer than all surfaces are present.
 */

public class TileSurfaceList extends DatabaseGuiList{
	
	private TilesPM tiles;
	
	// only need to query for current tile surfaces
	private static final String SQL = "from TileSurfaceEntity where tileSid = :tileSid order by surface";

	// these are the three surfaces for a tile
	private static final String[] SURFACES = {"1.TOP", "2.BOTTOM", "3.EDGE"};
	
	/**
	 * Load failures, including any from addAllSurfaces, are logged as severe and not rethrown, so
	 * the list stays in whatever state the load left it.
	 */
	public void openDB(TilesPM tiles, DatabaseConnectionParams params){
		this.tiles = tiles;
		try {
			super.openDB(SQL, tiles, params);
			addAllSurfaces();
		} catch (Exception e) {
			LoggerFactory.LogSevereException(e);
		} 
	}
	
	public TileSurfaceList(int databaseID, int gui) {
		super(databaseID,gui,TileSurfacePM.class);
	}
	
	@Override
	public TileSurfacePM getCurrent(){
		return (TileSurfacePM)super.getCurrent();
	}
	
	// TODO should we allow storing of surfaces at all if they aren't already initialized
	public int add() {
		return 0;
	}
	
	/**
	 * Adds the surface to the tile and stores it at once, so that recruits can be stored on it,
	 * unless the tile has it already.
	 */
	public void add(String surface){
		for (Object o : getDatabaseList().getList()) {
			if (surface.equals(((TileSurfacePM) o).getSurface())) {
				return;
			}
		}
		TileSurfacePM tileSurface = new TileSurfacePM(0);
		TileSurfaceEntity entity = (TileSurfaceEntity) tileSurface.getBusinessModel();
		entity.setSurface(surface);
		entity.setTileRecruitsesByTileSurfaceSid(new ArrayList<TileRecruitEntity>());
		((TileEntity) tiles.getBusinessModel()).addTileSurface(entity);
		saveThis(addObject(tileSurface));
	}

	
	/**
	 * Adds all 3 tileSurfaces for this tile if not already added
	 */
	public void addAllSurfaces() {
		// Runs only when fewer than three surfaces were loaded; add(String) skips those there.
		if (getCount()<SURFACES.length) {
			for (int i=0; i<SURFACES.length; i++){
				add(SURFACES[i]);
			}
		}
	}
}
