/*
 * Presents a FishCounts record, with its length and abundance values, for editing with change
 * events. The fish is identified by a linked FishCodes entry, but until one is linked a local
 * genus can hold a partial choice. Picking a genus unlinks any code and loads that genus's species
 * names from FishGenusLookup. Setting a species or a fish code finds a FishCodes entry through
 * FishCodesList and links it, after which genus, species and code all come from that entry. Sample
 * type and transect changes swap the linked SampleTypes for one found in SampleTypesList.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.FishCodes;
import aims.app.reefmonitoring.ejb3.FishCounts;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.lists.FishCodesList;
import aims.app.reefmonitoring.lists.SampleTypesList;
import aims.app.reefmonitoring.lookups.FishGenusLookup;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class FishCountsPM extends TieredPresentationModel {
	
	private static SimpleDateFormat dateFormat = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");
	
	public static final String PROPNAME_SPECIES_STRING_LIST = "speciesStringList";

	public FishCountsPM() {
		super();
		setAlwaysDirty(false);
		setUUIDPrimaryKey(true);
	}

	/**
	 * Only mode 0 creates an entity; other modes leave it null until setBusinessModel is called.
	 */
	public FishCountsPM(int mode) {
		this();
		// mode 0 creates a fresh business model
		if (mode == 0)
			businessModel = new FishCounts();
	}

	public FishCountsPM(FishCounts businessModel) {
		this();
		this.businessModel = businessModel;
	}

	public Object getBusinessModel() {
		return businessModel;
	}

	public void setBusinessModel(Object object) {
		this.businessModel = (FishCounts) object;		
	}

	public Serializable getPrimaryKey() {
		return getFishCountSid();
	}

	public void setPrimaryKey(Serializable key) {
		setFishCountSid((String)key);		
	}
	
    /**
     * Logs the size on each read; the field starts as an empty list rather than null.
     */
    public List getSpeciesStringList()
    {
		LoggerFactory.getInstance().getLogger().info("get species string list "+speciesStringList.size());
		return speciesStringList;
    }
    
    public void setSpeciesStringList(List speciesStringList)
    {
    	List oldValue = this.speciesStringList;
	    this.speciesStringList = speciesStringList;
	    firePropertyChange(PROPNAME_SPECIES_STRING_LIST, oldValue, speciesStringList);
	}
    
    List speciesStringList = new ArrayList();
    
// ======================================================    
// Transect No.
// ======================================================    
    public static final String PROPNAME_TRANSECT_NO = "transectNo";

    public int getTransectNo() {
	    return businessModel.getSampleTypes().getTransectNo();
	}
	
	/**
	 * A non-numeric string raises a RuntimeException whose cause carries the message "Invalid
	 * Transect", and nothing is changed.
	 */
	public void setTransectNoString(String transectNo){
	    try {
		setTransectNo(Integer.parseInt(transectNo));
	    } catch ( NumberFormatException e) {
		throw new RuntimeException(new RuntimeException("Invalid Transect"));
	    }
	}
	
	public void setTransectNo(int transectNo) {
		long oldVal = getTransectNo();
		// The replacement is keyed by the same master sample id and sample type with the new
		// transect number. When no match is found the linked SampleTypes stays as it was, and the
		// event is fired either way with the requested number.
		SampleTypes s = SampleTypesList
		.lookup(businessModel.getSampleTypes().getSample().getMasterSampleId(),
				businessModel.getSampleTypes().getSampleType(), 
				transectNo); 
		if(s!=null) 
			businessModel.setSampleTypes(s);
		firePropertyChange(PROPNAME_TRANSECT_NO, oldVal, transectNo);
	}
	
