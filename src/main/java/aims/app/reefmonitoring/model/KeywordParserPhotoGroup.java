/*
 * Connects the caption parser to a photo group: the caption is read from the group, words are
 * checked against static keyword, taxa and species lookups, and every match is added back to the
 * same group. A small main prints results of a full-stop pattern on sample strings.
 */
package aims.app.reefmonitoring.model;

import aims.app.reefmonitoring.lists.KeyWordList;
import aims.app.reefmonitoring.lists.SpeciesList;
import aims.app.reefmonitoring.lookups.CompleteTaxaLookup;

import java.util.regex.Pattern;

public class KeywordParserPhotoGroup extends KeywordParserAbstract {

	private PhotoGroupPM photoGroup;

	/**
	 * Prints false for the first string and true for the other four, showing that trailing spaces
	 * and newlines after the full stop, and newlines earlier in the text, still match.
	 */
	public static void main(String[] args) {
		System.out.println(endsWithFullStop.matcher("hello tom").matches());
		System.out.println(endsWithFullStop.matcher("hello tom.").matches());
		System.out.println(endsWithFullStop.matcher("hello tom.  ").matches());
		System.out.println(endsWithFullStop.matcher("hello tom. \n ").matches());
		System.out.println(endsWithFullStop.matcher("hello \n tom. \n ").matches());
	}
	
	
	/**
	 * matches() needs the whole string to fit, so the text must end in a full stop followed only
	 * by whitespace; (.|\s)* lets the text before it span lines, since '.' alone does not match a
	 * newline.
	 */
	private static final Pattern endsWithFullStop = Pattern.compile("(.|\\s)*\\.\\s*");
	
	/**
	 * The same photo group supplies the caption and receives the results, so parse() changes the
	 * group it reads from.
	 */
	public KeywordParserPhotoGroup(PhotoGroupPM photoGroup) {
		this.photoGroup = photoGroup;
	}
	protected void addTaxa(String genus, String species) {
		photoGroup.addTaxa(genus, species);
	}
	protected void addKeyword(String kw) {
		photoGroup.addKeyword(kw);
	}
	protected String getCaption() {
		return photoGroup.getCaption();
	}
	/**
	 * Returns the genus as reported by the lookup, or null when the word is not a known taxon,
	 * which tells parse to skip it.
	 */
	protected String isTaxa(String s) {
		String genus=CompleteTaxaLookup.isTaxa(s);
		return genus;
	}
	protected GenusSpecies isSpecies(String genus, String species) {
		return SpeciesList.isSpecies(genus, species);
	}
	protected String isKeyword(String s) {
		return KeyWordList.isKeyword(s);
	}
}
