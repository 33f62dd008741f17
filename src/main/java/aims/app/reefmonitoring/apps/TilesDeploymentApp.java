/*
 * Edits the tile deployments of one cruise in an ImprovedAbstractApp window and adds a panel of
 * buttons. initList sets up the waypoint lookup for the cruise and opens the deployment list.
 * customBind turns table column 1 into a combo box of site names tied to each row's stationName.
 * Each button first saves the current row. It then either adds a deployment or opens the tiles,
 * tile recruits or genus window, and any error is shown on the main form.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.gui.TilesDeploymentButtons;
import aims.app.reefmonitoring.lists.TilesDeploymentList;
import aims.app.reefmonitoring.lookups.WaypointLookup;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.tablemodels.TilesDeploymentTableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.ListModel;

public class TilesDeploymentApp extends ImprovedAbstractApp {

	private TilesDeploymentButtons tilesDeploymentButtons;
	private TilesDeploymentList list;
	private Cruise cruise;
	
	public TilesDeploymentList getList() {
		return this.list;
	}

	protected void initList() {
		// The waypoint lookup is set up for this cruise here, and customBind reads its site list.
		WaypointLookup.init(this.cruise);
		this.list = new TilesDeploymentList(20);
		this.list.openDB(this.cruise);
	}
	
	private TilesDeploymentList getTilesDeploymentList() {
		return getList();
	}

	protected void initTableModel(ListModel listModel) {
		this.tableModel = new TilesDeploymentTableModel(listModel);
	}

	public TilesDeploymentApp(JFrame calledBy, Cruise cruise)
	throws HeadlessException {
		super(calledBy);
		this.cruise = cruise;
		setTitle("TilesDeploymentApp");
	}
	
	protected void customBind(SwingList swingList) {
		super.customBind(swingList);
		PresentationModel pm = new PresentationModel(swingList.getSelectionInList());
		
		List l = WaypointLookup.getSiteList();
		// Choosing a site in the combo box writes it to the stationName property of the selected
		// row, through the presentation model.
		SelectionInList waypointSelectionList = new SelectionInList(l, pm.getModel("stationName"));
		// Only column 1 of the main table gets the combo box.
		aims.app.generic.dbgui.AimsCustomBinders.bindComboBox(this.getMainTable(), 1, waypointSelectionList);
	
	}

	protected void initForm() {
		super.initForm();
		this.tilesDeploymentButtons = new TilesDeploymentButtons(); 
        // The buttons are created here and initActions attaches listeners to them, so initForm
        // must have run before initActions.
        setBottomPan(this.tilesDeploymentButtons);
	}
	
    protected void initActions() {
		super.initActions();
		this.tilesDeploymentButtons.getBtnCollect().addActionListener(new CollectAction());
		this.tilesDeploymentButtons.getBtnTilesData().addActionListener(new TilesAction());
		this.tilesDeploymentButtons.getBtnGenusList().addActionListener(new GenusAction());
		this.tilesDeploymentButtons.getBtnTileRecruits().addActionListener(new TileRecruitAction());
	}
	
	protected void afterOpenDB() {
		super.afterOpenDB();
        // Makes column 0 the starting column of the table.
        getMainTable().setInitialColumn(0);
	}
		
	private class CollectAction implements ActionListener
	{

		public void actionPerformed(ActionEvent e) {

			System.out.println("JUVENILE SAMPLE");
			try {
				// The current row's edits are saved before a new deployment is added.
				getTilesDeploymentList().saveCur();
				getTilesDeploymentList().addDeployment();
				resetFocus();
				// Selects column 6 so that entry continues there on the new row.
				getMainTable().setColumnSelectionInterval(6, 6);
				
			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex, getMainForm());
			}
		}
		
	}

	
	private class TilesAction implements ActionListener
	{

		public void actionPerformed(ActionEvent e) {

			System.out.println("TilesPM");
			try {
				getList().saveCur();
				// The tiles window gets the sample-type record of the current deployment. The row
				// is saved first, so its edits are stored before that window opens.
				new TilesApp(
					TilesDeploymentApp.this, 
					list.getCurrent().getTilesdeployments().getSampleTypes());
            

			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex, getMainForm());
			}
		}
		
	}

	private class TileRecruitAction implements ActionListener
	{
	
		public void actionPerformed(ActionEvent e) {
	
			System.out.println("TilesPM");
			try {
				getList().saveCur();
				// The recruits window gets the master sample of the current deployment, wrapped in
				// a SamplePM.
				new TilesRecruitsApp(
					TilesDeploymentApp.this, 
					new SamplePM(list.getCurrent().getTilesdeployments().getSampleTypes().getSample()));
			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex, getMainForm());
			}
		}
		
	}


	private class GenusAction implements ActionListener
	{

		public void actionPerformed(ActionEvent e) {

			System.out.println("Genus");
			try {
				getList().saveCur();
				// The genus window is not tied to the current row. It opens with the global
				// connection parameters.
				TilesGenusApp tilesGenusApp = new TilesGenusApp(
						TilesDeploymentApp.this, 
						GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
            

			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex, getMainForm());
			}
		}
		
	}

        
}
