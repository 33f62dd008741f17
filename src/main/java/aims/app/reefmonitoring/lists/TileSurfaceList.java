package aims.app.reefmonitoring.lists;

import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.model.TileSurfacePM;
import aims.app.reefmonitoring.model.TilesPM;

/*
 * List containing the surfaces associated with a tile.
 * After loading, addAllSurfaces is called for the case that
 * fewer than all surfaces are present.
 */

public class TileSurfaceList extends DatabaseGuiList{
	
	private TilesPM tiles;
	
	// only need to query for current tile surfaces
	private static final String SQL = "from TileSurfacePM where tileSid = :tileSid order by surface";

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
		super(databaseID,gui);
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
	 *  Placeholder for adding a single tile surface; currently does nothing.
	 */
	public void add(String surface){
		
	}

	
	/**
	 * Adds all 3 tileSurfaces for this tile if not already added
	 */
	public void addAllSurfaces() {
		// Runs only when fewer than three surfaces were loaded. With two loaded, all three names
		// are still passed to add(String), not just the missing one.
		if (getCount()<SURFACES.length) {
			for (int i=0; i<SURFACES.length; i++){
				add(SURFACES[i]);
			}
		}
	}
}
