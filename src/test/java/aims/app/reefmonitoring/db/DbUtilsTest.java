/*
 * Builds one parent row with its children, commits, clears the session, reloads the parent by key
 * and passes it to the delete helper, then counts each listed table. Clearing before the reload
 * makes the helper work from rows read back from the database rather than from the objects just
 * inserted. The two tests build their data differently: the aesthetics children are inserted one
 * by one in a transaction, while the photo group is built as an object tree and inserted once.
 */
package aims.app.reefmonitoring.db;

import static org.junit.Assert.assertEquals;

import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.ejb3.AesAreasbleached;
import aims.app.reefmonitoring.ejb3.AesBenthicForm;
import aims.app.reefmonitoring.ejb3.AesFeatures;
import aims.app.reefmonitoring.ejb3.AesHcForm;
import aims.app.reefmonitoring.ejb3.AesSubstrate;
import aims.app.reefmonitoring.ejb3.AesTargetspec;
import aims.app.reefmonitoring.ejb3.AimsDocuments;
import aims.app.reefmonitoring.ejb3.Photo;
import aims.app.reefmonitoring.ejb3.Photogroup;
import aims.app.reefmonitoring.ejb3.Photokeyword;
import aims.app.reefmonitoring.ejb3.Phototaxa;
import aims.app.reefmonitoring.ejb3.RmAesthetics;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * An aesthetics record and a photo group are deleted with their children.
 */
public class DbUtilsTest {
    private DatabaseOperations db;

    @Before
    public void openDatabase() {
        db = TestDatabase.open();
    }

    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    @Test
    public void aestheticsDeleteWithTheirChildren() throws Exception {
        db.startTransaction();
        RmAesthetics a = new RmAesthetics();
        a.setAestheticsSid("A1");
        a.setSampleId("LC003A");
        // The sample and zone values are plain fields; no sample row is inserted for them.
        a.setReefZoneCode("F");
        db.insert(a);
        // Each of the six child kinds gets one row pointing at the record, so every table checked
        // below starts with one row.
        AesAreasbleached ab = new AesAreasbleached();
        ab.setAesABleachedSid("1");
        ab.setRmAesthetics(a);
        db.insert(ab);
        AesBenthicForm bf = new AesBenthicForm();
        bf.setAesBfSid("2");
        bf.setRmAesthetics(a);
        db.insert(bf);
        AesFeatures f = new AesFeatures();
        f.setAesFeatureSid("3");
        f.setRmAesthetics(a);
        db.insert(f);
        AesHcForm hc = new AesHcForm();
        hc.setAesHcfSid("4");
        hc.setRmAesthetics(a);
        db.insert(hc);
        AesSubstrate s = new AesSubstrate();
        s.setAesSubstrateSid("5");
        s.setRmAesthetics(a);
        db.insert(s);
        AesTargetspec ts = new AesTargetspec();
        ts.setAesTsSid("6");
        ts.setRmAesthetics(a);
        db.insert(ts);
        db.commit();
        db.clear();

        DbUtils.DeleteAesthetics((RmAesthetics) db.loadByPrimaryKey(RmAesthetics.class, "A1"));

        // All seven tables, the parent table included, must end empty.
        for (String table : new String[] {"RM_AESTHETICS", "AES_AREASBLEACHED", "AES_BENTHIC_FORM", "AES_FEATURES",
                "AES_HC_FORM", "AES_SUBSTRATE", "AES_TARGETSPEC"}) {
            assertEquals(table, 0, TestDatabase.rows(db, table));
        }
    }

    @Test
    public void photoGroupDeletesWithItsChildren() throws Exception {
        Photogroup g = new Photogroup();
        g.setGroupId("G1");
        // The three child lists are set to empty lists before the add calls below fill them.
        g.setPhotokeywordList(new ArrayList<Photokeyword>());
        g.setPhototaxaList(new ArrayList<Phototaxa>());
        g.setPhotoList(new ArrayList<Photo>());
        Photokeyword k = new Photokeyword();
        k.setPhotoKeywordSid("K1");
        k.setKeyword("reef crest");
        g.addPhotokeyword(k);
        Phototaxa t = new Phototaxa();
        t.setPhotoTaxaSid("T1");
        t.setTaxa("Acropora");
        g.addPhototaxa(t);
        AimsDocuments d = new AimsDocuments();
        d.setDocumentId("D1");
        Photo p = new Photo();
        // The photo carries a document, so deleting the group must also empty DOCUMENTS.
        p.setDocuments(d);
        g.addPhoto(p);
        db.insertImmediate(g);
        db.clear();

        DbUtils.DeletePhotoGroup((Photogroup) db.loadByPrimaryKey(Photogroup.class, "G1"));

        // All five tables, from the group down to the document, must end empty.
        for (String table : new String[] {"PHOTO_GROUP", "PHOTO_KEYWORD", "PHOTO_TAXA", "PHOTO", "DOCUMENTS"}) {
            assertEquals(table, 0, TestDatabase.rows(db, table));
        }
    }
}
