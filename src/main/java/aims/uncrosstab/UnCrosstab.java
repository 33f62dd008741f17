package aims.uncrosstab;

import com.csvreader.CsvReader;

import java.io.IOException;

/**
 * Turns a crosstab CSV file (one header line, then one row per master record with its values
 * across the columns) into single records: the writer is given each row, and each value of the
 * row from the start column on.
 */
public class UnCrosstab {
    private final String fileName;
    private final int startColumn;
    private final UnCrosstabWriter writer;

    /**
     * @param fileName    the CSV file
     * @param startColumn the first value column, 1 denotes column A
     * @param writer      receives the rows and values
     */
    public UnCrosstab(String fileName, int startColumn, UnCrosstabWriter writer) {
        this.fileName = fileName;
        this.startColumn = startColumn;
        this.writer = writer;
    }

    /**
     * Reads the whole file through the writer. The file is closed whether or not the writer
     * succeeds.
     */
    public void convert() throws IOException {
        CsvReader reader = new CsvReader(fileName);
        try {
            reader.readHeaders();
            int valueColumn1 = startColumn - 1;
            writer.open(reader, valueColumn1);
            writer.writeHeaders();
            for (int row = 0; reader.readRecord(); row++) {
                writer.writeMaster(row);
                for (int column = valueColumn1; column < reader.getColumnCount(); column++) {
                    writer.writeRecord(row, column);
                }
            }
            writer.close();
        } finally {
            reader.close();
        }
    }
}
