/*
 * Gives an editable, sorted list of every foram species record, read with the global connection
 * parameters, and add appends a blank species.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.presentationmodels.ForamSpeciesPM;

public class ForamSpeciesList extends DatabaseGuiList {
    private static final String SQL = "select o from ForamSpecyEntity o";

    /**
     * The query has no filter, so the whole table is loaded and then sorted.
     */
    public void openDB() {
        super.openDB(SQL,null, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        sort();
    }

    public ForamSpeciesList(int gui) {
        super(GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDATABASE(),gui, ForamSpeciesPM.class);
    }


    @Override
    public ForamSpeciesPM getCurrent() {
        return (ForamSpeciesPM) super.getCurrent();
    }

    @Override
    public ForamSpeciesPM getLast() {
        return (ForamSpeciesPM) super.getLast();
    }

    public int add() {
        return addObject(new ForamSpeciesPM(0));
    }
}
