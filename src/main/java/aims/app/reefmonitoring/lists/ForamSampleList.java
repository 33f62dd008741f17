/*
 * Lists the foram samples of one cruise and sorts them after loading. add continues from the
 * current sample through makeNext, or starts a blank sample when there is no current row. The
 * cruise given to openDB is kept and passed directly as the parameter object for :cruiseCode.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.presentationmodels.ForamSamplePM;

public class ForamSampleList extends DatabaseGuiList {
    private static final String SQL = "select o from ForamSampleEntity o where o.sampleTypes.sample.cruiseCode = :cruiseCode";

    private Cruise cruise;

    public void openDB(Cruise cruise) {
        this.cruise = cruise;
        // The Cruise itself is the parameter object here, whereas GpsTrackList passes
        // cruise.makeCruiseAsParam().
        super.openDB(SQL,cruise,GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        sort();
    }

    public ForamSampleList(int gui) {
        super(GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDATABASE(),gui, ForamSamplePM.class);
    }


    @Override
    public ForamSamplePM getCurrent() {
        return (ForamSamplePM) super.getCurrent();
    }

    @Override
    public ForamSamplePM getLast() {
        return (ForamSamplePM) super.getLast();
    }


    public int add() {
        ForamSamplePM current = (ForamSamplePM)getCurrent();
        ForamSamplePM newSample;
        // A null current row gives a blank sample; otherwise makeNext derives the new sample from
        // the current one.
        if (current == null) {
            newSample = new ForamSamplePM(0);
        } else {
            newSample = current.makeNext();
        }
        return addObject(newSample);
    }

    @Override
    public int saveThis(int i) {
        ForamSamplePM sam = (ForamSamplePM)getThis(i);
        return super.saveThis(i);
    }
}
