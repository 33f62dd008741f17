/*
 * Adapts the sample-editing window to reef monitoring samples for one cruise. openDB builds and
 * opens the sample list with autosave off, then calls bindSamples, initForm and the form's reef
 * monitoring setup in that order, and loads waypoints for the cruise. bindSamples ties the table,
 * the detail fields and the reef combo boxes to one shared selection. SetFormView removes the
 * form's second tab.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.lists.RmSampleList;
import aims.app.reefmonitoring.lookups.ReefLookUp;
import aims.app.reefmonitoring.lookups.WaypointLookup;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.RmSampleTableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;

import java.util.List;

import javax.swing.JFrame;

public class RmSampleApp extends SampleApp
{
    public RmSampleApp(JFrame calledBy, Cruise cruise)
    {
        super(calledBy, cruise);
    }

    @Override
    protected void SetFormView()
    {
        // Reef monitoring samples do not use the second tab
        mainForm.getTpMain().removeTabAt(1);
    }
    
    @Override
    protected void openDB()
    {
        try
        {
            LoggerFactory.LogInfo("start");
            list = new RmSampleList(20);
            LoggerFactory.LogInfo("one");
            list.openNotMantaDB(cruise);
            LoggerFactory.LogInfo("two");
            // Autosave stays off while the list is bound and the form is set up, and the finally
            // block turns it back on whether loading succeeds or not.
            list.disableAutoSave();
            bindSamples();
            this.initForm();
            this.mainForm.initRM();
            this.mainForm.resetFocus();
            LoggerFactory.LogInfo("three");
            WaypointLookup.init(cruise);
            LoggerFactory.LogInfo("four");
        }
        catch (Exception e)
        {
            // Any failure in loading, binding or waypoint setup is reported against the main form
            // instead of being rethrown.
            AimsSwingErrorHandler.ErrorMessage(e,this.mainForm);
        }
        finally
        {
            list.enableAutoSave();
        }
        LoggerFactory.LogInfo("finish");
    }
    
    @Override
    protected void bindSamples()
    {
        // The cast requires the list's GUI list to be a SwingList. Its SelectionInList is shared
        // by the table model and the presentation model, so choosing a row changes which sample
        // the detail fields show.
        SwingList swingList = (SwingList)list.getGuiList();
        RmSampleTableModel tm = new RmSampleTableModel(swingList.getSelectionInList());
        mainForm.getTblMasterSample().setModel(tm);

        // The same listener is passed to the table binder and to the navigation bar, so both use
        // this delete warning.
        DatabaseGuiListNavigatorListener nv = new DatabaseGuiListNavigatorListener();
        nv.setDeleteMsg("WARNING WARNING!!! This will delete all data associated " +
            "with this Sample. Are you sure you want to continue???");
        AimsCustomBinders.bind(mainForm.getTblMasterSample(), list,nv);
        mainForm.getTblMasterSample().getColumnModel().getColumn(1).setMinWidth(200);
        sampleModel = new PresentationModel(swingList.getSelectionInList());
        Bindings.bind(mainForm.getEdMasterSampleId2(),sampleModel.getModel("masterSampleId"));
        Bindings.bind(mainForm.getFtSampleDate2(),sampleModel.getModel("sampleDate"));
        Bindings.bind(mainForm.getEdVisibility2(),sampleModel.getModel("visibility"));
        Bindings.bind(mainForm.getEdVisitNo2(),sampleModel.getModel("visitNo"));
        Bindings.bind(mainForm.getEdYearCode2(),sampleModel.getModel("yearCode"));
        Bindings.bind(mainForm.getEdComments2(),sampleModel.getModel("comments"));
        Bindings.bind(mainForm.getEdRmSite(),sampleModel.getModel("rmSiteNo"));
        // populate runs before getReefList, which supplies the combo box items.
        ReefLookUp.populate();
        List l = ReefLookUp.getReefList();
        // Picking a reef writes into the selected sample's rmReef property. Both combo boxes share
        // this one selection, so they always show the same reef.
        SelectionInList selectionList = new SelectionInList(l, sampleModel.getModel("rmReef"));
        Bindings.bind(mainForm.getCbRmReef(), selectionList);
        Bindings.bind(mainForm.getCbStationNameTable(), selectionList);
        Bindings.bind(mainForm.getCbAllowSampleIdRename(),sampleModel.getModel("allowSampleIdRename"));
        mainForm.getNavBar().setDbNavigatorListener(nv);
    }
}
