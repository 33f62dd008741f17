/*
 * Loads every TileMicroHabitat row using the database and connection parameters the caller
 * supplies. On initHashTables it builds lookups from habitat sid to habitat name and from name to
 * sid.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.TileMicroHabitat;

import java.util.Hashtable;

public class TileMicroHabitatList extends DatabaseGuiList {
   private static final String SQL = "from TileMicroHabitat";

   private Hashtable sidToHabitat;
   private Hashtable habitatToSid;

   /**
    * This super constructor is given no presentation-model class, and initHashTables casts each
    * row back to TileMicroHabitat.
    */
   public TileMicroHabitatList(int database, int gui,
                               DatabaseConnectionParams databaseConnectionParams) {
      super(database, gui);
      super.openDB(SQL, null, databaseConnectionParams);
   }

   /**
    * Both maps are recreated on each call, and Hashtable rejects null, so a row with a null
    * habitat name throws NullPointerException. If sids 3 and 7 share a name, habitatToSid keeps 7
    * from the later row while sidToHabitat keeps both. Sids are stored as Integer, so lookups must
    * use Integer.
    */
   public void initHashTables() {
      sidToHabitat = new Hashtable();
      habitatToSid = new Hashtable();

      boolean ok = first();

      while (ok) {
         TileMicroHabitat g = (TileMicroHabitat) getCurrent();
         sidToHabitat.put(g.getMicroHabitatSid(), g.getMicroHabitat());
         habitatToSid.put(g.getMicroHabitat(), new Integer(g.getMicroHabitatSid()));
         ok = next();
      }
   }

   public int add() {
      TileMicroHabitat tileMicroHabitat = new TileMicroHabitat();
      return addObject(tileMicroHabitat);
   }

   public Hashtable getSidToHabitat() {
      return sidToHabitat;
   }

   public Hashtable getHabitatToSid() {
      return habitatToSid;
   }
}
