/*
 * Shows each PhotoKeyWordPM in the list model as one table row, with its keyword in column 0 and
 * an always-empty second column. The JGoodies AbstractTableAdapter takes the row count and column
 * names from the ListModel and COLUMNS, so this class only maps a column index to a getter.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.PhotoKeyWordPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class PhotoKeywordTableModel extends AbstractTableAdapter {
  
  private static final String[] COLUMNS = new String[] {"Keyword", "Nothing"};
  
  public PhotoKeywordTableModel(ListModel listModel) {
    super(listModel, COLUMNS);
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    PhotoKeyWordPM w = (PhotoKeyWordPM)getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        return w.getKeyword();
      case 1:
          // The second column has no backing property and always reads null.
          return null;
    }
    // Reached for any index other than 0 or 1, for example 2.
    throw new IllegalStateException("Unknown column");
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return (columnIndex == 0);
  }


}
