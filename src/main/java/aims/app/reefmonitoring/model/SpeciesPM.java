/*
 * Presentation model over an Allspecies entity that passes the species id, name and common names
 * straight through without firing change events. The genus is read from the entity's linked genus,
 * and the species id serves as the primary key.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.Allspecies;

import java.io.Serializable;

public class SpeciesPM extends TieredPresentationModel {
	private Allspecies businessModel;

	public Integer getSpeciesSid(){
		return businessModel.getSpeciesSid();

	}
	public void setSpeciesSid(int speciesSid){
		businessModel.setSpeciesSid(speciesSid);		
	}


	/**
	 * The entity's genus link must be set, or this throws.
	 */
	public String getGenus(){
		return businessModel.getGenus().getGenus();
	}


	public String getSpecies(){
		return businessModel.getSpecies();		
	}
	public void setSpecies(String species){
		businessModel.setSpecies(species);				
	}


	public String getCommonNames(){
		return businessModel.getCommonNames();		
	}
	public void setCommonNames(String commonNames){
		businessModel.setCommonNames(commonNames);	
	}



	public Object getBusinessModel() {
		return businessModel;
	}

	public void setBusinessModel(Object object) {
		businessModel = (Allspecies)object;		
	}

	public Serializable getPrimaryKey() {
		return getSpeciesSid();
	}

}
