/*
 * Runs the sample window for one cruise. It builds a SampleForm, wires its menu items and buttons
 * to listeners, then opens the cruise's sample list and binds the form to it. openDB loads the
 * cruise's waypoints and creates the SampleList. It then binds both a table model and a
 * PresentationModel to the list's SelectionInList, so the detail fields follow the selected table
 * row. Most listeners save the current record with saveCur and then open a child app, passing this
 * frame and, depending on the view, the cruise, the current sample or null for the all-samples
 * views. The app registers itself with MasterSampleIdRenamer on construction and deregisters in
 * customDispose.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseLocationList;
import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.db.MasterSampleIdRenamer;
import aims.app.reefmonitoring.gui.SampleForm;
import aims.app.reefmonitoring.lists.SampleList;
import aims.app.reefmonitoring.lookups.WaypointLookup;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.SampleTableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.UIManager;

import net.sf.fjreport.tableprint.PageTablePrint;

public class SampleApp extends AbstractApp {

    /**
     * Created first in the constructor, because SetFormView, setContentPane and initActions all
     * reach into it.
     */
    protected SampleForm mainForm;
    /**
     * Null until openDB assigns it. Each GoAction reload replaces it with a new SampleList.
     */
    protected SampleList list;
    /**
     * Set from the constructor argument. It scopes the waypoint lookup, the sample list and most
     * child apps.
     */
    protected Cruise cruise;
    /**
     * Built over the list's SelectionInList rather than over one sample, so each getModel value
     * reads and writes the property of whichever sample is currently selected.
     */
    protected PresentationModel sampleModel;
    /**
     * Assigned only by bindCruise, which builds a new model over the same cruise each time it
     * runs.
     */
    protected PresentationModel cruiseModel;

    @Override
    public SampleForm getMainForm() {
        return mainForm;
    }

    @Override
    public SampleList getList() {
        return list;
    }

    /**
     * The same table that bindSamples binds and print lays out.
     */
    public AimsJTable getMainTable() {
        return getMainForm().getTblMasterSample();
    }

    /**
     * Removes the form's third tab (index 2). It runs once from the constructor, before the form
     * becomes the content pane; subclasses may override it to shape the tabs differently.
     */
    protected void SetFormView() {
        mainForm.getTpMain().removeTabAt(2);
    }

    /**
     * Builds the window in a fixed order: look and feel, form, tab pruning, content pane,
     * listeners, renamer registration and finally the data load. cruise must be assigned before
     * loading starts, since openDB reads it.
     */
    public SampleApp(JFrame calledBy, Cruise cruise) {
        super(calledBy);
        PlasticLookAndFeel.setMyCurrentTheme(new Silver());
        try {
            // If the look and feel cannot be installed, the exception is ignored and the current
            // look and feel stays.
            UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
        } catch (Exception e) {
        }

        mainForm = new SampleForm();

        SetFormView();

        this.cruise = cruise;
        setContentPane(mainForm);
        // Listeners are attached before the sample list exists. Only FishCodeAction and the two
        // Vpoint actions check list for null before saving.
        initActions();

        // The renamer holds a single app reference, so the most recently constructed SampleApp
        // wins. customDispose clears it again if it still points at this app.
        MasterSampleIdRenamer.getInstance().setApp(this);

        LoggerFactory.LogInfo("one");
        // Runs last, so the form, cruise and listeners are all in place before loading begins.
        openDBInNewThread();
    }

    /**
     * Packs, shows and maximises the frame only when it is not already visible, so a repeat call
     * does not resize it or reset its state. Closing the window does nothing by default, which
     * leaves close handling to other code.
     */
    @Override
    protected void afterOpenDB() {
        LoggerFactory.LogInfo("start");

        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        if (!isShowing()) {
            pack();
            show();
            setExtendedState(JFrame.MAXIMIZED_BOTH);

        }

    }

    /**
     * Uses a custom paper of 522 by 841 points, turned to landscape. The printable area starts 20
     * points in from the left and top and is 500 by 820 points, so it ends at 520 and 840, just
     * inside the paper edge. The master sample table is laid out on that page under the title
     * "Sample Table" and handed to PageTablePrint's preview.
     */
    @Override
    protected void print() {
        PageFormat pf = new PageFormat(); //create new Paper object and define paper size in points
        Paper pp = new Paper();
        pp.setSize(522, 841);
        pp.setImageableArea(20, 20, 500, 820); //set print area on paper
        pf.setPaper(pp);
        pf.setOrientation(PageFormat.LANDSCAPE);

        PageTablePrint printer = new PageTablePrint();
        printer.packTable(mainForm, "Sample Table", mainForm.getTblMasterSample(), pf);
        printer.preview();

    }

    /**
     * openDB calls this after the bindings are in place, so the form initialises against bound
     * models.
     */
    protected void initForm() {
        mainForm.initialise();
    }

    /**
     * Loads and binds the cruise's samples. WaypointLookup must be initialised before bindSamples
     * reads its site list, and the list must be opened before its GUI list is wrapped in a table
     * model.
     */
    protected void openDB() {

        try {

            LoggerFactory.LogInfo("Start sampleApp.opendb");
            // Fills the lookup whose site list feeds the two station-name combo boxes in
            // bindSamples.
            WaypointLookup.init(cruise);

            GlobalParamaters.getPleaseWait().setMessage("Opening Sample Table");

            list = new SampleList(20);

            list.openDB(cruise);

            // Auto-save stays off while binding and form setup run. The finally block turns it
            // back on whether they succeed or not.
            list.disableAutoSave();

            bindSamples();

            initForm();

            mainForm.initIN();

            mainForm.resetFocus();

            GlobalParamaters.getPleaseWait().setMessage("");

        } catch (Exception e) {
            // Errors are shown to the user and not rethrown, so GoAction's own catch does not see
            // them. The return here still runs the finally block.
            AimsSwingErrorHandler.ErrorMessage(e, mainForm);
            return;
        } finally {
            // If SampleList creation fails on the first open, list is still null and this check
            // skips it. On a later reload, the earlier list is the one re-enabled.
            if (list != null) {
                list.enableAutoSave();
            }
        }

    }

    /**
     * Binds the cruise's code, pcode and OLite user name to text fields. A combo box over a
     * DatabaseLocationList writes the chosen entry into the cruise's databaseLocation property.
     */
    private void bindCruise() {

        cruiseModel = new PresentationModel(cruise);

        Bindings.bind(mainForm.getEdCruise(), cruiseModel.getModel("cruiseCode"));
        Bindings.bind(mainForm.getEdPCode(), cruiseModel.getModel("pcode"));
        Bindings.bind(mainForm.getEdOLiteUserName(), cruiseModel.getModel("oracleLiteUserName"));

        java.util.List l = new DatabaseLocationList();
        SelectionInList databaseLocationSelectionList = new SelectionInList(
                l,
                cruiseModel.getModel("databaseLocation"));
        Bindings.bind(mainForm.getCbDatabaseLocation(), databaseLocationSelectionList);
    }

    /**
     * Requires list to be open and WaypointLookup initialised. The table and the detail fields
     * share the list's SelectionInList, so selecting a row refreshes every bound field, and edits
     * in those fields write back to the selected sample.
     */
    protected void bindSamples() {

        SwingList swingList = (SwingList) list.getGuiList();
        SampleTableModel tm = new SampleTableModel(swingList.getSelectionInList());

        mainForm.getTblMasterSample().setModel(tm);

        // One navigator listener serves both the table binder and the navigation bar, so both use
        // this delete warning.
        DatabaseGuiListNavigatorListener nv = new DatabaseGuiListNavigatorListener();
        nv.setDeleteMsg("WARNING WARNING!!! This will delete all data associated with this Sample. Are you sure you want to continue???");
        AimsCustomBinders.bind(mainForm.getTblMasterSample(), list, nv);

        // The second column (index 1) gets at least 200 pixels.
        mainForm.getTblMasterSample().getColumnModel().getColumn(1).setMinWidth(200);

        // PresentationModel ---------------------------------------------------
        sampleModel = new PresentationModel(swingList.getSelectionInList());

        AbstractValueModel masterSampleIdModel =
                sampleModel.getModel("masterSampleId");
        Bindings.bind(mainForm.getEdMasterSampleId(), masterSampleIdModel);
        // The listener is added to the same value model that the id text field is bound to.
        masterSampleIdModel.addValueChangeListener(new MasterSampleIdListener());

        Bindings.bind(mainForm.getFtSampleDate(), sampleModel.getModel("sampleDate"));

        Bindings.bind(mainForm.getEdVisibility(), sampleModel.getModel("visibility"));

        Bindings.bind(mainForm.getEdVisitNo(), sampleModel.getModel("visitNo"));

        Bindings.bind(mainForm.getEdYearCode(), sampleModel.getModel("yearCode"));

        Bindings.bind(mainForm.getEdComments(), sampleModel.getModel("comments"));

        // One SelectionInList drives both station combo boxes. Choosing a station in either box
        // sets stationName on the selected sample, and the other box follows.
        List l = WaypointLookup.getSiteList();
        SelectionInList waypointSelectionList =
                new SelectionInList(
                l,
                sampleModel.getModel("stationName"));

        Bindings.bind(mainForm.getCbStationName(), waypointSelectionList);
        Bindings.bind(mainForm.getCbStationNameTable(), waypointSelectionList);
        Bindings.bind(mainForm.getCbAllowSampleIdRename(), sampleModel.getModel("allowSampleIdRename"));

        // Gives the navigation bar the listener that carries the delete warning set above.
        mainForm.getNavBar().setDbNavigatorListener(nv);
    }

    /**
     * Adds one new listener per menu item or button. It is called once from the constructor, and
     * each further call would attach duplicate listeners.
     */
    private void initActions() {
        mainForm.getMiRecruits().addActionListener(new RecruitsAction());
        mainForm.getMiGenus().addActionListener(new GenusAction());
        mainForm.getBtnGo().addActionListener(new GoAction());
        mainForm.getMiSites().addActionListener(new SitesAction());
        mainForm.getMiMicroHabitat().addActionListener(new HabitatAction());
        mainForm.getMiGps().addActionListener(new GpsAction());
        mainForm.getMiDemog().addActionListener(new DemogAction());
        mainForm.getMiScubaSearch().addActionListener(new ScubaSearchAction());
        mainForm.getMiPhotos().addActionListener(new PhotoAction());
        mainForm.getMiPhotosAllSamples().addActionListener(new PhotoAllTranAction());
        mainForm.getMiFish().addActionListener(new FishAction());
        mainForm.getMiPhotoTransects().addActionListener(new PhotoTransectAction());
        mainForm.getMiPhotoTransectsAll().addActionListener(new PhotoTransectAllAction());
        mainForm.getMiFishAll().addActionListener(new FishAllAction());
        mainForm.getMiFishSamplesAll().addActionListener(new FishSampleAllAction());
        mainForm.getMiFishCodes().addActionListener(new FishCodeAction());
        mainForm.getMiPrintSample().addActionListener(new PrintAction());
        mainForm.getMiScubaSearchAll().addActionListener(new ScubaSearchAllAction());

        mainForm.getMiDemogAll().addActionListener(new DemogAllAction());

        mainForm.getMiSampleTypes().addActionListener(new SampleTypesAction());
        mainForm.getMiSampleTypesAll().addActionListener(new SampleTypesAllAction());

        mainForm.getMiJuvenileCorals().addActionListener(new JuvenileAction());
        mainForm.getMiJuvenileCoralsSample().addActionListener(new JuvenileSampleAction());
        mainForm.getMiJuvenileCoralsAll().addActionListener(new JuvenileAllAction());
        mainForm.getMiJuvenileCoralSamplesAll().addActionListener(new JuvenileSampleAllAction());

        mainForm.getMiVpointCountPoints().addActionListener(new VpointCountPointsAction());
        mainForm.getMiVpointCountTransects().addActionListener(new VpointCountTransectsAction());

        mainForm.getMiForams().addActionListener(new ForamAction());
        mainForm.getMiForamOne().addActionListener(new ForamOneAction());
        mainForm.getMiForamSpecies().addActionListener(new ForamSpeciesAction());

    }

    /**
     * With all set, PhotoApp gets null in place of a sample; otherwise it gets the selected sample
     * from list.
     */
    private void openPhoto(boolean all) {

        if (all) {
            new PhotoApp(this, null, cruise);
        } else {
            new PhotoApp(this, list.getCurrent(), cruise);
        }

    }

    /**
     * Runs the inherited dispose first. The renamer's reference is then cleared only if it still
     * points here, so a newer SampleApp's registration survives this window closing.
     */
    @Override
    protected void customDispose() {
        super.customDispose();
        if (MasterSampleIdRenamer.getInstance().getApp() == this) {
            MasterSampleIdRenamer.getInstance().setApp(null);
        }
    }

    /**
     * Saves the current sample, then opens the inshore sites window for the whole cruise. If
     * saveCur throws, no window opens and the error is reported against the form.
     */
    private class SitesAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("Sites");

            try {
                list.saveCur();
                new InshoreSitesApp(SampleApp.this, cruise);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Opens tile recruits for the selected sample only; the cruise is not passed.
     */
    private class RecruitsAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("Recruits");

            try {
                list.saveCur();
                new TilesRecruitsApp(SampleApp.this, list.getCurrent());
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Opens the genus window with the global connection parameters; neither the cruise nor the
     * sample is passed.
     */
    private class GenusAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("Genus");

            try {
                list.saveCur();
                new TilesGenusApp(SampleApp.this, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Reloads without calling saveCur first. openDB builds a new SampleList and rebinds the form
     * to it.
     */
    private class GoAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("OpenDB");

            try {
                openDB();
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }
        }
    }

    /**
     * Like GenusAction, this opens its window with the global connection parameters only.
     */
    private class HabitatAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("Habitat");

            try {
                list.saveCur();
                new TileMicroHabitatApp(SampleApp.this, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Opens demographics for the selected sample with the flag false. DemogAllAction passes the
     * same sample with true.
     */
    private class DemogAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("DemogPM");

            try {
                list.saveCur();
                new DemogApp(SampleApp.this, cruise, list.getCurrent(), false);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }
        }
    }

    /**
     * Differs from DemogAction only in the final true argument.
     */
    private class DemogAllAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("DemogPM");

            try {
                list.saveCur();
                new DemogApp(SampleApp.this, cruise, list.getCurrent(), true);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Opens the scuba search for the selected sample with the flag false.
     */
    private class ScubaSearchAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("ScubaSearchPM");

            try {
                list.saveCur();
                new ScubaSearchApp(SampleApp.this, list.getCurrent(), cruise, false);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Passes the selected sample as well, with the flag true.
     */
    private class ScubaSearchAllAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("ScubaSearchPM All");

            try {
                list.saveCur();
                new ScubaSearchApp(SampleApp.this, list.getCurrent(), cruise, true);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Passes null for the sample and true for the flag, so the window is not tied to a selection.
     */
    private class SampleTypesAllAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("Sample Types All");

            try {
                list.saveCur();
                new SampleTypesApp(SampleApp.this, null, cruise, true);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Passes the selected sample and the flag false.
     */
    private class SampleTypesAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("Sample Types");

            try {
                list.saveCur();
                new SampleTypesApp(SampleApp.this, list.getCurrent(), cruise, false);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }



        }
    }

    /**
     * Saves, then opens photos for the selected sample through openPhoto(false).
     */
    private class PhotoAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("Photos");

            try {
                list.saveCur();
                openPhoto(false);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }



        }
    }

    /**
     * Saves, then opens photos with no sample through openPhoto(true).
     */
    private class PhotoAllTranAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("Photos All Transects");

            try {
                list.saveCur();
                openPhoto(true);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }



        }
    }

    /**
     * Opens the waypoint window for the cruise; no sample is passed.
     */
    private class GpsAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("GPS");

            try {
                list.saveCur();
                new WaypointApp(SampleApp.this, cruise);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Opens photo transects for the selected sample.
     */
    private class PhotoTransectAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("PHOTO TRANSECT");

            try {
                list.saveCur();
                new PhotoTransectSampleApp(SampleApp.this, list.getCurrent(), cruise);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }



        }
    }

    /**
     * Same window as PhotoTransectAction, but with null in place of the sample.
     */
    private class PhotoTransectAllAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("PHOTO TRANSECT ALL");

            try {
                list.saveCur();
                new PhotoTransectSampleApp(SampleApp.this, null, cruise);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }



        }
    }

    /**
     * Passes null for both middle arguments, so only the cruise scopes the fish counts.
     */
    private class FishAllAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("FISH ALL");

            try {
                list.saveCur();
                new FishCountsApp(SampleApp.this, null, null, cruise);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }



        }
    }

    /**
     * Opens fish samples for the selected sample.
     */
    private class FishAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("FISH");

            try {
                list.saveCur();
                new FishSampleApp(SampleApp.this, list.getCurrent(), cruise);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }



        }
    }

    /**
     * Same window as FishAction, with null in place of the sample.
     */
    private class FishSampleAllAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("FISH");

            try {
                list.saveCur();
                new FishSampleApp(SampleApp.this, null, cruise);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Checks list for null before saving, so fish codes can open before any samples are loaded.
     * The window needs only this frame.
     */
    private class FishCodeAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("FISH");

            try {
                if (list != null) {
                    list.saveCur();
                }

                new FishCodesApp(SampleApp.this);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Checks list for null so it can run before loading, then opens count points for the cruise.
     */
    private class VpointCountPointsAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("Count Points");

            try {

                if (list != null) {
                    list.saveCur();
                }

                new VpointCountPointsApp(SampleApp.this, cruise);

            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Same null check as VpointCountPointsAction, then opens count transects for the cruise.
     */
    private class VpointCountTransectsAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("Count Transects");

            try {
                if (list != null) {
                    list.saveCur();
                }
                new VpointCountTransectsApp(SampleApp.this, cruise);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Opens juvenile corals for the selected sample.
     */
    private class JuvenileAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("JUVENILE");

            try {
                list.saveCur();
                new JuvenileCoralApp(SampleApp.this, list.getCurrent(), cruise);

            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Opens juvenile coral samples for the selected sample.
     */
    private class JuvenileSampleAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("JUVENILE SAMPLE");

            try {
                list.saveCur();
                new JuvenileCoralSampleApp(SampleApp.this, list.getCurrent(), cruise);

            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Same window as JuvenileAction, with null in place of the sample.
     */
    private class JuvenileAllAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("JUVENILE");

            try {
                list.saveCur();
                new JuvenileCoralApp(SampleApp.this, null, cruise);

            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Same window as JuvenileSampleAction, with null in place of the sample.
     */
    private class JuvenileSampleAllAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("JUVENILE SAMPLE");

            try {

                list.saveCur();
                new JuvenileCoralSampleApp(SampleApp.this, null, cruise);

            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }


        }
    }

    /**
     * Opens the foram sample window for the whole cruise.
     */
    private class ForamAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("Foram");

            try {
                list.saveCur();
                new ForamSampleApp(SampleApp.this, cruise);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Opens foram counts for the selected sample; the cruise is not passed.
     */
    private class ForamOneAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("Foram One");

            try {
                list.saveCur();
                new ForamCountApp(SampleApp.this, list.getCurrent());
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Opens foram species with only this frame as context.
     */
    private class ForamSpeciesAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("Foram Species");

            try {
                list.saveCur();
                new ForamSpeciesApp(SampleApp.this);
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Calls saveCur before print, so the table is laid out after the current record's save has
     * run.
     */
    private class PrintAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("PRINT");

            try {
                list.saveCur();
                print();
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }

        }
    }

    /**
     * Attached to the masterSampleId value model in bindSamples. On each change it writes one line
     * to standard output and does nothing else.
     */
    private class MasterSampleIdListener implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent evt) {

            System.out.println("MasterSampleId changed");


        }
    }
}
