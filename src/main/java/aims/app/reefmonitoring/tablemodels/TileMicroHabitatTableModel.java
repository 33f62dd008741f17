/*
 * Shows each TileMicroHabitat in the list model as a single editable column and writes an edited
 * value straight back to the row. getValueAt and setValueAt both accept only index 0 and throw for
 * any other index.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.TileMicroHabitat;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class TileMicroHabitatTableModel extends AbstractTableAdapter {
  
  private static final String[] COLUMNS = new String[] {"Micro Habitat"};

  public TileMicroHabitatTableModel(ListModel listModel) {
    super(listModel, COLUMNS);
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    TileMicroHabitat tileMicroHabitat = (TileMicroHabitat) getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        return tileMicroHabitat.getMicroHabitat();
    }
    throw new IllegalStateException("Unknown column");
  }

  /**
   * The edited value is cast to String, so an editor must supply text.
   */
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    TileMicroHabitat tileMicroHabitat = (TileMicroHabitat) getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        tileMicroHabitat.setMicroHabitat((String) aValue);
        // The return skips the exception below, which every index other than 0 reaches.
        return;
    }
    throw new IllegalStateException("Unknown column");
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // The single micro habitat column is always editable.
    return true;
  }
}
