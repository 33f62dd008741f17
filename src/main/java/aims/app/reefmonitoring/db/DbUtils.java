/*
 * Deletes an aesthetics record or a photo group together with their child rows, each in one
 * transaction on the shared DatabaseOperations. Children are deleted before their parent, so no
 * child row is left pointing at a deleted parent. Any exception is passed on to the caller.
 */
package aims.app.reefmonitoring.db;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseOperations;
import aims.app.reefmonitoring.ejb3.AesAreasbleached;
import aims.app.reefmonitoring.ejb3.AesBenthicForm;
import aims.app.reefmonitoring.ejb3.AesFeatures;
import aims.app.reefmonitoring.ejb3.AesHcForm;
import aims.app.reefmonitoring.ejb3.AesSubstrate;
import aims.app.reefmonitoring.ejb3.AesTargetspec;
import aims.app.reefmonitoring.ejb3.Photo;
import aims.app.reefmonitoring.ejb3.Photogroup;
import aims.app.reefmonitoring.ejb3.Photokeyword;
import aims.app.reefmonitoring.ejb3.Phototaxa;
import aims.app.reefmonitoring.ejb3.RmAesthetics;

import java.util.ArrayList;
import java.util.List;

public class DbUtils {

    /**
     * Deletes the six kinds of child rows of a, then a itself, and commits once at the end. An
     * empty child list just skips its loop.
     */
    public static void DeleteAesthetics(RmAesthetics a) throws Exception{
        try {
            DatabaseOperations db = GlobalParamaters.getDATABASE_OPERATIONS();
            db.startTransaction();
            for (AesAreasbleached b: a.getAesAreasbleachedList()){
                db.delete(b);
            }
            for (AesBenthicForm b: a.getAesBenthicFormList()){
                db.delete(b);
            }
            for (AesFeatures b: a.getAesFeaturesList()){
                db.delete(b);
            }
            for (AesHcForm b: a.getAesHcFormList()){
                db.delete(b);
            }
            for (AesSubstrate b: a.getAesSubstrateList()){
                db.delete(b);
            }
            for (AesTargetspec b: a.getAesTargetspecList()){
                db.delete(b);
            }
            db.delete(a);
            db.commit();
        } catch (Exception e){
            throw e;
        }
    }

    public static void DeletePhotoGroup(Photogroup pg) throws Exception{
        try {
            DatabaseOperations db = GlobalParamaters.getDATABASE_OPERATIONS();
            db.startTransaction();
            // The loop runs over a copy because removePhotokeyword takes the keyword out of the
            // group's own list, and changing a list while iterating it would break the loop. The
            // same holds for the taxa and photos below. Removing each child from pg before
            // deleting it keeps the in-memory group in step with the deleted rows.
            List<Photokeyword> l = new ArrayList<>(pg.getPhotokeywordList());
            for (Photokeyword p: l){
                pg.removePhotokeyword(p);
                db.delete(p);
            }
            List<Phototaxa> lt = new ArrayList<>(pg.getPhototaxaList());
            for (Phototaxa p: lt){
                pg.removePhototaxa(p);
                db.delete(p);
            }
            List<Photo> lp = new ArrayList<>(pg.getPhotoList());
            for (Photo p: lp){
                pg.removePhoto(p);
                db.delete(p);
            }
            db.delete(pg);
            db.commit();
        } catch (Exception e){
            throw e;
        }
    }

}
