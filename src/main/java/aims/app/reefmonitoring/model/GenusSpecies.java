package aims.app.reefmonitoring.model;

import java.io.Serializable;

/**
 * A genus and species name pair, equal to another with the same two names, so it can key a
 * lookup table.
 */
public class GenusSpecies implements Serializable {
	private final String genus;
	private final String species;

	public GenusSpecies(String genus, String species) {
		this.genus = genus;
		this.species = species;
	}

	public String getGenus() {
		return genus;
	}

	public String getSpecies() {
		return species;
	}

	public boolean equals(Object o) {
		if (!(o instanceof GenusSpecies)) {
			return false;
		}
		GenusSpecies g = (GenusSpecies) o;
		return same(genus, g.genus) && same(species, g.species);
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public int hashCode() {
		return (genus == null ? 0 : genus.hashCode()) * 31 + (species == null ? 0 : species.hashCode());
	}
}
