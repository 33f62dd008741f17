/*
 * Shows each TileRecruitsPM in the list model as a genus, micro habitat and abundance row, and
 * writes edits back through the matching setter. getValueAt and setValueAt share the column order
 * of COLUMNS. The genus cell holds a TileGenusPM object, while the other two hold strings.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.TileGenusPM;
import aims.app.reefmonitoring.presentationmodels.TileRecruitsPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

/**
 * Three columns, all editable. Reads and writes go directly to the TileRecruitsPM row.
 */
public class TileRecruitsTableModel extends AbstractTableAdapter {
  
  /**
   * The index order here must match the cases in getValueAt and setValueAt.
   */
  private static final String[] COLUMNS = new String[] {"Genus", "Micro Habitat", "Abundance"};

  public TileRecruitsTableModel(ListModel listModel) {
    super(listModel, COLUMNS);
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    TileRecruitsPM tileRecruits = (TileRecruitsPM) getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        return tileRecruits.getGenus();
      case 1:
        return tileRecruits.getMicroHabitat();
      case 2:
        return tileRecruits.getAbundance();
    }
    throw new IllegalStateException("Unknown column");
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    TileRecruitsPM tileRecruits = (TileRecruitsPM) getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        // The genus cell takes a TileGenusPM, not a string, so the genus column's editor must
        // return that type or the cast throws.
        tileRecruits.setGenus((TileGenusPM) aValue);
        break;
      case 1:
        // Micro habitat and abundance are cast to String. A value of another type throws a
        // ClassCastException.
        tileRecruits.setMicroHabitat((String) aValue);
        break;
      case 2:
        tileRecruits.setAbundance((String) aValue);
        break;
      default:
        // An index above 2 throws rather than dropping the edit.
        throw new IllegalStateException("Unknown column");
    }
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return true;
  }
}
