/*
 * Lists a cruise's sediment samples on top of ImprovedAbstractApp. It adds a bottom button panel
 * whose button opens SedimentApp for the currently selected sample's SedimentSampleEntity.
 * initForm creates the panel and initActions wires it, so initForm has to run first.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SwingList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.gui.SedimentSampleButtons;
import aims.app.reefmonitoring.lists.SedimentSampleList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.SedimentSampleTM;

import com.jgoodies.binding.PresentationModel;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.ListModel;

public class SedimentSampleApp extends ImprovedAbstractApp {

    private Cruise cruise;
    private SedimentSampleButtons buttons;
    private SedimentSampleList list;


    public SedimentSampleList getList() {
        return list;
    }


    protected void initList() {
        list = new SedimentSampleList(20);
        // Always loads every sediment sample of the cruise.
        list.openDB(cruise);
    }


    protected void initTableModel(ListModel listModel) {
        tableModel = new SedimentSampleTM(listModel);
    }


    public SedimentSampleApp(JFrame jFrame, Cruise cruise) throws HeadlessException {
        super(jFrame);
        this.cruise = cruise;
        setTitle("SedimentSampleApp");
    }


    /**
     * For special init like
     * getMainTable().setInitialColumn(2);
     * etc
     */
    protected void customBind(SwingList swingList) {
        super.customBind(swingList);
        PresentationModel model = new PresentationModel(swingList.getSelectionInList());
        // The table starts on column 2.
        getMainTable().setInitialColumn(2);
    }


    /**
     * override to add specific buttons
     */
    protected void initForm() {
        super.initForm();
        buttons = new SedimentSampleButtons();
        // The panel is kept in a field because initActions attaches its button listener later.
        setBottomPan(buttons);  // form is the controlBar (class SedimentSampleButtons)
    }


    /**
     * If button added to panel
     */
    protected void initActions() {
        super.initActions();
        // buttons is set in initForm; calling this before initForm would throw a
        // NullPointerException.
        buttons.getBtnSedimentData().addActionListener(new SedimentDataAction());
    }


    protected void afterOpenDB() {
        super.afterOpenDB();
    }


    /**
     * If button added to panel
     */
    private class SedimentDataAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            LoggerFactory.LogInfo("Data");
            // The new window gets the selected row's entity, so it lists sediment data for that
            // one sample rather than the whole cruise.
            new SedimentApp(SedimentSampleApp.this, list.getCurrent().getSedimentSampleEntity());
        }
    }
}
