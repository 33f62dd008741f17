/*
 * Edits scuba search records, for one sample or for every sample of a cruise. Each row has combo
 * boxes for genus, benthos lifeform and damage. The constructor stores its parameters, hides the
 * observer field in cruise mode, builds the list, and calls openDBInNewThread. openDB fills the
 * genus lookup and loads the list. For a single sample it also creates a MultiTransectSampleType,
 * which carries the observer value; customDispose saves it. bind connects the table, navigator,
 * combo boxes and chosen table columns to whichever row is currently selected, through one
 * PresentationModel.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.gui.ScubaSearchForm;
import aims.app.reefmonitoring.lists.BenthosList;
import aims.app.reefmonitoring.lists.ScubaSearchList;
import aims.app.reefmonitoring.lookups.BenthicGenusLookup;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.MultiTransectSampleType;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.model.ScubaSearchPM;
import aims.app.reefmonitoring.tablemodels.ScubaSearchTableModel;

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

/**
 * Form for: ScubaSearchForm
 *
 */


public class ScubaSearchApp extends AbstractApp {

    private ScubaSearchForm mainForm;
    private ScubaSearchList list;
    /**
     * Wraps the list selection, so each value model it hands out reads and writes the currently
     * selected record.
     */
    private PresentationModel model;
    /**
     * Holds the MultiTransectSampleType, and feeds only the observer field.
     */
    private PresentationModel sampleTypesModel;
    /**
     * Stays null in cruise mode. customDispose checks for this before saving.
     */
    private MultiTransectSampleType multiTransectSampleType = null;
    private SamplePM sample;

    /**
     * Choices offered by the damage combo box, shown in this order.
     */
    private final static String[] DAMAGES = {
        "A-COTS", "ALGAE", "AN", "ASCIDIAN", "BBD", "B-COTS", "BLEACHING",
        "BrB", "C-COTS", "CLAP", "CLOD", "COTS-SCAR", "DRUP", "HYP", "J-COTS", "MOTTLED", "NEO",
        "PHYSICAL", "PP", "SEB", "SED", "SPO", "UNK", "WS"};

    private boolean all;
    private Cruise cruise;


    public ScubaSearchForm getMainForm() {
        return mainForm;
    }


    /**
     * bind uses the form and list present at that moment, so replacing them afterwards does not
     * move existing bindings.
     */
    public void setMainForm(ScubaSearchForm mainForm) {
        this.mainForm = mainForm;
    }


    // needed for AbstractApp
    public AimsJTable getMainTable() {
        return getMainForm().getTblScubaSearch();
    }


    public ScubaSearchList getList() {
        return list;
    }


    public void setList(ScubaSearchList list) {
        this.list = list;
    }


    public ScubaSearchApp(JFrame calledBy, SamplePM sampleParam, Cruise cruiseParam, boolean allParam) {
        super(calledBy);
        sample = sampleParam;
        all = allParam;
        cruise = cruiseParam;

        PlasticLookAndFeel.setMyCurrentTheme(new Silver());
        try {
            UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
        } catch (Exception e) {
            // keep the default look and feel
        }

        mainForm = new ScubaSearchForm();
        // Observer belongs to the per-sample MultiTransectSampleType, which is created only when
        // `all` is false, so the field is hidden otherwise.
        mainForm.getEdObserver().setVisible(!all);  // Do all or single sample

        list = new ScubaSearchList(20);
        initActions();

        openDBInNewThread();
    }


    private void initActions() {
        mainForm.getBtnPrint().addActionListener(new PrintAction());
    }


    protected void print() {
        PageFormat pf = new PageFormat();
        Paper pp = new Paper();
        pp.setSize(522, 841);
        pp.setImageableArea(20, 20, 500, 820);
        pf.setPaper(pp);

        pf.setOrientation(PageFormat.PORTRAIT);

        PageTablePrint printer = new PageTablePrint();
        printer.packTable(mainForm, "ScubaSearchPM Table", mainForm.getTblScubaSearch(), pf);
        printer.preview();
    }


