package aims.app.reefmonitoring.model;

import aims.app.generic.models.AimsModel;

import java.io.Serializable;

/**
 * Inshore site description held as plain strings. Each setter reads the old value before assigning
 * and fires the change under its PROPNAME_ constant, so listeners get both values.
 */
public class InshoreSite extends AimsModel
{
    public InshoreSite()
    {
    	super();
    	setAlwaysDirty(false);
    }
    
   	/**
   	 * Unlike the other properties, setting the waypoint fires no change event.
   	 */
   	private WaypointPM waypoint; //Waypoint holds details of lat/lng etc 

	public WaypointPM getWaypoint()
	{
		return waypoint;
	}
	public void setWaypoint(WaypointPM waypoint)
	{
		this.waypoint = waypoint;
	}
	

	//Station Name
	public static final String PROPNAME_STATION_NAME = "stationName";
	
	
	private String stationName;
	
	//Island height 
	public static final String PROPNAME_ISLAND_HEIGHT = "islandHeight";
	
	/**
	 * Heights, widths and depths are free text. Nothing here checks that they are numbers.
	 */
	private String islandHeight;

	//Aspect 
	public static final String PROPNAME_ASPECT = "aspect";
	
	private String aspect;
	
	//Current 	
	public static final String PROPNAME_CURRENT = "current";

	private String current;
	
	//Vegetation	
	public static final String PROPNAME_VEGETATION = "vegetation";

	private String vegetation;
	
	//Reef Flat Width
	public static final String PROPNAME_REEF_FLAT_WIDTH = "reefFlatWidth";

	private String reefFlatWidth;
	
	//Shoreline Type 	
	public static final String PROPNAME_SHORE_LINE_TYPE = "shoreLineType";

	private String shoreLineType;

	//Depth Off Shore 	
	public static final String PROPNAME_DEPTH_OFF_SHORE = "depthOffShore";
	
	private String depthOffShore;
	
	//Substrate 	
	public static final String PROPNAME_SUBSTRATE_AT_BASE = "substrateAtBase";

	private String substrateAtBase;

	//Reef Edge	
	public static final String PROPNAME_REEF_EDGE = "reefEdgeConvolutedOrUniform";

	/**
	 * The constant is named PROPNAME_REEF_EDGE, but its value matches the field name, and
	 * listeners receive that value.
	 */
	private String reefEdgeConvolutedOrUniform;

	//Wave Action	
	public static final String PROPNAME_WAVE_ACTION = "waveAction";

	private String waveAction;

	
	
	/**
	 * The station name is the identity. Changing it changes the key, and the key is null until a
	 * name is set.
	 */
	public Serializable getPrimaryKey()
	{
		return getStationName();
	}
	

	
	
	/**
	 * @return Returns the stationName.
	 */
	public String getStationName() {
		return stationName;
	}
	/**
	 * @param stationName The stationName to set.
	 */
	public void setStationName(String stationName) {
		Object oldValue = getStationName();
		this.stationName = stationName;
		firePropertyChange(PROPNAME_STATION_NAME,oldValue,stationName);
	}
	/**
	 * @return Returns the aspect.
	 */
	public String getAspect() {
		return aspect;
	}
	/**
	 * @param aspect The aspect to set.
	 */
	public void setAspect(String aspect) {
		Object oldValue = getAspect();
		this.aspect = aspect;
		firePropertyChange(PROPNAME_ASPECT,oldValue,aspect);
	}
	/**
	 * @return Returns the current.
	 */
	public String getCurrent() {
		return current;
	}
	/**
	 * @param current The current to set.
	 */
	public void setCurrent(String current) {
		Object oldValue = getCurrent();
		this.current = current;
		firePropertyChange(PROPNAME_CURRENT,oldValue,current);
	}
	/**
	 * @return Returns the depthOffShore.
	 */
	public String getDepthOffShore() {
		return depthOffShore;
	}
	/**
	 * @param depthOffShore The depthOffShore to set.
	 */
	public void setDepthOffShore(String depthOffShore) {
		Object oldValue = getDepthOffShore();
		this.depthOffShore = depthOffShore;
		firePropertyChange(PROPNAME_DEPTH_OFF_SHORE,oldValue,depthOffShore);
	}
	/**
	 * @return Returns the islandHeight.
	 */
	public String getIslandHeight() {
		return islandHeight;
	}
	/**
	 * @param islandHeight The islandHeight to set.
	 */
	public void setIslandHeight(String islandHeight) {
		Object oldValue = getIslandHeight();
		this.islandHeight = islandHeight;
		firePropertyChange(PROPNAME_ISLAND_HEIGHT,oldValue,islandHeight);
	}
	/**
	 * @return Returns the reefEdgeConvolutedOrUniform.
	 */
	public String getReefEdgeConvolutedOrUniform() {
		return reefEdgeConvolutedOrUniform;
	}
	/**
	 * @param reefEdgeConvolutedOrUniform The reefEdgeConvolutedOrUniform to set.
	 */
	public void setReefEdgeConvolutedOrUniform(
			String reefEdgeConvolutedOrUniform) {
		Object oldValue = getReefEdgeConvolutedOrUniform();
		this.reefEdgeConvolutedOrUniform = reefEdgeConvolutedOrUniform;
		firePropertyChange(PROPNAME_REEF_EDGE,oldValue,reefEdgeConvolutedOrUniform);
	}
	/**
	 * @return Returns the reefFlatWidth.
	 */
	public String getReefFlatWidth() {
		return reefFlatWidth;
	}
	/**
	 * @param reefFlatWidth The reefFlatWidth to set.
	 */
	public void setReefFlatWidth(String reefFlatWidth) {
		Object oldValue = getReefFlatWidth();
		this.reefFlatWidth = reefFlatWidth;
		firePropertyChange(PROPNAME_REEF_FLAT_WIDTH,oldValue,reefFlatWidth);
	}
	/**
	 * @return Returns the shoreLineType.
	 */
	public String getShoreLineType() {
		return shoreLineType;
	}
	/**
	 * @param shoreLineType The shoreLineType to set.
	 */
	public void setShoreLineType(String shoreLineType) {
		Object oldValue = getShoreLineType();
		this.shoreLineType = shoreLineType;
		firePropertyChange(PROPNAME_SHORE_LINE_TYPE,oldValue,shoreLineType);
	}
	/**
	 * @return Returns the substrateAtBase.
	 */
	public String getSubstrateAtBase() {
		return substrateAtBase;
	}
	/**
	 * @param substrateAtBase The substrateAtBase to set.
	 */
	public void setSubstrateAtBase(String substrateAtBase) {
		Object oldValue = getSubstrateAtBase();
		this.substrateAtBase = substrateAtBase;
		firePropertyChange(PROPNAME_SUBSTRATE_AT_BASE,oldValue,substrateAtBase);
	}
	/**
	 * @return Returns the vegetation.
	 */
	public String getVegetation() {
		return vegetation;
	}
	/**
	 * @param vegetation The vegetation to set.
	 */
	public void setVegetation(String vegetation) {
		Object oldValue = getVegetation();
		this.vegetation = vegetation;
		firePropertyChange(PROPNAME_VEGETATION,oldValue,vegetation);
	}
	/**
	 * @return Returns the waveAction.
	 */
	public String getWaveAction() {
		return waveAction;
	}
	/**
	 * @param waveAction The waveAction to set.
	 */
	public void setWaveAction(String waveAction) {
		Object oldValue = getWaveAction();
		this.waveAction = waveAction;
		firePropertyChange(PROPNAME_WAVE_ACTION,oldValue,waveAction);
	}
	
	
	
}
