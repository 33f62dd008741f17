/*
 * Lists fish sample-type rows with their time, start depth, distance estimate and observer. The
 * first three columns identify the row and are read-only. The last four are edited as text through
 * the PM's setters.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class FishSampleTypesTableModel extends AbstractTableAdapter
{
  private static final String COLUMNS[] = {"Sample Id", "Sample Type", "TransectNo", "time", "Start Depth", "Distance Estimate", "Observer"};

  public FishSampleTypesTableModel(ListModel listModel)
  {
    super(listModel, COLUMNS);
  }


  public Object getValueAt(int rowIndex, int columnIndex)
  {
    // Reads each row as a SampleTypes.
    SampleTypes s = (SampleTypes) getRow(rowIndex);
    switch (columnIndex)
    {
      case 0:
      return s.getSampleId();
    case 1:
    return s.getSampleType();
    case 2:
    return s.getTransectNo();
    case 3: return s.getSampleTime();
    case 4: return s.getStartDepth();
    case 5: return s.getDistanceEstimate();
    case 6: return s.getObserver();
      default:
        throw new IllegalStateException("Unknown column");
    }
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    // Writes cast the row to SampleTypesPM, so rows must be of that type for edits to apply.
    SampleTypesPM s = (SampleTypesPM) getRow(rowIndex);
    switch (columnIndex)
    {
      // Sample id, sample type and transect number ignore edits.
      case 0:
        break;
      case 1:
        break;
      case 2:
        break;
      case 3:
        s.setSampleTime((String) aValue);
        break;
      case 4:
        s.setStartDepth((String) aValue);
        break;
      case 5:
        s.setDistanceEstimate((String)aValue);
        break;
      case 6:
        s.setObserver((String) aValue);
        break;
      default:
        throw new IllegalStateException("Unknown column");
    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    // Example: column 3 (time) gives true, while column 2 (transect number) gives false.
    return (columnIndex > 2);
  }
}
