/*
 * Presents GPS track presentation models in a table with the GPS value in column 0 and the file
 * name in column 1, taking each row from the bound list model.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.GpsTrackPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class GpsTrackTM extends AbstractTableAdapter
{
    /**
     * Two headers, matching the two cases in getValueAt.
     */
    private static final String[] COLUMNS = {
            "Gps",
            "Filename"
    };

    public GpsTrackTM(ListModel listModel)
    {
        super(listModel, COLUMNS);
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        GpsTrackPM t = (GpsTrackPM) this.getRow(rowIndex);
        switch (columnIndex)
        {
            case 0:
                return t.getGps();
            case 1:
                return t.getFileName();
        }
        // Only indices 0 and 1 return a value; any other column raises IllegalStateException.
        throw new IllegalStateException("Unknown column");
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return true;
    }
}
