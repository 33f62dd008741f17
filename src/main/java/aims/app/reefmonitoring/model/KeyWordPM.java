/*
 * Presentation model that wraps a Keywords record. It exposes the keyword as both the property and
 * the primary key, and fires a "keyword" change event whenever the keyword is set.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.Keywords;

import java.io.Serializable;

public class KeyWordPM extends TieredPresentationModel {
	public static final String PROPNAME_KEYWORD = "keyword";
	private Keywords businessModel;

	public KeyWordPM() {
	}
	/**
	 * Only mode 0 creates an empty Keywords record; any other mode leaves businessModel null, so
	 * setBusinessModel must be called before any keyword access.
	 */
	public KeyWordPM(int mode) {
		this();
		if (mode == 0) {
			businessModel = new Keywords();
		}
	}
	public KeyWordPM(Keywords businessModel) {
		this();
		this.businessModel = businessModel;
	}
	public Serializable getPrimaryKey() {
		return getKeyword();
	}
	public String getKeyword() {
		return businessModel.getKeyword();
	}
	public void setKeyword(String keyword) {
		String oldVal = getKeyword();
		// Keywords are stored upper-cased; the event is fired with the re-read value, so listeners
		// see the upper-cased form.
		businessModel.setKeyword(keyword.toUpperCase());
		firePropertyChange(PROPNAME_KEYWORD, oldVal, getKeyword());
	}
	public Object getBusinessModel() {
		return businessModel;
	}
	public void setBusinessModel(Object object) {
		businessModel = (Keywords)object;
	}
}
