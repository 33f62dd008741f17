package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.TileRecruitEntity;

import java.io.Serializable;

public class TileRecruitsPM extends TieredPresentationModel
{

	private TileRecruitEntity businessModel;

	private static final String PROPNAME_ABUNDANCE = "abundance";

	public TileRecruitsPM()
	{
		setAlwaysDirty(false);
	}

	/**
	 * Only mode 0 creates a fresh TileRecruitEntity. Otherwise the business model stays null until
	 * setBusinessModel is called.
	 */
	public TileRecruitsPM(int mode)
	{

		if (mode == 0)
			businessModel = new TileRecruitEntity();
	}

	@Override
	public Serializable getPrimaryKey()
	{
		return businessModel.getTileRecruitsSid();
	}

	@Override
	public Object getBusinessModel()
	{
		return businessModel;
	}

	@Override
	public void setBusinessModel(Object object)
	{
		businessModel = (TileRecruitEntity)object;
	}

	public String getAbundance()
	{
		return Utils.IntegerToString(businessModel.getAbundance());
	}

	/**
	 * Abundance is stored as an Integer. The event carries the value read back after conversion,
	 * not newVal itself.
	 */
	public void setAbundance(String newVal)
	{

		String oldVal = getAbundance();
		businessModel.setAbundance(Utils.StringToInteger(newVal));
		firePropertyChange(TileRecruitsPM.PROPNAME_ABUNDANCE, oldVal,
				getAbundance());
	}

	public String getSurface()
	{
		return businessModel.getTileSurfaceByTileSurfaceSid().getSurface();
	}

	/**
	 * Follows the tile surface to its tile, so both links must be set or this throws.
	 */
	public String getTileNo()
	{
		return Utils.IntegerToString(businessModel.getTileSurfaceByTileSurfaceSid()
				.getTilesByTileSid().getTileNo());
	}

	public String getTileId()
	{
		return Utils.IntegerToString(businessModel.getTileSurfaceByTileSurfaceSid()
				.getTilesByTileSid().getTileId());
	}

}
