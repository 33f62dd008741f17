/*
 * Loads the Vtaxatable rows whose family group is Fish as soon as it is built, using TaxaList's
 * behaviour and the caller's connection parameters.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.db.DatabaseConnectionParams;

public class FishGenusList extends TaxaList {
    private static final String SQL = "select o from Vtaxatable o where o.familyGroup = 'Fish'";

    public FishGenusList(int gui,DatabaseConnectionParams databaseConnectionParams) {
        super(gui);
        super.openDB(SQL, null,databaseConnectionParams);
    }
}
