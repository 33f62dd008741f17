/*
 * Shows TileGenusPM rows from a ListModel as a two-column table of genus name and sort order, and
 * both columns can be edited. Reads and writes go straight to the row's getters and setters, and
 * the sort order is written back as a String.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.TileGenusPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class TilesGenusTableModel extends AbstractTableAdapter {
	
	private final static String[] COLUMNS = new String[] {"Genus","Sort Order"};

	public TilesGenusTableModel(ListModel listModel) {
		super(listModel, COLUMNS );
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
    	TileGenusPM tileGenus = (TileGenusPM) getRow(rowIndex);
		switch (columnIndex) {
			case 0: return tileGenus.getGenus();
			case 1: return tileGenus.getSortOrder();
			
        default:  throw new IllegalStateException("Unknown column");
		}
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		TileGenusPM tileGenus = (TileGenusPM) getRow(rowIndex);
		switch (columnIndex) {
			case 0: tileGenus.setGenus((String) aValue); break;
			case 1: tileGenus.setSortOrder((String)aValue); break;
			default  : throw new IllegalStateException("Unknown column");
		}
	}

	/**
	 * Every cell in every row can be edited, so setValueAt receives changes for both columns.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return true;
	}
}
