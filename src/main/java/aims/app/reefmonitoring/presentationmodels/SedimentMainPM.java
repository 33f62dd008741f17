/*
 * Holds two bindable settings, a file path and a first-column number; each setter fires a property
 * change with the old and new values.
 */
package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.utilities.Utils;

import com.jgoodies.binding.beans.Model;

public class SedimentMainPM extends Model {
    /**
     * The first column defaults to 12. If setFirstColumn leaves it null, getFirstColumnAsInt
     * falls back to that default.
     */
    private Integer firstColumn = 12;
    private String fileName = "c:/temp/sediment.csv";
    public static final String PROPNAME_FILE_NAME = "fileName";
    public static final String PROPNAME_FIRST_COLUMN = "firstColumn";

    public String getFirstColumn() {
        return Utils.IntegerToString(firstColumn);
    }


    /**
     * The text is parsed to an Integer, and the event carries values read back through
     * getFirstColumn, so listeners see the text form of what was stored.
     */
    public void setFirstColumn(String newVal) {
        String oldVal = getFirstColumn();
        this.firstColumn = Utils.StringToInteger(newVal);
        firePropertyChange(PROPNAME_FIRST_COLUMN, oldVal, getFirstColumn());
    }

    public int getFirstColumnAsInt() {
        return firstColumn == null ? 12 : firstColumn;
    }

    public String getFileName() {
        return fileName;
    }


    public void setFileName(String fileName) {
        String oldVal = this.fileName;
        this.fileName = fileName;
        firePropertyChange(PROPNAME_FILE_NAME, oldVal, fileName);
    }

}
