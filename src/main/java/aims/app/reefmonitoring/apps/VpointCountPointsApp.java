/*
 * Shows vpoint count points for one cruise in a table through the hooks of ImprovedAbstractApp.
 * initList creates a VpointCountPointsList and opens it for the cruise, and initTableModel wraps
 * the list model in a VpointCountPointsTableModel. The customBind, initForm, initActions and
 * afterOpenDB overrides only call the superclass, and main does nothing.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.lists.VpointCountPointsList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.VpointCountPointsTableModel;

import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.ListModel;

public class VpointCountPointsApp extends ImprovedAbstractApp {

  /**
   * Set by the constructor and read only by initList to choose which points to load.
   */
  private Cruise cruise;

  public static void main(String[] args) {

  }

  private VpointCountPointsList list;

  @Override
  public VpointCountPointsList getList() {
    return this.list;
  }

  protected void initList() {
    list = new VpointCountPointsList(20);
    // Loads the count points for the cruise stored by the constructor.
    list.openDB(cruise);

  }

  protected void initTableModel(ListModel listModel) {
    tableModel = new VpointCountPointsTableModel(listModel);
  }

  public VpointCountPointsApp(JFrame jFrame, Cruise cruise)
      throws HeadlessException {
    super(jFrame);
    setTitle("VpointCountPointsApp");
    this.cruise = cruise;
  }

  @Override
  protected void customBind(SwingList swingList) {
    super.customBind(swingList);
  }

  @Override
  protected void initForm() {
    super.initForm();
    
  }

  @Override
  protected void initActions() {
    super.initActions();
  }

  @Override
  protected void afterOpenDB() {
    super.afterOpenDB();
  }

}
