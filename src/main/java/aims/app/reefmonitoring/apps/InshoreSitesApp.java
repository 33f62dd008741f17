/*
 * Opens a maximised window that lists a cruise's inshore sites in a table, with a detail panel of
 * fields bound to whichever site is selected. The constructor builds the form and list and starts
 * openDBInNewThread. openDB loads the sites, binds the table, navigator and details, moves to the
 * first site and initialises the form. afterOpenDB then packs and shows the window.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.gui.InshoreSites;
import aims.app.reefmonitoring.lists.InshoreSiteList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.InshoreSitesTableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class InshoreSitesApp extends AbstractApp {

	private InshoreSites form;
	private InshoreSiteList list;
	private Cruise cruise;
	private PresentationModel model;

	public InshoreSites getMainForm() {
		return form;
	}

	public AimsJTable getMainTable() {
		return getMainForm().getTblWaypoints();
	}

	public InshoreSiteList getList() {
		return list;
	}

	public InshoreSitesApp(JFrame calledBy, Cruise cruise) {
		super(calledBy);
		this.cruise = cruise;
		PlasticLookAndFeel.setMyCurrentTheme(new Silver());
		// If the Plastic XP look and feel cannot be set, the exception is dropped and the window
		// keeps the current look and feel.
		try {
			UIManager
					.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
		} catch (Exception e) {
		}
		form = new InshoreSites();
		list = new InshoreSiteList(10, 20);
		setContentPane(form);
		openDBInNewThread();
	}

	protected void openDB() {
		try {
			
			list.openDB(cruise);
		} catch (Exception e) {
			AimsSwingErrorHandler.ErrorMessage(e, form);
		}
		bind();
		list.first();
		form.initialise();

	}

	protected void afterOpenDB() {
		pack();
		// The close box alone does not close or dispose this window.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		show();
		setExtendedState(JFrame.MAXIMIZED_BOTH);
	}

	private void bind() {
		SwingList swingList = (SwingList) list.getGuiList();
		InshoreSitesTableModel tm = new InshoreSitesTableModel(swingList.getSelectionInList());
		form.getTblWaypoints().setModel(tm);
		// The navigation bar and the table binding share one navigator listener.
		DatabaseGuiListNavigatorListener nv = new ThisNavigatorListener();
		form.getNavBar().setDbNavigatorListener(nv);
		AimsCustomBinders.bind(form.getTblWaypoints(), list, nv);
		// bind Details
		model = new PresentationModel(swingList.getSelectionInList());
		Bindings.bind(form.getLbStationName2(), model.getModel("stationName"));
		Bindings.bind(form.getEdAspect2(), model.getModel("aspect"));
		Bindings.bind(form.getEdCurrent2(), model.getModel("current"));
		Bindings.bind(form.getEdDepthOffShore2(), model.getModel("depthOffShore"));
		Bindings.bind(form.getEdIslandHeight2(), model.getModel("islandHeight"));
		Bindings.bind(form.getEdReefEdge2(), model.getModel("reefEdgeConvolutedOrUniform"));
		Bindings.bind(form.getEdShoreLineType2(), model.getModel("shoreLineType"));
		Bindings.bind(form.getEdSubstrate2(), model.getModel("substrateAtBase"));
		Bindings.bind(form.getEdVegetation2(), model.getModel("vegetation"));
		Bindings.bind(form.getEdWaveAction2(), model.getModel("waveAction"));
		Bindings.bind(form.getEdWidthReefFlat2(), model.getModel("reefFlatWidth"));

	}

	/**
	 * Empty add and delete overrides, so those navigator requests change nothing in this window.
	 */
	private class ThisNavigatorListener extends DatabaseGuiListNavigatorListener {
		public void add() {
		}

		public void delete() {

		}
	}
}
