/*
 * Presentation model over a TileEntity, one tile in a sample, together with its surfaces and the
 * recruits counted on each. Scalar fields pass through to the entity with change events, and the
 * integer ones are handled as text through the Utils conversions. Surfaces and recruits are
 * reached through an index that initMaps builds, keyed by surface name and then genus id.
 * setBusinessModel rebuilds that index, and setAbundance extends it as new cells are filled. A
 * genus id of "-1" addresses the surface's coraline algae value instead of a recruit.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.TileEntity;
import aims.app.reefmonitoring.ejb3.TileRecruitEntity;
import aims.app.reefmonitoring.ejb3.TileSurfaceEntity;

import com.eaio.uuid.UUID;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TilesPM extends TieredPresentationModel {
	
	
	public static final String PROPNAME_SAMPLE_ID          = "sampleId";
	public static final String PROPNAME_TILE_NO            = "tileNo";
	public static final String PROPNAME_TILE_ID            = "tileId";
	public static final String PROPNAME_PICKET_NO          = "picketNo";
	public static final String PROPNAME_DISTANCE_PICKET    = "distancePicket";
	public static final String PROPNAME_WHERE_AND_HOW_FAR  = "whereAndHowFar";
	public static final String PROPNAME_REEF_SLOPE         = "reefSlope";
	public static final String PROPNAME_TILE_ANGLE         = "tileAngle";
	public static final String PROPNAME_SEDIMENT_LOAD      = "sedimentLoad";
	public static final String PROPNAME_LOCAL_TOPOGRAPHY   = "localTopography";
	public static final String PROPNAME_CORALINE_ALGAE     = "coralineAlgae";
	public static final String PROPNAME_FISH_TERITORY      = "fishTeritory";
	public static final String PROPNAME_DOMINANT_CORAL_SPEC= "dominantCoralSpec";
	public static final String PROPNAME_NEAREST_CORAL_SPEC = "nearestCoralSpec";
	public static final String PROPNAME_ON_LIVE_CORAL      = "onLiveCoral";
	public static final String PROPNAME_NEAREST_TILE       = "nearestTile";
	public static final String PROPNAME_BASE_PLATE_OK      = "basePlateOk";
	public static final String PROPNAME_ATTACH_METHOD      = "attachMethod";
	public static final String PROPNAME_RUBBLE_STRUCTURE   = "rubbleStructure";
	public static final String PROPNAME_DISTANCE_NEAREST_TILE= "distanceNearestTile";
	public static final String PROPNAME_SPARE1             = "spare1";
	public static final String PROPNAME_SPARE2             = "spare2";
	public static final String PROPNAME_SPARE3             = "spare3";
	public static final String PROPNAME_SPARE4             = "spare4";
	public static final String PROPNAME_IS_ON_SOFT_CORAL   = "isOnSoftCoral";
	public static final String PROPNAME_DISTANCE_TO_POCILOPORA = "distanceToPocilopora";
	public static final String PROPNAME_DISTANCE_TO_SECOND_NEAREST = "distanceToSecondNearest";
	public static final String PROPNAME_SECOND_NEAREST_GENUS = "secondNearestGenus";
	public static final String PROPNAME_DISTANCE_TO_NEAREST = "distanceToNearest";
	public static final String PROPNAME_IS_ON_HARD_CORAL   = "isOnHardCoral";
	public static final String PROPNAME_TURF_ALGAE         = "turfAlgae";
	private static final String COMMENTS = "comments";
	

	
	private TileEntity businessModel;

	public TilesPM()
	{
		setAlwaysDirty(false);		
		setUUIDPrimaryKey(true);
	}

	public TilesPM(TileEntity businessModel)
	{
		this();
		setBusinessModel(businessModel);		
	}

	/**
	 * Passing 0 creates a new entity with an empty surface list, starting at tile 1 on picket 1,
	 * and the index stays empty to match that list. Other values create no entity.
	 */
	public TilesPM(Integer i)
	{
		this();
		if (i==0)
		{
			this.businessModel = new TileEntity();
			businessModel.setTileSurfacesByTileSid(new ArrayList<TileSurfaceEntity>());
			setTileNo("1");
			setPicketNo("1");
			
		}
	}
	
	
	
	
	/**
	 * this(0) already sets tile and picket to 1; they are set again here after the sample id.
	 */
	public TilesPM(String sampleId)
	{
		this(0);
		setSampleId(sampleId);
		setTileNo("1");
		setPicketNo("1");
	}
	
	/**
	 * Clears and refills the index from the entity's surfaces and their recruits. A later surface
	 * with the same name, or a later recruit with the same genus id, replaces the earlier map
	 * entry, although the entity keeps both.
	 */
	public void initMaps()
	{
		this.recruitsBySurface.clear();
		for (TileSurfaceEntity surface : businessModel.getTileSurfacesByTileSid())
		{
			RecruitsByGenus recruitsByGenus = new RecruitsByGenus();
			recruitsByGenus.surface = surface;
			recruitsByGenus.map  = new HashMap<String,TileRecruitEntity>();
			this.recruitsBySurface.put(surface.getSurface(), recruitsByGenus);
			for (TileRecruitEntity recruit: surface.getTileRecruitsesByTileSurfaceSid())
				recruitsByGenus.map.put(recruit.getGenusSid(),recruit);
		}
	}
	
	/**
	 * One index entry: a surface entity and its recruits keyed by genus id.
	 */
	private class RecruitsByGenus
	{
		 
		public Map<String, TileRecruitEntity> map;
		public TileSurfaceEntity surface;
		
	}
	
	
	/**
	 * Initialized at declaration, so the map exists before any constructor reaches
	 * setBusinessModel and initMaps.
	 */
	private Map<String, RecruitsByGenus> recruitsBySurface = new HashMap<String, RecruitsByGenus>();
	
	public Object getBusinessModel() {
		return businessModel;
	}
	/**
	 * Rebuilds the index so that lookups match the entity just set.
	 */
	public void setBusinessModel(Object businessModel) {
		this.businessModel = (TileEntity) businessModel;
		initMaps();
	}

	public Serializable getPrimaryKey() {
		return getTileSid();
	}

	public void setPrimaryKey(Serializable obj) {
		setTileSid((String) obj);
	}		

	public String getTileSid() {
		return businessModel.getTileSid();
	}

	public void setTileSid(String newVal) {
		businessModel.setTileSid(newVal);
	}

	public String getSampleId() {
		return businessModel.getSampleId();
	}

	public void setSampleId(String newVal) {
		Object oldVal = getSampleId();
		businessModel.setSampleId(newVal);
		firePropertyChange(PROPNAME_SAMPLE_ID,oldVal, getSampleId());
	}

	public String getTileNo() {
		return Utils.IntegerToString(businessModel.getTileNo());
	}

	public void setTileNo(String newVal) {
		String oldVal = getTileNo();
		businessModel.setTileNo(Utils.StringToInteger(newVal));
		firePropertyChange(PROPNAME_TILE_NO,oldVal, getTileNo());
	}

	public String getPicketNo() {
		return Utils.IntegerToString(businessModel.getPicket());
		
	}

	public void setPicketNo(String newVal) {
		String oldVal = getPicketNo();
		businessModel.setPicket(Utils.StringToInteger(newVal));
		firePropertyChange(PROPNAME_PICKET_NO,oldVal, getPicketNo());
	}

	
	public String getTileId() {
		return Utils.IntegerToString(businessModel.getTileId());
		
	}

	public void setTileId(String newVal) {
		String oldVal = getTileId();
		businessModel.setTileId(Utils.StringToInteger(newVal));
		firePropertyChange(PROPNAME_TILE_ID,oldVal, getTileId());
	}

	
	
	
	/**
	 * Genus "-1" returns the surface's coraline algae text, and any other genus returns that
	 * recruit's abundance as text. For example, ("S", "-1") reads the coraline algae of surface S.
	 */
	public String getAbundance(String Surface, String genus){
		try
		{
			if (genus.equals("-1"))
				return recruitsBySurface.get(Surface).surface.getCoralineAlgae();
			else
				return Utils.IntegerToString(recruitsBySurface.get(Surface).map.get(genus).getAbundance());
		}
		catch (Exception e){return "";}//surface or recruit not recorded
	}

	/**
	 * Fills one grid cell and creates whatever is missing on the way. A missing surface gets a
	 * surface entity with a new UUID id, added to both the tile entity and the index. For a real
	 * genus, a missing recruit gets an entity with its own UUID, added to both the surface and the
	 * index. Genus "-1" writes the coraline algae text instead. Entities are changed directly and
	 * no property change fires, so the status step below is what records the edit.
	 */
	public void setAbundance(String surface, String genus, String newVal){
		
		RecruitsByGenus recruitsByGenus = recruitsBySurface.get(surface);
		if (recruitsByGenus==null)
		{
			recruitsByGenus = new RecruitsByGenus();
			recruitsBySurface.put(surface, recruitsByGenus);
			recruitsByGenus.surface = new TileSurfaceEntity();
			recruitsByGenus.surface.setTileSurfaceSid(new UUID().toString());
			recruitsByGenus.surface.setSurface(surface);
			recruitsByGenus.surface.setTileRecruitsesByTileSurfaceSid(new ArrayList<TileRecruitEntity>());
			businessModel.addTileSurface(recruitsByGenus.surface) ;
			recruitsByGenus.map  = new HashMap<String,TileRecruitEntity>();
		}
		
		
		if (genus.equals("-1"))
			recruitsByGenus.surface.setCoralineAlgae(newVal);
		else
		{
			TileRecruitEntity recruits = recruitsByGenus.map.get(genus);
			if (recruits == null)
			{
				recruits = new TileRecruitEntity();
				recruits.setTileRecruitsSid(new UUID().toString());
				recruits.setGenusSid(genus);
				recruitsByGenus.surface.addTileRecruit(recruits);
				recruitsByGenus.map.put(genus, recruits);
			}
			recruits.setAbundance(Utils.StringToInteger(newVal));
		}
		// mark an untouched model as modified
		if (this.getStatus()==STATUS_UNCHANGED)
			this.setStatus(STATUS_MODIFIED);
	}
	
	
	/**
	 * Gives the picket for the tile after the current one. After tile 6 it is "3", after tile 12
	 * it is "5", and after tile 18 it is "-1", meaning there is no next tile. Otherwise the next
	 * tile stays on the current picket; for example, tile 4 on picket 1 gives "1".
	 */
	public String getNextPicketNo()
	{
		if (getTileNo().equals("6"))
			return "3";
		else if (getTileNo().equals("12"))
			return "5";
		else if (getTileNo().equals("18"))
			return "-1";
		else
			return getPicketNo();
	}
	
	/**
	 * Returns null after tile 18. Otherwise it returns a new tile in the same sample, with its
	 * number from Utils.plusOne on the current one and its picket from getNextPicketNo; for
	 * example, tile 6 yields a tile on picket 3. Only the sample id is carried over.
	 */
	public TilesPM nextTile()
	{
		String nextPicket = getNextPicketNo();
		if (nextPicket.equals("-1"))
			return null;
		else
		{	
			TilesPM newTiles = new TilesPM(0);	
			newTiles.setSampleId(getSampleId());
			newTiles.setTileNo(Utils.plusOne(getTileNo()));
			newTiles.setPicketNo(nextPicket);
			return newTiles;
		}
	}
	
	public static final String PROPNAME_MISSING = "missing";
	
	public String getMissing()
	{
		return businessModel.getMissing();
	}
	
	public void setMissing(String newVal)
	{
		String oldVal = getMissing();
		businessModel.setMissing(newVal);
		firePropertyChange(PROPNAME_MISSING, oldVal, getMissing());
	}
	
	public String getComments()
	{
		return businessModel.getComments();
	}
	
	public void setComments(String newVal)
	{
		String oldVal = getComments();
		businessModel.setComments(newVal);
		firePropertyChange(COMMENTS, oldVal, getComments());
	}
	
	
	
}
