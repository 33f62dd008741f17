/*
 * Presents FishCodesPM rows as fish code, genus, species and qualifier columns, all edited as
 * text. Species becomes editable only when the row has a non-empty species list. Every other
 * column, including the fish code, is always editable.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.FishCodesPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.JTable;
import javax.swing.ListModel;

public class FishCodesTableModel extends AbstractTableAdapter
{
  private JTable parent;

  /**
   * Stores the table that shows this model.
   */
  public void setParent(JTable parent)
  {
    this.parent = parent;
  }

  public FishCodesTableModel(ListModel listModel)
  {
    super(listModel, COLUMNS);
  }

  private static final String COLUMNS[] = {"FishCode", "Genus", "SpeciesPM", "Qualifier"};

  public Object getValueAt(int rowIndex, int columnIndex)
  {
    FishCodesPM f = (FishCodesPM) getRow(rowIndex);
    switch (columnIndex)
    {
      case 0:
        return f.getFishCode();
      case 1:
        return f.getGenus();
      case 2:
        return f.getSpecies();
      case 3:
        return f.getQualifier();
        
      default:
        throw new IllegalStateException("Unknown column");
    }
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    // Values are cast to String, and any other type throws ClassCastException.
    FishCodesPM f = (FishCodesPM) getRow(rowIndex);
    switch (columnIndex)
    {
      case 0:
        f.setFishCode((String) aValue);
        break;
      case 1:
        f.setGenus((String) aValue);
        break;
      case 2:
        f.setSpecies((String) aValue);
        break;
      case 3:
        f.setQualifier((String) aValue);
        break;
      default:
        throw new IllegalStateException("Unknown column");
    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    // Example: a row whose species list is null or empty gives false for column 2, while a list
    // with one entry gives true.
    if (columnIndex == 2) // Species
    {
      FishCodesPM f = (FishCodesPM) getRow(rowIndex);
      if (f.getSpeciesStringList()==null)
        return false;
      else
      return ( ! f.getSpeciesStringList().isEmpty());
    } else
      return true;
  }

}
