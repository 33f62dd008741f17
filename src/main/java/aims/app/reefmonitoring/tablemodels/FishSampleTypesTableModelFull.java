/*
 * Wider view of SampleTypesPM rows that adds the parent sample's reef, site, date and conditions.
 * Columns 1 to 8 are read through getSample(), and columns 9 to 14 come from the row itself. Only
 * the last four (time, start depth, distance estimate and observer) accept edits.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class FishSampleTypesTableModelFull extends AbstractTableAdapter
{
  private static final String COLUMNS[] = {
      "Sample Id",
      "Reef",
      "Site",
      "Date",
      "Visibility",
      "Tide",
      "Wind",
      "Cloud",
      "Sea",
      "Sample Type",
      "TransectNo",
      "time",
      "Start Depth",
      "Distance Estimate",
      "Observer"};

  public FishSampleTypesTableModelFull(ListModel listModel)
  {
    super(listModel, COLUMNS);
  }


  public Object getValueAt(int rowIndex, int columnIndex)
  {
    SampleTypesPM s = (SampleTypesPM) getRow(rowIndex);
    switch (columnIndex)
    {
      case 0:
        return s.getSampleId();
      case 1:
        // Every sample column calls getSample(), so a row without a sample throws
        // NullPointerException when it is shown.
        return s.getSample().getRmReef();
      case 2:
        return s.getSample().getRmSiteNo();
      case 3:
        // The date is shown in its string form.
        return s.getSample().getSampleDateStr();
      case 4:
        return s.getSample().getVisibility();
      case 5:
        return s.getSample().getTide();
      case 6:
        return s.getSample().getWind();
      case 7:
        return s.getSample().getCloud();
      case 8:
        return s.getSample().getSea();
      case 9:
        return s.getSampleType();
      case 10:
        return s.getTransectNo();
      case 11:
        return s.getSampleTime();
      case 12:
        return s.getStartDepth();
      case 13:
        return s.getDistanceEstimate();
      case 14:
        return s.getObserver();
      default:
        throw new IllegalStateException("Unknown column");
    }
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    SampleTypesPM s = (SampleTypesPM) getRow(rowIndex);
    switch (columnIndex)
    {
      // Cases 0 to 10 ignore edits, so the identifiers and sample details cannot be changed from
      // this table.
      case 0:
        break;
      case 1:
        break;
      case 2:
        break;
      case 3:
        break;
      case 4:
        break;
      case 5:
        break;
      case 6:
        break;
      case 7:
        break;
      case 8:
        break;
      case 9:
        break;
      case 10:
        break;
      case 11:
        // Edited values are cast to String before they reach the PM.
        s.setSampleTime((String) aValue);
        break;
      case 12:
        s.setStartDepth((String) aValue);
        break;
      case 13:
        s.setDistanceEstimate((String) aValue);
        break;
      case 14:
        s.setObserver((String) aValue);
        break;
      default:
        throw new IllegalStateException("Unknown column");
    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    // Example: index 11 (time) gives true, while index 10 (transect number) gives false.
    return (columnIndex > 10);
  }
}