// ======================================================    
// Sample Type
// ======================================================    
    public static final String PROPNAME_SAMPLE_TYPE = "sampleType";
	/**
	 * Returns Sample type of FishCount
	 */
	public String getSampleType() {
		return businessModel.getSampleTypes().getSampleType();
	}
	
	/**
	 * Sets sample type for fish count
     *
	 * @param sampleType
	 */
	public void setSampleType(String sampleType) {
		String oldVal =getSampleType();	
		// Same lookup as for transects, but this keeps the current transect and changes only the
		// type. The event reports the type actually linked afterwards.
		SampleTypes s = SampleTypesList
		.lookup(businessModel.getSampleTypes().getSample().getMasterSampleId(),
				sampleType, 
				businessModel.getSampleTypes().getTransectNo().intValue()); 
		if(s!=null) 
			businessModel.setSampleTypes(s);
		firePropertyChange(PROPNAME_SAMPLE_TYPE, oldVal, getSampleType());
	}

	public SampleTypes getSampleTypes() {
		return businessModel.getSampleTypes();
	}

	public void setSampleTypes(SampleTypes sampleTypes) {
		SampleTypes oldVal = getSampleTypes();
		
		businessModel.setSampleTypes(sampleTypes);
		firePropertyChange(PROPNAME_SAMPLE_TYPES, oldVal, getSampleTypes());
	}

	protected static final String PROPNAME_SAMPLE_TYPES = "sampleTypes";

	public String getFishCountSid() {
		return businessModel.getFishCountSid();
	}

	public void setFishCountSid(String fishCountSid) {
		businessModel.setFishCountSid(fishCountSid);
	}

	/**
     * Not editable.
     *
	 * @return The parent sampleId (read only)
	 */
	public String getSampleId() {
		return businessModel.getSampleTypes().getSampleId();
	}

// ======================================================    
// Length 
// ======================================================    
    public static final String PROPNAME_LENGTH = "length";

	public java.lang.Integer getLength() {
		return businessModel.getLength();
	}

	public void setLength(java.lang.Integer length) {
		java.lang.Integer oldVal = getLength();
		businessModel.setLength(length);
		firePropertyChange(PROPNAME_LENGTH, oldVal, getLength());
	}
	
	/**
	 * A null, empty or non-numeric string clears the length: "12" gives 12 and "abc" gives null.
	 */
	public void setLengthString(String length){
		try{
			setLength(Integer.parseInt(length));
		}catch(NumberFormatException ex){
			setLength(null);
		}
	}

// ======================================================    
// Abundance 
// ======================================================    
	public static final String PROPNAME_ABUNDANCE = "abundance";

	public java.lang.Integer getAbundance() {
		return businessModel.getAbundance();
	}

	public void setAbundance(java.lang.Integer abundance) {
		java.lang.Integer oldVal = getAbundance();
		businessModel.setAbundance(abundance);
		firePropertyChange(PROPNAME_ABUNDANCE, oldVal, getAbundance());
	}
	
	/**
	 * Same parsing rule as setLengthString: input that cannot be parsed stores null.
	 */
	public void setAbundanceString(String abundance){
		try{
			setAbundance(Integer.parseInt(abundance));
		}catch(NumberFormatException ex){
			setAbundance(null);
		}
	}
	
