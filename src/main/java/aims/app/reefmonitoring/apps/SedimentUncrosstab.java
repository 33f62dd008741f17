/*
 * Imports a crosstab sediment CSV, where the grain-size columns begin at a given column, into the
 * database. In EJB mode the file is GZIP-compressed and streamed to the remote server's
 * importSediment. Otherwise UnCrosstab converts it, with a SedimentWriter, inside one local
 * transaction. main is a standalone runner with a fixed file and start column.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.JPAUtil;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.remote.ReefmonEJBServer;
import aims.uncrosstab.UnCrosstab;

import com.healthmarketscience.rmiio.GZIPRemoteInputStream;
import com.healthmarketscience.rmiio.RemoteInputStreamServer;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class SedimentUncrosstab {


    public static void main(String args[]) {
        Cruise cruise = Cruise.readCruise();

        GlobalParamaters.setDATABASE_CONNECTION_PARAMS(cruise.getDatabaseConnectionParams());
        GlobalParamaters.setDATABASE(16);

        if (!GlobalParamaters.isEJB()) {
            JPAUtil.getInstance(GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        }

        // With A as 1, 13 is column M.
        importSediment("c:/temp/sedimentSmall.csv", 13);

    }


    /**
     *
     * @param fileName
     * @param startColumn     - 1 denotes column A
     */
    public static void importSediment(String fileName, int startColumn) {

        if (GlobalParamaters.isEJB()) {
            RemoteInputStreamServer istream = null;
            try {
                FileInputStream f = new FileInputStream(fileName);
                // The stream is compressed and exported so that the remote call can read the file.
                istream = new GZIPRemoteInputStream(new BufferedInputStream(f));
                ReefmonEJBServer.getInstance().getReefmonRemoteOperations().importSediment(istream.export(), startColumn);
            } catch (IOException e) {
                LoggerFactory.LogSevereException(e);
                // IOExceptions are logged and rethrown unchecked, so callers need no throws
                // clause.
                throw new RuntimeException(e);
            } finally {
                if (istream != null) {
                    // Runs on success and on failure, closing the exported stream once the call
                    // ends.
                    istream.close();
                }
            }
        } else {
            SedimentWriter writer = new SedimentWriter();
            UnCrosstab u = new UnCrosstab(fileName, startColumn, writer);

            // The transaction opens before conversion, so everything the writer stores is
            // committed together or rolled back together.
            GlobalParamaters.getDATABASE_OPERATIONS().startTransaction();

            try {
                u.convert();
                GlobalParamaters.getDATABASE_OPERATIONS().commit();
            } catch (Exception e) {
                LoggerFactory.LogSevereException(e);
                try {
                    GlobalParamaters.getDATABASE_OPERATIONS().rollback();
                } catch (Exception e1) {
                    // If the rollback itself fails, that failure is only logged, and the
                    // conversion error is still the one rethrown.
                    LoggerFactory.LogSevereException(e1);
                }
                throw new RuntimeException(e);
            }
        }
    }
}
