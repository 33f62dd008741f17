/*
 * Presentation model over a TileSurfaceEntity, one surface of a tile, whose string surface id is
 * its primary key. The surface name is read-only here, and only the coraline algae value can be
 * set, which fires a change event.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.TileSurfaceEntity;

import java.io.Serializable;

public class TileSurfacePM extends TieredPresentationModel {
	
	
	
	public static final String PROPNAME_CORALINE_ALGAE = "coralineAlgae";

	private TileSurfaceEntity businessModel;

	public TileSurfacePM()
	{
		setAlwaysDirty(false);		
		setUUIDPrimaryKey(true);
	}

	/**
	 * Only 0 creates a new entity. Other values leave none until setBusinessModel is called, so
	 * every accessor would throw until then.
	 */
	public TileSurfacePM(Integer i)
	{
		this();
		if (i==0)
			this.businessModel = new TileSurfaceEntity();
	}
	
	public Object getBusinessModel() {
		return businessModel;
	}
	public void setBusinessModel(Object businessModel) {
		this.businessModel = (TileSurfaceEntity) businessModel;
	}

	public Serializable getPrimaryKey() {
		return businessModel.getTileSurfaceSid();
	}

	public void setPrimaryKey(Serializable obj) {
		businessModel.setTileSurfaceSid((String) obj);
	}

	public String getTileSurfaceSid() {
		return businessModel.getTileSurfaceSid();
	}

	public String getSurface() {
		return businessModel.getSurface();
	}

	public String getCoralineAlgae() {
		return businessModel.getCoralineAlgae();
	}

	public void setCoralineAlgae(String newVal) {
		String oldVal = getCoralineAlgae();
		businessModel.setCoralineAlgae(newVal);
		firePropertyChange(PROPNAME_CORALINE_ALGAE, oldVal, getCoralineAlgae());
	}

}
