/*
 * Presents each SedimentPM in the list model as a read-only row with its sample id, duplicate,
 * grain size and weight under. getValueAt maps the four column indexes to getters in the order
 * given by COLUMNS.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.SedimentPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class SedimentTM extends AbstractTableAdapter {
  
  private static final String[] COLUMNS = new String[] {"SampleId", "Duplicate", "Grain Size", "Weight Under"};
  
  public SedimentTM(ListModel listModel) {
    super(listModel, COLUMNS);
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    SedimentPM t = (SedimentPM)getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        return t.getSampleId();
      case 1:
        return t.getDuplicate();
      case 2:
        // Grain size is read through its double form rather than the plain grain size property.
        return t.getGrainSizeAsDouble();
      case 3:
        return t.getWeightUnder();
    }
    // Reached for any index outside 0..3.
    throw new IllegalStateException("Unknown column");
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // No cell opens an editor, so the table is display-only.
    return false;
  }


}
