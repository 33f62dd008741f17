/*
 * Presents one tile recruit record as editable strings and lookup objects, converting to and from
 * the TileRecruitEntity it wraps. Abundance is stored as an integer and shown as text. The genus
 * is kept as a sid and resolved against TileGenusLookup's list, while the micro habitat is
 * resolved by name through HabitatLookup and then loaded from the database. Surface, tile number
 * and tile id are read-only and follow the entity's tile surface to its tile.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.TileMicroHabitatEntity;
import aims.app.reefmonitoring.ejb3.TileRecruitEntity;
import aims.app.reefmonitoring.lookups.HabitatLookup;
import aims.app.reefmonitoring.lookups.TileGenusLookup;
import aims.app.reefmonitoring.model.TileGenusPM;

import java.io.Serializable;

public class TileRecruitsPM extends TieredPresentationModel
{

	private TileRecruitEntity businessModel;

	private static final String PROPNAME_ABUNDANCE = "abundance";

	private static final String PROPNAME_GENUS = "genus";

	private static final String PROPNAME_MICRO_HABITAT = "microHabitat";

	public TileRecruitsPM()
	{
		setAlwaysDirty(false);
	}

	/**
	 * Mode 0 creates an empty entity; other modes leave it null until setBusinessModel.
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

	public void setAbundance(String newVal)
	{

		// The old value is taken as text before the write and re-read after conversion, so the
		// event carries what the entity actually stored.
		String oldVal = getAbundance();
		businessModel.setAbundance(Utils.StringToInteger(newVal));
		firePropertyChange(TileRecruitsPM.PROPNAME_ABUNDANCE, oldVal,
				getAbundance());
	}

	/**
	 * The genus of the genus list (TileGenusLookup) that has the recruit's genus sid, or null.
	 */
	public TileGenusPM getGenus()
	{
		for (TileGenusPM genus : TileGenusLookup.getGenusList())
			if (genus.getGenusSid().equals(businessModel.getGenusSid()))
				return genus;
		return null;
	}

	public void setGenus(TileGenusPM newVal)
	{
		TileGenusPM oldVal = getGenus();
		// A null genus clears the stored sid, after which getGenus finds no match and returns
		// null.
		businessModel.setGenusSid(newVal == null ? null : newVal.getGenusSid());
		firePropertyChange(TileRecruitsPM.PROPNAME_GENUS, oldVal, getGenus());
	}

	public String getMicroHabitat()
	{
		TileMicroHabitatEntity habitat = businessModel.getTileMicroHabitatByMicroHabitatSid();
		return habitat == null ? null : habitat.getMicroHabitat();
	}

	/**
	 * A name the habitat list (HabitatLookup) does not know is ignored.
	 */
	public void setMicroHabitat(String newVal)
	{
		int sid = HabitatLookup.getSid(newVal);
		if (sid == -1)
			return;
		String oldVal = getMicroHabitat();
		// The sid from the lookup is turned into a string key to load the matching micro habitat
		// entity.
		businessModel.setTileMicroHabitatByMicroHabitatSid((TileMicroHabitatEntity) GlobalParamaters
				.getDATABASE_OPERATIONS().loadByPrimaryKey(TileMicroHabitatEntity.class, String.valueOf(sid)));
		firePropertyChange(TileRecruitsPM.PROPNAME_MICRO_HABITAT, oldVal, getMicroHabitat());
	}

	public String getSurface()
	{
		return businessModel.getTileSurfaceByTileSurfaceSid().getSurface();
	}

	public String getTileNo()
	{
		// Reached through the recruit's tile surface and that surface's tile, so both must be set.
		return Utils.IntegerToString(businessModel.getTileSurfaceByTileSurfaceSid()
				.getTilesByTileSid().getTileNo());
	}

	public String getTileId()
	{
		return Utils.IntegerToString(businessModel.getTileSurfaceByTileSurfaceSid()
				.getTilesByTileSid().getTileId());
	}

}
