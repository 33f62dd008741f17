/*
 * Builds a crosstab table with three fixed columns followed by one column for each sample id given
 * at construction. The same sample id list drives both the header array and the lookup in
 * getValueAt, so each column from 3 onward asks the row for the video code recorded under that
 * sample id. No cell is editable.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.ObCompCrosstabRow;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import java.util.List;

import javax.swing.ListModel;

public class ObCompCrosstabTableModel extends AbstractTableAdapter
{
    /**
     * Kept in header order, so a column index minus 3 gives the sample id for a dynamic column.
     */
    private List<String> sampleIds;

    private static final String[] BASE_COLUMNS = new String[]{
            "Record",
            "FileName",
            "Point_no"};

    public ObCompCrosstabTableModel(ListModel listModel, List sampleIds)
    {
        super(listModel, getColumns(sampleIds));
        System.out.println("c4");
        this.sampleIds = sampleIds;
    }

    /**
     * Static because it runs inside the super call, before any field is set; for example, sample
     * ids [A, B] give Record, FileName, Point_no, A, B.
     */
    private static String[] getColumns(List<String> sampleIds)
    {
        String[] result = new String[BASE_COLUMNS.length + sampleIds.size()];

        int i=0;
        for(String col : BASE_COLUMNS)
            result[i++] = col;
        for(String sampleId : sampleIds)
            result[i++] = sampleId;

        return result;
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        ObCompCrosstabRow d = (ObCompCrosstabRow) this.getRow(rowIndex);
        // For example, with ids [A, B], column 4 looks up the video code for B.
        if(columnIndex > 2)
            return d.getVideoCode(sampleIds.get(columnIndex - 3));
        switch (columnIndex)
        {
            case 0:
                return "";
            case 1:
                return d.getFileName();
            case 2:
                return d.getPointNo();
            default:
                throw new IllegalStateException("Unknown column");
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }
}
