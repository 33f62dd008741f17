/*
 * Presents TilesPM rows from a ListModel as a compact two-column table of tile number and tile id
 * through AbstractTableAdapter. The tile number is shown read-only and the tile id can be edited,
 * with the edited text written back through the row's setter.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.TilesPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class TilesSmallTableModel extends AbstractTableAdapter {
	
	private final static String[] COLUMNS = new String[] {"tileNo","tileId"};

	public TilesSmallTableModel(ListModel listModel) {
		super(listModel, COLUMNS );
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
    	TilesPM tiles = (TilesPM) getRow(rowIndex);
		switch (columnIndex) {
			case 0: return tiles.getTileNo();
			case 1: return tiles.getTileId();
        default:  throw new IllegalStateException("Unknown column");
		}
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		TilesPM tiles = (TilesPM) getRow(rowIndex);
		switch (columnIndex) {
			case 0:   tiles.setTileNo((String) aValue); break;
			case 1:   tiles.setTileId((String)aValue); break;
			default  : throw new IllegalStateException("Unknown column");
		}
	}

	/**
	 * Any index other than 0 or 1 throws IllegalStateException, the same rule getValueAt and
	 * setValueAt follow, so COLUMNS must stay at two entries unless all three switches change
	 * together.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		switch (columnIndex) {
			case 0:   return false;
			case 1:   return true;
			default  : throw new IllegalStateException("Unknown column");
		}
	}
}
