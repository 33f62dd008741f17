/*
 * Presentation model over a TileGenuEntity that exposes the genus id, genus name and sort order,
 * firing a change event on each set. The sort order is stored as an integer but is read and
 * written as text through the Utils conversions. toString returns the genus name, so lists can
 * display the model directly.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.TileGenuEntity;

import java.io.Serializable;

public class TileGenusPM extends TieredPresentationModel {
	
	
	public static final String PROPNAME_MASTER_GENUS        = "genus";
	
	
	
	private TileGenuEntity businessModel;

	public TileGenusPM()
	{
		setAlwaysDirty(false);		
		setUUIDPrimaryKey(true);
	}

	public TileGenusPM(TileGenuEntity businessModel)
	{
		this();
		this.businessModel = businessModel;		
	}

	
	/**
	 * Only 0 creates a new empty entity. Any other number leaves no entity until setBusinessModel
	 * is called, and null throws when unboxed.
	 */
	public TileGenusPM(Integer i)
	{
		this();
		if (i==0)
			this.businessModel = new TileGenuEntity();
	}
	
	public Object getBusinessModel() {
		return businessModel;
	}
	public void setBusinessModel(Object businessModel) {
		this.businessModel = (TileGenuEntity) businessModel;
	}

	/**
	 * The primary key is the string genus id, so setPrimaryKey must be given a String.
	 */
	public Serializable getPrimaryKey() {
		return getGenusSid();
	}

	public void setPrimaryKey(Serializable obj) {
		setGenusSid((String) obj);
	}		

	public String getGenusSid() {
		return businessModel.getGenusSid();
	}

	public void setGenusSid(String newVal) {
		String oldVal = getGenusSid();
		businessModel.setGenusSid(newVal);
		firePropertyChange("GenusSid",oldVal, getGenusSid());
	}

	public String getGenus() {
		return businessModel.getGenus();
	}

	public void setGenus(String newVal) {
		String oldVal = getGenus();
		businessModel.setGenus(newVal);
		firePropertyChange(PROPNAME_MASTER_GENUS,oldVal, getGenus());
	}

	public String getSortOrder() {
		return Utils.IntegerToString(businessModel.getSortOrder());

	}

	public void setSortOrder(String newVal) {
		String oldVal = getSortOrder();
		businessModel.setSortOrder(Utils.StringToInteger(newVal));
		firePropertyChange("SortOrder",oldVal, getSortOrder());
	}
	@Override
	public String toString() {
		return getGenus();
	}
}
