/*
 * Wraps a Photo entity and its AimsDocuments record, exposing the stored file name, caption extra
 * and coordinates as bindable properties. The File constructor copies a picture into the local
 * photo store under a sample-specific relative path and records that path as the file name;
 * getFullFileName later joins it back onto a store root, and copyPhotoToServer uses it to copy the
 * file below the server photo folder. Coordinates are kept as BigDecimal on the entity, with
 * String and numeric accessors over the same values.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.AimsDocuments;
import aims.app.reefmonitoring.ejb3.Photo;

import com.eaio.uuid.UUID;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;

public class PhotoPM extends TieredPresentationModel {

	public static final String PROPNAME_FILE_NAME = "fileName";
	public static final String PROPNAME_CAPTION_EXTRA = "captionExtra";

	Photo businessModel;

	public PhotoPM() {
		setAlwaysDirty(false);
		setUUIDPrimaryKey(true);
	}

	public PhotoPM(int mode) {
		this();
		if (mode == 0) {
			businessModel = new Photo();
			businessModel.setDocuments(new AimsDocuments());
			// One new UUID is used both as the document id and as the photo's document id, which
			// is also the primary key, so the two stay linked from the start.
			String documentId = new UUID().toString();
			businessModel.getDocuments().setDocumentId(documentId);
			businessModel.setDocumentId(documentId);
		}
	}

	public Photo getPhoto() {
		return businessModel;
	}

	public PhotoPM(Photo photo) {
		this();
		this.businessModel = photo;
	}

	public Object getBusinessModel() {
		return businessModel;
	}

	public void setBusinessModel(Object object) {
		businessModel = (Photo) object;
	}

	public Serializable getPrimaryKey() {
		return getDocumentId();
	}

	public void setPrimaryKey(Serializable primaryKey) {
		setDocumentId((String) primaryKey);
	}

	public String getDocumentId() {
		return businessModel.getDocumentId();
	}

	public void setDocumentId(String documentId) {
		businessModel.setDocumentId(documentId);
	}

	public String getCaptionExtra() {
		return businessModel.getCaptionExtra();
	}

	public void setCaptionExtra(String newVal) {
		String oldVal = getCaptionExtra();
		businessModel.setCaptionExtra(newVal);
		firePropertyChange(PROPNAME_CAPTION_EXTRA, oldVal, getCaptionExtra());
	}

	public AimsDocuments getDocument() {
		return businessModel.getDocuments();
	}

	public void setDocument(AimsDocuments newVal) {
		AimsDocuments oldVal = getDocument();
		businessModel.setDocuments(newVal);
		firePropertyChange("document", oldVal, newVal);
	}

	public String getFileName() {
		try {
			// A missing document makes this throw, and the catch returns an empty string.
			return getDocument().getUserFileName();
		} catch (Exception ex) {
			return "";
		}
	}

	public void setFileName(String newVal) {
		String oldVal = getFileName();
		// Throws NullPointerException when the photo has no document.
		getDocument().setUserFileName(newVal);
		firePropertyChange(PROPNAME_FILE_NAME, oldVal, getFileName());
	}

	public String getFullFileName(String photoStorePath) {

		String shortFileName = getFileName();

		try {
			// a UNC path is already complete, return it unchanged
			if (shortFileName.substring(0, 2).equals("\\\\"))
				return shortFileName;
		} catch (Exception ex) {
			// too short or missing: treat it as relative to the photo store
		}
		// For example, store "C:\store\" and name "P\Y\C\M\a.jpg" give "C:\store\P\Y\C\M\a.jpg".
		return photoStorePath + shortFileName;
	}

	// copies the file into the photo store below a sample-specific directory
	public PhotoPM(File newFile, String photoStorePath, SamplePM samplePM) {
		// Mode 0 creates the entity and its document before the file name is set on that document.
		this(0);

		// The relative directory is built from the sample's pcode, year code, cruise code and
		// master sample id, each followed by a backslash.
		String destDir = samplePM.getPcode() + "\\" + samplePM.getYearCode() + "\\" + samplePM.getCruiseCode() + "\\"
				+ samplePM.getMasterSampleId() + "\\";

		// Only the relative path is stored, so the same name can later be resolved against another
		// store root.
		setFileName(destDir + newFile.getName());
		File destDirFile = new File(photoStorePath + destDir);
		if (!destDirFile.exists())
			destDirFile.mkdirs();
		LoggerFactory.LogInfo("before copy");

		// The copy goes to the store root plus the relative name just set.
		Utils.copyFile(newFile, photoStorePath + getFileName());

		LoggerFactory.LogInfo("after copy");

	}

	/**
	 * Copies a photo that is in the local photo store to the same place below the server photo
	 * folder, and takes the full server name as its file name. A photo already on the server (a
	 * UNC name, or a store that is the server folder) is left as it is.
	 */
	public void copyPhotoToServer(String photoStorePath) {
		// Both names go through getFullFileName, so a UNC name comes back unchanged from both
		// calls and the method returns early.
		String serverFileName = getFullFileName(Cruise.SERVER_PHOTO_DIR);
		if (serverFileName.equals(getFullFileName(photoStorePath)))
			return;
		// The target directory is everything up to and including the last backslash of the server
		// name.
		new File(serverFileName.substring(0, serverFileName.lastIndexOf('\\') + 1)).mkdirs();
		Utils.copyFile(new File(getFullFileName(photoStorePath)), serverFileName);
		// After this the stored name is the full server name rather than a store-relative one.
		setFileName(serverFileName);
	}

	public String getLatitude() {
		return Utils.BigDecimalToString(businessModel.getLatitude());
	}

	public void setLatitude(String newVal) {
		String oldVal = getLatitude();
		businessModel.setLatitude(Utils.StringToBigDecimal(newVal));
		// Old and new values are compared as formatted strings after the String is converted to
		// BigDecimal.
		firePropertyChange(PROPNAME_LATITUDE, oldVal, getLatitude());
	}

	public String getLongitude() {
		return Utils.BigDecimalToString(businessModel.getLongitude());
	}

	public void setLongitude(String newVal) {
		String oldVal = getLongitude();
		businessModel.setLongitude(Utils.StringToBigDecimal(newVal));
		firePropertyChange(PROPNAME_LONGITUDE, oldVal, getLongitude());
	}

	public BigDecimal getLatitudeNum() {
		return businessModel.getLatitude();
	}

	public void setLatitudeNum(BigDecimal newVal) {
		String oldVal = getLatitude();
		businessModel.setLatitude(newVal);
		// The numeric setters fire the same property name with String values, so listeners of
		// "latitude" and "longitude" always receive strings.
		firePropertyChange(PROPNAME_LATITUDE, oldVal, getLatitude());
	}

	public BigDecimal getLongitudeNum() {
		return businessModel.getLongitude();
	}

	public void setLongitudeNum(BigDecimal newVal) {
		String oldVal = getLongitude();
		businessModel.setLongitude(newVal);
		firePropertyChange(PROPNAME_LONGITUDE, oldVal, getLongitude());
	}

	private static final String PROPNAME_LONGITUDE = "longitude";

	private static final String PROPNAME_LATITUDE = "latitude";

}
