/*
 * Presentation model over one manta tow record (Rmmanta). Every property reads straight through to
 * the record; most setters capture the old value, write a normalised value (coral categories
 * converted, codes upper-cased) and fire a change event with the re-read value. Setting a positive
 * COT count also fills in COT size and scar defaults through their own setters, and string setters
 * parse text input for the numeric counts. The record must be present, through the Rmmanta
 * constructor, mode 0 or setBusinessModel, before any property is touched.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.ejb3.Rmmanta;

import java.io.Serializable;

	public class MantaPM extends TieredPresentationModel {

		public static final String PROPNAME_COT_SIZE = "cotSize";
		public static final String PROPNAME_SCAR = "scar";
		public static final String PROPNAME_SAMPLE_ID = "sampleId";
		public static final String PROPNAME_TOW_SEQ_NO = "towSeqNo";
		public static final String PROPNAME_LIVE_CORAL = "liveCoral";
		public static final String PROPNAME_SOFT_CORAL = "softCoral";
		public static final String PROPNAME_DEAD_CORAL = "deadCoral";
		public static final String PROPNAME_COT_COUNT = "cotCount";
		/**
		 * Used as the event name for the trout property, so listeners register on "trout", not
		 * "count".
		 */
		public static final String PROPNAME_COUNT = "trout";
		public static final String PROPNAME_VIS = "vis";
		public static final String PROPNAME_OBSERVER = "observer";
		private Rmmanta businessModel;
		/**
		 * These shark property names are private, so outside code can only listen for them by
		 * their literal strings.
		 */
		private static final String WHITE_TIP       = "whiteTip";
		private static final String GREY_REEF_SHARK = "greyReefShark";
		private static final String OTHER_SHARK_COUNT = "otherSharkCount";
		private static final String OTHER_SHARK_DESC  = "otherSharkDesc";

		/**
		 * Fixes two base-class flags before a business model is attached; each other constructor
		 * calls this first.
		 */
		public MantaPM() {
			setAlwaysDirty(false);
			setUUIDPrimaryKey(true);
		}

		public MantaPM(Rmmanta businessModel) {
			this();
			this.businessModel = businessModel;
		}

		/**
		 * Mode 0 creates an empty record and sets its COT count to 0, which fires a change event
		 * but skips the size and scar defaults because the count is not positive. Any other mode
		 * leaves the record null, and a null mode throws at intValue.
		 */
		public MantaPM(Integer mode) {
			this();
			if (mode.intValue() == 0) {
				businessModel = new Rmmanta();
				setCotCount(Integer.valueOf(0));
			}
		}

		public Serializable getPrimaryKey() {
			return getMantaSid();
		}

		/**
		 * The key is the manta sid string; passing anything other than a String throws
		 * ClassCastException.
		 */
		public void setPrimaryKey(Serializable s) {
			setMantaSid((String) s);
		}

		public Object getBusinessModel() {
			return businessModel;
		}

		public void setBusinessModel(Object businessModel) {
			this.businessModel = (Rmmanta) businessModel;
		}

		public String getMantaSid() {
			return businessModel.getMantaSid();
		}


		public void setMantaSid(String mantaSid) {
			// Unlike the other setters, changing the sid fires no property change event.
			businessModel.setMantaSid(mantaSid);
		}

		public String getSampleId() {
			return businessModel.getSampleId();
		}

		/**
		 * Upper-cases the input, then turns a signed digit from -5 to 5 into the digit plus L for
		 * negative or U for positive: "-3" gives "3L", "2" gives "2U". Every other value, such as
		 * "0" or "3l" (now "3L"), is returned upper-cased as is. Each result matches no later
		 * test, so at most one mapping applies.
		 */
		public String convertMantaCategory(String inStr) {
			if (inStr == null) 
				return null;
			String outStr = inStr.toUpperCase();
			if (outStr.equals("-1") ) outStr = "1L";
			if (outStr.equals("1") )  outStr = "1U";
			if (outStr.equals("-2") ) outStr = "2L";
			if (outStr.equals("2") )  outStr = "2U";
			if (outStr.equals("-3") ) outStr = "3L";
			if (outStr.equals("3") )  outStr = "3U";
			if (outStr.equals("-4") ) outStr = "4L";
			if (outStr.equals("4") )  outStr = "4U";
			if (outStr.equals("-5") ) outStr = "5L";
			if (outStr.equals("5") )  outStr = "5U";
			return outStr;
		}

		public void setSampleId(String sampleId) {
			String oldVal = getSampleId();
			businessModel.setSampleId(sampleId);
			// Firing with the re-read value rather than the argument lets listeners see what was
			// actually stored.
			firePropertyChange(PROPNAME_SAMPLE_ID, oldVal, getSampleId());
		}

		public Integer getTowSeqNo() {
			return businessModel.getTowSeqNo();
		}
		public void setTowSeqNo(Integer towSeqNo) {
			Integer oldVal = getTowSeqNo();
			businessModel.setTowSeqNo(towSeqNo);
			firePropertyChange(PROPNAME_TOW_SEQ_NO, oldVal, getTowSeqNo());
		}
		public String getLiveCoral() {
			return businessModel.getLiveCoral();
		}
		public void setLiveCoral(String liveCoral) {
			String oldVal = getLiveCoral();
			// Numeric category input such as "-1" is stored as "1L", so the getter can return a
			// different string than was set.
			businessModel.setLiveCoral(convertMantaCategory(liveCoral));
			firePropertyChange(PROPNAME_LIVE_CORAL, oldVal, getLiveCoral());
		}
		public String getSoftCoral() {
			return businessModel.getSc();
		}
		public void setSoftCoral(String softCoral) {
			String oldVal = getSoftCoral();
			businessModel.setSc(convertMantaCategory(softCoral));
			firePropertyChange(PROPNAME_SOFT_CORAL, oldVal, getSoftCoral());
		}
		public String getDeadCoral() {
			return businessModel.getDeadCoral();
		}
		public void setDeadCoral(String deadCoral) {
			String oldVal = getDeadCoral();
			businessModel.setDeadCoral(convertMantaCategory(deadCoral));
			firePropertyChange(PROPNAME_DEAD_CORAL, oldVal, getDeadCoral());
		}
		public Integer getCotCount() {
			return businessModel.getCotCount();
		}
		/**
		 * The count is written before the defaults are applied, so a null count is stored and then
		 * throws at intValue.
		 */
		public void setCotCount(Integer cotCount) {
			Integer oldVal = getCotCount();
			businessModel.setCotCount(cotCount);
			// For a positive count, an empty COT size defaults to "A" and a scar of "A" becomes
			// "P"; these nested setters fire their own events before the COT count event.
			if (cotCount.intValue() > 0) {
				if (getCotSize() == null) {
					setCotSize("A");
				}
				if ("A".equals(getScar())) {
					setScar("P");
				}
			}
			firePropertyChange(PROPNAME_COT_COUNT, oldVal, getCotCount());
		}
		public String getCotSize() {
			return businessModel.getCotSize();
		}
		public void setCotSize(String cotSize) {
			String oldVal = getCotSize();
			businessModel.setCotSize(Utils.upper(cotSize));
			firePropertyChange(PROPNAME_COT_SIZE, oldVal, getCotSize());
		}
		public String getScar() {
			return businessModel.getScar();
		}
		public void setScar(String scar) {
			String oldVal = getScar();
			businessModel.setScar(Utils.upper(scar));
			firePropertyChange(PROPNAME_SCAR, oldVal, getScar());
		}
		public Integer getTrout() {
			return businessModel.getTrout();
		}
		public void setTrout(Integer trout) {
			Integer oldVal = getTrout();
			businessModel.setTrout(trout);
			firePropertyChange(PROPNAME_COUNT, oldVal, getTrout());
		}
		public String getVis() {
			return businessModel.getVis();
		}
		/**
		 * Visibility is stored as given, without upper-casing.
		 */
		public void setVis(String vis) {
			String oldVal = getVis();
			businessModel.setVis(vis);
			firePropertyChange(PROPNAME_VIS, oldVal, getVis());
		}
		public String getObserver() {
			return businessModel.getObserver();
		}
		public void setObserver(String observer) {
			String oldVal = getObserver();
			businessModel.setObserver(Utils.upper(observer));
			firePropertyChange(PROPNAME_OBSERVER, oldVal, getObserver());
		}
		/**
		 * Text that parseInt rejects, including null or "abc", sets trout to 0 and prints a
		 * message; "12" sets 12.
		 */
		public void setTroutStr(String trout) {
			try {
				setTrout(Integer.parseInt(trout));
			} catch (NumberFormatException e) {
				setTrout(0);
				System.out.println("Invalid Trout");				
			}
		}
		/**
		 * Same fallback as the trout setter: unparsable text sets the count to 0, which still runs
		 * through setCotCount.
		 */
		public void setCotCountStr(String s) {
			try {
				setCotCount(Integer.parseInt(s));
			} catch (NumberFormatException e) {
				setCotCount(0);
				System.out.println("Invalid Trout");				
			}
		}
		public void setVisStr(String s) {
			setVis(s);
		}
		
		/**
		 * Shark counts are stored as Integers but exposed as Strings through Utils conversions, so
		 * their change events carry string values.
		 */
		public String getWhiteTip() {
			return Utils.IntegerToString(businessModel.getWhiteTip());
		}
		public void setWhiteTip(String newVal) {
			String oldVal = getWhiteTip();
			businessModel.setWhiteTip(Utils.StringToInteger(newVal));
			firePropertyChange(WHITE_TIP, oldVal, getWhiteTip());
		}

		public String getGreyReefShark() {
			return Utils.IntegerToString(businessModel.getGreyReefShark());
		}
		public void setGreyReefShark(String newVal) {
			String oldVal = getGreyReefShark();
			businessModel.setGreyReefShark(Utils.StringToInteger(newVal));
			firePropertyChange(GREY_REEF_SHARK, oldVal, getGreyReefShark());
		}

		public String getOtherSharkCount() {
			return Utils.IntegerToString(businessModel.getOtherSharkCount());
		}
		public void setOtherSharkCount(String newVal) {
			String oldVal = getOtherSharkCount();
			businessModel.setOtherSharkCount(Utils.StringToInteger(newVal));
			firePropertyChange(OTHER_SHARK_COUNT, oldVal, getOtherSharkCount());
		}

		public String getOtherSharkDesc() {
			return businessModel.getOtherSharkDesc();
		}
		public void setOtherSharkDesc(String newVal) {
			String oldVal = getOtherSharkDesc();
			businessModel.setOtherSharkDesc(newVal);
			firePropertyChange(OTHER_SHARK_DESC, oldVal, getOtherSharkDesc());
		}
	}
