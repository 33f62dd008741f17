/*
 * Copies a sample's id and station name into the two labels of a SampleInfoBar, with one overload
 * for each kind of sample object.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.SampleInfoBar;
import aims.app.reefmonitoring.ejb3.Sample;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;

/**
 * Static class for binding id and station name to the SampleInfoBar
 */
public class SampleInfoBarBinder {

    public SampleInfoBarBinder() {
    }

    /**
     * A null sample leaves both labels unchanged. The station name is read through the sample's
     * waypoints.
     */
    public static void bind(Sample sample, SampleInfoBar sampleInfoBar) {

        if (sample != null) {
            sampleInfoBar.getLbMasterSampleId().setText(sample.getMasterSampleId());
            sampleInfoBar.getLbStationName().setText(sample.getWaypoints().getStationName());
        }
    }

    public static void bind(SamplePM sample, SampleInfoBar sampleInfoBar) {

        if (sample != null) {
            sampleInfoBar.getLbMasterSampleId().setText(sample.getMasterSampleId());
            sampleInfoBar.getLbStationName().setText(sample.getStationName());

        }
    }

    /**
     * The station label also carries the transect number; for example, station "A1" with transect
     * 3 gives "A1 Transect 3".
     */
    public static void bind(SampleTypesPM sampleTypes, SampleInfoBar sampleInfoBar) {

        if (sampleTypes != null) {
            sampleInfoBar.getLbMasterSampleId().setText(sampleTypes.getSampleId());
            sampleInfoBar.getLbStationName().setText(
                    sampleTypes.getSample().getStationName() + " Transect " + sampleTypes.getTransectNo());
        }
    }
}
