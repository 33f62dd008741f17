/*
 * Adapts manta tow sample presentation models to a thirteen-column table of sample id, reef,
 * project, year, visit, sample class, date, time, weather and sea conditions, and comments.
 * getValueAt and setValueAt switch on the same column numbers. Each column reads from one
 * SampleTypesPM getter and writes to the matching setter, with the cell value cast to String.
 * Every cell is editable.
 */
package aims.app.reefmonitoring.tablemodels;

import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;

import com.jgoodies.binding.adapter.AbstractTableAdapter;

import javax.swing.ListModel;

/**
 * Style form table model for Manta main details.
 */
public class MantaSampleTableModel extends AbstractTableAdapter {

    /**
     * Column order here fixes the case numbers in both switches; date and time are carried as
     * strings, so an editor must supply String values.
     */
    private static final String[] COLUMNS = new String[]{"SampleID", "Reef", "Project", "Year",
            "Visit", "Sample Class", "Date", "Time", "Wind", "Cloud", "Sea", "Tide", "Comments"};

    public MantaSampleTableModel(ListModel listModel) {
        super(listModel, COLUMNS);
    }

    public Object getValueAt(int rowIndex, int columnIndex) {

        SampleTypesPM sample = (SampleTypesPM) getRow(rowIndex);
        switch (columnIndex) {
            case 0:
                return sample.getMasterSampleId();
            case 1:
                return sample.getMantaTowReefName();
            case 2:
                return sample.getPcode();
            case 3:
                return sample.getYearCode();
            case 4:
                return sample.getVisitNo();
            case 5:
                return sample.getSampleClass();
            case 6:
                // The date column uses the string form of the sample date, matching
                // setSampleDateStr in setValueAt.
                return sample.getSampleDateStr();
            case 7:
                return sample.getSampleSampleTime();
            case 8:
                return sample.getWind();
            case 9:
                return sample.getCloud();
            case 10:
                return sample.getSea();
            case 11:
                return sample.getTide();
            case 12:
                return sample.getSampleComments();
            default:
                throw new IllegalStateException("Unknown column");
        }
    }

    /**
     * Each value is cast to String, so a non-String editor value fails with ClassCastException
     * before it reaches the presentation model, while a null passes the cast.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        System.out.println("Set Value" + rowIndex + columnIndex + aValue);
        SampleTypesPM sample = (SampleTypesPM) getRow(rowIndex);
        switch (columnIndex) {
            case 0:
                sample.setMasterSampleId((String) aValue);
                break;
            case 1:
                sample.setMantaTowReefName((String) aValue);
                break;
            case 2:
                sample.setPcode((String) aValue);
                break;
            case 3:
                sample.setYearCode((String) aValue);
                break;
            case 4:
                sample.setVisitNo((String) aValue);
                break;
            case 5:
                sample.setSampleClass((String) aValue);
                break;
            case 6:
                sample.setSampleDateStr((String) aValue);
                break;
            case 7:
                sample.setSampleSampleTime((String) aValue);
                break;
            case 8:
                sample.setWind((String) aValue);
                break;
            case 9:
                sample.setCloud((String) aValue);
                break;
            case 10:
                sample.setSea((String) aValue);
                break;
            case 11:
                sample.setTide((String) aValue);
                break;
            case 12:
                sample.setSampleComments((String) aValue);
                break;
            default:
                // Indices outside 0..12 raise IllegalStateException instead of being ignored.
                throw new IllegalStateException("Unknown column");
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Every column, including the sample id, can be edited in place.
        return true;
    }
}
