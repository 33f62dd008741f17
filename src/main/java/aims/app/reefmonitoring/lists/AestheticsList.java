/*
 * Loads and edits aesthetics records (RmAesthetics), one per reef zone, for a sample's "MANTA"
 * sample type through the DatabaseGuiList base. Each sample-scoped openDB first resolves that
 * sample type, stores it in sampleType and then runs a query bound to its sample id. The SamplePM
 * variant creates and saves the sample type when it is missing, unless the caller asks it to fail.
 * The cruise variant clears sampleType, but add reads it, so add needs a sample-scoped open first.
 * Save and delete failures come out as unchecked RuntimeExceptions.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.db.DbUtils;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.model.AestheticsPM;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.PhotoGroupPM;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;

public class AestheticsList extends DatabaseGuiList {
	private SampleTypes sampleType;

	protected static final String SQL_JOIN = " ";
	/**
	 * The two named parameters are supplied by a ThisParams object built in openDB(PhotoGroupPM).
	 */
	private static final String SQL_FOR_ZONE = "select a from RmAesthetics as a where a.sampleId = :sampleId and a.reefZoneCode = :reefZoneCode ";

	private static final String SQL = "select a from RmAesthetics as a where a.sampleId = :sampleId ";

	/**
	 * Selects the aesthetics of every sample type whose sample belongs to the cruise, ordered by
	 * sample id and then zone.
	 */
	private static final String SQL_FOR_CRUISE = "select a from RmAesthetics as a where a.sampleId in "
			+ "(select st.sampleId from SampleTypes st where st.sample.cruiseCode = :cruiseCode)"
			+ "order by a.sampleId, a.reefZoneCode";

	public void openDB(SamplePM sample) {
		openDB(sample, false);
	}

	public AestheticsList(int guiType) {
		super(GlobalParamaters.getDATABASE(), guiType, AestheticsPM.class);
	}

	/**
	 * Loads the photo group's own sample type, then looks up the MANTA sample type of the same
	 * underlying sample. It returns false without creating anything, and without opening the list,
	 * when either lookup finds nothing. Otherwise the query is limited to the photo group's reef
	 * zone.
	 */
	public boolean openDB(PhotoGroupPM photoGroup) {
		SampleTypes s = (SampleTypes)GlobalParamaters.getDATABASE_OPERATIONS()
			.loadByPrimaryKey(SampleTypes.class, photoGroup.getSampleId());
		if (s == null) {
			return false;
		}
		SampleTypesPM photoSample = new SampleTypesPM(s);
		SampleTypesList sampleTypesList = new SampleTypesList(21);
		sampleTypesList.openDB(photoSample.getSample(), "MANTA");
		if (sampleTypesList.isEmpty()) {
			return false;
		}
		sampleType = sampleTypesList.getCurrent().getSampleTypes();
		ThisParams thisParams = new ThisParams();
		thisParams.setSampleId(sampleType.getSampleId());
		thisParams.setReefZoneCode(photoGroup.getReefZoneCode());
		super.openDB(SQL_FOR_ZONE, thisParams, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
		return true;
	}

	/**
	 * Returns the first aesthetics record for the photo group's zone. It returns null when the
	 * MANTA sample type is missing or no record matches.
	 */
	public static AestheticsPM getAesthetics(PhotoGroupPM photoGroup) {
		AestheticsList list = new AestheticsList(21);
		if (!list.openDB(photoGroup)) {
			return null;
		}
		if (!list.first()) {
			return null;
		}
		return list.getCurrent();
	}

	/**
	 * When no MANTA sample type exists and failIfNoSampleType is false, this adds one for the
	 * sample and saves it with the master sample id plus "M", so a master id "X12" becomes "X12M".
	 */
	public boolean openDB(SamplePM sample, boolean failIfNoSampleType) {
		SampleTypesList sampleTypesList = new SampleTypesList(21);
		sampleTypesList.openDB(sample, "MANTA");
		if (sampleTypesList.isEmpty()) {
			if (failIfNoSampleType) {
				return false;
			}
			sampleTypesList.add(sample);
			sampleType = sampleTypesList.getCurrent().getSampleTypes();
			sampleType.setSampleId(sample.getMasterSampleId() + "M");
			sampleTypesList.saveCur();
		}
		// The sample type is read again after the possible creation, so both paths bind the query
		// to the list's current row.
		sampleType = sampleTypesList.getCurrent().getSampleTypes();
		// The sample type object itself is the parameter source, so the query's :sampleId comes
		// from its sample id.
		super.openDB(SQL, sampleType, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
		return true;
	}

	public void openDBForCruise(Cruise cruise) {
		sampleType = null;
		super.openDB(SQL_FOR_CRUISE, cruise.makeCruiseAsParam(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
	}

	@Override
	public int saveCur() {
		// A failure is logged as severe and then rethrown unchecked, so callers still see it.
		try {
			return super.saveCur();
		}
		catch (Exception e) {
			LoggerFactory.LogSevereException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Creates a record for the current sample type with the next zone number: "1" when the list is
	 * empty, otherwise the last record's zone plus one (last zone "3" gives "4"). A non-numeric
	 * last zone code makes parseInt throw NumberFormatException.
	 */
	public int add() {
		AestheticsPM aesthetics = new AestheticsPM(0);
		aesthetics.setSampleId(sampleType.getSampleId());
		if (isEmpty()) {
			aesthetics.setReefZoneCode("1");
		}
		else {
			AestheticsPM last = (AestheticsPM)getLast();
			int lastZone = Integer.parseInt(last.getReefZoneCode());
			aesthetics.setReefZoneCode(Integer.toString(lastZone + 1));
		}
		return addObject(aesthetics);
	}

	@Override
	public AestheticsPM getCurrent() {
		return (AestheticsPM)super.getCurrent();
	}

	/**
	 * Carries the sample id and reef zone code that SQL_FOR_ZONE names as parameters.
	 */
	public class ThisParams {
		private String sampleId;
		private String reefZoneCode;

		public String getSampleId() {
			return sampleId;
		}

		public void setSampleId(String sampleId) {
			this.sampleId = sampleId;
		}

		public String getReefZoneCode() {
			return reefZoneCode;
		}

		public void setReefZoneCode(String reefZoneCode) {
			this.reefZoneCode = reefZoneCode;
		}
	}

	@Override
	public void delete() {
		// The record leaves the in-memory list only after the database delete succeeds. If that
		// delete fails, the entry stays in the list and the error is rethrown unchecked.
		AestheticsPM a = getCurrent();
		try {
			DbUtils.DeleteAesthetics(a.getRmAesthetics());
			deleteFromListOnly();
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
