/*
 * Asks the database function fn_allTaxaInfo for a text description of a taxon, binding :taxa from
 * whichever object is passed. Both overloads run the same single-row query. If it fails they log
 * the error and return null, so callers must handle null.
 */
package aims.app.reefmonitoring.dao;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.JPAUtil;
import aims.app.generic.logger.LoggerFactory;
import aims.app.phototransect.VAllVpointCodes;
import aims.app.reefmonitoring.model.PhotoTaxaPM;

public class TaxaInfoDao {
    /**
     * Selecting from dual makes the function call return one row with one column, which is read
     * back as a String.
     */
    private static final String SQL = "select fn_allTaxaInfo(:taxa) as info from dual";

    public static String getTaxaInfo(PhotoTaxaPM photoTaxa) {
        String taxaInfo = null;

        try {
            taxaInfo = (String) GlobalParamaters.getDATABASE_OPERATIONS().loadByNamedQueryImmediate(SQL, photoTaxa);
            System.out.println("Dao"+ taxaInfo);
        } catch (Exception e) {
            LoggerFactory.LogSevereException(e);
        }

        return taxaInfo;
    }

    public static String getTaxaInfo(VAllVpointCodes codes) {
        String taxaInfo = null;

        try {
            taxaInfo = (String) GlobalParamaters.getDATABASE_OPERATIONS().loadByNamedQueryImmediate(SQL, codes);
            System.out.println("Dao"+ taxaInfo);
        } catch (Exception e) {
            LoggerFactory.LogSevereException(e);
        }

        return taxaInfo;
    }

    /**
     * Connects with the global parameters, then looks up "Acropora" as a check of the query.
     */
    public static void main(String[] args) {
        JPAUtil.getInstance(GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        GlobalParamaters.setDATABASE(15);

        PhotoTaxaPM p = new PhotoTaxaPM(0);
        p.setTaxa("Acropora");

        Object o = getTaxaInfo(p);
        System.out.println(o);
    }
}
