/*
 * Lists the user-cruise entries for one Oracle Lite user, using the parameter object built from a
 * cruise. openDB must run before add, because add reads the stored cruise to fill in the user of
 * each new row.
 */
package aims.app.reefmonitoring.lists;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.presentationmodels.OliteUserCruisesPM;

public class OliteUserCruisesList extends DatabaseGuiList {
    /**
     * The :oracleLiteUserName named parameter must be supplied by the object that
     * makeCruiseAsParam returns.
     */
    private static final String SQL = "select o from OliteUserCruisesEntity o where o.user = :oracleLiteUserName";
  private Cruise cruise;  

  public void openDB(Cruise cruise)
  {
      super.openDB(SQL,
                   cruise.makeCruiseAsParam(),
                   GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
      // The cruise is stored only after the query runs. If add is called before openDB, it has no
      // cruise to read.
      this.cruise = cruise;
  }

  public OliteUserCruisesList(int gui)
  {
    super(GlobalParamaters.getDATABASE(), gui, OliteUserCruisesPM.class);
  }

  public OliteUserCruisesPM getCurrent()
  {
    return (OliteUserCruisesPM) super.getCurrent();
  }

  public OliteUserCruisesPM getLast()
  {
    return (OliteUserCruisesPM) super.getLast();
  }

  /**
   * Sets the new row's user to the cruise's Oracle Lite user name, so the row matches the list's
   * query filter.
   */
  public int add()
  {
    OliteUserCruisesPM oliteUserCruisesPM = new OliteUserCruisesPM(0);
    oliteUserCruisesPM.setUser(cruise.getOracleLiteUserName());
    return addObject(oliteUserCruisesPM);
  }    
}
