package aims.app.generic;

import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.db.DatabaseOperations;
import aims.app.generic.db.JPADatabaseOperations;
import aims.app.generic.gui.SwingPleaseWait;

/**
 * Settings shared by every window of one run: which database the lists use, where it is, the
 * database operations on it and the please-wait indicator.
 */
public class GlobalParamaters {
    private static int DATABASE = 16;
    private static DatabaseConnectionParams DATABASE_CONNECTION_PARAMS = new DatabaseConnectionParams();
    private static SwingPleaseWait pleaseWait = new SwingPleaseWait();
    /** The remote EJB path needs its application server; it is off. */
    private static boolean EJB = false;

    public static int getDATABASE() {
        return DATABASE;
    }

    public static void setDATABASE(int database) {
        DATABASE = database;
    }

    public static DatabaseConnectionParams getDATABASE_CONNECTION_PARAMS() {
        return DATABASE_CONNECTION_PARAMS;
    }

    public static void setDATABASE_CONNECTION_PARAMS(DatabaseConnectionParams params) {
        DATABASE_CONNECTION_PARAMS = params;
    }

    /**
     * The operations on the database that the connection params name.
     */
    public static DatabaseOperations getDATABASE_OPERATIONS() {
        return JPADatabaseOperations.getInstance(DATABASE_CONNECTION_PARAMS);
    }

    public static SwingPleaseWait getPleaseWait() {
        return pleaseWait;
    }

    public static void setPleaseWait(SwingPleaseWait pleaseWait) {
        GlobalParamaters.pleaseWait = pleaseWait;
    }

    public static boolean isEJB() {
        return EJB;
    }
}
