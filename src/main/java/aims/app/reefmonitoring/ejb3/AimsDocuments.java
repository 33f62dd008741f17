/*
 * Maps the DOCUMENTS table, keyed by DOCUMENT_ID, with a parent document reference, a family role
 * and the user's file name, all as plain strings. Its main method writes a single row straight
 * through JDBC to a Microsoft Access database file, outside of JPA.
 */
package aims.app.reefmonitoring.ejb3;

import aims.app.generic.logger.LoggerFactory;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "DOCUMENTS")
public class AimsDocuments implements Serializable {

	@Id
	@Column(name = "DOCUMENT_ID")
	private String documentId;

	/**
	 * Stored as a plain string column, not a JPA relationship, so the provider neither loads nor
	 * checks the parent.
	 */
	@Column(name = "PARENT_DOCUMENT")
	private String parentDocument;

	@Column(name = "FAMILY_ROLE")
	private String familyRole;

	@Column(name = "USER_FILE_NAME")
	private String userFileName;

	public String getDocumentId() {
		return documentId;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

	public String getParentDocument() {
		return parentDocument;
	}

	public void setParentDocument(String parentDocument) {
		this.parentDocument = parentDocument;
	}

	public String getFamilyRole() {
		return familyRole;
	}

	public void setFamilyRole(String familyRole) {
		this.familyRole = familyRole;
	}

	public String getUserFileName() {
		return userFileName;
	}

	public void setUserFileName(String userFileName) {
		this.userFileName = userFileName;
	}

	public static void main(String as[]) {

		Connection con = null;
		try {
			// Loads the Access JDBC driver class by name so DriverManager can find a driver for
			// the access URL that follows.
			Class.forName("com.hxtt.sql.access.AccessDriver");
			con = DriverManager.getConnection("jdbc:access:///c:/aims/reef.mdb", "", "");
			Statement s = con.createStatement();
			s.executeUpdate("insert into documents (document_id) values('five')");
			con.commit();

		} catch (ClassNotFoundException e) {
			LoggerFactory.LogSevereException(e);
		} catch (SQLException e) {
			// Walks the chain of SQLExceptions, printing the message, vendor error code and SQL
			// state of each until getNextException returns null.
			SQLException sqle = e;
			do {
				System.out.println(sqle.getMessage());
				System.out.println("Error Code:" + sqle.getErrorCode());
				System.out.println("SQL State:" + sqle.getSQLState());
				sqle.printStackTrace();
				sqle = sqle.getNextException();
			} while (sqle != null);
		} finally {
			// Closes the connection whether the insert succeeded or failed.
			if (con != null) {
				try {
					con.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
