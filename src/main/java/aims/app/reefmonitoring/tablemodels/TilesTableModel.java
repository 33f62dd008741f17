/*
 * Shows TilesPM rows as a wide tile-scoring table whose headers and abundance columns come from a
 * TilesTableModelHelper. Columns 0 to 4 and 29 map to fixed fields on the row. Every other index
 * is resolved by the helper into a surface code and a genus sid, which are passed to the row's
 * abundance getter or setter. The helper's column layout and the hard-coded index 29 must
 * therefore agree.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.TilesPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class TilesTableModel extends AbstractTableAdapter {
	
	/**
	 * Supplies the column headers and, for each abundance column index, the surface and genus
	 * keys.
	 */
	private TilesTableModelHelper helper; 

	public TilesTableModel(ListModel listModel, TilesTableModelHelper helper) {
		super(listModel, helper.getColumns() );
		this.helper = helper;
	}

	/**
	 * For example, column 11 resolves to surface "1.TOP" and genus sid "-1", the TOP CA cell, and
	 * column 26 resolves to the TOP fungia cell.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		TilesPM tiles = (TilesPM) getRow(rowIndex);
		switch (columnIndex) {
			case 0: return tiles.getSampleId();
			case 1: return tiles.getTileNo();
			case 2: return tiles.getPicketNo();
			case 3: return tiles.getTileId();
			case 4: return tiles.getMissing();
			case 29: return tiles.getComments();
			// all remaining columns are abundances per surface and genus
			default  : return tiles.getAbundance(helper.getSurface(columnIndex), helper.getGenus(columnIndex));
		}
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		TilesPM tiles = (TilesPM) getRow(rowIndex);
		switch (columnIndex) {
			case 0:   tiles.setSampleId((String) aValue); break;
			case 1:   tiles.setTileNo((String) aValue); break;
			case 2:   tiles.setPicketNo((String)aValue); break;
			case 3:   tiles.setTileId((String)aValue); break;
			case 4:   tiles.setMissing((String)aValue); break;
			case 29:  tiles.setComments((String)aValue); break;
			// Abundance edits use the same surface and genus keys as getValueAt, so each edited
			// cell writes back to the value it displays.
			default  :  tiles.setAbundance(helper.getSurface(columnIndex), helper.getGenus(columnIndex), (String)aValue);
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Sample id in column 0 is read-only in the table, while the tile, abundance and comment
		// columns accept edits.
		return columnIndex>0;
	}

	
	
	
	
}
