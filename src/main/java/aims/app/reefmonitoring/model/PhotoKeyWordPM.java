/*
 * Wraps a Photokeyword entity as a presentation model whose primary key is the keyword sid, fires
 * a property change when the keyword text is set, and compares instances by delegating to the
 * entity's own equals.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.Photokeyword;

import java.io.Serializable;

public class PhotoKeyWordPM extends TieredPresentationModel {

	public static String PROPNAME_KEYWORD = "keyword";

	Photokeyword businessModel;

	// empty instance
	public PhotoKeyWordPM() {
		// Unlike PhotoGroupPM, keyword models are not set to always dirty.
		setAlwaysDirty(false);
		setUUIDPrimaryKey(true);
	}

	// mode 0 creates a new business object
	public PhotoKeyWordPM(int mode) {
		this();

		// Any mode other than 0 leaves the entity null until setBusinessModel is called.
		if (mode == 0) {
			businessModel = new Photokeyword();

		}
	}

	public PhotoKeyWordPM(Photokeyword photokeyword) {
		this();
		this.businessModel = photokeyword;
	}

	public Object getBusinessModel() {
		return businessModel;
	}

	public void setBusinessModel(Object object) {
		businessModel = (Photokeyword) object;
	}

	public Photokeyword getPhotokeyword() {
		return businessModel;
	}

	public Serializable getPrimaryKey() {
		return getPhotoKeyWordSid();
	}

	public void setPrimaryKey(Serializable primaryKey) {
		setPhotoKeyWordSid((String) primaryKey);
	}

	public String getPhotoKeyWordSid() {
		return businessModel.getPhotoKeywordSid();
	}

	public void setPhotoKeyWordSid(String newValue) {
		// No property change is fired for the sid.
		businessModel.setPhotoKeywordSid(newValue);
	}

	public String getKeyword() {
		return businessModel.getKeyword();
	}

	public void setKeyword(String newVal) {
		String oldVal = getKeyword();
		businessModel.setKeyword(newVal);
		firePropertyChange(PROPNAME_KEYWORD, oldVal, getKeyword());
	}

	@Override
	public boolean equals(Object obj) {
		try {
			// A null argument, a non-PhotoKeyWordPM argument or a null entity throws inside the
			// try, and the catch returns false.
			return businessModel.equals(((PhotoKeyWordPM) obj).businessModel);

		} catch (Exception ex) {
			return false;
		}
	}
}
