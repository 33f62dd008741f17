/*
 * Scans a caption word by word and reports keywords and genus/species names through abstract
 * hooks. Subclasses supply the caption, the lookups that recognise words, and the sinks that
 * receive the matches; parse drives them all in one pass.
 */
package aims.app.reefmonitoring.model;

public abstract class KeywordParserAbstract {

	public void parse() {
		System.out.println("Parsing ");
		String caption = getCaption();
		if (caption != null) {
			// Splitting on each non-word character means runs of spaces or punctuation produce
			// empty tokens, and those are still passed to the lookups.
			String strings[] = caption.split("\\W");
			for(int i=0;i<strings.length;i++) {
				String s=strings[i];
				String kw=isKeyword(s);
				// One token can be reported as both a keyword and a genus, because both checks run
				// on every token.
				if (kw != null) {
					addKeyword(kw);
				}
				String genus = isTaxa(s);
				if (genus != null) {
					String species = null;
					// When the next token is a species of the found genus, it is consumed by i++:
					// for tokens "G S" addTaxa(genus, species) is called once and S is never
					// checked as a keyword or genus. Otherwise species stays null.
					if (i<strings.length-1) {
						GenusSpecies gs = isSpecies(genus, strings[i+1]);
						if (gs != null) {
							species = gs.getSpecies();
							i++;
						}
					}
					addTaxa(genus, species);
				}
			}
		}
	}

	protected abstract String isKeyword(String s);

	protected abstract GenusSpecies isSpecies(String genus, String species);

	protected abstract String isTaxa(String s);

	protected abstract void addTaxa(String genus, String species);

	protected abstract void addKeyword(String kw);

	protected abstract String getCaption();
}
