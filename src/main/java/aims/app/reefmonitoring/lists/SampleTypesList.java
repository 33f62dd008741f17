/*
 * Loads SampleTypes rows through the generic database list and presents each row as a
 * SampleTypesPM. Rows can be selected by master sample id, by sample type with or without a
 * transect number, by cruise code, or by the MANTA/curaes filter. The openDB variants remember the
 * sample and sample type they were opened with, and add(SamplePM) reuses that sample type for new
 * rows. The static deleteSample clears the other per-sample lists before it removes the
 * sample-type rows. The static lookups open a throwaway list to fetch a single SampleTypes entity.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.params.SampleTypesParams;
import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;

public class SampleTypesList extends DatabaseGuiList {

   protected static final String SQL_JOIN =
         "inner join fetch t.sample inner join fetch t.sample.waypoint " +
               "inner join fetch t.sample.waypoint.reef ";
   /**
    * Only openDBCuraes uses this query; it takes no parameters, so that call passes null and loads
    * every MANTA row whose sample has curaes 1 or 2.
    */
   private static final String SQL_CUR_AES =
         "select s from SampleTypes s where s.sample.curaes in " +
               "(1,2) " +
               "and s.sampleType = 'MANTA'";
   private static final String SQL_BY_SAMPLE_AND_TYPE =
         "select t from SampleTypes as t " +
               "where t.sample.masterSampleId=:masterSampleId and t.sampleType= :sampleType ";
   private static final String SQL_BY_SAMPLE_TYPE_AND_TRANSECT =
         "select t from SampleTypes t " +
               "where t.sample.masterSampleId=:masterSampleId and t.sampleType= :sampleType " +
               "and t.transectNo = :transectNo";
   private static final String SQL_BY_SAMPLE =
         "select t from SampleTypes t where t.sample.masterSampleId=:masterSampleId order by t.sampleId";
   /**
    * Uses the same master-sample filter as SQL_BY_SAMPLE but leaves out MANTA rows and has no
    * ordering; deleteSample uses it when manta tows must be kept.
    */
   private static final String SQL_BY_SAMPLE_NO_MANTA =
         "select t from SampleTypes t where t.sample.masterSampleId=:masterSampleId and t.sampleType <> 'MANTA'";
   private static final String SQL_BY_CRUISE =
         "select t from SampleTypes t " +
               "where t.sample.cruiseCode = :cruiseCode ";

   /**
    * Holds the sample type from the last openDB variant that took one, and add(SamplePM) stamps it
    * on new rows; it stays null unless a typed openDB has run.
    */
   private String sampleType;
   /**
    * The SamplePM-taking openDB variants set this directly; the string variants set it from the
    * first loaded row, but only when some row matches.
    */
   protected SamplePM sample;

   public SampleTypesList(int gui) {
      super(GlobalParamaters.getDATABASE(), gui, SampleTypesPM.class);
   }

   public void openDBCuraes() {
      super.openDB(SQL_CUR_AES, null, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
   }

   public static void deleteSample(SamplePM sample, Cruise cruise) {
      deleteSample(sample, cruise, true);
   }

   /**
    * Removes everything recorded against one sample: each dependent list is opened for the sample
    * and cleared, then the vpoints of each selected sample-type row, then those rows. Lists whose
    * openDB returns a boolean are cleared only when it reports true, and the rest are cleared
    * unconditionally. With deleteMantaTow false, the MANTA sample-type rows and their vpoints are
    * kept, but MantaList is still cleared at the top.
    */
   public static void deleteSample(SamplePM sample, Cruise cruise, boolean deleteMantaTow) {
      DemogList demogList = new DemogList(21);
      if (demogList.openDB(sample, GlobalParamaters.getDATABASE_CONNECTION_PARAMS(), true)) {
         demogList.deleteAll();
      }

      MantaList mantaList = new MantaList(21);
      if (mantaList.openDB(sample, true)) {
         mantaList.deleteAll();
      }

      AestheticsList aestheticsList = new AestheticsList(21);
      if (aestheticsList.openDB(sample, true)) {
         aestheticsList.deleteAll();
      }

      FishCountsList fishCountsList = new FishCountsList(21);
      fishCountsList.openDB(sample, null);
      fishCountsList.deleteAll();

      ScubaSearchList scubaSearchList = new ScubaSearchList(21);
      scubaSearchList.openDB(sample, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
      scubaSearchList.deleteAll();

      JuvenileCoralList juvenileList = new JuvenileCoralList(21);
      juvenileList.openDB(sample);
      juvenileList.deleteAll();

      JuvenileCoralSampleTypesList juvenileCoralSampleTypesList = new JuvenileCoralSampleTypesList(21);
      juvenileCoralSampleTypesList.openDB(sample);
      juvenileCoralSampleTypesList.deleteAll();

      TilesList tilesList = new TilesList(21);
      tilesList.openDB(sample);
      tilesList.deleteAll();

      TilesDeploymentList tilesDeploymentList = new TilesDeploymentList(21);
      tilesDeploymentList.openDB(sample);
      tilesDeploymentList.deleteAll();

      PhotoGroupList photoGroupList = new PhotoGroupList(21);
      if (photoGroupList.openDB(sample, cruise, true)) {
         photoGroupList.deleteAll();
      }

      // The sample-type rows are handled last, after all the dependent lists above have been
      // cleared.
      SampleTypesList sampleTypesList = new SampleTypesList(21);
      if (deleteMantaTow) {
         sampleTypesList.openDB(sample);
      } else {
         sampleTypesList.openDBNoManta(sample);
      }

      // A single VpointList is reopened for each sample-type row in turn and cleared, so the
      // vpoints go before the row they were opened from.
      boolean ok = sampleTypesList.first();
      VpointList vpointList = new VpointList(21);
      while (ok) {
         vpointList.openDBAll(sampleTypesList.getCurrent().getSampleTypes(), null);
         vpointList.deleteAll();
         ok = sampleTypesList.next();
      }
      sampleTypesList.deleteAll();
   }

   /**
    * Opens a fresh list by master sample id, type and transect and returns the first match's
    * entity; when nothing matches it throws a RuntimeException, whereas the SamplePM overload
    * below returns null.
    */
   public static SampleTypes lookup(String masterSampleId, String sampleType, int transectNo) {
      SampleTypesList sampleTypesList = new SampleTypesList(21);
      sampleTypesList.openDB(masterSampleId, sampleType, transectNo);
      if (sampleTypesList.isEmpty()) {
         throw new RuntimeException("Invalid Transect Number");
      }
      return sampleTypesList.getCurrent().getSampleTypes();
   }

   /**
    * Runs the same query keyed from a SamplePM, so callers must handle null when the transect has
    * no row.
    */
   public static SampleTypes lookup(SamplePM sample, String sampleType, int transectNo) {
      SampleTypesList sampleTypesList = new SampleTypesList(21);
      sampleTypesList.openDB(sample, sampleType, transectNo);
      if (sampleTypesList.isEmpty()) {
         return null;
      }
      return sampleTypesList.getCurrent().getSampleTypes();
   }

   public void openDBNoManta(SamplePM sample) {
      this.sample = sample;
      SampleTypesParams sampleTypesParams = new SampleTypesParams();
      sampleTypesParams.setMasterSampleId(sample.getMasterSampleId());
      super.openDB(SQL_BY_SAMPLE_NO_MANTA, sampleTypesParams, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
   }

   /**
    * Passes the SampleTypes entity itself as the query's parameter object rather than building a
    * SampleTypesParams, and leaves sample and sampleType unchanged.
    */
   public void openDB(SampleTypes sampleTypes) {
      super.openDB(SQL_BY_SAMPLE, sampleTypes, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
   }


   public void openDB(SamplePM sample) {
      this.sample = sample;
      SampleTypesParams sampleTypesParams = new SampleTypesParams();
      sampleTypesParams.setMasterSampleId(sample.getMasterSampleId());
      super.openDB(SQL_BY_SAMPLE, sampleTypesParams, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
   }

   public void openDB(Cruise cruise) {
      super.openDB(SQL_BY_CRUISE, cruise.makeCruiseAsParam(),
            GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
   }

   public void openDB(SamplePM sample, String sampleType, int transectNo) {
      this.sample = sample;
      this.sampleType = sampleType;

      SampleTypesParams sampleTypesParams = new SampleTypesParams();
      sampleTypesParams.setMasterSampleId(sample.getMasterSampleId());
      sampleTypesParams.setSampleType(sampleType);
      sampleTypesParams.setTransectNo(transectNo);

      super.openDB(SQL_BY_SAMPLE_TYPE_AND_TRANSECT,
            sampleTypesParams, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
   }

   /**
    * With no SamplePM given, the sample field is filled from the first loaded row; on no match it
    * keeps its previous value. For example, lookup("X", "SCUBAF", 1) comes through here, and
    * isEmpty then decides between returning the entity and throwing.
    */
   public void openDB(String masterSampleId, String sampleType, int transectNo) {
      this.sampleType = sampleType;

      SampleTypesParams sampleTypesParams = new SampleTypesParams();
      sampleTypesParams.setMasterSampleId(masterSampleId);
      sampleTypesParams.setSampleType(sampleType);
      sampleTypesParams.setTransectNo(transectNo);

      super.openDB(SQL_BY_SAMPLE_TYPE_AND_TRANSECT,
            sampleTypesParams, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());

      if (!isEmpty()) {
         sample = getCurrent().getSample();
      }
   }

   public void openDB(SamplePM sample, String sampleType) {
      this.sample = sample;
      this.sampleType = sampleType;

      SampleTypesParams sampleTypesParams = new SampleTypesParams();
      sampleTypesParams.setMasterSampleId(sample.getMasterSampleId());
      sampleTypesParams.setSampleType(sampleType);
      super.openDB(SQL_BY_SAMPLE_AND_TYPE, sampleTypesParams, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
   }


   /**
    * This is the counterpart of the string variant above without a transect; sample is again taken
    * from the first row when one matches.
    */
   public void openDB(String masterSampleId, String sampleType) {
      this.sampleType = sampleType;

      SampleTypesParams sampleTypesParams = new SampleTypesParams();
      sampleTypesParams.setMasterSampleId(masterSampleId);
      sampleTypesParams.setSampleType(sampleType);
      super.openDB(SQL_BY_SAMPLE_AND_TYPE, sampleTypesParams, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());

      if (!isEmpty()) {
         sample = getCurrent().getSample();
      }
   }

   @Override
   public SampleTypesPM getCurrent() {
      return (SampleTypesPM) super.getCurrent();
   }

   @Override
   public SampleTypesPM getLast() {
      return (SampleTypesPM) super.getLast();
   }

   /**
    * The no-argument add creates nothing and returns -1; new rows go through add(SamplePM).
    */
   public int add() {
      return -1;
   }

   /**
    * Builds a row for the given sample that carries the sampleType field from the last typed
    * openDB, and returns whatever addObject returns.
    */
   public int add(SamplePM sample) {
      SampleTypesPM st = new SampleTypesPM(0);
      st.setSample(sample);
      st.setSampleType(sampleType);
      return super.addObject(st);
   }

   @Override
   public void delete(int i) {
      super.delete(i);
   }

   /**
    * Each save logs an info line and calls upperObserver on the row at index i before the
    * inherited save; a null row from getThis skips that call but is still passed to
    * super.saveThis.
    */
   @Override
   public int saveThis(int i) {
      LoggerFactory.getInstance().getLogger().info("SampleTypesList Save This");
      SampleTypesPM s = (SampleTypesPM) getThis(i);
      if (s != null) {
         s.upperObserver();
      }
      return super.saveThis(i);
   }
}
