package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.TileRecruitsPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

  public class TileRecruitsTM2 extends AbstractTableAdapter {

    /**
     * With an empty header array the adapter reports no columns, so the three cases in getValueAt
     * are reached only by direct calls.
     */
    private static final String[] COLUMNS = new String[] {};

    public TileRecruitsTM2(ListModel listModel) {
      super(listModel, COLUMNS);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
      TileRecruitsPM t = (TileRecruitsPM)getRow(rowIndex);
      switch (columnIndex) {
        case 0:
          return t.getTileNo();
        case 1:
          return t.getTileId();
        case 2:
          return t.getAbundance();
      }
      throw new IllegalStateException("Unknown column");
    }

    /**
     * Ignores every edit. The tile number, tile id and abundance are not changed.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
      return true;
    }
  }
