/*
 * Maps each row of V_TAXA_TABLE to one entity keyed by its taxa string. Each entity carries the
 * classification columns from kingdom down to sub-genus, plus a taxa level. The named query
 * Vtaxatable.findAll selects every row. The lazily fetched species list holds the Allspecies rows
 * whose genus field points back at this entity.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * The persistent class for the V_TAXA_TABLE database table.
 * 
 */
@Entity
@NamedQuery(name="Vtaxatable.findAll", query="select o from Vtaxatable o")
@Table(name="V_TAXA_TABLE")
public class Vtaxatable implements Serializable {
	private String family;

	@Column(name="FAMILY_GROUP")
	private String familyGroup;

	@Column
	private String genus;

	private String kingdom;

	private String phylum;

	@Column(name="SUB_GENUS")
	private String subGenus;

	/**
	 * This is the entity identity: the persistence context holds one instance per taxa value, and
	 * the column is declared not null.
	 */
	@Id
	@Column(nullable=false)
	private String taxa;

	@Column(name="TAXA_LEVEL")
	private String taxaLevel;

	@Column(name="T_CLASS")
	private String tClass;

	@Column(name="T_ORDER")
	private String tOrder;

	//one-to-many association to Allspecies, mapped by genus
	@OneToMany(mappedBy="genus", fetch=FetchType.LAZY)
	private List<Allspecies> speciesList;
	
    /**
     * JPA needs this no-argument constructor to create instances when it loads rows.
     */
    public Vtaxatable() {
    }

	public String getFamily() {
		return this.family;
	}

	public void setFamily(String family) {
		this.family = family;
	}

	public String getFamilyGroup() {
		return this.familyGroup;
	}

	public void setFamilyGroup(String familyGroup) {
		this.familyGroup = familyGroup;
	}

	public String getGenus() {
		return this.genus;
	}

	public void setGenus(String genus) {
		this.genus = genus;
	}

	public String getKingdom() {
		return this.kingdom;
	}

	public void setKingdom(String kingdom) {
		this.kingdom = kingdom;
	}

	public String getPhylum() {
		return this.phylum;
	}

	public void setPhylum(String phylum) {
		this.phylum = phylum;
	}

	public String getSubGenus() {
		return this.subGenus;
	}

	public void setSubGenus(String subGenus) {
		this.subGenus = subGenus;
	}

	public String getTaxa() {
		return this.taxa;
	}

	public void setTaxa(String taxa) {
		this.taxa = taxa;
	}

	public String getTaxaLevel() {
		return this.taxaLevel;
	}

	public void setTaxaLevel(String taxaLevel) {
		this.taxaLevel = taxaLevel;
	}

	public String getTClass() {
		return this.tClass;
	}

	public void setTClass(String tClass) {
		this.tClass = tClass;
	}

	public String getTOrder() {
		return this.tOrder;
	}

	public void setTOrder(String tOrder) {
		this.tOrder = tOrder;
	}

	/**
	 * This side only mirrors the mapping owned by Allspecies.genus, so replacing the list here
	 * writes nothing to the database.
	 */
	public void setSpeciesList(List<Allspecies> newspeciesList) {
		this.speciesList = newspeciesList;
	}

	public List<Allspecies> getSpeciesList() {
		return speciesList;
	}


}
