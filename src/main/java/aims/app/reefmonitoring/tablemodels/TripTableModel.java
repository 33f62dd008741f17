/*
 * Displays Trip rows from a ListModel as a read-only six-column table of visit, year, cruise,
 * sector, start date and finish date. Dates are formatted as day/month/two-digit year. setValueAt
 * ignores all input and no cell is editable.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.Trip;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import java.text.SimpleDateFormat;

import javax.swing.ListModel;

public class TripTableModel extends AbstractTableAdapter {
	
	/**
	 * Each table model instance holds its own formatter. SimpleDateFormat is not thread-safe, so
	 * getValueAt calls must stay on one thread.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");

	private final static String[] COLUMNS = new String[] {"Visit No", "Year Code", "Cruise Code",  "Sector","Start Date",  "Finish Date" };

	public TripTableModel(ListModel listModel) {
		super(listModel, COLUMNS );
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
    	Trip t = (Trip) getRow(rowIndex);
		switch (columnIndex) {
			case 0: return t.getVisitNo();
			case 1: return t.getYearCode();
			case 2: return t.getCruiseCode();
			case 3: return t.getSector();
			// A missing date makes format throw, and the catch turns that into an empty cell
			// instead of an error; the finish date in column 5 is handled the same way.
			case 4: try { return dateFormat.format(t.getStartDate()); } catch(Exception e) {return ""; }
			case 5: try { return dateFormat.format(t.getFinishDate()); } catch(Exception e) {return ""; }
			
        default:  throw new IllegalStateException("Unknown column");
		}
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
}
