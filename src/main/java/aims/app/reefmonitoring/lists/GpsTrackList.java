/*
 * Lists the GPS track records of one cruise and can read the positions each track holds. The
 * cruise given to openDB is kept because add attaches it to new tracks and getLatsAndLongs passes
 * it to PhotoGroupList, so openDB has to be called before either.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.presentationmodels.GpsTrackPM;

public class GpsTrackList extends DatabaseGuiList {
    private static final String SQL = "select o from GpsTrackEntity o where cruiseCode = :cruiseCode";

    private Cruise cruise;

    public void openDB(Cruise cruise) {
        this.cruise = cruise;
        super.openDB(SQL,cruise.makeCruiseAsParam(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
    }

    public GpsTrackList(int gui) {
        super(GlobalParamaters.getDATABASE(), gui, GpsTrackPM.class);
    }

    @Override
    public GpsTrackPM getCurrent() {
        return (GpsTrackPM) super.getCurrent();
    }

    @Override
    public GpsTrackPM getLast() {
        return (GpsTrackPM) super.getLast();
    }


    public int add() {
        GpsTrackPM gpsTrack = new GpsTrackPM(0,cruise);
        return addObject(gpsTrack);
    }

    /**
     * Moves the cursor through every row with first and next, handing each track's file name and
     * GPS value, together with the kept cruise, to PhotoGroupList.ReadLatsAndLongs.
     */
    public void getLatsAndLongs() {
        for (boolean ok = first(); ok; ok = next()) {
            PhotoGroupList.ReadLatsAndLongs(getCurrent().getFileName(), getCurrent().getGps(), cruise);
        }
    }


}
