/*
 * A VpointList that shows rows through VpointPMNoColors and does not allow adding.
 */
package aims.app.reefmonitoring.lists;

import aims.app.reefmonitoring.model.VpointPMNoColors;

public class VpointTapeList extends VpointList {


    public VpointTapeList(int gui) {
        super(gui, VpointPMNoColors.class);
    }

    private Integer getFrameInterval() {
        Double timeInterval = sampleTypes.getTimeInterval();
        if (timeInterval == null) {
            throw new RuntimeException("Null time interval error.");
        }
        Long r = Math.round(timeInterval * 25);
        return r.intValue();
    }

    /**
     * Returns 0 without creating a row.
     */
    public int add() {
        return 0; //disable add
    }


}
