/*
 * Presentation model over a ScubaSearch entity: getters read through to the wrapped entity, and
 * setters write to it and then fire a property change with the before and after values read back
 * from it. The transect number has no field of its own. It is read from the entity's sample type,
 * and it is changed by swapping in a different sample type, so a sample type with its sample must
 * already be set. String accessors wrap the integer properties for text editing, and the life-form
 * setter can also set the genus.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.ejb3.ScubaSearch;
import aims.app.reefmonitoring.ejb3.Vtaxatable;
import aims.app.reefmonitoring.lists.SampleTypesList;
import aims.app.reefmonitoring.lookups.BenthicGenusLookup;

import java.io.Serializable;

public class ScubaSearchPM extends TieredPresentationModel {
	
	private ScubaSearch businessModel;
	
	public ScubaSearchPM(ScubaSearch businessModel){
		this.businessModel = businessModel;
		setAlwaysDirty(false);
		setUUIDPrimaryKey(true);
	}

	public ScubaSearchPM(){
		this.businessModel = new ScubaSearch();
		setAlwaysDirty(false);
		setUUIDPrimaryKey(true);
	}
	
	/**
	 * The primary key is the entity's string id, so setPrimaryKey must be given a String.
	 */
	public Serializable getPrimaryKey(){
		return getId();
	}
	public void setPrimaryKey(Serializable pk){
		setId((String)pk);
	}
	
	public String getTransectNoString(){
		Integer t = getTransectNo();
		if (t==null) return null;
		return t.toString();
	}
	/**
	 * Null or empty text is ignored, which leaves the transect unchanged. Other text must parse as
	 * an integer: "3" selects transect 3, while "3a" is logged and rethrown as a RuntimeException.
	 * The event carries the string form before and after.
	 */
	public void setTransectNoString(String count){
		if(count!=null && !count.equals(""))
		{
			try{
				Integer t = Integer.parseInt(count);
				String oldVal = getTransectNoString();
				setTransectNo(t);
				firePropertyChange(PROPNAME_TRANSECT_NO_STRING,oldVal,getTransectNoString());		
			} catch (NumberFormatException e){
				LoggerFactory.LogSevereException(e);
				throw new RuntimeException("invalid number");
			}						
		} 
	}
	
	public String getCountString(){
		Integer t = getCount();
		if (t==null) return null;
		return t.toString();
	}
	
	/**
	 * Unlike the transect setter, text that does not parse, including null or empty, sets the
	 * count to 0. Only the count event fires then, not the countString one.
	 */
	public void setCountString(String count){
		try{
			Integer t = Integer.parseInt(count);
			String oldVal = getCountString();
			setCount(t);
			firePropertyChange(PROPNAME_COUNT_STRING,oldVal,getCountString());		
		} catch (NumberFormatException e){
			setCount(0);
		}						
	}
	
	public Integer getTransectNo(){
		return businessModel.getSampleTypes().getTransectNo();
	}
	/**
	 * Changing the transect replaces the sample type with the one found for this master sample,
	 * the fixed type code "SCUBAF" and the given number, so the event that fires is the sampleType
	 * one.
	 */
	public void setTransectNo(Integer transectNo){
		String masterSampleId = getMasterSampleId();
		setSampleType(SampleTypesList.lookup(masterSampleId,"SCUBAF",transectNo));
	}
	
	public static String PROPNAME_GENUS_NAME = "genusName";
	public static String PROPNAME_LIFEFORM = "lifeForm";
	public static String PROPNAME_DAMAGE = "damage";
	public static final String PROPNAME_SAMPLE_TYPE = "sampleType";
	public static final String PROPNAME_GENUS = "genus";
	public static final String PROPNAME_COUNT = "count";
	public static final String PROPNAME_CATEGORY = "category";
	public static final String PROPNAME_TRANSECT_NO_STRING = "transectNoString";
	public static final String PROPNAME_COUNT_STRING = "countString";	

	public SampleTypes getSampleType(){
		return businessModel.getSampleTypes();
	}

	public void setSampleType(SampleTypes sampleType){
		SampleTypes oldVal = getSampleType();
		businessModel.setSampleTypes(sampleType);
		firePropertyChange(PROPNAME_SAMPLE_TYPE,oldVal,getSampleType());
	}

	public String getId() {
		return businessModel.getId();
	}

	public void setId(String id) {
		businessModel.setId(id);
	}

	/**
	 * Needs both a sample type and its sample on the entity; either being null throws.
	 */
	public String getMasterSampleId() {
		return businessModel.getSampleTypes().getSample().getMasterSampleId();
	}

	public String getSampleId() {
		return businessModel.getSampleTypes().getSampleId();
	}

	public String getDamage() {
		return businessModel.getDamage();
	}

	public void setDamage(String damage) {
		String oldVal = getDamage();
		businessModel.setDamage(damage);
		firePropertyChange(PROPNAME_DAMAGE,oldVal,getDamage());
	}

	/**
	 * Builds a fresh GenusPM wrapper on each call, or returns null when no genus is set.
	 */
	public GenusPM getGenus() {
		Vtaxatable g = businessModel.getGenus();
		if (g == null) return null;
		return new GenusPM(g);
	}

	public void setGenus(GenusPM genus) {
		GenusPM oldVal = getGenus();
		if (genus==null){
			businessModel.setGenus(null);
		}
		else{
			businessModel.setGenus(genus.getVtaxatable());
		}
		firePropertyChange(PROPNAME_GENUS,oldVal,getGenus());
	}

	public String getLifeForm() {
		return businessModel.getLifeform();
	}

	/**
	 * Null and "." both clear the life form and return before the change event. Any other code is
	 * stored, and the nine codes listed below also set the genus name to "Acropora", which fires
	 * the genus events before the life-form event.
	 */
	public void setLifeForm(String lifeForm) {
		String oldVal = getLifeForm();
		if(lifeForm==null) {
			businessModel.setLifeform(null);
			return;
		}
		if(lifeForm.equals(".")) {
			businessModel.setLifeform(null);
			return;
		} else {
			businessModel.setLifeform(lifeForm);
			if (lifeForm.equals("ACB") |
					lifeForm.equals("ACE") |
					lifeForm.equals("ACT") |
					lifeForm.equals("ACO") |
					lifeForm.equals("ACC") |
					lifeForm.equals("ACD") |
					lifeForm.equals("ACS") |
					lifeForm.equals("ACX") |
					lifeForm.equals("ACH")){
				setGenusName("Acropora");
			}			
		}	
		firePropertyChange(PROPNAME_LIFEFORM,oldVal,getLifeForm());
	}

	public Integer getCount() {
		return businessModel.getCount();
	}

	public void setCount(Integer count) {
		Integer oldVal = getCount();
		businessModel.setCount(count);
		firePropertyChange(PROPNAME_COUNT,oldVal,getCount());
	}

	public String getCategory() {
		return businessModel.getCategory();
	}

	public void setCategory(String category) {
		String oldVal =businessModel.getCategory();
		businessModel.setCategory(category);
		firePropertyChange(PROPNAME_CATEGORY, oldVal,getCategory());
	}

	public String getGenusName() {
		if (getGenus()==null) return null;
		return getGenus().getGenus();
	}

	/**
	 * A "." clears the genus, and other names are resolved through BenthicGenusLookup. Passing
	 * null throws, since equals is called on it. The genusName event reports the requested name,
	 * not the name read back.
	 */
	public void setGenusName(String genusName) {
		String oldVal = getGenusName();
		if(genusName.equals(".")){
			setGenus(null);
		}else{
			setGenus(BenthicGenusLookup.getGenus(genusName));
		}
		firePropertyChange(PROPNAME_GENUS_NAME, oldVal, genusName);
	}

	/**
	 * Must be given a ScubaSearch, or the cast throws ClassCastException.
	 */
	public void setBusinessModel(Object _businessModel) {
		businessModel = (ScubaSearch)_businessModel;
	}

	public Object getBusinessModel() {
		return businessModel;
	}

}
