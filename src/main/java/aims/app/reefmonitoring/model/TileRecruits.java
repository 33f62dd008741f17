/*
 * Model of one recruit record on a tile surface, holding its ids, abundance text and micro habitat
 * id in fields. The micro habitat name is not stored: it is derived from the id through
 * HabitatLookup, and the name setter converts back the same way. Each id change therefore fires
 * both the id event and the derived name event. Genus id changes likewise fire a genus event
 * alongside the id event.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.AimsModel;
import aims.app.reefmonitoring.lookups.HabitatLookup;

import java.io.Serializable;

public class TileRecruits extends AimsModel {
	
	
	public static final String PROPNAME_TILE_SURFACE_SID   = "tileSurfaceSid";
	public static final String PROPNAME_GENUS_SID          = "genusSid";
	public static final String PROPNAME_GENUS              = "genus";
	public static final String PROPNAME_ABUNDANCE          = "abundance";
	public static final String PROPNAME_MICRO_HABITAT_SID  = "microHabitatSid";
	public static final String PROPNAME_MICRO_HABITAT      = "microHabitat";
	protected static final String PROPNAME_TILE_RECRUIT_SID = "tileRecruitsSid";
	
	

	private int tileSurfaceSid;
	private int tileRecruitsSid;
	private int genusSid;
	private String abundance;
	/**
	 * An Integer rather than an int, so it can be null when no habitat is set.
	 */
	private Integer microHabitatSid;

	
	
	public TileRecruits()
	{
		setAlwaysDirty(false);		
		setUUIDPrimaryKey(true);
	}
	/**
	 * Defaults the micro habitat to "Bare", which takes effect only if HabitatLookup knows that
	 * name.
	 */
	public TileRecruits(TileSurfacePM tileSurface)
	{
		this();
		setMicroHabitat("Bare");
	}

	public Serializable getPrimaryKey() {
		return getTileRecruitsSid();
	}

	public int getTileSurfaceSid() {
		return tileSurfaceSid;
	}
	public void setTileSurfaceSid(int tileSurfaceSid) {
		int oldVal = this.tileSurfaceSid;
		this.tileSurfaceSid = tileSurfaceSid;
		firePropertyChange(PROPNAME_TILE_SURFACE_SID,oldVal, tileSurfaceSid);
	}
	
	
	
	public int getTileRecruitsSid()
	{return tileRecruitsSid;}
	public void setTileRecruitsSid(int val)
	{
		int oldVal = this.tileRecruitsSid;
		this.tileRecruitsSid = val;
		firePropertyChange(PROPNAME_TILE_RECRUIT_SID, oldVal, tileRecruitsSid);
	
	}

	public int getGenusSid() {
		return genusSid;
	}
	/**
	 * Old values are captured before the field changes, so both events carry the real before
	 * value.
	 */
	public void setGenusSid(int genusSid) {
		Object oldValue= getGenusSid();
		Object oldGenus = getGenus();
		this.genusSid = genusSid;
		firePropertyChange(PROPNAME_GENUS_SID,oldValue, genusSid);
		firePropertyChange(PROPNAME_GENUS,oldGenus, getGenus());
	}


	public String getAbundance() {
		return abundance;
	}
	public void setAbundance(String abundance) {
		Object oldValue = getAbundance();
		this.abundance = abundance;
		firePropertyChange(PROPNAME_ABUNDANCE,oldValue, abundance);
	}

	
	
	
	
	public String getGenus(){
		return null;
	}
	public void setGenus(String genus){
	}





	public Integer getMicroHabitatSid() {
		return microHabitatSid;
	}
	public void setMicroHabitatSid(Integer microHabitatSid) {
		Object oldValue = getMicroHabitatSid();
		Object oldMicroHabitat=this.getMicroHabitat();
		this.microHabitatSid = microHabitatSid;
		firePropertyChange(PROPNAME_MICRO_HABITAT_SID,oldValue, microHabitatSid);
		firePropertyChange(PROPNAME_MICRO_HABITAT,oldMicroHabitat, getMicroHabitat());
	}
	public String getMicroHabitat() {
		return HabitatLookup.getHabitat(microHabitatSid);
	}
	/**
	 * A lookup result of -1 marks an unknown name; the call then does nothing and fires no event.
	 */
	public void setMicroHabitat(String habitat) {
		int sid = HabitatLookup.getSid(habitat);
		if (sid != -1) setMicroHabitatSid(sid);
	}
}
