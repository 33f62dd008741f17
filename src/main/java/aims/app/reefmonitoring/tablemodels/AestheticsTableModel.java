/*
 * Adapts a list of AestheticsPM rows to a 23-column Swing table. Each column index maps to one
 * getter in getValueAt and the matching setter in setValueAt, in the order of COLUMNS. Adding or
 * moving a column therefore means changing all three together. Column 0, the sample id, is shown
 * but never edited, and unknown indexes throw IllegalStateException.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.AestheticsPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class AestheticsTableModel extends AbstractTableAdapter
{
  /**
   * The list model supplies the rows; getRow(i) returns its element i, which must be an
   * AestheticsPM.
   */
  public AestheticsTableModel(ListModel listModel)
  {
    super(listModel, COLUMNS);
  }

  /**
   * A header's position is the column index both switches use; for example, index 14 is "b.Dom HC
   * Genus", which getDomHcGenus reads.
   */
  private static final String COLUMNS[] = {"SampleId", "ReefZoneCode", "GPS", "Observer1", "Observer2",
      "a.Start Tow", "b.Exposure", "c.Area Surveyed", "d.Reef Slope", "e.Depth", "f.Reef Base Slope", "g.Substrate",
      "h.Features",
      "a.Dom Benthic Forms", "b.Dom HC Genus", "Genus Name","c.Dom HC Form",
      "a.Bleaching", "b.Areas Bleached", "c.BB Disease", "d.WS",
      "f.Fish", "g.Target SpeciesPM"
      };

  /**
   * Several columns are read through text-form getters such as getStartTowStr and
   * getSubstrateString, so those cells show the PM's string form.
   */
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    AestheticsPM a = (AestheticsPM) getRow(rowIndex);
    switch (columnIndex)
    {
      case 0:
        return a.getSampleId();
      case 1:
        return a.getReefZoneCode();
      case 2:
        return a.getGps();
      case 3:
        return a.getObserver1();
      case 4:
        return a.getObserver2();
      case 5:
        return a.getStartTowStr();
      case 6:
        return a.getExposure();
      case 7:
        return a.getAreaSurveyed();
      case 8:
        return a.getReefSlope();
      case 9:
        return a.getDepth();
      case 10:
        return a.getReefBase();
      case 11:
        return a.getSubstrateString();
      case 12:
        return a.getFeaturesString();
      case 13:
        return a.getBenthicFormString();
      case 14:
            return a.getDomHcGenus();
      case 15:
        return a.getGenusName();
      case 16:
        return a.getHcFormString();
      case 17:
        return a.getBleaching();
      case 18:
        return a.getAreasBleachedString();
      case 19:
        return a.getBbDisease();
      case 20:
        return a.getWsDisease();
      case 21:
        return a.getFish();
      case 22:
        return a.getTargetSpecString();
      default:
        throw new IllegalStateException("Unknown column");

    }
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    // Values are cast to String, so an editor that supplies any other type throws
    // ClassCastException.
    AestheticsPM a = (AestheticsPM) getRow(rowIndex);
    switch (columnIndex)
    {
      // The sample id ignores edits, and isCellEditable already keeps column 0 read-only.
      case 0:
        break;
      case 1:
        a.setReefZoneCode((String) aValue);
        break;
      case 2:
        a.setGps((String) aValue);
        break;
      case 3:
        a.setObserver1((String) aValue);
        break;
      case 4:
        a.setObserver2((String) aValue);
        break;
      case 5:
        a.setStartTowStr((String) aValue);
        break;
      case 6:
        a.setExposure((String) aValue);
        break;
      case 7:
        a.setAreaSurveyed((String) aValue);
        break;
      case 8:
        a.setReefSlope((String) aValue);
        break;
      case 9:
        a.setDepth((String) aValue);
        break;
      case 10:
        a.setReefBase((String) aValue);
        break;
      case 11:
        a.setSubstrateString((String) aValue);
        break;
      case 12:
        a.setFeaturesString((String) aValue);
        break;
      case 13:
          a.setBenthicFormString((String) aValue);
          break;
      case 14:
        a.setDomHcGenus((String) aValue);
        break;
      case 15:
        a.setGenusName((String) aValue);
        break;
      case 16:
        a.setHcFormString((String) aValue);
        break;
      case 17:
        a.setBleaching((String) aValue);
        break;
      case 18:
        a.setAreasBleachedString((String) aValue);
        break;
      case 19:
        a.setBbDisease((String) aValue);
        break;
      case 20:
        a.setWsDisease((String) aValue);
        break;
      case 21:
        a.setFish((String) aValue);
        break;
      case 22:
        a.setTargetSpecString((String) aValue);
        break;
      default:
        // Indexes outside 0 to 22 throw, the same as in getValueAt.
        throw new IllegalStateException("Unknown column");

    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    // Every column after the sample id is editable, indexes 1 through 22.
    return (columnIndex > 0);
  }
}
