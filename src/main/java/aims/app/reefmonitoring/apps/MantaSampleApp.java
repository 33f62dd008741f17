/*
 * A Swing window for editing the manta tow samples of one cruise: a table and a set of detail
 * fields all follow the selected row of a MantaSampleList. The constructor applies the Plastic
 * look and feel, builds the form and list, wires the menu items and registers the window with
 * MasterSampleIdRenamer before calling openDBInNewThread. openDB fills the manta tow reef lookup
 * for the cruise, opens the sample list, binds the table and fields to the list's selection, and
 * then moves to the first record with autosave switched off. Every menu action saves the current
 * row and then opens a child window for the manta, aesthetics or photo data of this cruise.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.db.MasterSampleIdRenamer;
import aims.app.reefmonitoring.gui.MantaSampleForm;
import aims.app.reefmonitoring.lists.MantaSampleList;
import aims.app.reefmonitoring.lookups.MantaTowReefLookUp;
import aims.app.reefmonitoring.lookups.ReefLookUp;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.MantaSampleTableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

import javax.swing.JFrame;
import javax.swing.UIManager;

import net.sf.fjreport.tableprint.PageTablePrint;

public class MantaSampleApp extends AbstractApp
{
  /**
   * Form used as the window's content pane; initActions and bindSamples both reach its table,
   * fields and menu items, so it must exist before either runs.
   */
  private MantaSampleForm mainForm;
  /**
   * Sample list whose SelectionInList drives both the table model and sampleTypesModel, so moving
   * the selection changes what every bound field shows.
   */
  private MantaSampleList list;
  /**
   * Cruise whose data openDB loads and which is passed to every child window.
   */
  private Cruise cruise;
  /**
   * Presentation model over the list's selection; each detail field reads and writes a property of
   * the currently selected sample through it.
   */
  private PresentationModel sampleTypesModel;

  public MantaSampleForm getMainForm()
  {
    return mainForm;
  }

  public MantaSampleList getList()
  {
    return list;
  }

  /**
   * Returns the form's master sample table, which bindSamples gives a MantaSampleTableModel.
   */
  public AimsJTable getMainTable()
  {
    return getMainForm().getTblMasterSample();
  }



  public MantaSampleApp(JFrame calledBy, Cruise cruise)
  {


    super(calledBy);

    this.cruise = cruise;
    
    // The Plastic theme has to be set before the look and feel is installed for Silver to take
    // effect; if installing fails, the exception is ignored and the existing look and feel stays.
    PlasticLookAndFeel.setMyCurrentTheme(new Silver());
	try {
      UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
	} catch (Exception e) { }


            // The form is built after the look and feel is set, because Swing components take
            // their UI delegates when they are created.
            mainForm = new MantaSampleForm();


    list = new MantaSampleList(20);

    this.cruise = cruise;

    this.setContentPane(mainForm);

    // Needs mainForm to exist, since it attaches listeners to the form's menu items.
    initActions();

    //init the sampleIdRenamer so it knows who to give messages back to
    MasterSampleIdRenamer.getInstance().setApp(this);

    // Started last, so that the form, list, actions and renamer registration are all in place
    // before loading begins.
    openDBInNewThread();

  }

  protected void openDB()
  {
    try
    {

      // The reef lookup for this cruise is filled before the sample table is opened and bound.
      MantaTowReefLookUp.populate(cruise);

     GlobalParamaters.getPleaseWait().setMessage("Opening Sample Table");

     // Must come before bindSamples, which takes the list's GUI list and its selection.
     list.openMantaDB(cruise);

     bindSamples();

      // Autosave stays off while the form initialises and the list moves to its first record; the
      // finally block turns it back on even if either step throws, so the list is never left with
      // autosave disabled.
      list.disableAutoSave();
      try
      {
        mainForm.initialise();

        list.first();
      }
      finally
      {
        list.enableAutoSave();
      }

      GlobalParamaters.getPleaseWait().setMessage("");

    }
    catch (Exception e)
    {
      // Any failure during loading is reported in a dialog over the form instead of being
      // propagated.
      AimsSwingErrorHandler.ErrorMessage(e,mainForm);
    }

  }

  /**
   * The window is packed before it is shown and maximised only after it is visible; with
   * DO_NOTHING_ON_CLOSE the title-bar close button does not dispose the window by itself.
   */
  protected void afterOpenDB()
  {

    pack();
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

    show();


    setExtendedState(JFrame.MAXIMIZED_BOTH);

  }


  //render as a 1D table.
  protected void print()
  {

    // Paper sizes are in points (1/72 inch): a 522 x 841 page with an imageable area starting at
    // 20,20 and measuring 500 x 820 leaves margins of 20 on the left and top, 2 on the right
    // (522-520) and 1 at the bottom (841-840).
    PageFormat pf = new PageFormat();
    Paper pp = new Paper();
    pp.setSize(522,841);
    pp.setImageableArea(20,20,500,820);
    pf.setPaper(pp);
    pf.setOrientation(PageFormat.PORTRAIT);

		PageTablePrint printer = new PageTablePrint();

    // Lays the form's master sample table out onto pages of that format under the given title;
    // preview displays the result.
    printer.packTable(mainForm, "MantaPM Sample Table",
                      mainForm.getTblMasterSample(), pf);
    printer.preview();

  }

  private void bindSamples()
  {
    SwingList swingList = (SwingList) list.getGuiList();

    //bind up the table
    MantaSampleTableModel tm = new MantaSampleTableModel(
        swingList.getSelectionInList());
    mainForm.getTblMasterSample().setModel(tm);


    // Navigator listener for the form's nav bar; it shows the delete warning before a sample is
    // removed and is tied to this list.
    ThisNavigatorListener nv = new ThisNavigatorListener();
    nv.setDeleteMsg("WARNING WARNING!!! This will delete all data associated " +
                    "with this Sample. Are you sure you want to continue???");
    nv.setDatabaseGuiList(list);
    mainForm.getNavBar().setDbNavigatorListener(nv);

    // Connects the table, the list and the navigator listener.
    AimsCustomBinders.bind(mainForm.getTblMasterSample(), list, nv);


    // The property names below must match properties of the selected sample bean; each field then
    // writes to whichever sample is selected at the time.
    sampleTypesModel = new PresentationModel(swingList.getSelectionInList());

    Bindings.bind(mainForm.getEdMasterSampleId(),
          sampleTypesModel.getModel("masterSampleId"));

    Bindings.bind(mainForm.getFtSampleDate(),
          sampleTypesModel.getModel("sampleDate"));

        Bindings.bind(mainForm.getEdSampleTime(),
                  sampleTypesModel.getModel("sampleSampleTime"));

    Bindings.bind(mainForm.getEdComments(),
         sampleTypesModel.getModel("sampleComments"));

    Bindings.bind(mainForm.getEdWind(),
           sampleTypesModel.getModel("wind"));

    Bindings.bind(mainForm.getEdCloud(),
           sampleTypesModel.getModel("cloud"));


    Bindings.bind(mainForm.getEdSea(),
           sampleTypesModel.getModel("sea"));

    Bindings.bind(mainForm.getEdTide(),
           sampleTypesModel.getModel("tide"));

    // Both reef combo boxes share one SelectionInList whose selection is the sample's
    // mantaTowReefName, so a choice in either one updates the current sample and shows up in the
    // other.
    SelectionInList reefSelectionList  = new SelectionInList(ReefLookUp.
      getReefList(), sampleTypesModel.getModel("mantaTowReefName"));
    Bindings.bind(mainForm.getCbReef(), reefSelectionList);
    Bindings.bind(mainForm.getCbReefTable(), reefSelectionList);
    Bindings.bind(mainForm.getCbAllowSampleIdRename(), sampleTypesModel.getModel("allowSampleIdRename"));

  }

  /**
   * Each menu item gets its own listener class; all of them save the current row before acting.
   */
  private void initActions()
  {
   mainForm.getMiPrint().addActionListener(new PrintAction());
   mainForm.getMiManta().addActionListener(new MantaAction());
   mainForm.getMiMantaAll().addActionListener(new MantaAllAction());
   mainForm.getMiAesthetics().addActionListener(new AestheticsAction());
   mainForm.getMiAestheticsAll().addActionListener(new AestheticsAllAction());
   mainForm.getMiPhotos().addActionListener(new PhotoAction());
   mainForm.getMiPhotosAll().addActionListener(new PhotoAllAction());

  }

