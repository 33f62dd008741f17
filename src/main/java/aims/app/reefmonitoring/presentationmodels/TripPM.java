/*
 * Wraps an untyped Object array as a presentation model with no primary key; the array is stored
 * and returned as given.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.models.TieredPresentationModel;

import java.io.Serializable;

public class TripPM extends TieredPresentationModel {

	private Object[] businessModel;

	public TripPM(Object[] businessModel)
	{
		this.businessModel = businessModel;
	}

	@Override
	public Serializable getPrimaryKey()
	{
		return null;
	}

	@Override
	public Object getBusinessModel()
	{
		return businessModel;
	}

	@Override
	public void setBusinessModel(Object object)
	{
		businessModel = (Object[]) object;
	}
}
