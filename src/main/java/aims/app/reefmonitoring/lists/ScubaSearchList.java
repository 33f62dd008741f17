/*
 * Lists ScubaSearch rows as ScubaSearchPM objects, either for one master sample or for a whole
 * cruise ordered by sample id then row id. openDB remembers the master sample id so that add() can
 * find the SCUBAF transect-1 sample type for the first new row, while openDBForCruise clears it.
 * Each later row copies its sample type and several entry fields from the last row.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.model.ScubaSearchPM;

public class ScubaSearchList extends DatabaseGuiList {

   /**
    * openDB sets this and openDBForCruise nulls it; only add() reads it, and only when the list is
    * empty.
    */
   private String masterSampleId;
   protected static final String SQL_JOIN =
         "inner join fetch s.sampleType " +
               "inner join fetch s.sampleType.sample " +
               "inner join fetch s.sampleType.sample.waypoint " +
               "inner join fetch s.sampleType.sample.waypoint.reef " +
               "left join fetch s.genus ";
   private static final String SQL =
         "select s from ScubaSearch s where s.sampleTypes.sample.masterSampleId=:masterSampleId";
   private static final String SQL_CRUISE =
         "select s from ScubaSearch s " +
               "where s.sampleTypes.sample.cruiseCode = :cruiseCode " +
               "order by s.sampleTypes.sampleId, s.id";

   public ScubaSearchList(int gui) {
      super(GlobalParamaters.getDATABASE(), gui, ScubaSearchPM.class);
   }

   public void openDB(SamplePM sample, DatabaseConnectionParams databaseConnectionParams) {
      masterSampleId = sample.getMasterSampleId();
      // The query parameters come from the object returned by sample.getSample(), while the field
      // above takes the id from the presentation model.
      super.openDB(SQL, sample.getSample(), databaseConnectionParams);
   }


   public void openDBForCruise(Cruise cruise, DatabaseConnectionParams databaseConnectionParams) {
      masterSampleId = null;
      super.openDB(SQL_CRUISE, cruise.makeCruiseAsParam(), databaseConnectionParams);
   }


   public int add() {
      ScubaSearchPM scubaSearch = new ScubaSearchPM();

      // The first entry uses the sample's scuba search transect, later ones copy the previous entry
      if (isEmpty()) {
         // lookup throws a RuntimeException when no SCUBAF row with transect 1 exists, so add()
         // fails before any row is added.
         SampleTypes st = SampleTypesList.lookup(masterSampleId, "SCUBAF", 1);

         scubaSearch.setSampleType(st);
      } else {
         // damage, genus and lifeForm are copied along with the sample type; every other field
         // keeps the value the no-arg constructor gave it.
         ScubaSearchPM last = (ScubaSearchPM) getLast();

         scubaSearch.setSampleType(last.getSampleType());
         scubaSearch.setDamage(last.getDamage());
         scubaSearch.setGenus(last.getGenus());
         scubaSearch.setLifeForm(last.getLifeForm());
      }

      return addObject(scubaSearch);
   }

   @Override
   public ScubaSearchPM getCurrent() {
      return (ScubaSearchPM) super.getCurrent();
   }
}
