/*
 * Lists tiles either by a sample id or by a sample's master sample id; only openDB(String) records
 * the sample id that add uses to start the first tile. Each further tile comes from the last one's
 * nextTile, and after a save the current tile rebuilds its maps.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.model.TilesPM;

/*
 * This class pulls the tiles associated with the given sample_id.
 * It is a list of Tiles Samples (presentation models).
 */


public class TilesList extends DatabaseGuiList {

	private static final String SQL = "select t from TileEntity as t where t.sampleId = :sampleId";
	
	private static final String SQL_SAM = "select t from TileEntity as t where t.sampleTypes.sample.masterSampleId = :masterSampleId";
	
	private String sampleId;
	
	public TilesList(int gui) {
		super(GlobalParamaters.getDATABASE(),gui,TilesPM.class);
	}
	
	public void openDB(String sampleId){
		this.sampleId = sampleId;
		super.openDB(SQL, new TilesParams(sampleId), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
	}
	
	public void openDB(SamplePM sample){
		super.openDB(SQL_SAM, sample.getBusinessModel(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
	}

	public int add() {
		TilesPM oldTiles = (TilesPM) getLast();
		TilesPM newTiles = null;
		// A null from getLast is taken as an empty list, so the first tile is made from sampleId;
		// if nextTile gives null, nothing is added and 0 is returned.
		if( oldTiles == null ) newTiles = new TilesPM( sampleId );
		else newTiles = oldTiles.nextTile( );
		if( newTiles != null ) return addObject( newTiles );
		return 0;
	}
	
	@Override
	public int saveThis(int index_to_save) {
		System.out.println("saving the tiles");
		int ret = super.saveThis(index_to_save);
		// A NullPointerException here, such as with no current tile, is ignored so the save's
		// result is still returned.
		try {
			getCurrent().initMaps();
		} catch (NullPointerException e) {}
		return ret;
	}
	
	@Override
	public TilesPM getCurrent(){
		return (TilesPM)super.getCurrent();
	}

}