// ======================================================    
// FishCodes 
// ======================================================    
	public static final String PROPNAME_FISH_CODE = "fishCode";

	/**
	 * Builds a new wrapper around the linked entity on each call, so two calls return distinct
	 * objects.
	 */
	public FishCodesPM getFishCodes() 
	{
		FishCodes fishCodes = businessModel.getFishCodes();
		if(fishCodes==null)
			return null;
		
	    FishCodesPM fishCodesPM = new FishCodesPM(fishCodes);
		return fishCodesPM;
	}
	
	public void setFishCodes(FishCodesPM fishCodes)
	{
		// Old values are read before the link changes so that the three events carry the real
		// before and after values.
		String oldGenus = getGenus();
		String oldSpecies = getSpecies();
		String oldFishCode = getFishCode();
		// Clearing the local genus makes getGenus report the linked code's genus afterwards, or
		// null when the link is cleared.
		genus = null;

		if(fishCodes==null)
			businessModel.setFishCodes(null);
		else
			businessModel.setFishCodes(fishCodes.getFishCodes());
		
		firePropertyChange(PROPNAME_FISH_CODE, oldFishCode, getFishCode());
		firePropertyChange(PROPNAME_GENUS, oldGenus, getGenus());
		firePropertyChange(PROPNAME_SPECIES, oldSpecies, getSpecies());
	}
	

	//The genus
	public static final String PROPNAME_GENUS = "genus";
    /**
     * Genus chosen without a fish code; read only while no FishCodes entry is linked.
     */
    private String genus;

	public String getGenus()
	{
		if(getFishCodes()==null)
			return genus;
		else
		    return getFishCodes().getGenus();
	}
	
	/**
	 * A null genus leaves the list as it was and an unknown genus gives an empty list. Any
	 * exception is printed and the list is kept.
	 */
	private void updateSpeciesList()
	{
		try {
			String genusName = getGenus();
			if(genusName!=null)
			{
	            GenusPM g = FishGenusLookup.getGenus(genusName);
	            List l = g == null ? new ArrayList() : g.getSpeciesStringList(); 
	            setSpeciesStringList(l);
			}

		}catch(Exception e)
		{
			e.printStackTrace();
            System.out.println("Error setting fish species list");
		}
	}
	
	
	public void setGenus(String genus)
	{
		// A null or unchanged genus does nothing. Otherwise the code is unlinked first, because
		// that also nulls the local genus. Then the new genus is stored, announced and its species
		// list loaded.
		if(genus!=null && genus.equals(getGenus())==false)
		{
			setFishCodes((FishCodesPM)null);
			this.genus=genus;
			firePropertyChange(PROPNAME_GENUS, null, genus);
			updateSpeciesList();
		}
    	// Runs on every call, including calls that were ignored.
    	LoggerFactory.getInstance().getLogger().info("set genus list size is "+speciesStringList.size());

	}
	
	public static final String PROPNAME_SPECIES = "species";

	/**
	 * The lookup uses the current genus, from the linked code or the local field. Without a match nothing changes.
	 */
	public void setSpecies(String species)
	{
		if(species!=null&&species.equals(getSpecies())==false)
		{
		   // Searches within the current genus, so choosing a genus and then a species finds that
		   // genus's code. A match links it and fires the code, genus and species events.
		   FishCodesPM fishCode = FishCodesList.findBySpecies(getGenus(), species);
		   if(fishCode!=null)
			   setFishCodes(fishCode);
		}
	}
	
	
	public void setFishCode(String fishCode)
	{
		if(fishCode!=null)
		{
		  // "." unlinks the fish. Any other code is looked up, and whatever findByCode returns,
		  // null included, is linked. A null argument is ignored.
		  if(fishCode.equals("."))
			  setFishCodes((FishCodesPM)null);
		  else
			 setFishCodes(FishCodesList.findByCode(fishCode));
		}
	}
	

	
	public String getSpecies()
	{
		if(getFishCodes()==null)
		  return null; 
		else
		  return getFishCodes().getSpecies();
	}



	public String getFishCode()
	{
		if(getFishCodes()==null)
		  return null; 
		else
		  return getFishCodes().getFishCode();
	}

	
	public Date getTimeCreated()
	{
		// The UUID time value is divided by 10000 and a fixed offset is subtracted to give
		// milliseconds for Date; e.g. a value of (12219292800000 + 1000) × 10000 gives 1000 ms
		// after the Date epoch.
		Long epoch = getTimeFromUUID() / 10000L - 12219292800000L;
		Date d = new Date(epoch);
	    return d;
	}
	
	/**
	 * Formats as day/month/year with 24-hour time.
	 */
	public String getTimeCreatedString()
	{
		return dateFormat.format(getTimeCreated());
	}
	
	/**
	 * Orders by sample id, then by UUID time within a sample. Any exception, such as a null sample
	 * id, makes the two compare as equal.
	 */
	public int compareTo(Object o) {
		FishCountsPM f = (FishCountsPM) o;
		try {
			if(!getSampleId().equals (f.getSampleId())) {
				return (getSampleId().compareTo (f.getSampleId()));
			} else  {
				return getTimeFromUUID().compareTo (f.getTimeFromUUID());
			}
		} catch (Exception e) {
			return 0;
		}
		
	}
	public static void main(String[] argv) {
		UUID juuid  = UUID.fromString("8fcfa460-c1ba-11dc-930e-000000000000");
		Long epoch = juuid.timestamp() / 10000L - 12219328800000L;
		Date d = new Date(epoch);
		System.out.println (dateFormat.format(d));
	}
	
    FishCounts businessModel;

}
