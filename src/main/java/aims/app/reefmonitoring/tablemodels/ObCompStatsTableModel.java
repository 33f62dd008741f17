/*
 * Shows observer comparison statistics as a twelve-column read-only table. Every cell is delegated
 * to the row object's indexed get, so column i shows whatever ObCompStatsPM returns for index i,
 * and COLUMNS supplies only the headers.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.ObCompStatsPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class ObCompStatsTableModel extends AbstractTableAdapter
{
    private static final String[] COLUMNS = {
            "Sample ID",
            "Sample ID 2",
            "Total Points",
            "VCODE Correct",
            "Genus Correct",
            "Family Correct",
            "GROUP Correct",
            "Total HC",
            "HC-Genus Correct",
            "HC-Family Correct",
            "Total SC",
            "SC-Family Correct"
    };

    public ObCompStatsTableModel(ListModel listModel)
    {
        super(listModel, COLUMNS);
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        ObCompStatsPM t = (ObCompStatsPM) this.getRow(rowIndex);
        // No range check happens here, and the column index is passed straight to the row object.
        return t.get(columnIndex);
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }
}
