/*
 * Adapts a list of foram sample presentation models to a Swing table in which the first three
 * columns are fixed sample fields and each later column holds one species abundance. getValueAt
 * and setValueAt share one column mapping and read the row object from the bound list model. A
 * species column becomes an abundance index by subtracting the start column given at construction,
 * so the caller's header array and that start column must agree.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.ForamSamplePM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class ForamSampleTM extends AbstractTableAdapter
{
    /**
     * Column at which species abundances begin; it is subtracted from a column index to get the
     * abundance index.
     */
    private Integer startSpeciesColumn;
    /**
     * Column count taken from the header array at construction; any index at or beyond it is
     * rejected.
     */
    private Integer totalColumns;

    public ForamSampleTM(ListModel listModel, String[] columns, Integer startSpeciesColumn)
    {
        super(listModel, columns);
        this.startSpeciesColumn = startSpeciesColumn;
        this.totalColumns = columns.length;
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
        ForamSamplePM t = (ForamSamplePM) this.getRow(rowIndex);
        switch (columnIndex)
        {
            case 0:
                return t.getMasterSampleId();
            case 1:
                return t.getForamASedWtG();
            case 2:
                return t.getForamWtG();
            default:
                if (columnIndex >= totalColumns)
                    throw new IllegalStateException("Unknown column");

                // For example, with startSpeciesColumn 3, column 5 reads abundance 2.
                return t.getAbundance(columnIndex - startSpeciesColumn);
        }
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        ForamSamplePM t = (ForamSamplePM) this.getRow(rowIndex);
        switch (columnIndex)
        {
            case 0:
                t.setMasterSampleId((String) aValue);
                break;
            case 1:
                t.setForamASedWtG((String) aValue);
                break;
            case 2:
                t.setForamWtG((String) aValue);
                break;
            default:
                if (columnIndex >= totalColumns)
                    throw new IllegalStateException("Unknown column");
                // Uses the same offset as getValueAt, so with a start column of 3 a value written
                // to column 5 is stored as abundance 2.
                t.setAbundance(columnIndex - startSpeciesColumn, (String) aValue);
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return true;
    }
}
