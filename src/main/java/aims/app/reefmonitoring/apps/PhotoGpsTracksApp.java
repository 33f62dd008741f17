/*
 * A window over a cruise's photo groups, shown through PhotoGpsTracksTM and built on
 * ImprovedAbstractApp hooks. initList opens a simple PhotoGroupList for the whole cruise and
 * initTableModel wraps the list model for the table; the other overrides only delegate to the
 * superclass. main is empty, so the window is opened from other code.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.lists.PhotoGroupList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.PhotoGpsTracksTM;

import com.jgoodies.binding.PresentationModel;

import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.ListModel;

/**
 * Run camera specific tracks. This is only useful for a whole cruise at present.
 */
public class PhotoGpsTracksApp extends ImprovedAbstractApp {

    /**
     * Set in the constructor; initList reads it to open the cruise's photo groups.
     */
    private Cruise cruise;
    private PhotoGroupList list;

    /**
     * Entry point.
     *
     * @param args
     */
    public static void main(String[] args) {
    }

    @Override
    public PhotoGroupList getList() {
        return list;
    }

    protected void initList() {
        list = new PhotoGroupList(20);
        // The list is set to simple before the cruise is opened.
        list.setSimple(true);
        list.openDBForCruise(cruise);
    }

    protected void initTableModel(ListModel listModel) {
        // Fills the tableModel field inherited from ImprovedAbstractApp.
        tableModel = new PhotoGpsTracksTM(listModel);
    }

    public PhotoGpsTracksApp(JFrame jFrame, Cruise cruise) throws HeadlessException {
        super(jFrame);
        setTitle("PhotoGpsTracksApp");
        this.cruise = cruise;
    }


    @Override
    protected void customBind(SwingList swingList) {
        super.customBind(swingList);
        new PresentationModel(swingList.getSelectionInList());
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
