/*
 * Opens a three-level editing window for one sample: its tiles, the surfaces of the selected tile,
 * and the recruits on the selected surface. The constructor builds the form and the three lists,
 * then hands loading to the inherited openDBInNewThread. openDB fills the genus and habitat
 * lookups, binds the sample bar and opens the tiles. Opening the tiles cascades into
 * openTileSurface and then openTileRecruits, and each step reopens the child list for the parent's
 * current row. afterOpenDB shows the form and adds the selection listeners, so picking another
 * tile or surface later reloads its children. save commits pending edits in each table and saves
 * the current row of the tile, surface and recruit lists, in that order.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.gui.TileRecruitsForm;
import aims.app.reefmonitoring.lists.TileRecruitsList;
import aims.app.reefmonitoring.lists.TileSurfaceList;
import aims.app.reefmonitoring.lists.TilesList;
import aims.app.reefmonitoring.lookups.HabitatLookup;
import aims.app.reefmonitoring.lookups.TileGenusLookup;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.model.TileSurfacePM;
import aims.app.reefmonitoring.model.TilesPM;
import aims.app.reefmonitoring.tablemodels.TileRecruitsTableModel;
import aims.app.reefmonitoring.tablemodels.TileSurfaceTableModel;
import aims.app.reefmonitoring.tablemodels.TilesSmallTableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TilesRecruitsApp extends AbstractApp {
  
  /**
   * Holds the tiles, surface and recruits tables, the navigator bar and the genus and habitat
   * combo boxes; every bind method writes its models into this form.
   */
  private TileRecruitsForm mainForm;

  private TilesList list;

  private TileRecruitsList tileRecruitsList;

  private TileSurfaceList tileSurfaceList;
  
  private SamplePM sample;

  private DatabaseConnectionParams databaseConnectionParams;

  /**
   * Tracks the recruit selected in the recruits table, so the genus and micro-habitat combo boxes
   * read and write that recruit's properties; it is rebuilt each time the recruits list is
   * rebound.
   */
  private PresentationModel recruitsModel;

  @Override
  public TileRecruitsForm getMainForm() {
    return mainForm;
  }

  public void setMainForm(final TileRecruitsForm mainForm) {
    this.mainForm = mainForm;
  }

  public AimsJTable getMainTable() {
    return getMainForm().getTblTiles();
  }

  @Override
  public TilesList getList() {
    return this.list;
  }

  public void setList(TilesList list) {
    this.list = list;
  }

  public TilesRecruitsApp(JFrame calledBy, SamplePM sample) {
    super(calledBy);
    this.sample = sample;
  
    // Read once here and passed to the surface and recruit lists when they open; the tiles list
    // opens from the sample alone.
    this.databaseConnectionParams = GlobalParamaters.getDATABASE_CONNECTION_PARAMS();

    // The Silver theme is set before the Plastic XP look and feel is installed so that the look
    // and feel uses it; if installing fails, the exception is swallowed and the current look and
    // feel stays.
    PlasticLookAndFeel.setMyCurrentTheme(new Silver());
    try {
      UIManager
          .setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
    } catch (Exception ignored) {
    }

    // The form and all three lists must exist before openDBInNewThread, because the open and bind
    // methods use them directly.
    mainForm = new TileRecruitsForm();
    list = new TilesList(20);
    tileSurfaceList = new TileSurfaceList(10, 20);
    tileRecruitsList = new TileRecruitsList(10, 20);
    openDBInNewThread();

  }

  /**
   * Loads the tiles of the sample, binds them to the tiles table and moves to the first tile,
   * which cascades into loading its surfaces and their recruits. The form is initialised only
   * after that cascade. Any exception is shown as a dialog over the form instead of being thrown
   * on.
   */
  private void openTiles() {
    try {
      list.openDB(sample);

      bindTiles();

      list.first();

      openTileSurface();
      mainForm.initialise();

      mainForm.resetFocus();
    } catch (Exception e) {
      AimsSwingErrorHandler.ErrorMessage(e, mainForm);
    }
  }

 
  private void bindSample() {
    SampleInfoBarBinder.bind(sample, mainForm.getSampleInfoBar1());
  }

  /**
   * The table model reads from the list's SelectionInList, so a selected table row and the list's
   * current row stay in step. No navigator is passed because the tiles table has no navigator bar
   * of its own.
   */
  private void bindTiles() {
    final SwingList swingList = (SwingList) list.getGuiList();
    TilesSmallTableModel tm = new TilesSmallTableModel(swingList
        .getSelectionInList());
    mainForm.getTblTiles().setModel(tm);

    AimsCustomBinders.bind(mainForm.getTblTiles(), list, null);
  }

  /**
   * Picking another tile reloads its surfaces, and picking another surface reloads its recruits,
   * through the two handlers below.
   */
  private void initActions() {
    mainForm.getTblTiles().getSelectionModel().addListSelectionListener(
        new TilesSelectionHandler());
    mainForm.getTblTileSurface().getSelectionModel()
        .addListSelectionListener(new TileSurfaceSelectionHandler());
  }

  /**
   * With no current tile, for example when the sample has no tiles, nothing is opened and the
   * surface table keeps whatever it showed before. Autosave is turned off while the list is
   * reopened, rebound and moved to its first row, and is turned back on afterwards. If a step
   * throws, enableAutoSave is not reached and the error is shown as a dialog.
   */
  private void openTileSurface() {
    final TilesPM t = list.getCurrent();
    if (t != null) {
      try {
        tileSurfaceList.openDB(t, databaseConnectionParams);
        tileSurfaceList.disableAutoSave();
        bindSurface();
        tileSurfaceList.first();
        openTileRecruits();
        tileSurfaceList.enableAutoSave();
      } catch (Exception e) {
        AimsSwingErrorHandler.ErrorMessage(e, mainForm);
      }
    } // else nothing (not possible to have a surface without a tile)
  }

  /**
   * Follows the same pattern as openTileSurface, one level down. initComboBoxes runs after the
   * rebind so the genus and habitat boxes match the newly selected recruit.
   */
  private void openTileRecruits() {
    final TileSurfacePM t = tileSurfaceList.getCurrent();
    if (t != null) {
      try {
        tileRecruitsList.openDB(t, databaseConnectionParams);
        tileRecruitsList.disableAutoSave();
        bindTileRecruits();
        tileRecruitsList.first();
        mainForm.initComboBoxes();
        tileRecruitsList.enableAutoSave();
      } catch (Exception e) {
        AimsSwingErrorHandler.ErrorMessage(e, mainForm);
      }
    } // else nothing (not possible to have a recruit without a surface)
  }

  private void bindSurface() {
    final SwingList swingList = (SwingList) tileSurfaceList.getGuiList();
    TileSurfaceTableModel tm = new TileSurfaceTableModel(swingList
        .getSelectionInList());
    mainForm.getTblTileSurface().setModel(tm);

    // Each call also adds another TileSurfaceSelectionHandler to the surface table's selection
    // model, in addition to the one added by initActions.
    AimsCustomBinders.bind(mainForm.getTblTileSurface(),
        tileSurfaceList, null);
     mainForm
        .getTblTileSurface().getSelectionModel().addListSelectionListener(
            new TileSurfaceSelectionHandler());
  }

  /**
   * The navigator bar's add and delete go through ThisNavigatorListener, which acts on this
   * recruits list. Each combo box's selection is bound to the genus or microHabitat property of
   * the selected recruit, with the lookup lists as its choices. Those lookups must already be
   * populated, which openDB does before it opens the tiles.
   */
  private void bindTileRecruits() {
    final SwingList swingList = (SwingList) tileRecruitsList.getGuiList();
    final TileRecruitsTableModel tm = new TileRecruitsTableModel(swingList
        .getSelectionInList());
    mainForm.getTblTileRecruits().setModel(tm);

    final DatabaseGuiListNavigatorListener nv = new ThisNavigatorListener();
    mainForm.getNavBar().setDbNavigatorListener(nv);

    AimsCustomBinders.bind(mainForm.getTblTileRecruits(),
        tileRecruitsList, nv);

    recruitsModel = new PresentationModel(swingList.getSelectionInList());
    SelectionInList genusSelectionList = new SelectionInList(TileGenusLookup.getGenusList(),recruitsModel.getModel("genus"));
    Bindings.bind(mainForm.getCbGenus(),genusSelectionList);
    SelectionInList habitatSelectionList = new SelectionInList(HabitatLookup.getHabitatList(),recruitsModel.getModel("microHabitat"));
    Bindings.bind(mainForm.getCbHabitat(),habitatSelectionList);
    
  }

  /**
   * Editing is stopped before each saveCur so that a value still inside a cell editor is written
   * to the model first. Saves run parent before child. An exception at any step skips the later
   * saves, logs the error and shows a dialog.
   */
  @Override
  public void save() {
    try {
      if(mainForm.getTblTiles().isEditing()){
        mainForm.getTblTiles().getCellEditor().stopCellEditing();
      }
      list.saveCur();
      if(mainForm.getTblTileSurface().isEditing()){
        mainForm.getTblTileSurface().getCellEditor().stopCellEditing();
      }
      tileSurfaceList.saveCur();
      if(mainForm.getTblTileRecruits().isEditing()){
        mainForm.getTblTileRecruits().getCellEditor().stopCellEditing();
      }
      tileRecruitsList.saveCur();
    } catch (Exception e) {
      LoggerFactory.LogSevereException(e);
      JOptionPane.showMessageDialog(this, "Save error changes not saved.");
    }
  }

  /**
   * The lookups are populated first because bindTileRecruits, reached through openTiles, reads the
   * genus and habitat lists.
   */
  @SuppressWarnings("unchecked")
  protected void openDB() {
    TileGenusLookup.populate();
    HabitatLookup.populate(databaseConnectionParams);
    bindSample();
    openTiles();
  }

  protected void afterOpenDB() {
    // An empty tile list only produces a warning; the window is still shown.
    if (list.isEmpty()) {
      JOptionPane.showMessageDialog(this,
          "You have to add tiles in the tiles mainForm first");
    }
    setContentPane(mainForm);

    initActions();
    pack();
    // The window's close button does not dispose the frame on its own.
    this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    show();
    this.setExtendedState(Frame.MAXIMIZED_BOTH);
    
  }

  // *****************************************************************************************************************
  // *****************************************************************************************************************
  // Inner Classes
  // *****************************************************************************************************************
  // *****************************************************************************************************************

  private final class TilesSelectionHandler implements ListSelectionListener {
    public void valueChanged(ListSelectionEvent e) {
      System.out.println(e.toString());
      // Skips events that are still adjusting or whose changed range is a single row. For example,
      // a first selection of row 0 reports 0..0 and is ignored, while moving from row 2 to row 3
      // reports 2..3 and reopens the surfaces.
      if (e.getValueIsAdjusting() | (e.getFirstIndex() == e.getLastIndex())) {
        return;
      }
      try {
        openTileSurface();
      } catch (final Exception ex) {
        LoggerFactory.LogSevereException(ex);
        AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
      }
    }
  }

  private final class TileSurfaceSelectionHandler implements
      ListSelectionListener {
    public void valueChanged(ListSelectionEvent e) {
      System.out.println(e.toString());
      if (e.getValueIsAdjusting() | (e.getFirstIndex() == e.getLastIndex())) {
        return;
      }
      try {
        openTileRecruits();
      } catch (final Exception ex) {
        AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
      }
    }
  }

  /**
   * The NavigatorListener used on this form. 
   */
  private class ThisNavigatorListener extends DatabaseGuiListNavigatorListener {
   
    /**
     * Adds a new line to the DBGuiList and resets the focus of the mainForm.
     */
    public void add() {
      System.out.println("tileRecruits Add");
      try {
        super.add();
        mainForm.resetFocus();
      }
      catch (final Exception ex) {
        AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
      }
    }

    /**
     * Deletes through the inherited navigator logic, then resets the focus; any error is shown as
     * a dialog over the form.
     */
    public void delete() {
      try {
        super.delete();
      mainForm.resetFocus();
      }
      catch (final Exception ex) {
        AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
      }

    }
  }


}
