/*
 * Base for genus lists that loads GenusPM rows. Its initHashTables indexes the loaded rows into a
 * map keyed by taxa and a list of case-insensitive genus names. Subclasses open the data, and
 * initHashTables must run after that; until it does, getNameToGenus returns null, and so does
 * getCaseInsensitiveList unless the setter was used.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.utilities.CaseInsensitiveString;
import aims.app.reefmonitoring.model.GenusPM;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public abstract class TaxaList extends DatabaseGuiList {
   /**
    * This is a raw Hashtable, so a row with a null taxa makes put throw NullPointerException, and
    * when taxa repeat only the last row is kept.
    */
   private Hashtable nameToGenus = null;
   private List caseInsensitiveList;

   public TaxaList(int gui) {
      super(GlobalParamaters.getDATABASE(), gui, GenusPM.class);
   }

   public void initHashTables() {
      nameToGenus = new Hashtable(getCount());

      caseInsensitiveList = new ArrayList(getCount());

      // Auto-save is turned off while the cursor walks every row and turned back on afterwards.
      disableAutoSave();

      boolean ok = first();

      while (ok) {
         GenusPM g = getCurrent();
         // Keyed by taxa, while the case-insensitive list holds genus names
         nameToGenus.put(g.getTaxa(), g);

         // Every row is added to this list, so it can hold more entries than the map when taxa
         // repeat.
         caseInsensitiveList.add(new CaseInsensitiveString(g.getGenus()));

         ok = next();
      }

      enableAutoSave();
   }

   public int add() {
      return 0;
   }

   @Override
   public GenusPM getCurrent() {
      return (GenusPM) super.getCurrent();
   }

   public Hashtable getNameToGenus() {
      return this.nameToGenus;
   }

   public List getCaseInsensitiveList() {
      return caseInsensitiveList;
   }

   public void setCaseInsensitiveList(List caseInsensitiveList) {
      this.caseInsensitiveList = caseInsensitiveList;
   }
}
