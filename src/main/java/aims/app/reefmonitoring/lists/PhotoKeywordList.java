/*
 * A presentation list of keyword models built from a business list of photo keywords. Its add
 * keeps the presentation list and the business list in step and links each new keyword to the
 * owning photo group. Instances are created only through make, which converts the business list
 * and stores both the business list and the photo group.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.models.ModelUtils;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.model.PhotoGroupPM;
import aims.app.reefmonitoring.model.PhotoKeyWordPM;

import java.util.ArrayList;
import java.util.List;

public class PhotoKeywordList extends ArrayList<TieredPresentationModel> {
    private List businessList;
    private PhotoGroupPM photoGroup;
    /**
     * Private so that make always sets businessList and photoGroup. add depends on both being set.
     */
    private PhotoKeywordList(List<TieredPresentationModel> pList) {
        super(pList);       
    }
    
    public static PhotoKeywordList make(List bList, PhotoGroupPM photoGroup)
    {
        List<TieredPresentationModel> l = ModelUtils.businessListToPresentationList(bList, PhotoKeyWordPM.class);
        PhotoKeywordList p = new PhotoKeywordList(l);
        p.photoGroup = photoGroup;
        p.businessList = bList;
        return p;
    }
    /*
     * used to track BO list changes
     */
    public boolean add(TieredPresentationModel o)
    {
        PhotoKeyWordPM p = (PhotoKeyWordPM)o;
        boolean b = super.add(p);
        // The non-short-circuit |= always calls businessList.add as well. Because ArrayList.add
        // returns true, b is true and the link below always runs.
        b|= businessList.add(p.getPhotokeyword());
        if (b)
        {
            p.getPhotokeyword().setPhotogroup(photoGroup.getPhotogroup());
        }
        return b;
    }
}
