/*
 * Lists the video codes whose cover fell outside the range expected from the last three visits,
 * for the given sample types. initList runs the query behind a please-wait message and records
 * whether it succeeded. afterOpenDB shows the window only on success and otherwise disposes it.
 * initForm places an explanatory label above the table.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.lists.VpointStatCheckList;
import aims.app.reefmonitoring.tablemodels.VpointStatCheckTableModel;

import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.ListModel;

public class VpointStatCheckApp extends ImprovedAbstractApp {
  
  private SampleTypes sampleTypes;
  
  String params[];
  
  /**
   * Written by initList and read by afterOpenDB, so initList must run before afterOpenDB for the
   * check to mean anything.
   */
  private boolean querySucceeded;
  
  
  private VpointStatCheckList list;

  @Override
  public VpointStatCheckList getList() {
    return this.list;
  }

  public VpointStatCheckApp(JFrame jFrame, SampleTypes sampleTypes)
  throws HeadlessException {
    super(jFrame);
    this.sampleTypes = sampleTypes;
    setTitle("VpointStatCheckPM");
    LoggerFactory.LogInfo("Statistical Check");
  }
  
  @Override
  protected void initForm() {
    super.initForm();
    JLabel blurb = new JLabel();
    blurb.setText("The cover of the following video codes was outside the range expected based on the last three visits.");
    this.setTopPan(blurb);
  }
  
  protected void initList() {
    
    try {
      GlobalParamaters.getPleaseWait().setMessage("Opening Photo Transect Statistical Check.");
      list = new VpointStatCheckList(20);
      list.openDB(sampleTypes);
      querySucceeded = true;
    } catch (Exception e) {
      // A failed query is only printed to standard error; the user sees no dialog, and the window
      // is closed by afterOpenDB.
      e.printStackTrace();
      querySucceeded = false;
    }  
    // Sits outside the try so the please-wait message is cleared whether or not the query
    // succeeded.
    GlobalParamaters.getPleaseWait().setMessage("");
  }
  
  
  


  
  // Only shows the form if the query succeeded.
  @Override
  protected void afterOpenDB() {
    if(querySucceeded) {
      super.afterOpenDB();
    }
    else {
      customDispose();  // Shut down if error.
    }
  }
  
  protected void initTableModel(ListModel listModel) {
    tableModel = new VpointStatCheckTableModel(listModel);
  }
  
}
