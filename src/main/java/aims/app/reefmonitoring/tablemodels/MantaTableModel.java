/*
 * Presents manta tow records as fifteen columns: sample id, tow sequence number, coral cover
 * values, visibility, COTS count and size, scar, trout, observer and shark observations. Reads go
 * through MantaPM getters. Writes go through setters, several of which take the string form of a
 * field, such as setVisStr and setCotCountStr. The first two columns identify the tow and are kept
 * read-only by both isCellEditable and setValueAt.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.model.MantaPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

public class MantaTableModel extends AbstractTableAdapter {

    /**
     * Header index n maps to case n in both getValueAt and setValueAt.
     */
    private static final String[] COLUMNS = new String[]{"SampleId", "TowSeqNo", "Live Coral",
            "Dead Coral", "Soft Coral", "vis", "COTS Count", "COTS Size", "Scar", "Trout Count",
            "Observer", "WhiteTip", "GreyReefShark", "OtherSharkCount", "OtherSharkSpecies"};

    public MantaTableModel(ListModel listModel) {
        super(listModel, COLUMNS);
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        MantaPM m = (MantaPM) getRow(rowIndex);
        switch (columnIndex) {
            case 0:
                return m.getSampleId();
            case 1:
                return m.getTowSeqNo();
            case 2:
                return m.getLiveCoral();
            case 3:
                return m.getDeadCoral();
            case 4:
                return m.getSoftCoral();
            case 5:
                // Visibility, COTS count and trout are read through plain getters here but written
                // through the Str-suffixed setters in setValueAt.
                return m.getVis();
            case 6:
                return m.getCotCount();
            case 7:
                return m.getCotSize();
            case 8:
                return m.getScar();
            case 9:
                return m.getTrout();
            case 10:
                return m.getObserver();
            case 11:
                return m.getWhiteTip();
            case 12:
                return m.getGreyReefShark();
            case 13:
                return m.getOtherSharkCount();
            case 14:
                return m.getOtherSharkDesc();
            default:
                throw new IllegalStateException("Unknown column");
        }
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        MantaPM m = (MantaPM) getRow(rowIndex);
        switch (columnIndex) {
            // Sample id and tow sequence number are skipped on write, matching isCellEditable, so
            // even a direct call cannot change which tow a row identifies.
            case 0:
            case 1:
                /* Read only */
                break;
            case 2:
                m.setLiveCoral((String) aValue);
                break;
            case 3:
                m.setDeadCoral((String) aValue);
                break;
            case 4:
                m.setSoftCoral((String) aValue);
                break;
            case 5:
                m.setVisStr((String) aValue);
                break;
            case 6:
                m.setCotCountStr((String) aValue);
                break;
            case 7:
                m.setCotSize((String) aValue);
                break;
            case 8:
                m.setScar((String) aValue);
                break;
            case 9:
                m.setTroutStr((String) aValue);
                break;
            case 10:
                m.setObserver((String) aValue);
                break;
            case 11:
                m.setWhiteTip((String) aValue);
                break;
            case 12:
                m.setGreyReefShark((String) aValue);
                break;
            case 13:
                m.setOtherSharkCount((String) aValue);
                break;
            case 14:
                m.setOtherSharkDesc((String) aValue);
                break;
            default:
                // Any index outside 0..14 raises IllegalStateException.
                throw new IllegalStateException("Unknown column");
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // For example, column 1 (tow sequence number) returns false and column 2 (live coral)
        // returns true.
        return columnIndex > 1;
    }
}
