/*
 * Plain model of one micro habitat, an integer id and a name, keyed by the id; only the name
 * setter fires a change event.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.AimsModel;

import java.io.Serializable;

public class TileMicroHabitat extends AimsModel {

	int microHabitatSid;
	String microHabitat;



	public TileMicroHabitat()
	{
		setAlwaysDirty(false);		
		setUUIDPrimaryKey(true);
	}

	
	
	/**
	 * The int id is boxed to an Integer to serve as the key.
	 */
	public Serializable getPrimaryKey() {
		return getMicroHabitatSid();
	}

	
	public int getMicroHabitatSid() {
		return microHabitatSid;
	}
	
	public void setMicroHabitatSid(int microHabitatSid) {
		this.microHabitatSid = microHabitatSid;
	}
	
	public String getMicroHabitat() {
		return microHabitat;
	}
	
	public void setMicroHabitat(String microHabitat) {
		String oldVal = this.microHabitat;
		this.microHabitat = microHabitat;
		firePropertyChange("microHabitat",oldVal, microHabitat);
	}

	
	
	
}