/**
 * Opens the photo window for the current row's sample; openPhotoAll passes null in place of a
 * sample.
 */
private void openPhoto()
{
  //get current sample id
  PhotoApp p = new PhotoApp(this, list.getCurrent().getSample(), cruise);
  p.initForMantaTow();
}

private void openPhotoAll()
{
  PhotoApp p = new PhotoApp(this, null, cruise);
  p.initForMantaTow();

}

  //**********************
  //INNER CLASS
  private class ThisNavigatorListener extends DatabaseGuiListNavigatorListener
  {
    /**
     * Wraps the inherited add so that a failure is shown in a dialog over the form instead of
     * escaping the navigator.
     */
    public void add()
    {

      try {
        super.add();

      } catch (Exception ex) {
        AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
      }


    }
  }

  private class PrintAction implements ActionListener
  {

    public void actionPerformed(ActionEvent e)
    {
      System.out.println("PRINT");
      try
      {
        // The current row is saved before printing so that pending edits appear in the printed
        // table.
        list.saveCur();
        print();
      }
      catch (Exception ex)
      {
        AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
      }
    }
  }

  private class MantaAction implements ActionListener
  {

    public void actionPerformed(ActionEvent e)
    {
      System.out.println("MANTA");
      try {

        list.saveCur();
        // Saved first so that the manta window opens on the stored values of the current sample;
        // the "all" variant passes null and true instead.
        new MantaApp(MantaSampleApp.this, list.getCurrent().getSample(), cruise, false);

      }
      catch (Exception ex)
      {
        AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
      }
    }
  }

  private class MantaAllAction implements ActionListener
  {

    public void actionPerformed(ActionEvent e)
    {
      System.out.println("MANTA");
      try {
        list.saveCur();
        new MantaApp(MantaSampleApp.this, null, cruise, true);

      }
      catch (Exception ex)
      {
        AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
      }

    }
  }

  private class AestheticsAction implements ActionListener
  {

    public void actionPerformed(ActionEvent e)
    {
      System.out.println("AESTHETICS");
      try {
        list.saveCur();
        // Same pattern as MantaAction: save, then open the aesthetics window for the current
        // sample with false, while AestheticsAllAction passes null and true.
        new AestheticsApp(MantaSampleApp.this, list.getCurrent().getSample(), cruise, false);

      }
      catch (Exception ex)
      {
        AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
      }

    }
  }

  private class AestheticsAllAction implements ActionListener
  {

    public void actionPerformed(ActionEvent e)
    {
      System.out.println("AESTHETICS");
      try {

        list.saveCur();
        new AestheticsApp(MantaSampleApp.this, null, cruise, true);

      }
      catch (Exception ex)
      {
        AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
      }

    }
  }
  private class PhotoAction implements ActionListener
  {

    public void actionPerformed(ActionEvent e)
    {
      System.out.println("PHOTO");
      try {

        list.saveCur();
        openPhoto();

      }
      catch (Exception ex)
      {
        AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
      }

    }
  }

  private class PhotoAllAction implements ActionListener
  {

    public void actionPerformed(ActionEvent e)
    {
      System.out.println("PHOTO ALL");
      try {
        list.saveCur();
        openPhotoAll();

      }
      catch (Exception ex)
      {
        AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
      }

    }
  }



}
