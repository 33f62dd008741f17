/*
 * Two JUnit tests open a SQLite file through the JDBC driver manager. One reads the first row of
 * the sample table and the other overwrites one sample's date and comments. Both catch every
 * exception and only print it.
 */
package aims.app.reefmonitoring.test;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;

import junit.framework.TestCase;

import org.sqlite.SQLiteConfig;

public class DbTest extends TestCase {
  
  public void testDb() {
    try {
      SQLiteConfig config = new SQLiteConfig();
      
      String driver = "org.sqlite.JDBC";
      // Loads the SQLite JDBC driver by class name and registers it, so that getConnection can
      // resolve the jdbc:sqlite URL.
      Driver d = (Driver)Class.forName( driver ).newInstance();
      DriverManager.registerDriver( d );
         
      String url = "jdbc:sqlite:c:/mobileclient/sqlite/sqlite_db/ALEX/REEFMON.db";           
      Connection con = DriverManager.getConnection( url );
      
      Statement s = con.createStatement();
      ResultSet r = s.executeQuery("select * from sample");
      // Moves to the first row before reading its columns by label.
      r.next();
      System.out.println(r.getString("master_sample_id"));
      System.out.println(r.getDate("sample_date"));
      
    } catch (Exception e) {
      e.printStackTrace();    
    }
  }
  

  public void testUpdate() {
    try {

      String driver = "org.sqlite.JDBC";
      Driver d = (Driver)Class.forName( driver ).newInstance();
      DriverManager.registerDriver( d );
         
      String url = "jdbc:sqlite:c:/mobileclient/sqlite/sqlite_db/ALEX/REEFMON.db";           
      Connection con = DriverManager.getConnection( url );
      
      PreparedStatement s = con.prepareStatement("update sample set sample_date = ?, comments = 'alex was here' where master_sample_id = ?");
      s.setTimestamp(1, new Timestamp((new Date()).getTime()));
      s.setString(2, "ZX001");
      // An UPDATE produces no result set, so execute returns false and this prints DONE false; the
      // affected row count is not read.
      boolean b = s.execute();
      
      System.out.println("DONE " + b);
      
    } catch (Exception e) {
      e.printStackTrace();    
    }
  }
}
