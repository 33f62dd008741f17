/*
 * Shows each TileSurfacePM in the list model as a surface name and its coraline algae value. Only
 * the coraline algae column is editable, and setValueAt accepts only that index. getValueAt and
 * setValueAt both throw for any index they do not map.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.TileSurfacePM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class TileSurfaceTableModel extends AbstractTableAdapter {
  
  private static final String[] COLUMNS = new String[] {"Surface", "Coraline Algae"};

  public TileSurfaceTableModel(ListModel listModel) {
    super(listModel, COLUMNS);
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    TileSurfacePM tileSurface = (TileSurfacePM) getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        return tileSurface.getSurface();
      case 1:
        return tileSurface.getCoralineAlgae();
      // Any index outside 0..1 throws here.
      default:
        throw new IllegalStateException("Unknown column");
    }
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    TileSurfacePM tileSurface = (TileSurfacePM) getRow(rowIndex);
    switch (columnIndex) {
      // Only index 1 is written. Index 0 (surface) falls to the exception, which matches
      // isCellEditable refusing it.
      case 1:
        tileSurface.setCoralineAlgae((String) aValue);
        break;
      default:
        throw new IllegalStateException("Unknown column");
    }
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // The surface column stays read-only, so setValueAt is only called for column 1.
    return (columnIndex == 1);
  }
}
