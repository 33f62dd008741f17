/*
 * A database-backed list of CPCE sample records that loads every row in one query and casts the
 * superclass's row accessors to CpceSamplePM.
 */
package aims.app.reefmonitoring.lists.cpce;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.presentationmodels.cpce.CpceSamplePM;

public class CpceSampleList extends DatabaseGuiList {
    private static final String SQL = "select o from CpceSampleEntity o";

    /**
     * Runs with no parameters, so every CpceSampleEntity row is loaded.
     */
    public void openDB() {
        super.openDB(SQL, null, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
    }

    public CpceSampleList(int gui) {
        super(15, gui, CpceSamplePM.class);
    }

    @Override
    public CpceSamplePM getCurrent()
    {
        return (CpceSamplePM)super.getCurrent();
    }

    @Override
    public CpceSamplePM getLast()
    {
        return (CpceSamplePM)super.getLast();
    }

    /**
     * Appends a new CpceSamplePM built with 0 and returns whatever addObject reports.
     */
    public int add() {
        return addObject(new CpceSamplePM(0));
    }
}
