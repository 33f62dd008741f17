/*
 * Shows foram species presentation models as a two-column table of species name and sort order,
 * reading each row from the bound list model.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.ForamSpeciesPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class ForamSpeciesTM extends AbstractTableAdapter
{
    /**
     * Header order fixes the indices used in getValueAt: 0 is the species and 1 is the sort order.
     */
    private static final String[] COLUMNS = {
            "Species",
            "SortOrder"
    };

    public ForamSpeciesTM(ListModel listModel)
    {
        super(listModel, COLUMNS);
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        ForamSpeciesPM t = (ForamSpeciesPM) this.getRow(rowIndex);
        switch (columnIndex)
        {
            case 0:
                return t.getSpecies();
            case 1:
                return t.getSortOrder();
        }
        // Reached for any index other than 0 or 1, because both cases return.
        throw new IllegalStateException("Unknown column");
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return columnIndex==1;
    }
}
