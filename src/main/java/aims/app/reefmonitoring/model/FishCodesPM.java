/*
 * Wraps a FishCodes entity so its fish code, genus, species and qualifier can be edited, with a
 * property-change event fired by each of those setters. A cached list of species names for the
 * current genus comes from FishGenusLookup. The list is filled on first read and refreshed
 * whenever the genus changes. The field accessors go straight to the entity, so one must first be
 * supplied through the mode-0 constructor, the entity constructor or setBusinessModel.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.FishCodes;
import aims.app.reefmonitoring.lookups.FishGenusLookup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FishCodesPM extends TieredPresentationModel
{
	public static final String PROPNAME_SPECIES_STRING_LIST = "speciesStringList";

	private FishCodes businessModel;

	public FishCodesPM()
	{
		super();
		setAlwaysDirty(false);
		setUUIDPrimaryKey(true);
	}
	/**
	 * Only mode 0 creates an entity; any other mode leaves it null until setBusinessModel is
	 * called.
	 */
	public FishCodesPM(int mode)
	{
		this();
		// mode 0 creates a fresh business model
		if(mode==0)
			businessModel = new FishCodes();
	}
	public FishCodesPM(FishCodes businessModel)
	{
		this();
		this.businessModel = businessModel;
	}
	public Object getBusinessModel() {
		return businessModel;
	}
	public void setBusinessModel(Object object) {
		this.businessModel= (FishCodes)object;		
	}
	public Serializable getPrimaryKey() {
		return getFishSid();
	}
	/**
	 * Writes the key straight into the entity without firing a change event.
	 */
	public void setPrimaryKey(Serializable key) {
		businessModel.setFishSid((String)key);		
	}


	/**
	 * Filled on first read. With a null genus the refresh does nothing, so null is returned and
	 * the lookup is tried again on the next call.
	 */
	public List getSpeciesStringList()
	{
		if(speciesStringList==null)
			updateSpeciesList();
		return speciesStringList;
	}
	
	
	public void setSpeciesStringList(List<String> speciesStringList) {
		List oldValue = this.speciesStringList;
		this.speciesStringList = speciesStringList;
		firePropertyChange(PROPNAME_SPECIES_STRING_LIST,oldValue,speciesStringList);

	}
	/**
	 * Species names for the current genus; null until first read or refresh.
	 */
	List<String> speciesStringList = null;

	
	/**
	 * Genus is set before species so the species list has already been refreshed for the new genus
	 * when the species event fires.
	 */
	public void setGenusSpecies(GenusSpecies genusSpecies)
	{
		setGenus(genusSpecies.getGenus());
		setSpecies(genusSpecies.getSpecies());
	}
	public GenusSpecies getGenusSpecies()
	{
		return new GenusSpecies(getGenus(),getSpecies());
	}
	
	public String getFishSid() {
		return businessModel.getFishSid();
	}
	public void setFishSid(String fishSid) {
		businessModel.setFishSid(fishSid);
	}

	//The fish code itself
	public static final String PROPNAME_FISH_CODE = "fishCode";

	public String getFishCode() {
		return businessModel.getFishCode();
	}
	public void setFishCode(String fishCode) {
		String oldVal =getFishCode();
		businessModel.setFishCode(fishCode);
		firePropertyChange(PROPNAME_FISH_CODE, oldVal, getFishCode());
	}
	
	
	//The genus
	public static final String PROPNAME_GENUS = "genus";

	public String getSpecies() {
		return businessModel.getSpecies();
	}
	public void setSpecies(String species) {
		String oldVal =getSpecies();
		businessModel.setSpecies(species);
		firePropertyChange(PROPNAME_SPECIES, oldVal, getSpecies());
	}

	//The Species
	public static final String PROPNAME_SPECIES = "species";

	public String getGenus() {
		return businessModel.getGenus();
	}
	public void setGenus(String genus) {
		String oldVal =getGenus();
		businessModel.setGenus(genus);
		// The list is reloaded only when the genus actually changes. The reload happens before the
		// genus event, so listeners get the species-list event first.
		if(genus.equals(oldVal)==false)
			updateSpeciesList();
		firePropertyChange(PROPNAME_GENUS, oldVal, getGenus());
	}

	private void updateSpeciesList()
	{
		// A genus the lookup does not know empties the list. Any other failure is only printed,
		// and the earlier list stays in place.
		try {
			String genusName = getGenus();
			// With no genus the cached list is left untouched.
			if(genusName!=null)
			{
	            GenusPM g = FishGenusLookup.getGenus(genusName);
	            List<String> l = g == null ? new ArrayList<String>() : g.getSpeciesStringList(); 
	            setSpeciesStringList(l);
			}

		}catch(Exception e)
		{
            System.out.println("Error setting fish species list");
		}
	}
	
	
	//The qualifier
	public static final String PROPNAME_QUALIFIER = "qualifier";

	public String getQualifier() {
		return businessModel.getQualifier();
	}
	public void setQualifier(String qualifier) {
		String oldVal =getQualifier();
		businessModel.setQualifier(qualifier);
		firePropertyChange(PROPNAME_QUALIFIER, oldVal, getQualifier());
	}
	
	
	
	public FishCodes getFishCodes()
	{
		return businessModel;
	}
	
	
}
