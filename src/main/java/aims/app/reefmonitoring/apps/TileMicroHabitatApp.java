/*
 * Opens an editable, maximised table of tile micro-habitat records, read through the given
 * connection parameters. The constructor sets the look and feel, builds the form and starts the
 * inherited openDBInNewThread. openDB creates the list and binds it to the table and the navigator
 * bar, and afterOpenDB installs and shows the form. save commits any cell still being edited, then
 * saves the current record.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.gui.TilesMicroHabitatForm;
import aims.app.reefmonitoring.lists.TileMicroHabitatList;
import aims.app.reefmonitoring.tablemodels.TileMicroHabitatTableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class TileMicroHabitatApp extends AbstractApp {

	private TilesMicroHabitatForm mainForm;

	private TileMicroHabitatList list;

	private PresentationModel model;
	private DatabaseConnectionParams databaseConnectionParams;

	public TilesMicroHabitatForm getMainForm() {
		return mainForm;
	}

	/**
	 * Gets the list attribute of the TileMicroHabitatApp object
	 * 
	 * @return The list value
	 */
	public TileMicroHabitatList getList() {
		return list;
	}

	/**
	 * Gets the mainTable attribute of the TileMicroHabitatApp object
	 * 
	 * @return The mainTable value
	 */
	public AimsJTable getMainTable() {
		return getMainForm()
				.getTblMicroHabitat();
	}

	/**
	 * Constructor for the TileMicroHabitatApp object
	 *
	 * @param calledBy
	 *            the calling frame
	 * @param databaseConnectionParams
	 *            the connection used to open the list
	 */
	public TileMicroHabitatApp(JFrame calledBy, DatabaseConnectionParams databaseConnectionParams) {
		super(calledBy);
		this.databaseConnectionParams = databaseConnectionParams;
		PlasticLookAndFeel.setMyCurrentTheme(new Silver());
		// If setting the look and feel fails, the failure is ignored.
		try {
			UIManager
					.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
		} catch (Exception e) {

		}
		mainForm = new TilesMicroHabitatForm();
		openDBInNewThread();
	}

	protected void openDB() {
		try {
			// A failure to create or bind the list is shown on the form rather than thrown. In
			// that case list may remain null.
			list = new TileMicroHabitatList(10, 20, this.databaseConnectionParams);
			bind();			
		} catch (Exception e) {
			AimsSwingErrorHandler.ErrorMessage(e, mainForm);
		}
	}

	protected void afterOpenDB() {
		setContentPane(mainForm);
		mainForm.initialise();
		pack();
		// The close button alone does not close this window.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		show();
		setExtendedState(MAXIMIZED_BOTH);

	}

	private void bind() {
		// bind table
		SwingList swingList = (SwingList) list.getGuiList();
		// The table model is built on the SelectionInList held by the list's Swing side.
		TileMicroHabitatTableModel tm = new TileMicroHabitatTableModel(
				swingList.getSelectionInList());
		mainForm.getTblMicroHabitat().setModel(tm);
		
		// One navigator listener serves both the table binding and the navigator bar, so both act
		// on this list.
		DatabaseGuiListNavigatorListener nv = new DatabaseGuiListNavigatorListener();
		nv.setDatabaseGuiList(list);
		AimsCustomBinders.bind(mainForm.getTblMicroHabitat(), list, nv);
		mainForm.getNavBar().setDbNavigatorListener(nv);

	}

	public void save() {
		// stopCellEditing pushes the editor's value into the table model. Without it, the value
		// being typed would miss saveCur.
		if (mainForm.getTblMicroHabitat().isEditing())
			mainForm.getTblMicroHabitat().getCellEditor().stopCellEditing();

		list.saveCur();
	}

}
