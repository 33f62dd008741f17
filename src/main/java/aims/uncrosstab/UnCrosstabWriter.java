package aims.uncrosstab;

import com.csvreader.CsvReader;

/**
 * Receives a crosstab file from UnCrosstab, row by row: each row's master part, then each value
 * cell from the first value column on. Columns are indexes into the reader's current record
 * (0 is column A), rows count the records after the header line from 0.
 */
public interface UnCrosstabWriter {

    /**
     * Called once before any row, with the reader positioned after the header line.
     *
     * @param reader       the reader whose current record is the row being written
     * @param valueColumn1 index of the first value column
     */
    void open(CsvReader reader, int valueColumn1);

    /** Called once after open, before the first row. */
    void writeHeaders();

    /** Called once for each row, before its values. */
    void writeMaster(int row);

    /** Called for each cell of the row from the first value column on. */
    void writeRecord(int row, int column);

    /** Called once after the last row. */
    void close();
}
