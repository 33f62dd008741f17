/*
 * Opens an editable, maximised table of tile genus records. The constructor sets the look and
 * feel, builds the form and starts the inherited openDBInNewThread. openDB creates the genus list
 * and binds it to the table and the navigator bar, and afterOpenDB installs, initialises and shows
 * the form. save commits a pending cell edit before it saves the current record.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.gui.TilesGenusForm;
import aims.app.reefmonitoring.lists.TileGenusList;
import aims.app.reefmonitoring.tablemodels.TilesGenusTableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class TilesGenusApp extends AbstractApp {

	private TilesGenusForm mainForm;

	private TileGenusList list;

	private PresentationModel model;
	private DatabaseConnectionParams databaseConnectionParams;

	public TilesGenusForm getMainForm() {
		return mainForm;
	}

	/**
	 * Gets the list attribute of the TilesGenusApp object
	 * 
	 * @return The list value
	 */
	public TileGenusList getList() {
		return list;
	}

	/**
	 * Gets the mainTable attribute of the TilesGenusApp object
	 * 
	 * @return The mainTable value
	 */
	public AimsJTable getMainTable() {
		return getMainForm().getTblGenus();
	}

	/**
	 * Constructor for the TilesGenusApp object
	 *
	 * @param calledBy
	 *            the calling frame
	 * @param databaseConnectionParams
	 *            the database connection parameters
	 */
	public TilesGenusApp(JFrame calledBy, DatabaseConnectionParams databaseConnectionParams) {
		super(calledBy);
		this.databaseConnectionParams = databaseConnectionParams;
		PlasticLookAndFeel.setMyCurrentTheme(new Silver());
		// If setting the look and feel fails, the failure is ignored.
		try {
			UIManager
					.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
		} catch (Exception e) {

		}
		mainForm = new TilesGenusForm();
		openDBInNewThread();
	}

	protected void openDB() {
		try {
			// Errors while creating or binding the list are shown on the form rather than thrown.
			list = new TileGenusList(20, true);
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
		// The table model reads rows through the list's SelectionInList.
		TilesGenusTableModel tm = new TilesGenusTableModel(
				swingList.getSelectionInList());
		mainForm.getTblGenus().setModel(tm);
		
		// The same listener is given to the table binding and to the navigator bar.
		DatabaseGuiListNavigatorListener nv = new DatabaseGuiListNavigatorListener();
		AimsCustomBinders.bind(mainForm.getTblGenus(), list, nv);
		mainForm.getNavBar().setDbNavigatorListener(nv);

	}

	public void save() {
		// A cell still being edited is committed to the table model first, or its value would not
		// reach saveCur.
		if (mainForm.getTblGenus().isEditing())
			mainForm.getTblGenus().getCellEditor().stopCellEditing();

		list.saveCur();
	}

}
