/*
 * Presents photo group presentation models as a five-column table of reef name, reef zone code,
 * file name, latitude and longitude, reading each from the object at that row of the bound list
 * model.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.PhotoGroupPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class PhotoGpsTracksTM extends AbstractTableAdapter
{

    /**
     * Header order fixes the indices used in getValueAt: latitude is column 3 and longitude is
     * column 4.
     */
    private static final String[] COLUMNS = {
            "Reef",
            "Zone",
            "fileName",
            "latitude",
            "longitude"
    };

    public PhotoGpsTracksTM(ListModel listModel)
    {
        super(listModel, COLUMNS);
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        PhotoGroupPM t = (PhotoGroupPM) this.getRow(rowIndex);
        switch (columnIndex)
        {
            case 0:
                return t.getReefName();
            case 1:
                return t.getReefZoneCode();
            case 2:
                return t.getFileName();
            case 3:
                return t.getLatitude();
            case 4:
                return t.getLongitude();
        }
        // Reached for any column outside 0..4.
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
