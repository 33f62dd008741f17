/*
 * Taxa list limited to genus and sub-genus entries of Anthozoa and Hydrozoa, loaded in the
 * constructor so it is ready to browse once it is built.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.db.DatabaseConnectionParams;

public class BenthicGenusList extends TaxaList {
	private static final String SQL_BENTHIC_GENUS = "select o from Vtaxatable o "
			+ "where o.taxaLevel in ('GENUS', 'SUB-GENUS') " + "and o.tClass in ('Anthozoa', 'Hydrozoa')";

	public BenthicGenusList(int guiType, DatabaseConnectionParams databaseConnectionParams) {
		super(guiType);
		super.openDB(SQL_BENTHIC_GENUS, null, databaseConnectionParams);
	}
}
