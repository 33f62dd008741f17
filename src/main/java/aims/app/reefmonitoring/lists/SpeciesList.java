/*
 * Looks up Allspecies rows either by genus through a JPQL query or by genus and species through a
 * case-insensitive native query, and presents them as SpeciesPM objects. getSpeciesStringList
 * walks the loaded rows to collect species names. isSpecies uses a throwaway list to check a
 * genus/species pair and return the spelling stored in the database.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.ejb3.Allspecies;
import aims.app.reefmonitoring.model.GenusPM;
import aims.app.reefmonitoring.model.GenusSpecies;
import aims.app.reefmonitoring.model.SpeciesPM;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class SpeciesList extends DatabaseGuiList {
   private static final String byGenusSQL = "select s from Allspecies s where s.genus = :genus";
   /**
    * This is native SQL with positional parameters: the first ? takes the genus and the second the
    * species, so the order of the params.add calls in openDbBySpecies must match.
    */
   private static final String bySpeciesSQL = "select * from All_species s where upper(s.genus) = upper(?) and upper(s.species) = upper(?)";

   public SpeciesList(int gui) {
      super(GlobalParamaters.getDATABASE(), gui, SpeciesPM.class);
   }


   public void openDbByGenus(GenusPM genus) {
      super.openDB(byGenusSQL, genus, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
   }

   public void openDbBySpecies(GenusSpecies genusSpecies) {
      List<Object> params = new Vector<Object>(2);
      params.add(genusSpecies.getGenus());
      params.add(genusSpecies.getSpecies());
      super.openDBNativeQuery(
            bySpeciesSQL,
            params,
            GlobalParamaters.getDATABASE_CONNECTION_PARAMS(),
            Allspecies.class);
   }

   /**
    * Returns 0 without creating a row.
    */
   public int add() {
      return 0;
   }

   @Override
   public SpeciesPM getCurrent() {
      return (SpeciesPM) super.getCurrent();
   }

   public List getSpeciesStringList() {
      List l = new ArrayList();

      // Walks the list's own cursor with first()/next(); an empty list gives an empty ArrayList.
      boolean ok = first();

      while (ok) {
         l.add(getCurrent().getSpecies());
         ok = next();
      }

      return l;
   }

   /**
    * Returns the genus and species as stored in the first matching row, or null if none match. For
    * example, isSpecies("acropora", "MILLEPORA") would match a row stored as
    * "Acropora"/"millepora" and return that stored casing.
    */
   public static GenusSpecies isSpecies(String genus, String species) {
      SpeciesList sl = new SpeciesList(21);
      sl.openDbBySpecies(new GenusSpecies(genus, species));

      if (sl.isEmpty()) {
         return null;
      }

      return new GenusSpecies(sl.getCurrent().getGenus(), sl.getCurrent().getSpecies());
   }
}
