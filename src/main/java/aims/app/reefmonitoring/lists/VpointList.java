/*
 * Loads, sorts and creates video-point rows for one sample (transect), using JPQL, native SQL or
 * rows generated from photo files. The openDB variants record the sample and cruise in shared
 * fields. addFrame, getBaseDir, selectPhotos and reOpenDb read those fields later, so one of those
 * variants must run first. selectPhotos takes the JPEG names from the first existing base
 * directory and counts slate/pan versus available photos. It replaces the sample's points on the
 * remote EJB server or locally, then reloads the list.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.JPAUtil;
import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.utilities.JpegFilter;
import aims.app.generic.utilities.Utils;
import aims.app.phototransect.AbstractPhotoTransectList;
import aims.app.phototransect.AbstractPhotoTransectPM;
import aims.app.phototransect.PhotoSelectionList;
import aims.app.phototransect.RandomPhotoList;
import aims.app.phototransect.SystematicPhotoList;
import aims.app.reefmon.ejb.interfaces.ReefmonRemoteOperationsI;
import aims.app.reefmonitoring.ejb3.RmVpoint;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.VpointPM;
import aims.app.reefmonitoring.presentationmodels.PhotoTransectSearch;
import aims.app.reefmonitoring.remote.ReefmonEJBServer;

import com.eaio.uuid.UUID;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VpointList extends AbstractPhotoTransectList {
    SampleTypes sampleTypes;
    Cruise cruise;

    /**
     * For the given sample, fetches every coded point (VIDEO_CODE set) from any sample with the
     * same master sample and transect number that has the same filename and point number, so the
     * same photo points from several samples can be compared side by side.
     */
    private static final String obCompSql =
            "    select v1.* \n" +
                    "    from rm_vpoint v, sample_types s, rm_vpoint v1, sample_types s1\n" +
                    "    where v.sample_id = :sampleId \n" +
                    "    and v.sample_id = s.sample_id\n" +
                    "    and v1.sample_id = s1.sample_id\n" +
                    "    and s.master_sample_id = s1.master_sample_id\n" +
                    "    and s.transect_no = s1.transect_no\n" +
                    "    and v1.filename = v.filename\n" +
                    "    and v1.point_no = v.point_no\n" +
                    "    and v1.VIDEO_CODE is not null\n" +
                    "    order by v1.filename, v1.point_no";

    protected static final String SQL_JOIN = "left join fetch v.vpointCode ";


    /**
     * Returns every point of each (sample, filename) pair in which at least one point has keep set
     * and kept unset; distinct stops a file with several such points from repeating its rows.
     */
    private static final String SQL_KEEP = "select distinct v1.* \n" +
            "from rm_vpoint v1, rm_vpoint v2\n" +
            "where v1.sample_id = v2.sample_id\n" +
            "and v1.filename = v2.filename \n" +
            "and v2.keep is not null\n" +
            "and v2.kept is null\n" +
            "order by v1.sample_id, v1.filename";


    /**
     * Ordered by sample, frame and point number; callers that need another order call sort() after
     * loading.
     */
    private static final String SQL_ALL = "select v from RmVpoint as v where v.sampleTypes.sampleId = :sampleId order by v.sampleTypes.sampleId, v.frame, v.pointNo ";


    public VpointList(int gui) {
        super(GlobalParamaters.getDATABASE(), gui, VpointPM.class);
    }

    /**
     * Lets subclasses show rows through another presentation model class, as VpointTapeList does
     * with VpointPMNoColors.
     */
    public VpointList(int gui, Class klass) {
        super(GlobalParamaters.getDATABASE(), gui, klass);
    }


    /**
     * Uses the given database number instead of the global default.
     */
    public VpointList(int database, int gui) {
        super(database, gui, VpointPM.class);
    }

    /**
     * Sets only sampleTypes, so cruise keeps whatever an earlier call set; rows stay in query
     * order because no sort() follows.
     */
    public void openDBAll(SampleTypes sampleTypes) {
        this.sampleTypes = sampleTypes;
        super.openDB(SQL_ALL, sampleTypes, null);
    }

    /**
     * Native query with no parameter that spans all samples; neither sampleTypes nor cruise is
     * updated.
     */
    public void openDBKeepers() {
        super.openDBNativeQuery(SQL_KEEP, null, GlobalParamaters.getDATABASE_CONNECTION_PARAMS(), RmVpoint.class);
    }


    /**
     * Stores both fields before loading so that later selection calls use this sample and cruise;
     * any failure is logged and rethrown unchecked.
     */
    public void openDB(SampleTypes sampleTypes, Cruise cruise) {
        try {
            this.sampleTypes = sampleTypes;
            this.cruise = cruise;

            super.openDB(SQL_ALL, sampleTypes, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());

            sort();

        } catch (Exception e) {
            LoggerFactory.LogSevereException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * The search object supplies the whole query with no bound parameters, and the sampleTypes and
     * cruise fields are left unchanged.
     */
    public void openDB(PhotoTransectSearch s) {
        try {
            super.openDB(s.getSQL(), null, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());

        } catch (Exception e){
            LoggerFactory.LogSevereException(e);
            throw new RuntimeException(e);
        }
    }


    /**
     * Same as openDB(SampleTypes, Cruise) but without sort(), so rows keep the SQL_ALL order.
     */
    public void openDBAllSimpleSort(SampleTypes sampleTypes, Cruise cruise) {
        try {
            this.sampleTypes = sampleTypes;
            this.cruise = cruise;
            super.openDB(SQL_ALL, sampleTypes, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());

        } catch (Exception e) {
            LoggerFactory.LogSevereException(e);
            throw new RuntimeException(e);
        }
    }


    public void openDBAll(SampleTypes sampleTypes, Cruise cruise) {
        try {
            this.sampleTypes = sampleTypes;
            this.cruise = cruise;
            super.openDB(SQL_ALL, sampleTypes, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());

            sort();
        } catch (Exception e) {
            LoggerFactory.LogSevereException(e);
            throw new RuntimeException(e);
        }

    }

    // Reloads the transect table
    public void reOpenDb() {
        // Depends on sampleTypes from the last open call; closing first lets the query load the
        // list afresh.
        closeDB();
        super.openDB(SQL_ALL, sampleTypes, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        sort();
    }


    /**
     * The counts printed before and after sort() show the row count the native query returned.
     */
    public void openDBObComp(SampleTypes sampleTypes, Cruise cruise) {
        this.sampleTypes = sampleTypes;
        this.cruise = cruise;
        System.out.println("Sample Id: " + sampleTypes.getSampleId());
        super.openDBNativeQuery(obCompSql, sampleTypes, GlobalParamaters.getDATABASE_CONNECTION_PARAMS(), RmVpoint.class);
        System.out.println("Count: " + getCount());
        sort();
        System.out.println("Count: " + getCount());
    }

    /**
     * Creates one row per point number from pointNo to points inclusive for a photo, adding each
     * to the list and saving it at once; for example frameNo 7, pointNo 1 and points 5 give five
     * rows with frame "7" and points 1 to 5.
     */
    public void addFrame(String fileName, Integer frameNo, Integer pointNo, int points) {


        // The label uses the absolute frame number, while timeSec below keeps the original sign.
        String frame = Utils.IntegerToString(Math.abs(frameNo));
        // Frame 0 marks a slate/pan photo: setting points to pointNo makes the loop create a
        // single row labelled SLATE, so pointNo 3 gives one row with point 3.
        if (frameNo == 0) {
            points = pointNo;
            frame = "SLATE";
        }


        for (int i = pointNo; i <= points; i++) {
            VpointPM vpoint = new VpointPM();

            vpoint.setSampleTypes(sampleTypes);
            vpoint.setFrame(frame);
            vpoint.setTimeSec(frameNo);
            vpoint.setPointNo(i);
            vpoint.setFileName(fileName);

            addObject(vpoint);
            saveObject(vpoint);
        }
    }

    /**
     * Same row layout as addFrame but builds RmVpoint entities, each given a new UUID string as
     * its vpointSid.
     */
    public void addFrameRemote(String fileName, Integer frameNo, Integer pointNo, int points) {
        String frame = Utils.IntegerToString(Math.abs(frameNo));
        if (frameNo == 0) {
            points = pointNo;
            frame = "SLATE";
        }

        for (int i = pointNo; i <= points; i++) {
            RmVpoint vpoint = new RmVpoint();
            vpoint.setSampleTypes(sampleTypes);
            vpoint.setFrame(frame);
            vpoint.setTimeSec(frameNo);
            vpoint.setPointNo(i);
            vpoint.setFilename(fileName);
            vpoint.setVpointSid(new UUID().toString());
            addObject(vpoint);
            saveObject(vpoint);
        }
    }

    /**
     * Needs cruise to have been set by an openDB call.
     */
    protected boolean isSystematicSelection() {
        return cruise.isSystematicSelection();
    }


    /**
     * The server deletes the transect's existing photos before selecting, so the new selection
     * does not sit alongside the old one.
     */
    protected void deleteAndSelectRemote(int points, String[] files, int available, int selected) {
        LoggerFactory.LogInfo("Select files remote");

        ReefmonRemoteOperationsI remote = ReefmonEJBServer.getInstance().getReefmonRemoteOperations();
        remote.deletePhotosForTransect(sampleTypes);
        remote.selectPhotosForTransect(sampleTypes, points, files, available, selected, sampleTypes.getSlatePanPhotos(), isSystematicSelection());
    }

    protected Integer getFramesAnalysed() {
        return cruise.getFramesAnalysed();
    }

    /**
     * A null slate/pan count makes the unboxing throw, and the catch turns that into 0.
     */
    protected int getSlatePanPhotos() {
        int slatePanPhotosI = 0;
        Integer slatePanPhotosL = sampleTypes.getSlatePanPhotos();
        try {
            slatePanPhotosI = slatePanPhotosL.intValue();
        } catch (Exception e) {
        }
        return slatePanPhotosI;
    }

    /**
     * Tries each cruise base directory in order, appending the sample's video file name, and stops
     * at the first path that exists. If none exist it returns the last candidate, and if the
     * cruise lists no directories it returns null.
     */
    protected File getBaseDir() {
        File baseDir = null;
        for (String bdir : cruise.getPhotoTransectBaseDir()) {
            String fullPath = bdir + sampleTypes.getVideoFileName();
            baseDir = new File(fullPath);
            if (baseDir.exists())
                break;
        }
        return baseDir;
    }


    /**
     * Copies only the point layout (point number, frame, file name, time) from the old sample to
     * the new one; each new row is added to toList and saved with saveCur.
     */
    public static void CopySample(SampleTypes oldSample, SampleTypes newSample, Cruise cruise) {

        VpointList fromList = new VpointList(21);
        VpointList toList = new VpointList(21);

        fromList.openDB(oldSample, cruise);
        toList.openDB(newSample, cruise);

        for (Boolean more = fromList.first(); more; more = fromList.next()) {
            AbstractPhotoTransectPM fromVpoint = (AbstractPhotoTransectPM) fromList.getCurrent();
            VpointPM toVpoint = new VpointPM();
            toVpoint.setSampleTypes(newSample);
            toVpoint.setPointNo(fromVpoint.getPointNo());
            toVpoint.setFrame(fromVpoint.getFrame());
            toVpoint.setFileName(fromVpoint.getFileName());
            toVpoint.setTimeSec(fromVpoint.getTimeSec());
            toList.addObject(toVpoint);
            toList.saveCur();
        }

    }

    /**
     * Reads the cruise, starts JPA with the global connection settings and selects database 15,
     * then only builds an unopened list.
     */
    public static void main(String[] args) {
        aims.app.reefmonitoring.model.Cruise.readCruise();
        JPAUtil.getInstance(GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        GlobalParamaters.setDATABASE(15);
        VpointList vpointList = new VpointList(21);

    }

    /**
     * The first slatePanPhotos files become single SLATE rows numbered by position, and each
     * remaining file gets a frame number from the selector plus points 1 to points. For example,
     * with 2 slate photos, 5 files and 5 points: files[0] gives SLATE point 1, files[1] gives
     * SLATE point 2, and files[2] to files[4] each give five rows.
     */
    public void selectPhotosLocal(int points, String[] files, int available, int selected, Integer slatePanPhotos, boolean local, boolean systematic) {
        PhotoSelectionList psl;
        // The systematic or random selector is built from the available and selected counts and
        // supplies one frame number per non-slate file.
        if (systematic)
            psl = new SystematicPhotoList(available, selected);
        else
            psl = new RandomPhotoList(available, selected);

        disableAutoSave();
        // The index i is shared by both loops, so the second loop starts at the first file after
        // the slate/pan photos.
        int i = 0;
        for (; i < slatePanPhotos.intValue(); i++) {
            if (local)
                addFrame(files[i], 0, i + 1, points);
            else
                addFrameRemote(files[i], 0, i + 1, points);
        }
        for (; i < files.length; i++) {
            if (local)
                addFrame(files[i], psl.getNext(), 1, points);
            else
                addFrameRemote(files[i], psl.getNext(), 1, points);
        }

        enableAutoSave();
    }

    /**
     * Select photos from the unselected root dir
     *
     * @return number of photos in first index and number of photos for selection in second i.e. List(2)
     */
    public List<Integer> selectPhotos(int points) {
        List<Integer> countResults = new ArrayList<Integer>(2);
        File baseDir = getBaseDir();
        LoggerFactory.LogInfo("VpointList.selectPhotos baseDir" + baseDir.getAbsolutePath());
        // Names are sorted so the first getSlatePanPhotos() entries in name order are the ones
        // treated as slate/pan photos.
        String[] files = baseDir.list(new JpegFilter());
        Arrays.sort(files);
        int slatePanPhotosI = getSlatePanPhotos();
        LoggerFactory.LogInfo("VpointList.selectPhotos files.length " + files.length + "SlatePanPhotosI " + slatePanPhotosI);
        // Slate photos are left out of the pool; 40 JPEGs with 2 slate photos give 38 available,
        // and selected is the cruise's frames-analysed count.
        int available = files.length - slatePanPhotosI;
        int selected = getFramesAnalysed();
        countResults.add(available);
        countResults.add(selected);

        disableAutoSavePermanent();
        // In EJB mode the server deletes and regenerates the rows; otherwise every current row is
        // deleted here and new rows are generated locally.
        if (GlobalParamaters.isEJB())
            deleteAndSelectRemote(points, files, available, selected);
        else {
            deleteAll();
            selectPhotosLocal(points, files, available, selected, getSlatePanPhotos(), true, isSystematicSelection());
        }

        enableAutoSavePermanent();

        // Reloading picks up the newly saved rows, including those written by the remote server.
        reOpenDb();
        return countResults;
    }
}
