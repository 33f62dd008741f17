package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.db.DbUtils;
import aims.app.reefmonitoring.ejb3.Photogroup;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.gps.PhotoWaypoint;
import aims.app.reefmonitoring.model.AestheticsPM;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.PhotoGroupPM;
import aims.app.reefmonitoring.model.PhotoPM;
import aims.app.reefmonitoring.model.SamplePM;

import java.io.File;
import java.util.List;

/**
 * Photogroups of one PHOTO sample type, or of a whole cruise. The cruise supplies the photo
 * directory for file operations.
 */
public class PhotoGroupList extends DatabaseGuiList {
    private SampleTypes sampleTypes;
    private Cruise cruise;
    boolean simple = false;
    /**
 * prevents keywords being parsed on save and disables auto save permanently
 * @param simple - true to set the flag
 */    
    
    public void setSimple(boolean simple)
    {
        this.simple = simple;
        disableAutoSavePermanent();
    }
    private static final String SQL = 
            "select o from Photogroup o where o.sampleTypes.sampleId=:sampleId";

    /* used to retrieve all photogroups in the cruise*/
    private static final String SQL_FOR_CRUISE =
            "select o from Photogroup o where o.sampleTypes.sample.cruiseCode = :cruiseCode "
                    // sort by sample and zone within sample
                    + "order by o.sampleTypes.sampleId, o.reefZoneCode";

    public PhotoGroupList(int gui) {
        super(GlobalParamaters.getDATABASE(), gui, PhotoGroupPM.class);
    }
    public void openDB(SamplePM sample,
                       Cruise cruise) {
        openDB(sample, cruise, false);
    }
    
