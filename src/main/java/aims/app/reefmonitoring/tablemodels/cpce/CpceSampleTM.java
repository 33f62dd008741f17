/*
 * Adapts a Swing ListModel of CpceSamplePM elements into a one-column table: the superclass reads
 * rows from the list and takes its column names from COLUMNS.
 */
package aims.app.reefmonitoring.tablemodels.cpce;

import aims.app.reefmonitoring.presentationmodels.cpce.CpceSamplePM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class CpceSampleTM extends AbstractTableAdapter {

	private static final String[] COLUMNS = {"Dive Name" };

	public CpceSampleTM(ListModel listModel) {
		super(listModel, COLUMNS);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		// Casts the row to CpceSamplePM, so every list element must be one; any column other than
		// 0 throws.
		CpceSamplePM t = (CpceSamplePM) getRow(rowIndex);
		switch (columnIndex) {
			case 0: return t.getDiveName();
			default: throw new IllegalStateException("Unknown column");
		}
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return true;
	}

}
