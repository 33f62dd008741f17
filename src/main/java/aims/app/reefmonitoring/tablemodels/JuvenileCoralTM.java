/*
 * Shows juvenile coral presentation models as rows of sample id, transect, genus name and
 * abundance, reading each column by index from the object at that row of the bound list model.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.JuvenileCoralPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

/**
 * Style form table model for Juvenile Coral details.
 */
public class JuvenileCoralTM extends AbstractTableAdapter {
    /**
     * Four headers, matching the four cases in getValueAt.
     */
    private static final String[] COLUMNS = new String[]{"Sample Id", "Transect", "Genus",
            "Abundance"};

    public JuvenileCoralTM(ListModel listModel) {
        super(listModel, COLUMNS);
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        JuvenileCoralPM juvCoral = (JuvenileCoralPM) getRow(rowIndex);
        switch (columnIndex) {
            case 0:
                return juvCoral.getSampleId();
            case 1:
                return juvCoral.getTransectNo();
            case 2:
                return juvCoral.getGenusName();
            case 3:
                return juvCoral.getAbundance();
            default:
                throw new IllegalStateException("Unknown column");
        }
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Every column except the sample id at index 0 reports as editable.
        return columnIndex >= 1;
    }
}
