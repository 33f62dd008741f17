/*
 * Opens a spreadsheet workbook through the JDBC-ODBC bridge and walks its sheets, which the driver
 * reports as tables. Each sheet whose name ends in "_raw$" is handed to importSheet. One eagerly
 * created instance is shared through getInstance, and importExcelFile keeps its connection in a
 * field, so imports on that instance must not overlap.
 */
package aims.app.reefmonitoring.cpce;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CpceImport {
    private static CpceImport ourInstance = new CpceImport();

    public static CpceImport getInstance() {
        return ourInstance;
    }

    private Connection excelConnection;

    private CpceImport() {
    }


    public void importExcelFile(String excelFileName) throws ClassNotFoundException, SQLException {
        // Loading the bridge class registers its driver with DriverManager before the connection
        // URL is used.
        Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");

        System.out.println("Getting Connection");
        excelConnection = DriverManager.getConnection ("jdbc:odbc:Driver={Microsoft Excel Driver (*.xls, *.xlsx, *.xlsm, *.xlsb)};DBQ="+excelFileName,"","");

        try {
            DatabaseMetaData md = excelConnection.getMetaData();
            ResultSet rs2 = md.getTables(null, null, "%", null);
            String sheetName;

            try {
                while (rs2.next()) {

                    // Column 3 of getTables is TABLE_NAME. Single quotes are stripped because a
                    // quoted sheet name would otherwise fail the suffix test.
                    sheetName = rs2.getString(3);
                    sheetName = sheetName.replace("'", "");
                    if (sheetName.endsWith("_raw$")) {
                        importSheet(sheetName);
                        System.out.println(sheetName);
                    }
                }
            } finally {
                // The nested finally blocks close the result set and then the connection, even
                // when a sheet import throws.
                rs2.close();
            }
        } finally {
            excelConnection.close();
        }

    }

    private void importSheet(String sheetName) {
    }

    public static void main (String[] args) throws Exception {
        String excelFileName = "c:/aims/cpce.xls";
        CpceImport cpceImport = getInstance();
        cpceImport.importExcelFile(excelFileName);
    }

}
