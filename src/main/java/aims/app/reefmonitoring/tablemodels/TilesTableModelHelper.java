/*
 * Builds the 30-column layout for the tile abundance table once, during construction. init copies
 * the five base headers and then calls addColumn for each genus on each surface. Each addColumn
 * call records the surface code and genus sid for that column index and writes a header such as
 * "TOP " followed by the genus name. TilesTableModel reads getColumns for its headers and uses
 * getSurface and getGenus to address abundance cells. Indexes outside 5 to 28 have no map entries
 * and return null.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.lookups.TileGenusLookup;
import aims.app.reefmonitoring.model.TileGenusPM;

import java.util.HashMap;
import java.util.Map;

public class TilesTableModelHelper {

	private static String[] SURFACE_LABELS = {"TOP ", "BOTTOM ", "EDGE " };
	/**
	 * Surface codes stored per column as abundance keys; SURFACE_LABELS holds the matching header
	 * prefix at the same index.
	 */
	private static String[] SURFACES = {"1.TOP", "2.BOTTOM", "3.EDGE" };
	private static String[] BASE_COLUMNS = {"SampleId","tileNo","picketNo","tileId","missing" };
	private Map<Integer, String> surfaces  = new HashMap<Integer, String>();
	private Map<Integer, String> genuses = new HashMap<Integer, String>();
	private String[] columns;
	
	public TilesTableModelHelper() {
		init();
	}
	
	public String getSurface(Integer i) {
		return surfaces.get(i);
	}
	public String getGenus(Integer i) {
		return genuses.get(i);
	}
	public String[] getColumns() {
		return columns;
	}

	
	private void init() {
		// Thirty slots: 5 base columns, then 7 genus columns for each of 3 surfaces at indexes 5
		// to 25, then 3 fungia columns at 26 to 28, and Comments at 29.
		columns = new String[30];
		
		for (int i=0; i<BASE_COLUMNS.length; i++) {
			columns[i] = BASE_COLUMNS[i];
		}
		int column = BASE_COLUMNS.length;

		column = addColumn(column, "acropora", 0);
		column = addColumn(column, "pocillopora", 0);
		column = addColumn(column, "isopora", 0);
		column = addColumn(column, "porites", 0);
		column = addColumn(column, "other", 0);
		column = addColumn(column, "Unknown", 0);
		column = addColumn(column, "CA", 0);
		
		column = addColumn(column, "acropora", 1);
		column = addColumn(column, "pocillopora", 1);
		column = addColumn(column, "isopora", 1);
		column = addColumn(column, "porites", 1);
		column = addColumn(column, "other", 1);
		column = addColumn(column, "Unknown", 1);
		column = addColumn(column, "CA", 1);
		
		column = addColumn(column, "acropora", 2);
		column = addColumn(column, "pocillopora", 2);
		column = addColumn(column, "isopora", 2);
		column = addColumn(column, "porites", 2);
		column = addColumn(column, "other", 2);
		column = addColumn(column, "Unknown", 2);
		column = addColumn(column, "CA", 2);
		
		column = addColumn(column, "fungia", 0);
		column = addColumn(column, "fungia", 1);
		column = addColumn(column, "fungia", 2);
		columns[column] = "Comments";
	}


	private int addColumn(int column, String genus, int surfaceIndex) {
		surfaces.put(column, SURFACES[surfaceIndex]);
		if (genus.equals("CA")) {
			// CA columns are not looked up and use the genus sid "-1"
			genuses.put(column, "-1");
			columns[column] = SURFACE_LABELS[surfaceIndex] + "CA";
		} else {
			// Genus names are resolved through the lookup while the helper is constructed. If the
			// lookup returns null for a name, the getGenusSid call below throws
			// NullPointerException and the helper cannot be built.
			TileGenusPM genusPM = TileGenusLookup.getGenusPM(genus);
			genuses.put(column, genusPM.getGenusSid());
			columns[column] = SURFACE_LABELS[surfaceIndex] + genusPM.getGenus();
		}
		// Returns the next free index, so the chained calls in init fill consecutive slots without
		// gaps.
		column++;
		return column;
	}
	
	
	
	
}
