/*
 * Opens a window for viewing and editing aesthetics survey rows, either for one sample or for
 * every sample of a cruise. The constructor builds the form and the list, wires the print button
 * and starts loading through openDBInNewThread. openDB fills the list and binds the widgets, and
 * afterOpenDB shows the window maximised. bind ties the table, the navigation bar and the detail
 * fields to one selection of the list. Because of that, picking a row changes what every field
 * shows.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.gui.AestheticsForm;
import aims.app.reefmonitoring.lists.AestheticsList;
import aims.app.reefmonitoring.model.AestheticsPM;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.tablemodels.AestheticsTableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class AestheticsApp extends AbstractApp {
    private AestheticsForm mainForm;
    private AestheticsList list;
    private PresentationModel model;
    private SamplePM sample;
    private Cruise cruise;
    private boolean all;


    public AestheticsForm getMainForm() {
        return mainForm;
    }

    public AestheticsList getList() {
        return list;
    }


    public AimsJTable getMainTable() {
        return getMainForm().getTblAesthetics();
    }


    /**
     * When all is true the cruise is used and sample is ignored; when it is false only sample is
     * used.
     */
    public AestheticsApp(JFrame calledBy, SamplePM sample, Cruise cruise, boolean all) {
        super(calledBy);
        this.sample = sample;
        this.cruise = cruise;
        this.all = all;
        PlasticLookAndFeel.setMyCurrentTheme(new Silver());
        // A failed look-and-feel switch is ignored, so the window still opens with the default
        // look.
        try {
            UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
        } catch (Exception e) {
        }

        mainForm = new AestheticsForm();
        list = new AestheticsList(20);
        initActions();
        // The form and the list must exist before this call, because openDB fills and binds them.
        openDBInNewThread();
    }

    /**
     * Errors are shown on the form instead of thrown, so when loading fails bind and initialise
     * are skipped and the fields stay unbound.
     */
    protected void openDB() {
        try {
            if (all)
                list.openDBForCruise(cruise);
            else
                list.openDB(sample);
            bind();
            mainForm.initialise();

        } catch (Exception e) {
            AimsSwingErrorHandler.ErrorMessage(e, mainForm);
        }
    }

    protected void afterOpenDB() {
        setContentPane(mainForm);
        pack();
        show();
        // Maximising comes after pack and show, so the window ends up filling the screen whatever
        // size pack chose.
        setExtendedState(Frame.MAXIMIZED_BOTH);
    }

    private void initActions() {
        mainForm.getBtnPrint().addActionListener(new PrintAction());

    }

    private void bind() {
        // The cast expects the list's GUI list to be a SwingList. Its selection in list then
        // drives both the table and the presentation model.
        SwingList swingList = (SwingList) list.getGuiList();
        AestheticsTableModel tm = new AestheticsTableModel(swingList.getSelectionInList());

        mainForm.getTblAesthetics().setModel(tm);

        // The same navigator listener is handed to the table binding here and to the navigation
        // bar at the end of bind.
        DatabaseGuiListNavigatorListener nv = new DatabaseGuiListNavigatorListener();
        AimsCustomBinders.bind(mainForm.getTblAesthetics(), list, nv);
        // The presentation model follows the list's selection, so each field below shows and edits
        // the current row. Every name passed to getModel must be a property of the row objects.
        model = new PresentationModel(swingList.getSelectionInList());
        Bindings.bind(mainForm.getLbSampleId(), model.getModel("sampleId"));
        Bindings.bind(mainForm.getLbReefZoneCode(), model.getModel("reefZoneCode"));
        Bindings.bind(mainForm.getEdGenusName(), model.getModel("genusName"));
        Bindings.bind(mainForm.getEdObserver1(), model.getModel("observer1"));
        Bindings.bind(mainForm.getEdObserver2(), model.getModel("observer2"));
        Bindings.bind(mainForm.getEdStartTow(), model.getModel("startTowStr"));
        Bindings.bind(mainForm.getEdTgigas(), model.getModel("tgigas"));
        Bindings.bind(mainForm.getEdTargetSpecies(), model.getModel("targetSpecString"));
        Bindings.bind(mainForm.getEdSubstrate(), model.getModel("substrateString"));
        Bindings.bind(mainForm.getEdAreasBleached(), model.getModel("areasBleachedString"));
        Bindings.bind(mainForm.getEdDomBenthicForm(), model.getModel("benthicFormString"));
        Bindings.bind(mainForm.getEdDomHcForm(), model.getModel("hcFormString"));
        Bindings.bind(mainForm.getEdFeatures(), model.getModel("featuresString"));


        // Each combo gets its own SelectionInList over a fixed lookup list from AestheticsPM, with
        // the current row's property as its selection. Choosing an item writes it to that
        // property. Reusing s is harmless, because each binding keeps the object it was given.
        SelectionInList s = new SelectionInList(AestheticsPM.LUL_AREA_SURVEYED, model.getModel("areaSurveyed"));
        Bindings.bind(mainForm.getCbAreaSurveyed(), s);
        s = new SelectionInList(AestheticsPM.LUL_BLEACHING, model.getModel("bleaching"));
        Bindings.bind(mainForm.getCbBleaching(), s);
        s = new SelectionInList(AestheticsPM.LUL_DEPTH, model.getModel("depth"));
        Bindings.bind(mainForm.getCbDepth(), s);

        s = new SelectionInList(AestheticsPM.LUL_HC_GENUS, model.getModel("domHcGenus"));
        Bindings.bind(mainForm.getCbDomHCGenus(), s);
        s = new SelectionInList(AestheticsPM.LUL_EXPOSURE, model.getModel("exposure"));
        Bindings.bind(mainForm.getCbExposure(), s);

        s = new SelectionInList(AestheticsPM.LUL_FISH, model.getModel("fish"));
        Bindings.bind(mainForm.getCbFish(), s);
        s = new SelectionInList(AestheticsPM.LUL_REEF_BASE, model.getModel("reefBase"));
        Bindings.bind(mainForm.getCbReefBase(), s);
        s = new SelectionInList(AestheticsPM.LUL_WS, model.getModel("wsDisease"));
        Bindings.bind(mainForm.getCbWS(), s);
        s = new SelectionInList(AestheticsPM.LUL_BB, model.getModel("bbDisease"));
        Bindings.bind(mainForm.getCbBB(), s);
        s = new SelectionInList(AestheticsPM.LUL_REEF_SLOPE, model.getModel("reefSlope"));
        Bindings.bind(mainForm.getCbReefSlope(), s);

        mainForm.getNavBar().setDbNavigatorListener(nv);
    }


    private class PrintAction implements ActionListener {
        /**
         * A printing failure is shown as an error message on the form, not thrown out of the
         * button handler.
         */
        public void actionPerformed(ActionEvent e) {
            System.out.println("PRINT");
            try {
                print();
            }
            catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }
        }
    }
}
