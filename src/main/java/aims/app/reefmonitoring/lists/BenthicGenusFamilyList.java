/*
 * Taxa list fixed to the genus, sub-genus, family and order entries of the Anthozoa and Hydrozoa
 * classes, queried as soon as it is constructed.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.db.DatabaseConnectionParams;

public class BenthicGenusFamilyList extends TaxaList {
	private static final String SQL_BENTHIC_GENUS = "select o from Vtaxatable o "
			+ "where o.taxaLevel in ('GENUS', 'SUB-GENUS', 'FAMILY', 'ORDER') "
			+ "and o.tClass in ('Anthozoa', 'Hydrozoa')";

	public BenthicGenusFamilyList(int gui, DatabaseConnectionParams databaseConnectionParams) {
		super(gui);
		super.openDB(SQL_BENTHIC_GENUS, null, databaseConnectionParams);
	}
}
