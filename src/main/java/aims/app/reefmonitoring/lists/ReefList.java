package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.model.ReefPM;

import java.util.Date;
import java.util.Hashtable;

/**
 * Loads every ReefGeolocale row when constructed. initHashTables then indexes the loaded reefs by
 * full reef id and by reef name for lookup. add does nothing, so reefs can't be created through
 * this list.
 */
public class ReefList extends DatabaseGuiList {
    private static final String SQL = "select r from ReefGeolocale r ";
    private Hashtable idToTeef;
    private Hashtable nameToReef;

    public ReefList(int gui) {
        super(GlobalParamaters.getDATABASE(), gui, ReefPM.class);

        LoggerFactory.LogInfo("Before open reefList");
        // A null parameter object runs the query unfiltered, so every reef is loaded.
        super.openDB(SQL, null, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        LoggerFactory.LogInfo("after open reefList");
    }


    public int add() {
        return 0;
    }

    public ReefPM getCurrent() {
        return (ReefPM) super.getCurrent();
    }

    /**
     * Both maps stay null until this runs, so the getters return null before then. Hashtable
     * rejects null keys, so a reef with a null id or name throws. If two reefs share a name, the
     * later one replaces the earlier in nameToReef.
     */
    public void initHashTables() {

        idToTeef = new Hashtable(5000);
        nameToReef = new Hashtable(5000);
        disableAutoSave();
        boolean ok = first();
        // The two timestamps printed around the loop show how long the indexing takes.
        System.out.println(new Date());
        while (ok) {
            ReefPM r = getCurrent();
            idToTeef.put(r.getFullReefId(), r);
            nameToReef.put(r.getReefName(), r);
            ok = next();
        }
        System.out.println(new Date());
        enableAutoSave();
    }


    public Hashtable getIdToTeef() {
        return idToTeef;
    }

    public Hashtable getNameToReef() {
        return nameToReef;
    }
}
