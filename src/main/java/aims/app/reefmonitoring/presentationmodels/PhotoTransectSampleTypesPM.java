/*
 * Renames a photo transect sample's stored records before the inherited setter changes the
 * in-memory sample id.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.GlobalParamaters;
import aims.app.reefmonitoring.db.PhotoTransectSampleIdRenamer;

public class PhotoTransectSampleTypesPM extends SampleTypesPM {

    @Override
    public void setSampleId(String newValue) {
        String oldValue = getSampleId();
        try {
            // With a null or empty old id the rename is skipped; an exception from either step is
            // rethrown as a RuntimeException carrying its message, and a failed rename leaves the
            // id unchanged.
            if (oldValue != null && !oldValue.equals("")) {
                // This has to be the first PK update that occurs
                PhotoTransectSampleIdRenamer.Rename(oldValue, newValue, GlobalParamaters.getDATABASE_OPERATIONS());
            }
            super.setSampleId(newValue);
        } catch (Exception e) {
            throw new RuntimeException("Unable to change sample_id. Probably duplicate sample_id.\n" + e.getMessage());
        }
    }
}
