/*
 * Shows each TileRecruitsPM in the list model as a row with its tile number, tile id and
 * abundance. Only the abundance column is editable, and any edit is written to that row's
 * abundance.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.TileRecruitsPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

  public class TileRecruitsTM2 extends AbstractTableAdapter {

    private static final String[] COLUMNS = new String[] {"Tile No", "Tile Id", "Abundance"};

    public TileRecruitsTM2(ListModel listModel) {
      super(listModel, COLUMNS);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
      TileRecruitsPM t = (TileRecruitsPM)getRow(rowIndex);
      switch (columnIndex) {
        case 0:
          // Columns 0 and 1 are read from the row for display only.
          return t.getTileNo();
        case 1:
          return t.getTileId();
        case 2:
          return t.getAbundance();
      }
      // Reached for any index outside 0..2.
      throw new IllegalStateException("Unknown column");
    }

    /**
     * Only the abundance is edited; the tile number and tile id come from the recruit's tile.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
      ((TileRecruitsPM)getRow(rowIndex)).setAbundance((String)aValue);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
      // setValueAt ignores the column index and always sets abundance. That matches only because
      // no other column is editable.
      return columnIndex == 2;
    }
  }
