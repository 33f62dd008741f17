/*
 * Edits the foram counts that belong to one sample's FORAM sample type. openDB finds that type
 * through a SampleTypesList, creating and saving it first if allowed, and keeps it in sampleType.
 * add relies on that field to give new counts their sample id, so openDB must run before add.
 * Counts are loaded with the type as the query parameter and then sorted.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.presentationmodels.ForamCountsPM;
import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;

public class ForamCountsList extends DatabaseGuiList  {
    private static final String SQL = "select o from ForamCountEntity o where o.sampleId = :sampleId";

    private SampleTypesPM sampleType;

    public boolean openDB(SamplePM sample,boolean failIfNoSampleType) {
        SampleTypesList sampleTypesList = new SampleTypesList(21);
        sampleTypesList.openDB(sample,"FORAM");
        if (sampleTypesList.isEmpty()) {
            // With failIfNoSampleType set, the method returns false and opens nothing; otherwise
            // it creates a FORAM type whose sample id is the master id plus F, for example M123F,
            // and saves it.
            if (failIfNoSampleType) return false;
            sampleTypesList.add(sample);
            sampleType = (SampleTypesPM)sampleTypesList.getCurrent();
            sampleType.setSampleId(sample.getMasterSampleId()+"F");
            sampleTypesList.saveCur();
        }
        sampleType = (SampleTypesPM) sampleTypesList.getCurrent();
        // The chosen sample type is the parameter object that supplies :sampleId.
        super.openDB(SQL,sampleType,GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        sort();
        return true;
    }



    public ForamCountsList(int gui) {
        super(GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDATABASE(),gui, ForamCountsPM.class);
    }


    @Override
    public ForamCountsPM getCurrent() {
       return (ForamCountsPM) super.getCurrent();
    }

    @Override
    public ForamCountsPM getLast() {
       return (ForamCountsPM) super.getLast();
    }

    public int add() {
        // New counts default to stain LIVE and take the sample id of the type chosen in openDB.
        ForamCountsPM countsPM = new ForamCountsPM(0);
        countsPM.setSampleId(sampleType.getSampleId());
        countsPM.setStain("LIVE");
        return addObject(countsPM);
        
    }
}
