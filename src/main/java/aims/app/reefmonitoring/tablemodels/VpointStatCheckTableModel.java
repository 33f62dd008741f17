/*
 * Displays VpointStatCheckPM rows as a read-only table that sets each row's current cover beside
 * its three-year mean and standard error, together with the group, species description and video
 * code.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.VpointStatCheckPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class VpointStatCheckTableModel extends AbstractTableAdapter {
	
	/**
	 * The "SpeciesPM" header labels column 1, which shows getSpecDesc, and "This Cover" in column
	 * 3 reads getpCover.
	 */
	private final static String[] COLUMNS = new String[] {"Group","SpeciesPM","VideoCode","This Cover", "3 year mean", "Standard Error"};

	public VpointStatCheckTableModel(ListModel listModel) {
		super(listModel, COLUMNS );
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
    	VpointStatCheckPM t = (VpointStatCheckPM) getRow(rowIndex);
		switch (columnIndex) {
			case 0: return t.getGroupCode();
			case 1: return t.getSpecDesc();
			case 2: return t.getVideoCode();
			case 3: return t.getpCover();
			case 4: return t.getMean();
			case 5: return t.getStdErr();
			
        default:  throw new IllegalStateException("Unknown column");
		}
	}

	/**
	 * Left empty because isCellEditable rejects every cell.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
	
}
