/*
 * Lists user-to-cruise assignments as an editable two-column table of user name and cruise code,
 * reading and writing each cell through the OliteUserCruisesPM at that row of the bound list
 * model.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.OliteUserCruisesPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class OliteUserCruisesTM extends AbstractTableAdapter
{
    private static final String[] COLUMNS = {
            "User Name",
            "Cruise Code"
    };

    public OliteUserCruisesTM(ListModel listModel)
    {
        super(listModel, COLUMNS);
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        OliteUserCruisesPM t = (OliteUserCruisesPM) this.getRow(rowIndex);
        switch(columnIndex)
        {
            case 0:
                return t.getUser();
            case 1:
                return t.getCruiseCode();
        }
        // Indices other than 0 and 1 leave the switch without returning and reach this exception.
        throw new IllegalStateException("Unknown column");
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        OliteUserCruisesPM t = (OliteUserCruisesPM) this.getRow(rowIndex);
        switch(columnIndex)
        {
            case 0:
                // Edited values are cast to String, so the editor must produce strings, and a null
                // passes the cast.
                t.setUser((String)aValue);
                break;
            case 1:
                t.setCruiseCode((String)aValue);
                break;
            default:
                // Writes to any column other than 0 or 1 are rejected, just as reads are.
                throw new IllegalStateException("Unknown column");
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return true;
    }

}
