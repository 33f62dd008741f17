/*
 * Wraps a Phototaxa entity holding a taxa name and an optional species, with the sid as primary
 * key. Setting the taxa also looks up the genus in CompleteTaxaLookup and publishes that genus's
 * species names as speciesStringList, so a view can offer matching species. Two models are equal
 * when their taxa and species match, with null handled on both sides.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.Phototaxa;
import aims.app.reefmonitoring.lookups.CompleteTaxaLookup;

import java.io.Serializable;
import java.util.List;

public class PhotoTaxaPM extends TieredPresentationModel {

	public static final String PROPNAME_TAXA = "taxa";
	public static final String PROPNAME_SPECIES = "species";
	public static final String PROPNAME_SPECIES_STRING_LIST = "speciesStringList";

	private Phototaxa businessModel;

	/**
	 * Held only on this model, not on the entity, and replaced each time a known genus is set.
	 */
	private List speciesStringList;

	public PhotoTaxaPM() {
		setAlwaysDirty(false);
		setUUIDPrimaryKey(true);
	}

	public PhotoTaxaPM(int mode) {
		this();
		// Any mode other than 0 leaves the entity null until setBusinessModel is called.
		if (mode == 0) {
			businessModel = new Phototaxa();
		}
	}

	public PhotoTaxaPM(Phototaxa photoTaxa) {
		this();
		this.businessModel = photoTaxa;
	}

	public Object getBusinessModel() {
		return businessModel;
	}

	public void setBusinessModel(Object object) {
		businessModel = (Phototaxa) object;
	}

	public Phototaxa getPhototaxa() {
		return businessModel;
	}

	public Serializable getPrimaryKey() {
		return getPhotoTaxaSid();
	}

	public void setPrimaryKey(Serializable primaryKey) {
		setPhotoTaxaSid((String) primaryKey);
	}

	public List getSpeciesStringList() {
		return speciesStringList;
	}

	public void setSpeciesStringList(List newValList) {
		List oldValList = speciesStringList;
		speciesStringList = newValList;
		firePropertyChange(PROPNAME_SPECIES_STRING_LIST, oldValList, newValList);
	}

	public String getPhotoTaxaSid() {
		return businessModel.getPhotoTaxaSid();
	}

	public void setPhotoTaxaSid(String photoTaxaSid) {
		businessModel.setPhotoTaxaSid(photoTaxaSid);
	}

	public String getTaxa() {
		return businessModel.getTaxa();
	}

	public void setTaxa(String newVal) {
		String oldVal = getTaxa();
		businessModel.setTaxa(newVal);
		// This fires with the new value passed in rather than re-reading the entity.
		firePropertyChange(PROPNAME_TAXA, oldVal, newVal);
		if (newVal != null) {
			GenusPM g = CompleteTaxaLookup.getGenus(newVal);
			// When the genus is unknown, the species list keeps its previous value.
			if (g != null) {
				List l = g.getSpeciesStringList();
				setSpeciesStringList(l);
			}
		}
	}

	public String getSpecies() {
		return businessModel.getSpecies();
	}

	public void setSpecies(String newVal) {
		String oldVal = getSpecies();
		businessModel.setSpecies(newVal);
		firePropertyChange(PROPNAME_SPECIES, oldVal, newVal);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Only exact PhotoTaxaPM classes compare equal, and the sid is not part of the comparison.
		if (obj == null || getClass() != obj.getClass())
			return false;

		PhotoTaxaPM that = (PhotoTaxaPM) obj;
		if (getSpecies() != null ? !getSpecies().equals(that.getSpecies()) : that.getSpecies() != null)
			return false;
		if (getTaxa() != null ? !getTaxa().equals(that.getTaxa()) : that.getTaxa() != null)
			return false;

		return true;
	}

}
