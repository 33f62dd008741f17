/*
 * Seeds a three-level chain of taxa and runs the taxa info function through the database, passing
 * the taxon name inside a points code object.
 */
package aims.app.reefmonitoring.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import aims.app.generic.db.DatabaseOperations;
import aims.app.phototransect.VAllVpointCodes;
import aims.app.reefmonitoring.ejb3.TaxonEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The taxa info of a taxon, by the query of dao.TaxaInfoDao (which needs the photo taxa
 * presentation model to compile, so its query is run here as it runs it).
 */
public class TaxaInfoTest {
    /**
     * The :taxa parameter takes its value from the object passed with the query, here one whose
     * only set field is taxa.
     */
    private static final String SQL = "select fn_allTaxaInfo(:taxa) as info from dual";

    private DatabaseOperations db;

    @Before
    public void openDatabase() {
        db = TestDatabase.open();
        db.startTransaction();
        // Parents are inserted first so that each child can refer to its super taxon.
        TaxonEntity order = taxon("Scleractinia", "ORDER", null, null);
        TaxonEntity family = taxon("Acroporidae", "FAMILY", null, order);
        taxon("Acropora", "GENUS", "staghorn corals", family);
        db.commit();
    }

    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    private TaxonEntity taxon(String taxa, String level, String commonNames, TaxonEntity superTaxa) {
        TaxonEntity t = new TaxonEntity();
        t.setTaxa(taxa);
        t.setTaxaLevel(level);
        t.setCommonNames(commonNames);
        t.setSuperTaxa(superTaxa);
        db.insert(t);
        return t;
    }

    private String info(String taxa) {
        VAllVpointCodes code = new VAllVpointCodes();
        code.setTaxa(taxa);
        return (String) db.loadByNamedQueryImmediate(SQL, code);
    }

    @Test
    public void taxaInfoGivesTheTaxonAndTheTaxaAboveIt() {
        // Levels run upward from the given taxon, one per line, and a common name appears in
        // parentheses only where one is set. A name with no taxon row gives null.
        assertEquals("GENUS: Acropora (staghorn corals)\nFAMILY: Acroporidae\nORDER: Scleractinia", info("Acropora"));
        assertNull(info("Porites"));
    }
}
