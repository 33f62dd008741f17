/*
 * Lists sediment records on top of ImprovedAbstractApp's list and table handling. Depending on the
 * constructor used, it covers either a whole cruise or one SedimentSampleEntity. Only initList and
 * initTableModel add behaviour; the other overrides just defer to the parent.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.ejb3.SedimentSampleEntity;
import aims.app.reefmonitoring.lists.SedimentList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.SedimentTM;

import com.jgoodies.binding.PresentationModel;

import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.ListModel;

public class SedimentApp extends ImprovedAbstractApp {

    private Cruise cruise;
    /**
     * When this is null, initList loads the whole cruise; otherwise it loads only this sample
     * entity's records.
     */
    private SedimentSampleEntity sedimentSampleEntity = null;   // may be null
    private SedimentList list;


    public SedimentList getList() {
        return list;
    }


    protected void initList() {
        list = new SedimentList(20);
        if (sedimentSampleEntity == null) {
            list.openDB(cruise);
        } else {
            list.openDB(sedimentSampleEntity);
        }
        // Rows are sorted once, right after loading.
        list.sort();
    }


    protected void initTableModel(ListModel listModel) {
        // Fills the inherited tableModel field with a model over the given list model.
        tableModel = new SedimentTM(listModel);
    }


    public SedimentApp(JFrame jFrame, Cruise cruise) throws HeadlessException {
        super(jFrame);
        setTitle("SedimentApp");
        // sedimentSampleEntity stays null with this constructor, so the list covers the whole
        // cruise.
        this.cruise = cruise;
    }

    public SedimentApp(JFrame jFrame, SedimentSampleEntity sedimentSampleEntity) throws HeadlessException {
        super(jFrame);
        setTitle("SedimentApp");
        // The cruise stays null with this constructor, so initList takes the sample-entity branch.
        this.sedimentSampleEntity = sedimentSampleEntity;
    }


    /**
     * For special init like
     * getMainTable().setInitialColumn(2);
     * etc
     */
    protected void customBind(SwingList swingList) {
        super.customBind(swingList);
        PresentationModel model = new PresentationModel(swingList.getSelectionInList());
    }


    /**
     * override to add specific buttons
     */
    protected void initForm() {
        super.initForm();
    }


    /**
     * If button added to panel
     */
    protected void initActions() {
        super.initActions();
    }


    protected void afterOpenDB() {
        super.afterOpenDB();
    }
}
