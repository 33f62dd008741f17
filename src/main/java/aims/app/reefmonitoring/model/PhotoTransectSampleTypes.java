/*
 * Renames an existing photo transect sample id in the database through
 * PhotoTransectSampleIdRenamer before the new id is set, and turns any failure into a
 * RuntimeException that carries the cause's message.
 */
package aims.app.reefmonitoring.model;

import aims.app.generic.GlobalParamaters;
import aims.app.reefmonitoring.db.PhotoTransectSampleIdRenamer;

public class PhotoTransectSampleTypes extends SampleTypesOld {

	@Override
	public void setSampleId(String newVal) {
		String oldVal = getSampleId();
		try {
			// A first assignment, where the old id is null or empty, skips the rename; if the
			// rename throws, the id is not changed.
			if (oldVal != null && !oldVal.equals("")) {
				PhotoTransectSampleIdRenamer.Rename(oldVal, newVal, GlobalParamaters.getDATABASE_OPERATIONS());
			}
			super.setSampleId(newVal);
		} catch (Exception ex) {
			throw (new RuntimeException("Unable to change sample_id. Probably duplicate sample_id.\n" + ex.getMessage()));
		}
	}
}
