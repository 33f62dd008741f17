/*
 * Lists benthos rows through DatabaseGuiList. openDB loads every row, while openDbHc loads only
 * rows whose group code is HC. getCodeList turns the HC rows into a plain list of codes for simple
 * selection lists. main loads the benthos with code "UNK" through the EJB server and prints its
 * description.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.db.DbGuiEJBServer;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmon.ejb.interfaces.EJBDatabaseOperationsI;
import aims.app.reefmonitoring.ejb3.Benthos;
import aims.app.reefmonitoring.model.BenthosPM;

import java.util.ArrayList;

public class BenthosList extends DatabaseGuiList {
    private static final String SQL = "select o from Benthos o";
    private static final String SQL_HC = "select o from Benthos o where o.groupCode='HC'";

    public BenthosList(int guiType) {
        super(GlobalParamaters.getDATABASE(), guiType, BenthosPM.class);
    }

    public void openDB(DatabaseConnectionParams databaseConnectionParams) {
        super.openDB(SQL, null, databaseConnectionParams);
    }

    public void openDbHc(DatabaseConnectionParams databaseConnectionParams) {
        super.openDB(SQL_HC, null, databaseConnectionParams);
    }

    // add is not allowed
    public int add() {
        return -1;
    }

    @Override
    public BenthosPM getCurrent() {
        return (BenthosPM)super.getCurrent();
    }

    /**
     * The result starts with "." followed by each HC code in query order. For example, two HC rows
     * give [".", code1, code2], and no HC rows give just ["."].
     */
    public static ArrayList getCodeList(int database, DatabaseConnectionParams databaseConnectionParams) {
        BenthosList bl = new BenthosList(21);
        bl.openDbHc(databaseConnectionParams);
        ArrayList l = new ArrayList();
        l.add(".");
        // first() returns false on an empty list, so the loop body does not run at all in that
        // case.
        for (boolean ok = bl.first(); ok; ok = bl.next()) {
            l.add(bl.getCurrent().getBenthosCode());
        }
        return l;
    }

    public static void main(String[] args) {
        EJBDatabaseOperationsI db = DbGuiEJBServer.getInstance().getDatabaseOperations();
        Benthos b = (Benthos) db.loadByPrimaryKey(Benthos.class, "UNK");
        System.out.println(b.getBenthosDesc());
    }
}
