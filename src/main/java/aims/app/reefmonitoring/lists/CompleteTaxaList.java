/*
 * Taxa list over every Vtaxatable row with no filter, loaded in the constructor with the given
 * connection parameters.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.db.DatabaseConnectionParams;

public class CompleteTaxaList extends TaxaList {
	private static final String SQL_COMPLETE = "select o from Vtaxatable o";

	public CompleteTaxaList(int database, int guiType, DatabaseConnectionParams databaseConnectionParams) {
		super(guiType);
		super.openDB(SQL_COMPLETE, null, databaseConnectionParams);
	}
}
