/*
 * Shows each PhotoTaxaPM in the list model as a row with its taxa, its species and an empty third
 * column. The adapter takes the rows from the ListModel and the headings from COLUMNS, and
 * getValueAt picks the getter by column index.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.PhotoTaxaPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class PhotoTaxaTableModel extends AbstractTableAdapter {
  
  private static final String[] COLUMNS = new String[] {"Taxa", "SpeciesPM", "Nothing"};
  
  public PhotoTaxaTableModel(ListModel listModel) {
    super(listModel, COLUMNS);
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    PhotoTaxaPM w = (PhotoTaxaPM)getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        return w.getTaxa();
      case 1:
        return w.getSpecies();
      case 2:
        // Column 2 has no backing property and always reads null.
        return null;
    }
    throw new IllegalStateException("Unknown column");
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Columns 0 and 1 (taxa and species) open an editor, but the null column 2 does not.
    return (columnIndex < 2);
  }


}
