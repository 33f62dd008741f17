/*
 * Lists FishCounts rows for one sample or for a whole cruise, ordered by sample id and then count
 * sid, and sorted after loading. The sample and sampleTypes that openDB keeps are what add uses to
 * seed the first row of an empty list, and openDBForCruise clears them. New rows copy the current
 * row's sample type and fish code and go right after it, so consecutive counts of the same fish
 * need little typing.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.FishCountsPM;
import aims.app.reefmonitoring.model.SamplePM;

public class FishCountsList extends DatabaseGuiList {
    SamplePM sample;
    SampleTypes sampleTypes;

    protected static final String SQL_JOIN = "inner join fetch f.sampleTypes " +
            "inner join fetch f.sampleTypes.sample " +
            "inner join fetch f.sampleTypes.sample.waypoint " +
            "inner join fetch f.sampleTypes.sample.waypoint.reef " +
            "inner join fetch f.fishCodes ";


    private static final String SQL = "select f from FishCounts as f " + "where f.sampleTypes.sample.masterSampleId = :masterSampleId " + "order by f.sampleTypes.sampleId, f.fishCountSid";
    private static final String SQL_CRUISE = "select f from FishCounts as f " + "where f.sampleTypes.sample.cruiseCode = :cruiseCode order by f.sampleTypes.sampleId, f.fishCountSid";

    public FishCountsList(int gui) {
        super(GlobalParamaters.getDATABASE(), gui, FishCountsPM.class);
    }

    public void openDB(SamplePM sample, SampleTypes sampleTypes) {
        this.sampleTypes = sampleTypes;
        this.sample = sample;
        // The query parameter object is sample.getSample(), not the presentation model itself.
        super.openDB(SQL, sample.getSample(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        sort();
    }

    public void openDBForCruise(Cruise cruise) {
        sampleTypes = null;
        sample = null;
        super.openDB(SQL_CRUISE, cruise.makeCruiseAsParam(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        sort();
    }

    /**
     * On an empty list the new row gets the sample type given to openDB, which is null after
     * openDBForCruise; otherwise it copies sample type and fish code from the current row.
     */
    public int add() {
        FishCountsPM fishCounts = new FishCountsPM(0);
        if (isEmpty()) {
            fishCounts.setSampleTypes(sampleTypes);
        } else {
            FishCountsPM cur = getCurrent();
            fishCounts.setSampleTypes(cur.getSampleTypes());
            fishCounts.setFishCode(cur.getFishCode());
        }
        // Inserted after the cursor rather than at the end, keeping each copy next to the row it
        // came from.
        int r = addObjectAfterCur(fishCounts);
        return r;
    }

    @Override
    public FishCountsPM getCurrent() {
        return (FishCountsPM) super.getCurrent();
    }

}
