/*
 * Lets List.contains find an existing Phototaxa with the same taxa and the same species, because
 * contains calls this wrapper's equals with each list element.
 */
package aims.app.reefmonitoring.model;

import aims.app.reefmonitoring.ejb3.Phototaxa;

public class PhototaxaForAdd {

	private Phototaxa phototaxa;

	public PhototaxaForAdd(Phototaxa pt) {
		this.phototaxa = pt;
	}

	@Override
	public boolean equals(Object e) {
		if (this == e)
			return true;
		if (e == null || phototaxa.getClass() != e.getClass())
			return false;

		Phototaxa that = (Phototaxa) e;
		// The taxa must match first; a null wrapped taxa throws NullPointerException.
		if (!phototaxa.getTaxa().equals(that.getTaxa()))
			return false;
		// Two missing species count as a match, while exactly one missing species counts as a
		// difference.
		if (phototaxa.getSpecies() == null & that.getSpecies() == null)
			return true;
		if (phototaxa.getSpecies() != null & that.getSpecies() == null)
			return false;
		if (phototaxa.getSpecies() == null & that.getSpecies() != null)
			return false;
		if (!phototaxa.getSpecies().equals(that.getSpecies()))
			return false;

		return true;
	}
}
