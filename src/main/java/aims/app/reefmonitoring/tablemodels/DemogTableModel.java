/*
 * Shows DemogCrosstabRow rows as a crosstab with one abundance column per size class. Columns 3 to
 * 9 each pass a fixed size-class key to the row's abundance getter or setter. For example, the
 * header "<10" at index 5 reads and writes the "005-010" entry. Sample id, genus and benthos code
 * fill the first three columns.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.DemogCrosstabRow;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class DemogTableModel extends AbstractTableAdapter
{

/**
 * Size-class keys passed to the row, ordered from smallest to largest in step with the headers.
 */
private final static String SC_SM2 = "000-002";
private final static String SC_SM5 = "002-005";
private final static String SC_SM10 = "005-010";
private final static String SC_SM20 = "010-020";
private final static String SC_SM50 = "020-050";
private final static String SC_SM100 = "050-100";
private final static String SC_GR100 = "100-";

  private static final String COLUMNS[] = {"SampleId", "Genus", "BenthosPM",
      "<2", "<5", "<10", "<20", "<50", "<100", ">100"};
  public DemogTableModel(ListModel listModel)
  {
    super(listModel, COLUMNS);
  }

  public Object getValueAt(int rowIndex, int columnIndex)
  {
  DemogCrosstabRow d = (DemogCrosstabRow)getRow(rowIndex);
  switch(columnIndex)
  {
    case 0: return d.getSampleId();
    case 1: return d.getGenusName();
    case 2: return d.getBenthosCode();
    case 3: return d.getAbundanceString(SC_SM2);
    case 4: return d.getAbundanceString(SC_SM5);
    case 5: return d.getAbundanceString(SC_SM10);
    case 6: return d.getAbundanceString(SC_SM20);
    case 7: return d.getAbundanceString(SC_SM50);
    case 8: return d.getAbundanceString(SC_SM100);
    case 9: return d.getAbundanceString(SC_GR100);
    default: throw new IllegalStateException("Unknown column");
  }
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    DemogCrosstabRow d = (DemogCrosstabRow)getRow(rowIndex);
    switch(columnIndex)
    {
      // Column 0 has no case here and falls to the default, which throws; isCellEditable keeps it
      // from being edited in the table.
      case 1: d.setGenusName((String)aValue); break;
      case 2: d.setBenthosCode((String)aValue); break;
      // Each abundance edit passes the cell text with a fixed -1 as the third argument.
      case 3: d.setAbundanceString(SC_SM2, (String)aValue, -1); break;
      case 4: d.setAbundanceString(SC_SM5, (String)aValue, -1); break;
      case 5: d.setAbundanceString(SC_SM10, (String)aValue, -1); break;
      case 6: d.setAbundanceString(SC_SM20, (String)aValue, -1); break;
      case 7: d.setAbundanceString(SC_SM50, (String)aValue, -1); break;
      case 8: d.setAbundanceString(SC_SM100, (String)aValue, -1); break;
      case 9: d.setAbundanceString(SC_GR100, (String)aValue, -1);  break;
      default: throw new IllegalStateException("Unknown column");
    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    // Genus, benthos code and all seven size-class columns are editable.
    return (columnIndex > 0);
  }
}
