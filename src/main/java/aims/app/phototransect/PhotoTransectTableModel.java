package aims.app.phototransect;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

/**
 * The points of a transect: where each is and the code it is scored with. A code typed into the
 * Code column scores the point, as choosing it in the code tree does.
 */
public class PhotoTransectTableModel extends AbstractTableAdapter {
    public static final int CODE_COLUMN = 4;
    private static final String[] COLUMNS = {"Sample", "File", "Frame", "Point", "Code", "Description"};

    public PhotoTransectTableModel(ListModel listModel) {
        super(listModel, COLUMNS);
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        AbstractPhotoTransectPM p = (AbstractPhotoTransectPM) getRow(rowIndex);
        switch (columnIndex) {
            case 0:
                return p.getSampleId();
            case 1:
                return p.getFileName();
            case 2:
                return p.getFrame();
            case 3:
                return p.getPointNo();
            case 4:
                return p.getVideoCodeString();
            case 5:
                return p.getSpecies();
            default:
                throw new IllegalStateException("Unknown column");
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnIndex == CODE_COLUMN;
    }

    /**
     * An empty code clears the point; an unknown one is refused.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        String code = aValue == null ? "" : aValue.toString().trim();
        VpointCodePM vpointCode = null;
        if (code.length() > 0) {
            vpointCode = VpointCodeLookup.getInstance().lookup(code);
            if (vpointCode == null) {
                throw new IllegalArgumentException("Unknown code " + code);
            }
        }
        ((AbstractPhotoTransectPM) getRow(rowIndex)).setVpointCode(vpointCode);
    }
}
