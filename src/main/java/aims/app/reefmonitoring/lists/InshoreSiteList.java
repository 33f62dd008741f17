/*
 * Lists inshore sites ordered by station name for a cruise, logging a failed load instead of
 * passing it on.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.model.Cruise;

public class InshoreSiteList extends DatabaseGuiList {
    private static final String SQL = "from InshoreSite s order by s.stationName ";

    private Cruise cruise;

    public InshoreSiteList(int database, int gui) {
        super(database, gui);
    }

    public int add() {
        return 0;
    }

    public void openDB(Cruise cruise) {
        this.cruise = cruise;
        try {
            // Any exception while opening, including one from a null cruise, is logged as severe
            // and not rethrown.
            super.openDB(SQL, cruise.makeCruiseAsParam(), GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        } catch (Exception e) {
            LoggerFactory.LogSevereException(e);
        }
    }
}
