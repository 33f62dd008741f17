/*
 * Loads the TaxonEntity rows whose superTaxa is null as TaxonPM objects. The constructor runs no
 * query, so openDB must be called first.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.presentationmodels.TaxonPM;

public class TaxonList extends DatabaseGuiList {

   private static final String SQL =
         "select o from TaxonEntity o where o.superTaxa is null";

   public void openDB() {
      super.openDB(SQL, null, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
   }

   public TaxonList(int gui) {
      super(15, gui, TaxonPM.class);
   }

   @Override
   public TaxonPM getCurrent() {
      return (TaxonPM) super.getCurrent();
   }

   @Override
   public TaxonPM getLast() {
      return (TaxonPM) super.getLast();
   }


   /**
    * Each new taxon is added as a TaxonPM built with 0 and passed to addObject.
    */
   public int add() {
      return addObject(new TaxonPM(0));
   }

}
