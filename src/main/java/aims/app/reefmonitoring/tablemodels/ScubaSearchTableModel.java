/*
 * Presents each ScubaSearchPM in the list model as a seven-column row of search results.
 * getValueAt picks one getter per column index, in the order given by COLUMNS. Every column except
 * the sample id reports itself editable.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.ScubaSearchPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class ScubaSearchTableModel extends AbstractTableAdapter {
  
  /**
   * The "BenthosPM" heading at index 3 shows the life form, and "Abundance" at index 5 shows the
   * count.
   */
  private static final String[] COLUMNS = new String[] {"SampleId", "TransectNo", "Damage", "BenthosPM", "Genus", "Abundance", "Category"};
  
  public ScubaSearchTableModel(ListModel listModel) {
    super(listModel, COLUMNS);
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    ScubaSearchPM s = (ScubaSearchPM)getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        return s.getSampleId();
      case 1:
        // The transect number and the count (case 5) are read through their string forms.
        return s.getTransectNoString();
      case 2:
        return s.getDamage();
      case 3:
        return s.getLifeForm();
      case 4:
        return s.getGenusName();
      case 5:
        return s.getCountString();
      case 6:
        return s.getCategory();
    }
    // Reached for any index outside 0..6.
    throw new IllegalStateException("Unknown column");
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Every column but the sample id (index 0) opens an editor.
    return (columnIndex > 0);
  }


}
