/*
 * Builds a crosstab from a VpointList in which consecutive points that compare equal after sorting
 * share one ObCompCrosstabRow, holding one video code per sample id. init walks the parent list,
 * starts a row whenever a point differs from the one before, and records each distinct sample id
 * in the order it is first seen. Unless all rows are wanted, rows where every sample has the same
 * code are then deleted, and the rows are sorted.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.phototransect.AbstractPhotoTransectPM;
import aims.app.reefmonitoring.model.ObCompCrosstabRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ObCompCrossTabList extends DatabaseGuiList {
	/**
	 * Distinct sample ids in first-seen order; init adds to this list and does not clear it.
	 */
	private List<String> sampleIds = new ArrayList<String>();

	public ObCompCrossTabList(int gui) {
		super(11, gui);
	}

	private void checkSampleId(AbstractPhotoTransectPM vpoint) {
		String sampleId = vpoint.getSampleId();
		if (!sampleIds.contains(sampleId)) {
			sampleIds.add(sampleId);
		}
	}

	public List<String> getSampleIds() {
		return sampleIds;
	}

	public void init(VpointList parentList, boolean all) {
		// Sorting first puts equal points next to each other, which the row grouping below depends
		// on. For example, sorted points P1 (sample S1), P1 (S2) and P2 (S1) give two rows: one
		// for P1 holding S1 and S2, and one for P2 holding S1.
		parentList.sort();
		parentList.disableAutoSavePermanent();

		boolean ok = parentList.first();
		ObCompCrosstabRow currentCrosstabRow = null;
		Boolean newRow;
		AbstractPhotoTransectPM lastVpoint = null;
		AbstractPhotoTransectPM currentVpoint = null;

		LoggerFactory.LogInfo("before clear");
		// Clears this list's rows before rebuilding.
		init(new ArrayList());
		LoggerFactory.LogInfo("after clear");
		while (ok) {
			currentVpoint = parentList.getCurrent();
			checkSampleId(currentVpoint);

			newRow = false;
			if (lastVpoint == null) {
				newRow = true;
			} else {
				newRow = currentVpoint.compareTo(lastVpoint) != 0;
			}

			if (newRow) {
				currentCrosstabRow = new ObCompCrosstabRow();
				currentCrosstabRow.setFileName(currentVpoint.getDirAndFileName());
				currentCrosstabRow.setPointNo(currentVpoint.getPointNo());
				addObject(currentCrosstabRow);
			}
			// add the vpoints across to the current crosstab row
			currentCrosstabRow.addVoint(currentVpoint, parentList.getCurrentIndex());
			lastVpoint = currentVpoint;

			// move to next vpoint
			ok = parentList.nextInternal();
		}
		if (!all) {
			deleteSames();
		}
		sort();
	}

	private void deleteSames() {
		boolean ok = first();
		while (ok) {
			if (allSamplesEqual(getCurrent())) {
				delete();
			}
			ok = next();
		}
		// check the first row again
		if (first()) {
			if (allSamplesEqual(getCurrent())) {
				delete();
			}
		}
	}

	/**
	 * True when every sample's video code equals the first one, and true for no sample ids. A
	 * missing (null) code equals only another missing code.
	 */
	private boolean allSamplesEqual(ObCompCrosstabRow r) {
		boolean result = true;
		String firstVideoCode = null;
		boolean isFirst = true;
		String thisVideoCode;

		for (String sampleId : sampleIds) {
			thisVideoCode = r.getVideoCode(sampleId);
			if (isFirst) {
				firstVideoCode = thisVideoCode;
				isFirst = false;
			}
			// A single mismatch keeps the result false; the loop still visits every sample id.
			result = result && Objects.equals(thisVideoCode, firstVideoCode);
		}
		return result;
	}

	@Override
	public ObCompCrosstabRow getCurrent() {
		return (ObCompCrosstabRow) super.getCurrent();
	}

	/**
	 * Adds no row and always returns 0.
	 */
	public int add() {
		return 0;
	}
}
