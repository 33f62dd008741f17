/*
 * Loads TileGenuEntity rows as TileGenusPM objects, running the query inside the constructor, and
 * can collect their genus names into a plain string list.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.TileGenusPM;

import java.util.ArrayList;
import java.util.List;

public class TileGenusList extends DatabaseGuiList {

   /**
    * With all=true this query selects every row with no ordering; the other query keeps only rows
    * that have a sortOrder and sorts by it.
    */
   private static final String SQL_ALL =
         "select t from TileGenuEntity t";

   private static final String SQL =
         "select t from TileGenuEntity t " +
               "where t.sortOrder is not null " +
               "order by t.sortOrder";
   private List<String> genusList;

   public TileGenusList(int gui, boolean all) {
      super(GlobalParamaters.getDATABASE(),
            gui, TileGenusPM.class);
      if (all) {
         super.openDB(SQL_ALL, null, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
      } else {
         super.openDB(SQL, null, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
      }
   }

   /**
    * Rebuilds genusList from scratch in cursor order, so with all=false the names follow
    * sortOrder. Duplicate names are kept, and getGenusList returns null until this has run.
    */
   public void initHashTables() {
      genusList = new ArrayList<String>();
      boolean ok = first();

      while (ok) {
         TileGenusPM g = (TileGenusPM) getCurrent();
         genusList.add(g.getGenus());
         ok = next();
      }
   }

   public int add() {
      TileGenusPM tileGenus = new TileGenusPM(0);
      return addObject(tileGenus);
   }

   public List<String> getGenusList() {
      return genusList;
   }
}
