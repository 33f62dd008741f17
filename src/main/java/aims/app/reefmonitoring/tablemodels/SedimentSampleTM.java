/*
 * Lists each SedimentSamplePM in the list model as a one-column row showing its sample id. The
 * adapter supplies the rows and the single heading, and getValueAt reads the id.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.SedimentSamplePM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class SedimentSampleTM extends AbstractTableAdapter {
  
  private static final String[] COLUMNS = new String[] {"SampleId"};
  
  public SedimentSampleTM(ListModel listModel) {
    super(listModel, COLUMNS);
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    SedimentSamplePM t = (SedimentSamplePM)getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        return t.getSampleId();
    }
    // Any index but 0 ends here, since there is only one column.
    throw new IllegalStateException("Unknown column");
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // With one column, index 0 is the only valid one, so this returns false for every real cell
    // and nothing is editable.
    return (columnIndex > 0);
  }


}
