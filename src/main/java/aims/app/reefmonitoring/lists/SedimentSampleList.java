/*
 * Lists the SedimentSampleEntity rows of one cruise as SedimentSamplePM objects, passing the
 * cruise directly as the parameter object for :cruiseCode.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.presentationmodels.SedimentSamplePM;

public class SedimentSampleList extends DatabaseGuiList {
   private static final String SQL =
         "select o from SedimentSampleEntity o " +
               "where o.sampleTypes.sample.cruiseCode = :cruiseCode";

   public void openDB(Cruise cruise) {
      super.openDB(SQL, cruise,
            GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
   }

   public SedimentSampleList(int gui) {
      super(GlobalParamaters.getDATABASE(), gui, SedimentSamplePM.class);
   }

   @Override
   public SedimentSamplePM getCurrent() {
      return (SedimentSamplePM) super.getCurrent();
   }

   @Override
   public SedimentSamplePM getLast() {
      return (SedimentSamplePM) super.getLast();
   }

   /**
    * Returns -1 without adding anything, so no sediment samples can be created through this list.
    */
   public int add() {
      return -1;
   }

}
