/*
 * Loads every RmSectorEntity row, with no filter or ordering, as SectorPM objects. The constructor
 * runs no query, so openDB must be called before the list holds rows.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.presentationmodels.SectorPM;

public class SectorList extends DatabaseGuiList {

   private static final String SQL =
         "select o from RmSectorEntity o";

   public void openDB() {
      super.openDB(SQL, null, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
   }

   public SectorList(int gui) {
      super(15, gui, SectorPM.class);
   }

   @Override
   public SectorPM getCurrent() {
      return (SectorPM) super.getCurrent();
   }

   @Override
   public SectorPM getLast() {
      return (SectorPM) super.getLast();
   }


   /**
    * Each new sector starts as a SectorPM built with 0 and goes in through addObject, whose return
    * value is passed back.
    */
   public int add() {
      return addObject(new SectorPM(0));
   }

}
