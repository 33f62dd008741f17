/*
 * Lists VpointCountTransectsPM rows from a ListModel as a read-only two-column table of analyst
 * and transects analysed, using AbstractTableAdapter for the row access.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.VpointCountTransectsPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class VpointCountTransectsTableModel extends AbstractTableAdapter {
	
	private final static String[] COLUMNS = new String[] {"Analysed By","Transects Analysed"};

	public VpointCountTransectsTableModel(ListModel listModel) {
		super(listModel, COLUMNS );
	}

	/**
	 * Any column index above 1 throws IllegalStateException, so this switch must grow along with
	 * COLUMNS.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
    	VpointCountTransectsPM t = (VpointCountTransectsPM) getRow(rowIndex);
		switch (columnIndex) {
			case 0: return t.getAnalysedBy();
			case 1: return t.getTransectsAnalysed();
			
        default:  throw new IllegalStateException("Unknown column");
		}
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
	
}
