/*
 * Shows vpoint count transects for one cruise in a table through the hooks of ImprovedAbstractApp.
 * initList creates a VpointCountTransectsList and opens it for the cruise, and initTableModel
 * wraps the list model in a VpointCountTransectsTableModel. The other overrides only delegate to
 * the superclass; afterOpenDB also prints a message, and main does nothing.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.lists.VpointCountTransectsList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.VpointCountTransectsTableModel;

import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.ListModel;

public class VpointCountTransectsApp extends ImprovedAbstractApp {

	Cruise cruise;

	public static void main(String[] args) {

	}

	VpointCountTransectsList list;

	@Override
	public VpointCountTransectsList getList() {
		return this.list;
	}

	protected void initList() {
		list = new VpointCountTransectsList(20);
		// Loads the transects for the cruise stored by the constructor.
		list.openDB(cruise);

	}
	
	protected void initTableModel(ListModel listModel) {
		tableModel = new VpointCountTransectsTableModel(listModel);
	}

	
	

	public VpointCountTransectsApp(JFrame jFrame, Cruise cruise)
			throws HeadlessException {
		super(jFrame);
		setTitle("VpointCountTransectsApp");
		this.cruise = cruise;
	}

	@Override
	protected void customBind(SwingList swingList) {
		super.customBind(swingList);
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
		System.out.println("opening vcr");

	}
	
}
