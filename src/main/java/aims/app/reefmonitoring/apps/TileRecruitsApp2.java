/*
 * Shows the tile recruits of one cruise in an ImprovedAbstractApp window. The class supplies only
 * the list and the table model, and its form, action and open hooks just call the superclass.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.lists.TileRecruitsList2;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.TileRecruitsTM2;

import com.jgoodies.binding.PresentationModel;

import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.ListModel;

public class TileRecruitsApp2 extends ImprovedAbstractApp {

	private Cruise cruise;
	private TileRecruitsList2 list;

	public static void main(String[] args) {
	}

	public TileRecruitsList2 getList() {
		return this.list;
	}

	protected void initList() {
		this.list = new TileRecruitsList2(20);
		// Opens the list for the cruise stored by the constructor.
		this.list.openDB(this.cruise);
	}

	protected void initTableModel(ListModel listModel) {
		// The table model wraps the list model that the caller passes in.
		this.tableModel = new TileRecruitsTM2(listModel);
	}

	public TileRecruitsApp2(JFrame calledBy, Cruise cruise)
			throws HeadlessException {
		super(calledBy);
		setTitle("TileRecruitsApp2");

		this.cruise = cruise;

		
	}

	protected void customBind(SwingList swingList) {
		super.customBind(swingList);
		PresentationModel pm = new PresentationModel(swingList.getSelectionInList());
	}
	
	protected void initForm() {
		super.initForm();
	}
	
	protected void initActions() {
		super.initActions();
	}
	
	protected void afterOpenDB() {
		super.afterOpenDB();
	}
	

}