    protected void afterOpenDB() {
        setContentPane(mainForm);
        pack();
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        show();
        setExtendedState(MAXIMIZED_BOTH);
    }


    protected void openDB() {

        try {
            // Must run before bind, because the genus combo box takes its items from
            // BenthicGenusLookup.getList().
            BenthicGenusLookup.populate(GlobalParamaters.getDATABASE_CONNECTION_PARAMS());

            // open list
            if (all) {
                list.openDBForCruise(cruise, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
            } else {
                list.openDB(sample, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());

                // Created only for a single sample. The observer field binds to it, and
                // customDispose saves it.
                multiTransectSampleType = new MultiTransectSampleType();
                multiTransectSampleType.init(sample, "SCUBAF", "S", 5);
            }
            bind();
            mainForm.initialise();
        } catch (Exception e) {
            AimsSwingErrorHandler.ErrorMessage(e, mainForm);
        }
        // Runs even when loading failed, after the error dialog has been shown.
        mainForm.resetFocus();
    }


    protected void customDispose() {
        // The parent's dispose work runs first. The observer value is then saved only in
        // single-sample mode.
        super.customDispose();

        if (multiTransectSampleType != null) {
            multiTransectSampleType.save();
        }
    }


    private void bind() {

        SampleInfoBarBinder.bind(sample, mainForm.getSampleInfoBar1());

        // the tableModel
        SwingList swingList = (SwingList)list.getGuiList();
        ScubaSearchTableModel tm = new ScubaSearchTableModel(swingList.getSelectionInList());
        mainForm.getTblScubaSearch().setModel(tm);

        // navigator
        ThisNavigatorListener nv = new ThisNavigatorListener();
        AimsCustomBinders.bind(mainForm.getTblScubaSearch(), list, nv);
        mainForm.getNavBar().setDbNavigatorListener(nv);

        // fields
        model = new PresentationModel(swingList.getSelectionInList());

        // Pairs the genus list with the current row's genus property. Choosing an item writes it
        // to that row, and moving to another row updates the box.
        SelectionInList genusSelectionList =
            new SelectionInList(BenthicGenusLookup.getList(), model.getModel(ScubaSearchPM.PROPNAME_GENUS_NAME));
        Bindings.bind(mainForm.getCbGenus(), genusSelectionList);

        SelectionInList benthosSelectionList = 
            new SelectionInList(BenthosList.getCodeList(10, GlobalParamaters.getDATABASE_CONNECTION_PARAMS()),
                model.getModel(ScubaSearchPM.PROPNAME_LIFEFORM));
        Bindings.bind(mainForm.getCbBenthos(), benthosSelectionList);

        SelectionInList damageSelectionList =
            new SelectionInList(DAMAGES, model.getModel(ScubaSearchPM.PROPNAME_DAMAGE));
        Bindings.bind(mainForm.getCbDamage(), damageSelectionList);

        // Ties table columns 1, 5 and 6 to these string and category properties of the selected
        // record.
        AimsCustomBinders.bind(mainForm.getTblScubaSearch(), 1, model.getModel("transectNoString"));
        AimsCustomBinders.bind(mainForm.getTblScubaSearch(), 5, model.getModel("countString"));
        AimsCustomBinders.bind(mainForm.getTblScubaSearch(), 6, model.getModel("category"));

        // multiTransectSampleType
        sampleTypesModel = new PresentationModel(multiTransectSampleType);
        Bindings.bind(mainForm.getEdObserver(), sampleTypesModel.getModel("observer"));
    }


    private class ThisNavigatorListener extends DatabaseGuiListNavigatorListener {

        // same as the standard listener, but resets the focus after an add

        public void add() {
            try {
                super.add();
                // The focus is reset only if the add succeeded. Failures are shown in an error
                // dialog.
                ScubaSearchApp.this.mainForm.resetFocus();
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, ScubaSearchApp.this.mainForm);
            }
        }
    }

    /**
     * Print action
     */
    private class PrintAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("PRINT");
            try {
                // Saving the current row first means pending edits are printed. If it fails,
                // printing is skipped.
                list.saveCur();     // this may throw an exception
                print();
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }
        }
    }
}
