/*
 * Maps FISH_CODES rows describing one fish taxon: its fish code, genus and species names, optional
 * ASEAN, genus, guild, trophic and juvenile codes, plus old species, qualifier and synonymy text.
 * Rows are identified by FISH_SID, not by the fish code.
 */
package aims.app.reefmonitoring.ejb3;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "FISH_CODES")
public class FishCodes implements Serializable {

	@Column(name = "ASEAN_CODE")
	private String aseanCode;

	/**
	 * Required but not the key, so JPA does not treat the fish code as unique.
	 */
	@Column(name = "FISH_CODE", nullable = false)
	private String fishCode;

	/**
	 * The no-argument constructor leaves this null, so the key must be set before a new row is
	 * saved.
	 */
	@Id
	@Column(name = "FISH_SID", nullable = false)
	private String fishSid;

	/**
	 * Genus is held as plain text here rather than as a link to Vtaxatable as in Allspecies and
	 * Demog.
	 */
	@Column(nullable = false)
	private String genus;

	@Column(name = "GENUS_CODE")
	private String genusCode;

	@Column(name = "GUILD_CODE")
	private String guildCode;

	/**
	 * The only numeric field; a Long so that an absent juvenile code is null.
	 */
	@Column(name = "JUVENILE_CODE")
	private Long juvenileCode;

	private String oldspecies;

	private String qualifier;

	@Column(nullable = false)
	private String species;

	private String synonymy;

	@Column(name = "TROPHIC_CODE")
	private String trophicCode;

	/**
	 * Empty no-argument constructor, which JPA needs in order to instantiate entities when reading
	 * rows.
	 */
	public FishCodes() {

	}

	public String getAseanCode() {
		return this.aseanCode;
	}

	public void setAseanCode(String aseanCode) {
		this.aseanCode = aseanCode;
	}

	public String getFishCode() {
		return this.fishCode;
	}

	public void setFishCode(String fishCode) {
		this.fishCode = fishCode;
	}

	public String getFishSid() {
		return this.fishSid;
	}

	public void setFishSid(String fishSid) {
		this.fishSid = fishSid;
	}

	public String getGenus() {
		return this.genus;
	}

	public void setGenus(String genus) {
		this.genus = genus;
	}

	public String getGenusCode() {
		return this.genusCode;
	}

	public void setGenusCode(String genusCode) {
		this.genusCode = genusCode;
	}

	public String getGuildCode() {
		return this.guildCode;
	}

	public void setGuildCode(String guildCode) {
		this.guildCode = guildCode;
	}

	public Long getJuvenileCode() {
		return this.juvenileCode;
	}

	public void setJuvenileCode(Long juvenileCode) {
		this.juvenileCode = juvenileCode;
	}

	public String getOldspecies() {
		return this.oldspecies;
	}

	public void setOldspecies(String oldspecies) {
		this.oldspecies = oldspecies;
	}

	public String getQualifier() {
		return this.qualifier;
	}

	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	public String getSpecies() {
		return this.species;
	}

	public void setSpecies(String species) {
		this.species = species;
	}

	public String getSynonymy() {
		return this.synonymy;
	}

	public void setSynonymy(String synonymy) {
		this.synonymy = synonymy;
	}

	public String getTrophicCode() {
		return this.trophicCode;
	}

	public void setTrophicCode(String trophicCode) {
		this.trophicCode = trophicCode;
	}

}
