/*
 * Maps ALL_SPECIES rows, each with an integer species id, a required species name, optional common
 * names and a many-to-one link to its genus in Vtaxatable.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent class for the ALL_SPECIES database table.
 * 
 */
@Entity
@NamedQuery(name = "Allspecies.findAll", query = "select o from Allspecies o")
@Table(name = "ALL_SPECIES")
public class Allspecies implements Serializable {
	/**
	 * No constructor or generator sets this key, so it must be assigned before a new row is
	 * persisted.
	 */
	@Id
	@Column(name = "SPECIES_SID")
	private Integer speciesSid;

	@Column(name = "COMMON_NAMES")
	private String commonNames;

	@Column(nullable = false)
	private String species;

	/**
	 * Joins this table's GENUS column to the GENUS column of Vtaxatable's table.
	 */
	@ManyToOne
	@JoinColumn(name = "GENUS", referencedColumnName = "GENUS")
	private Vtaxatable genus;

	public String getCommonNames() {
		return commonNames;
	}

	public void setCommonNames(String commonNames) {
		this.commonNames = commonNames;
	}

	public String getSpecies() {
		return species;
	}

	public void setSpecies(String species) {
		this.species = species;
	}

	public Integer getSpeciesSid() {
		return speciesSid;
	}

	public void setSpeciesSid(Integer speciesSid) {
		this.speciesSid = speciesSid;
	}

	public Vtaxatable getGenus() {
		return genus;
	}

	public void setGenus(Vtaxatable genus) {
		this.genus = genus;
	}

}