    /**
     * 
     * @param cruise 
     * sets cruise and opens photogroups for that cruise
     */
    public void openDBForCruise(Cruise cruise) {
        // New groups added after a cruise-wide open get no sample type.
        sampleTypes = null;
        this.cruise = cruise;
        super.openDB(SQL_FOR_CRUISE,
                     cruise.makeCruiseAsParam(),
                     GlobalParamaters.getDATABASE_CONNECTION_PARAMS());        
    }    
    /**
     * opens the list based on a sample type and sets the cruise
     * @param sampleTypes
     * @param cruise
     */
    public void openDB(SampleTypes sampleTypes,
                       Cruise cruise) {
        this.cruise = cruise;
        this.sampleTypes = sampleTypes;
        super.openDB(SQL, sampleTypes,
                     GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
    }
    /**
     * open the db and sets the sample/cruise - finds the 'PHOTO' sampletypes under 
     * the sample or creates one if failIfNoSampleType is false. returns true for 
     * success, false if there is none and failIfNoSampleType is true
     * @param sample
     * @param cruise
     * @param failIfNoSampleType
     * @return true if success
     */
    public boolean openDB(SamplePM sample, Cruise cruise, boolean failIfNoSampleType) {

        this.cruise = cruise;
        SampleTypesList sampleTypesList = new SampleTypesList(21);
        sampleTypesList.openDB(sample, "PHOTO");
        if (sampleTypesList.isEmpty()) {
            if (failIfNoSampleType) {
                return false;
            }
            sampleTypesList.add(sample);
            SampleTypes sampleTypes =
                sampleTypesList.getCurrent().getSampleTypes();
            // The new PHOTO sample type's id is the master sample id plus "P", e.g. "X001" becomes
            // "X001P". It is saved before the photogroup query runs against it.
            sampleTypes.setSampleId(sample.getMasterSampleId() + "P");
            sampleTypesList.saveCur();
        }
        // The current row of the sample types list is used, whether it was found or just created.
        SampleTypes sampleTypes =
            sampleTypesList.getCurrent().getSampleTypes();
        this.sampleTypes = sampleTypes;
        super.openDB(SQL, sampleTypes,
                     GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        return true;
    }
    /*
 * re-inits the sub-lists
 */
    public void initLists()
    {
        // Autosave is off while walking the rows, so moving the cursor does not save each group.
        disableAutoSave();
        boolean more = first();
        while (more)
        {
            ((PhotoGroupPM)getCurrent()).initLists();
            more = next();
        }
        enableAutoSave();
    }
    public int add() {
        PhotoGroupPM photoGroup = new PhotoGroupPM(0);
        photoGroup.setSampleTypes(sampleTypes);
        return addObject(photoGroup);
    }

    public PhotoGroupPM getCurrent() {
        return (PhotoGroupPM) super.getCurrent();
    }

    public void copyPhotosToServer() {
        boolean ok = first();
        disableAutoSave();
        while (ok) {
            getCurrent().copyPhotosToServer(cruise);
            ok = next();
        }
        enableAutoSave();
    }
/**
     * overidden to parse the keywords before saving
     */
    public int saveThis(int i) {
        // In simple mode keywords are not parsed before saving.
        if (simple)
        {
            //do nothing
        }
        else
        {
            System.out.println("photo group List save");
            ((PhotoGroupPM) getThis(i)).parseKeywords();
        }
        return super.saveThis(i);
    }
    
    public void delete() {
        // Photo files go first. If the database delete then fails, the files stay deleted and the
        // error is rethrown unchecked.
        deletePhotos();
        
        try {
            Photogroup photogroup = getCurrent().getPhotogroup();
            DbUtils.DeletePhotoGroup(photogroup);
            // The row has already been removed through DbUtils, so it is only dropped from the
            // list here.
            super.deleteFromListOnly();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void deletePhotos() {
        List<TieredPresentationModel> l = getCurrent().getPhotoList();
        for (TieredPresentationModel pt : l) {
            PhotoPM p = (PhotoPM) pt;
            // Needs a cruise to have been set by one of the open methods.
            File f = new File(p.getFullFileName(cruise.getPhotoDir()));
            //try to delete, but don't care if it fails
            if (f.exists()) {
                f.delete();
            }
        }
    }
/**
 * true if the aesthetic is for the given gps file 
 * @param aesthetics
 * @param gps
 * @return 
 */
    private boolean isForGps(AestheticsPM aesthetics, String gps) {

        // Any exception from getGps, including a null aesthetics, counts as "not for this gps".
        String thisGps = null;
        try {
            thisGps = aesthetics.getGps();
        } catch (Exception e) {    
        }
        if (thisGps == null) {
            return false;
        }
        return thisGps.equals(gps);
    }


/**
 * reads the latitude/longitude values for the photos in the list
 * whose aesthetics are for the given gps file, using the given gpx file
 * @param gpxFile
 * @param gps
 */
    public void ReadLatsAndLongs(String gpxFile, String gps) {
        // Aesthetics are looked up again only when the zone changes. This relies on rows of the
        // same zone being adjacent, as in the cruise query's sort by sample and zone.
        PhotoGroupPM oldPhotoGroup = null;
        AestheticsPM aesthetics = null;
        PhotoWaypoint photoWaypoint = new PhotoWaypoint(gpxFile);
        boolean more = first();
        while (more) {
            PhotoGroupPM photoGroup = getCurrent();
            if (!photoGroup.isSameZone(oldPhotoGroup)) {
                //need to get a new aesthetics
                aesthetics = AestheticsList.getAesthetics(photoGroup);
                oldPhotoGroup = photoGroup;
            }
            if (isForGps(aesthetics, gps)) {
                for (TieredPresentationModel tPhoto :
                     photoGroup.getPhotoList()) {
                    PhotoPM photo = (PhotoPM) tPhoto;
                    photoWaypoint.GetLatsAndLongs(photo,
                                                  cruise.getPhotoDir());
                    // Saves the current group once per photo, after each photo's position is read.
                    saveCur();
                }
            }

            more = next();
        }

    }


    /**
     * read the lats and longs for all photogroups in the cruise
     * @param gpsFile
     * @param gps
     * @param cruise
     */
    public static void ReadLatsAndLongs(String gpsFile, String gps, Cruise cruise) {


        PhotoGroupList photoGroupList =
            new PhotoGroupList(21);
        // Simple mode skips keyword parsing and turns autosave off for good before the walk.
        photoGroupList.setSimple(true);
        photoGroupList.openDBForCruise(cruise);
        photoGroupList.ReadLatsAndLongs(gpsFile,gps);
    } 
}
