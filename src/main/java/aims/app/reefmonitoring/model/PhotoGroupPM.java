/*
 * Wraps a Photogroup entity for the user interface and exposes its caption, reef zone, sample and
 * its three child lists (photos, keywords, taxa) as presentation models built from the entity's
 * lists on every call. Add and delete methods change the entity's lists and then fire a
 * multiple-properties change so bound views refresh. Editing the caption sets captionChanged,
 * which parseKeywords reads to decide whether to run the keyword parser and rebuild keywordString,
 * and setStatus(0) clears it. setBusinessModel loads every child list, remotely or locally, before
 * it holds the entity.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.models.ModelUtils;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.Photogroup;
import aims.app.reefmonitoring.ejb3.Photokeyword;
import aims.app.reefmonitoring.ejb3.Phototaxa;
import aims.app.reefmonitoring.ejb3.SampleTypes;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoGroupPM extends TieredPresentationModel {

	/**
	 * The parser is given this model at construction, so it works on whichever entity
	 * businessModel holds when parse() runs.
	 */
	KeywordParserPhotoGroup keywordParser = new KeywordParserPhotoGroup(this);
	public static final String PROPNAME_CAPTION = "caption";
	public static final String PROPNAME_KEYWORDS_STRING = "keywordString";
	public static final String PROPNAME_REEF_ZONE_CODE = "reefZoneCode";
	public static final String PROPNAME_PHOTO_TAXA_LIST = "photoTaxaList";
	public static final String PROPNAME_PHOTO_LIST = "photoList";
	public static final String PROPNAME_PHOTO_KEYWORDS_LIST = "photoKeywordsList";

	/**
	 * Stays null after the no-argument constructor or a non-zero mode until setBusinessModel is
	 * called, and every entity getter throws NullPointerException meanwhile.
	 */
	private Photogroup businessModel;
	private String keywordString;

	public PhotoGroupPM() {
		setAlwaysDirty(true);
		setUUIDPrimaryKey(true);
	}

	public PhotoGroupPM(Photogroup photogroup) {
		this();
		this.businessModel = photogroup;
	}

	public PhotoGroupPM(int mode) {
		this();
		if (mode == 0) {
			// Mode 0 starts with three empty lists so the list getters and the add methods work on
			// a new group before it is saved.
			businessModel = new Photogroup();
			businessModel.setPhotoList(new ArrayList<>());
			businessModel.setPhotokeywordList(new ArrayList<Photokeyword>());
			businessModel.setPhototaxaList(new ArrayList<Phototaxa>());
		}
	}

	public Object getBusinessModel() {
		return businessModel;
	}

	public void setBusinessModel(Object businessModel) {
		Photogroup pg = (Photogroup) businessModel;
		// In EJB mode the entity goes through the remote readAllLists call, and the object that
		// comes back replaces the argument; otherwise the lists are read in place.
		if (GlobalParamaters.isEJB())
			pg = (Photogroup) GlobalParamaters.getDATABASE_OPERATIONS().runRemote(pg, "readAllLists");
		else
			pg.readAllLists();
		this.businessModel = pg;
	}

	public Serializable getPrimaryKey() {
		return getGroupId();
	}

	public void setPrimaryKey(Serializable primaryKey) {
		// The group id is a String, so any other key type fails here with ClassCastException.
		setGroupId((String) primaryKey);
	}

	private boolean isForSwing;

	public boolean isForSwing() {
		return isForSwing;
	}

	public void setForSwing(boolean isForSwing) {
		this.isForSwing = isForSwing;
	}

	public String getReefZoneCode() {
		return businessModel.getReefZoneCode();
	}

	public void setReefZoneCode(String newVal) {
		String oldVal = getReefZoneCode();
		businessModel.setReefZoneCode(newVal);
		firePropertyChange(PROPNAME_REEF_ZONE_CODE, oldVal, getReefZoneCode());
	}

	public String getSampleId() {
		// Throws NullPointerException when the group has no sample types yet.
		return businessModel.getSampleTypes().getSampleId();
	}

	public String getGroupId() {
		return businessModel.getGroupId();
	}

	public void setGroupId(String newVal) {
		String oldVal = getGroupId();
		businessModel.setGroupId(newVal);
		firePropertyChange("groupId", oldVal, getGroupId());
	}

	public String getCaption() {
		System.out.println("Get Caption");
		return businessModel.getCaption();
	}

	public void changed() {
		fireMultiplePropertiesChanged();
	}

	public void setCaption(String newVal) {
		String oldVal = getCaption();
		businessModel.setCaption(newVal);
		// Marks the caption as edited so the next parseKeywords() call re-parses it.
		captionChanged = true;
		firePropertyChange(PROPNAME_CAPTION, oldVal, getCaption());
		System.out.println("Set Caption");
	}

	// lists
	public void initLists() {
	}

	public List<TieredPresentationModel> getPhotoKeywordsList() {
		return ModelUtils.businessListToPresentationList(businessModel.getPhotokeywordList(), PhotoKeyWordPM.class);
	}

	public List<TieredPresentationModel> getPhotoList() {
		return ModelUtils.businessListToPresentationList(businessModel.getPhotoList(), PhotoPM.class);
	}

	public List<TieredPresentationModel> getPhotoTaxaList() {
		return ModelUtils.businessListToPresentationList(businessModel.getPhototaxaList(), PhotoTaxaPM.class);
	}

	public PhotoPM getPhoto() {
		// Only the first photo counts; a group with no photos returns null.
		List<TieredPresentationModel> photos = getPhotoList();
		if (photos.size() == 0)
			return null;
		return (PhotoPM) photos.get(0);
	}

	public String getFileName() {
		try {
			// With no photos getPhoto() is null, the call throws, and the catch returns an empty
			// string; getLatitude and getLongitude below fall back the same way.
			return getPhoto().getFileName();
		} catch (Exception ex) {
			return "";
		}
	}

	public String getLatitude() {
		try {
			return getPhoto().getLatitude();
		} catch (Exception ex) {
			return "";
		}
	}

	public String getLongitude() {
		try {
			return getPhoto().getLongitude();
		} catch (Exception ex) {
			return "";
		}
	}

	public void addPhoto(File newFile, String rootDir, SamplePM sample) {
		PhotoPM thePhoto = new PhotoPM(newFile, rootDir, sample);
		businessModel.addPhoto(thePhoto.getPhoto());
		// Adding a photo also gives this group a newly generated UUID key.
		generateUUIDPrimaryKey();
		fireMultiplePropertiesChanged();
	}

	public void deleteKeyword(Object keywordPM) {
		// The argument must be a PhotoKeyWordPM, or the cast throws ClassCastException before
		// anything is removed.
		Photokeyword pk = ((PhotoKeyWordPM) keywordPM).getPhotokeyword();
		businessModel.removePhotokeyword(pk);
		// The row is deleted through the database operations at once, not left for a later save of
		// the group.
		GlobalParamaters.getDATABASE_OPERATIONS().delete(pk);
		fireMultiplePropertiesChanged();
		fireMultiplePropertiesChanged();
	}

	public void deleteTaxa(Object taxaPM) {
		Phototaxa pt = ((PhotoTaxaPM) taxaPM).getPhototaxa();
		businessModel.removePhototaxa(pt);
		GlobalParamaters.getDATABASE_OPERATIONS().delete(pt);
		fireMultiplePropertiesChanged();
		fireMultiplePropertiesChanged();
	}

	public void addKeyword(String keyword) {
		PhotoKeyWordPM newPhotoKeyWord = new PhotoKeyWordPM(0);
		newPhotoKeyWord.generateUUIDPrimaryKey();
		newPhotoKeyWord.setKeyword(keyword);
		// The wrapper matches list entries by keyword text alone, so adding "coral" twice keeps
		// one entry and the second new keyword object is dropped.
		if (!businessModel.getPhotokeywordList().contains(new PhotokeywordForAdd(newPhotoKeyWord.getPhotokeyword()))) {
			businessModel.addPhotokeyword(newPhotoKeyWord.getPhotokeyword());
		}
		fireMultiplePropertiesChanged();
	}

	public void addTaxa(String taxa, String species) {
		PhotoTaxaPM newPhotoTaxa = new PhotoTaxaPM(0);
		newPhotoTaxa.generateUUIDPrimaryKey();
		newPhotoTaxa.setTaxa(taxa);
		newPhotoTaxa.setSpecies(species);
		// Duplicates are matched on the taxa and species pair, so ("Acropora", null) and
		// ("Acropora", "x") are both kept, while a second ("Acropora", null) is dropped.
		if (!businessModel.getPhototaxaList().contains(new PhototaxaForAdd(newPhotoTaxa.getPhototaxa()))) {
			businessModel.addPhototaxa(newPhotoTaxa.getPhototaxa());
		}
		fireMultiplePropertiesChanged();
	}

	private boolean captionChanged;

	public void parseKeywords() {
		parseKeywords(false);
	}

	// re-parses only when the caption changed since the last parse, unless forced
	public void parseKeywords(boolean override) {
		if (captionChanged | override) {
			keywordParser.parse();
			setKeywordString(buildKeywordsString());
		}
		// The flag is cleared whether or not a parse ran.
		captionChanged = false;
	}

	@Override
	public void setStatus(int newVal) {
		// Status 0 clears the caption flag so a later parseKeywords() without override does
		// nothing.
		if (newVal == 0)
			captionChanged = false;
		super.setStatus(newVal);
	}

	public String buildKeywordsString() {
		String result;
		result = "Keywords: ";
		// Each keyword is followed by a space; keywords "reef" and "coral" with taxa Acropora (no
		// species) and Porites lobata give "Keywords: reef coral \nTaxonomy: Acropora Porites
		// lobata ".
		for (Photokeyword pk : businessModel.getPhotokeywordList()) result = result + pk.getKeyword() + " ";
		result = result + "\nTaxonomy: ";
		for (Phototaxa pt : businessModel.getPhototaxaList()) {
			result = result + pt.getTaxa() + " ";
			if (pt.getSpecies() != null)
				result = result + pt.getSpecies() + " ";
		}
		return result;
	}

	public String getKeywordString() {
		return keywordString;
	}

	public void setKeywordString(String newString) {
		String oldVal = keywordString;
		keywordString = newString;
		firePropertyChange(PROPNAME_KEYWORDS_STRING, oldVal, newString);
	}

	/**
	 * Copies the group's photos that are still in the cruise's local photo store to the server
	 * photo folder and saves the group with their server names.
	 */
	public void copyPhotosToServer(Cruise cruise) {
		for (TieredPresentationModel photo : getPhotoList())
			((PhotoPM) photo).copyPhotoToServer(cruise.getPhotoDir());
		// The entity is written at once so the server file names set by each photo are stored.
		GlobalParamaters.getDATABASE_OPERATIONS().updateImmediate(businessModel);
	}

	public boolean isSameZone(PhotoGroupPM anotherPhotoGroupPM) {
		try {
			// Both the sample id and the reef zone code must match; a null sample, id or zone code
			// throws, and the catch turns that into false.
			return getSampleId().equals(anotherPhotoGroupPM.getSampleId())
					& getReefZoneCode().equals(anotherPhotoGroupPM.getReefZoneCode());
		}

		catch (Exception ex) {
			return false;
		}
	}

	public Photogroup getPhotogroup() {
		return businessModel;
	}

	public SampleTypes getSampleTypes() {
		return businessModel.getSampleTypes();
	}

	public void setSampleTypes(SampleTypes newVal) {
		businessModel.setSampleTypes(newVal);
	}

	public String getReefName() {
		// Any null link in this chain throws NullPointerException.
		return getSampleTypes().getSample().getWaypoints().getReefGeolocale().getGazName();
	}

}
