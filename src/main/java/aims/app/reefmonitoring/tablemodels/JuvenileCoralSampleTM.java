/*
 * Presents juvenile coral sample presentation models as a seven-column table of sample id,
 * transect, observer, slope and complexity readings, and benthic cover estimate. getValueAt reads
 * each column from the row object. setValueAt writes the sample id, transect, observer and benthic
 * cover estimate back through setters. isCellEditable opens the observer column and every column
 * after it to editing.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.JuvenileCoralSampleTypesPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

/**
 * Style form table model for Juvenile Coral main details.
 */
public class JuvenileCoralSampleTM extends AbstractTableAdapter {

    /**
     * Header positions match the case numbers in both switches, and index 2 is the first editable
     * column.
     */
    private static final String[] COLUMNS = new String[]{"Sample Id", "Transect", "Observer",
            "Slope Transect", "Slope 5m", "Complexity 5m", "Benthic Cover Estimate"};

    public JuvenileCoralSampleTM(ListModel listModel) {
        super(listModel, COLUMNS);
    }

    public Object getValueAt(int rowIndex, int columnIndex) {

        JuvenileCoralSampleTypesPM jc = (JuvenileCoralSampleTypesPM) getRow(rowIndex);
        switch (columnIndex) {
            case 0:
                return jc.getSampleId();
            case 1:
                return jc.getTransectNo();
            case 2:
                return jc.getObserver();
            case 3:
                return jc.getSlopeTransect();
            case 4:
                return jc.getSlope5m();
            case 5:
                return jc.getComplexity5m();
            case 6:
                return jc.getBenthicCoverEstimate();
            default:
                // Any index from 7 up raises IllegalStateException, as it does in setValueAt.
                throw new IllegalStateException("Unknown column");
        }
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

        JuvenileCoralSampleTypesPM jc = (JuvenileCoralSampleTypesPM) getRow(rowIndex);
        switch (columnIndex) {
            case 0:
                jc.setSampleId((String) aValue);
                break;
            case 1:
                jc.setTransectNo((String) aValue);
                break;
            case 2:
                jc.setObserver((String) aValue);
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                // Column 6 stores the benthic cover estimate as the String the editor produced.
                jc.setBenthicCoverEstimate((String) aValue);
                break;
            default:
                throw new IllegalStateException("Unknown column");
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Columns 0 and 1, sample id and transect, stay fixed in the table; for example, column 2
        // (observer) returns true.
        return columnIndex >= 2;
    }
}
