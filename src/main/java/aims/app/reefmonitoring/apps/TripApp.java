/*
 * Shows the trips of one cruise in a table through the hooks of ImprovedAbstractApp: initList
 * opens a TripList for the cruise, and initTableModel wraps the list model in a TripTableModel.
 * The remaining overrides only delegate to the superclass. On dispose, the cruise code of the
 * current trip is copied back into the Cruise object passed in, so the caller can read it.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.lists.TripList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.TripTableModel;

import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.ListModel;

public class TripApp extends ImprovedAbstractApp {

	Cruise cruise;

	
	private TripList list;

	public static void main(String[] args) {

	}

	@Override
	public TripList getList() {
		return this.list;
	}

	protected void initList() {
		list = new TripList(20);
		// Opens the trips for the cruise stored by the constructor.
		list.openDB(cruise);
		
	}
	
	protected void initTableModel(ListModel listModel) {
		tableModel = new TripTableModel(listModel);
	}


	public TripApp(JFrame jFrame, Cruise cruise)
			throws HeadlessException {
		super(jFrame);
		setTitle("TripApp");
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


	@Override
	protected void customDispose() {
		// With an empty list the Cruise object is left unchanged.
		if(list.isEmpty() == false) {
			cruise.setCruiseCode(list.getCurrent().getCruiseCode());
		}
		super.customDispose();
	}

}
