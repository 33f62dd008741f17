/*
 * Shows each PhotoPM in the list model as a table row with its file name and extra caption.
 * AbstractTableAdapter supplies the row count from the ListModel and the headings from COLUMNS,
 * and getValueAt maps each column index to one getter.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.PhotoPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class PhotoTableModel extends AbstractTableAdapter {
  
  /**
   * Index-aligned with the cases in getValueAt: 0 is the file name, 1 the extra caption.
   */
  private static final String[] COLUMNS = new String[] {"Filename", "Caption Extra"};
  
  public PhotoTableModel(ListModel listModel) {
    super(listModel, COLUMNS);
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    PhotoPM d = (PhotoPM)getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        return d.getFileName();
      case 1:
        return d.getCaptionExtra();
    }
    // Any index outside 0..1 ends here instead of returning null.
    throw new IllegalStateException("Unknown column");
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return true;
  }
}
