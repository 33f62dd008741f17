/*
 * Wraps a ReefGeolocale entity and exposes its names, ids and shelf, plus two derived display
 * values: a hyphenated reef id and a spelled-out shelf name. Unlike the photo models, its setters
 * fire no property change, and the full reef id serves as primary key.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.ReefGeolocale;

import java.io.Serializable;

public class ReefPM extends TieredPresentationModel {
	
	private ReefGeolocale businessModel;

	public ReefPM() {
		// The no-argument constructor starts from an empty entity, so getters return its unset
		// values instead of throwing.
		businessModel = new ReefGeolocale();
	}

	public ReefPM(ReefGeolocale reefGeolocale) {
		
		this.businessModel = reefGeolocale;
	}
	
	public String getInshoreMonReefName() {
		return businessModel.getInshoreMonReefName();
	}	
	
	public void setInshoreMonReefName(String newName) {
		businessModel.setInshoreMonReefName(newName);
	}		

	public String getFullReefId() {
		return businessModel.getFullreefId();
	}

	public void setFullReefId(String newVal) {
		businessModel.setFullreefId(newVal);
	}

	public String getReefName() {
		return businessModel.getReefName();
	}

	public void setReefName(String newVal) {
		businessModel.setReefName(newVal);
	}

	public String getShelf() {
		return businessModel.getShelf();
	}

	public void setShelf(String newVal) {
		businessModel.setShelf(newVal);
	}

	public Long getReefId() {
		return businessModel.getReefId();
	}

	public void setReefId(Long newVal) {
		businessModel.setReefId(newVal);
	}

	public String getFormattedReefId() {
		String x = Utils.LongToString(getReefId());

		// Ids of five or more digits get a hyphen after the first two, so 12345 becomes "12-345",
		// while 1234 stays "1234".
		if (x.length() < 5) {
			return x;
		} else
			return x.substring(0, 2) + "-" + x.substring(2);
	}

	public String getLongShelf() {
		String shelf = getShelf();
		try {
			// "O", "I" and "M" map to Offshore, Inshore and Midshelf; any other code gives null,
			// and a null shelf throws inside the try and also gives null.
			if (shelf.equals("O"))
				return "Offshore";
			else if (shelf.equals("I"))
				return "Inshore";
			else if (shelf.equals("M"))
				return "Midshelf";
			else
				return null;

		} catch (Exception ex) {
			return null;
		}

	}	
	
	public Object getBusinessModel() {
		return businessModel;

	}

	
	public ReefGeolocale getReefGeolocale() {
		return businessModel;
	}	

	public void setBusinessModel(Object object) {
		businessModel = (ReefGeolocale) object;
	}

	public Serializable getPrimaryKey() {
		// The full reef id, not the numeric reef id, is the key.
		return getFullReefId();
	}




}
