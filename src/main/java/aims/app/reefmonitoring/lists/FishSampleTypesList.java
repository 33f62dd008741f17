/*
 * Manages the fish transect sample types of one sample, or of a whole cruise. openDBFish loads the
 * FISH types and, if none exist, creates the first one; add then generates the next type in a
 * fixed order, FISH05 transects 1 to transects followed by FISH01 transects 1 to transects, and
 * after that refuses. Each new type inherits observer, start depth, distance estimate and sample
 * time from the previous one.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.params.SampleTypesParams;
import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;

public class FishSampleTypesList extends SampleTypesList {
    /**
     * Number of transects per survey type, set by openDBFish; add uses it to tell when a sequence
     * ends.
     */
    private int transects;
    private static final String SQL_FISH = "select t from SampleTypes as t where t.sample.masterSampleId=:masterSampleId and t.sampleType like 'FISH%' order by t.sampleId";
    private static final String SQL_FISH_CRUISE = "select t from SampleTypes as t where t.sample.cruiseCode=:cruiseCode and t.sampleType like 'FISH%' order by t.sampleId";

    public FishSampleTypesList(int gui) {
        super(gui);
    }

    public void openDBFish(SamplePM sample, DatabaseConnectionParams databaseConnectionParams, int transects) {
        this.sample = sample;
        this.transects = transects;
        SampleTypesParams sampleTypesParams = new SampleTypesParams();
        sampleTypesParams.setMasterSampleId(sample.getMasterSampleId());
        super.openDB(SQL_FISH, sampleTypesParams, databaseConnectionParams);
        // A sample with no fish types is seeded with its first transect, FISH05 number 1.
        if (isEmpty()) add();
    }

    public void openDBFishAll(Cruise cruise, DatabaseConnectionParams databaseConnectionParams) {
        sample = null;
        super.openDB(SQL_FISH_CRUISE, cruise.makeCruiseAsParam(), databaseConnectionParams);

    }

    @Override
    public int add() {
        SampleTypes last = null;
        // getLast may throw on an empty list, and that exception is taken to mean there is no
        // previous type.
        try {
            last = getLast().getSampleTypes();
        } catch (Exception e) {
            //no last element
        }

        // FISH05 transects come first, then FISH01 transects
        String nextType = "FISH05";
        Integer nextTransect = 1;
        if (last != null) {
            // Example with transects 3: after FISH05 3 comes FISH01 1, after FISH01 2 comes FISH01
            // 3, and after FISH01 3 add returns -1 without adding anything.
            if (last.getTransectNo().intValue() == transects) {
                if (last.getSampleType().equals("FISH01")) {
                    return -1; //all done
                }
                nextType = "FISH01";
                nextTransect = 1;
            } else {
                nextTransect = last.getTransectNo().intValue() + 1;
                nextType = last.getSampleType();
            }
        }

        String prefix;
        // FISH01 gets prefix SF; FISH05, and any other type, gets BF.
        if (nextType.equals("FISH01")) {
            prefix = "SF";
        } else {
            prefix = "BF";
        }

        SampleTypesPM st = new SampleTypesPM(0);
        st.setSample(sample);
        st.setSampleType(nextType);
        // The sample id is the master id plus prefix plus transect, so master M123 with FISH01
        // transect 2 gives M123SF2.
        st.setSampleId(sample.getMasterSampleId() + prefix + nextTransect);
        st.getSampleTypes().setTransectNo(nextTransect);
        // Copying from the previous transect spares re-entering settings that usually stay the
        // same.
        if (last != null) {
            st.setObserver(last.getObserver());
            st.getSampleTypes().setStartDepth(last.getStartDepth());
            st.getSampleTypes().setDistanceEstimate(last.getDistanceEstimate());
            st.setSampleTime(last.getSampleTime());
        }
        return super.addObject(st);
    }

    @Override
    public void delete() {

    }

}
