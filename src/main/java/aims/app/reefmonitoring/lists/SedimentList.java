/*
 * Loads SedimentEntity rows either for every sample of a cruise or for one sample id, and presents
 * them as SedimentPM objects. Each openDB hands its argument straight to the generic list as the
 * query's parameter object, and add() appends a new SedimentPM.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.ejb3.SedimentSampleEntity;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.presentationmodels.SedimentPM;

public class SedimentList extends DatabaseGuiList {
   private static final String SQL_CRUISE =
         "select o from SedimentEntity o " +
               "where o.sampleTypes.sample.cruiseCode = :cruiseCode";

   private static final String SQL_SAMPLE =
         "select o from SedimentEntity o " +
               "where o.sampleTypes.sampleId = :sampleId";

   /**
    * The Cruise object itself is passed as the parameter object for :cruiseCode.
    */
   public void openDB(Cruise cruise) {
      super.openDB(SQL_CRUISE, cruise,
            GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
   }

   /**
    * Filters on the sediment sample's sampleId, so only the rows of that one sample are loaded.
    */
   public void openDB(SedimentSampleEntity sample) {
      super.openDB(SQL_SAMPLE, sample,
            GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
   }

   /**
    * The database selector comes from the connection params' getDATABASE rather than from
    * GlobalParamaters.getDATABASE as in the sibling lists.
    */
   public SedimentList(int gui) {
      super(GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDATABASE(),
            gui, SedimentPM.class);
   }

   @Override
   public SedimentPM getCurrent() {
      return (SedimentPM) super.getCurrent();
   }

   @Override
   public SedimentPM getLast() {
      return (SedimentPM) super.getLast();
   }

   public int add() {
      return addObject(new SedimentPM(0));
   }

}
