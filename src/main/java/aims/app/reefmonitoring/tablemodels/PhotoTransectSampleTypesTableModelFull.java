/*
 * Lays out each SampleTypesPM in the list model as an eleven-column row describing a photo
 * transect sample. Most cells come straight from the row's own getters. The station name is read
 * through the row's parent sample. getValueAt and COLUMNS must stay index-aligned, and
 * isCellEditable decides which of those indexes accept edits.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class PhotoTransectSampleTypesTableModelFull extends AbstractTableAdapter {
  
  /**
   * Eleven headings, matched by index to the cases in getValueAt. The "Directory" heading at index
   * 3 shows the video file name.
   */
  private static final String[] COLUMNS = new String[] {"Sample Id", "Station Name", "TransectNo", "Directory", "Slate/Pan Photos", "to Analyse", "Analysed By", "Observer", "Comments", "TimeInterval", "Sample Class"};
  
  public PhotoTransectSampleTypesTableModelFull(ListModel listModel) {
    super(listModel, COLUMNS);
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    SampleTypesPM s = (SampleTypesPM)getRow(rowIndex);
    switch (columnIndex) {
      case 0:
        return s.getSampleId();
      case 1:
        // The station name is reached through the parent sample, so a row whose getSample()
        // returns null fails here with a NullPointerException.
        return s.getSample().getStationName();
      case 2:
        return s.getTransectNo();
      case 3:
        return s.getVideoFileName();
      case 4:
        return s.getSlatePanPhotos();
      case 5:
        return s.getToAnalyse();
      case 6:
        return s.getAnalysedBy();
      case 7:
        return s.getObserver();
      case 8:
        return s.getComments();
      case 9:
        return s.getTimeInterval();
      case 10:
        return s.getSampleClass();
    }
    // Reached for any index outside 0..10, for example 11.
    throw new IllegalStateException("Unknown column");
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
  }
  

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Columns 1 (station name) and 4 (slate/pan photos) are the only read-only ones. For example,
    // index 3 returns true and index 4 returns false.
    return (columnIndex >= 5 || columnIndex == 0 || columnIndex == 2 || columnIndex == 3);
  }
}
