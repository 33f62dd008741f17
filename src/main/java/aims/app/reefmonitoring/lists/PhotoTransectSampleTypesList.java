package aims.app.reefmonitoring.lists;

import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.params.SampleTypesParams;
import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;

import java.io.File;

/**
 * must use open from outside
 */
public class PhotoTransectSampleTypesList extends SampleTypesList {
    /**
     * Only photo and video transect sample types are listed, sorted by sample id.
     */
    private static final String SQL =
        "select t from SampleTypes as t where " +
        "t.sample.masterSampleId=:masterSampleId and " +
        "t.sampleType in ('PFRAME', 'PPOINT', 'VFRAME', 'VPOINT') order by t.sampleId";

    private static final String SQL_CRUISE =
        "select t from SampleTypes as t where " + 
                "t.sample.cruiseCode=:cruiseCode and " +
                "t.sampleType in ('PFRAME', 'PPOINT', 'VFRAME', 'VPOINT') order by t.sampleId";
  
    public PhotoTransectSampleTypesList(int gui) {
        super(gui);
    }

    public void openDB(SamplePM sample, 
                       DatabaseConnectionParams databaseConnectionParams) {
        // The sample is stored first because add() builds ids from it.
        this.sample = sample;
        SampleTypesParams sampleTypesParams = new SampleTypesParams();
        sampleTypesParams.setMasterSampleId(sample.getMasterSampleId());
        super.openDB(SQL, sampleTypesParams, databaseConnectionParams);
        /* automatically add an entry if none are returned*/
        if (isEmpty()) {
            add();
        }
    }
    
    public void openDBAll(Cruise cruise,
                       DatabaseConnectionParams databaseConnectionParams) {
        // With no sample, add() cannot build an entry, so use addSampleType after this open.
        this.sample =null;
        super.openDB(SQL_CRUISE, cruise.makeCruiseAsParam(), databaseConnectionParams);
    }    

    /*
     * makes 'PPOINTx' using the next transect number
     */
    public int add() {
        // Always adds a PPOINT with prefix "PP". On an empty list getLast fails, which is taken as
        // transect 1. Otherwise the number is the last transect plus 1, e.g. last 3 gives master
        // id + "PP4".
        String nextType = null;
        SampleTypes last = null;
        try {
            last = getLast().getSampleTypes();
        } catch (Exception e) { // no op
        }
        String prefix = null;
        Integer nextTransect = 1; //used to check for slate/pan, and the default 
        if (last == null) {
            nextType = "PPOINT"; 
            nextTransect = 1;
            prefix = "PP";
        } 
        /*otherwise just go with the defaults */        
        else 
        {
            nextTransect = last.getTransectNo()+1;
            nextType = "PPOINT";
            prefix = "PP";            
            
        }
        SampleTypesPM st = new SampleTypesPM(0);
        st.setSample(sample);
        st.setSampleType(nextType);
        st.setSampleId(sample.getMasterSampleId() + prefix + nextTransect);  
        st.getSampleTypes().setTransectNo(nextTransect);
        // preserve the observer by default
        if (last != null)
        {
            st.setObserver(last.getObserver());
        } 
        
        //slate/pan transects are 2,4,5
        Integer t = st.getSampleTypes().getTransectNo();
        // The non-short-circuit | and & evaluate both pcode tests, so the pcode must not be null.
        // RM or RAP transects 2, 4 and 5 get 2 slate/pan photos, all others get 1.
        if ((sample.getPcode().equals("RM") | sample.getPcode().equals("RAP")) &
            (t.intValue() == 2 || t.intValue() == 4 || t.intValue() == 5)) {
            st.getSampleTypes().setSlatePanPhotos(2);
        } else {
            st.getSampleTypes().setSlatePanPhotos(1);
        }
        return super.addObject(st);

    }
    /*
* used the sample types already created to make the list
*/
    public int addSampleType(SampleTypesPM sampleType) {
        return super.addObject(sampleType);
    }
    /**
     * makes the directories for the photos under the given base dir
     * @param baseDir
     */
    public void makeDirectories(String baseDir)
    {
        boolean more = first();
        while (more)
        {
            SampleTypesPM s = this.getCurrent();
            String dir = s.makeDirectory();
            File f = new File(baseDir + dir);
            // A directory that cannot be made stops the loop with an error.
            if (!f.mkdirs() && !f.isDirectory()) {
                throw new IllegalStateException("Could not create directory " + f.getPath());
            }
            more = next();            
        }
        saveCur();//need to get the dirs saved to db
    }

}
