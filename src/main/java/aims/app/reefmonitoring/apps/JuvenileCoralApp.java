/*
 * Edits juvenile coral counts for one sample, or for the whole cruise when no sample is given, in
 * an ImprovedAbstractApp table window with a sample info bar on top. customBind turns column 2
 * into a genus combo box fed by BenthicGenusFamilyLookup. It binds columns 1 and 3 to transect
 * number and abundance.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SampleInfoBar;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.lists.JuvenileCoralList;
import aims.app.reefmonitoring.lookups.BenthicGenusFamilyLookup;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.tablemodels.JuvenileCoralTM;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.ListModel;

public class JuvenileCoralApp extends ImprovedAbstractApp {
	private SamplePM sample;
	private Cruise cruise;
	private SampleInfoBar sampleInfoBar;
	private JuvenileCoralList list;
	public static void main(String[] args) {
	}
	public JuvenileCoralApp(JFrame jFrame, SamplePM sample, Cruise cruise) throws HeadlessException {
		super(jFrame);
		setTitle("JuvenileCoralApp");
		this.sample = sample;
		this.cruise = cruise;
		
	}
	protected void initList() {
		// The genus lookup is filled from the cruise's connection settings before the list opens,
		// so the genus combo built in customBind has its choices.
		BenthicGenusFamilyLookup.populate(cruise.getDatabaseConnectionParams());
		list = new JuvenileCoralList(20);
		// A null sample selects the load for the whole cruise.
		if (sample == null) list.openDB(cruise);
		else list.openDB(sample);
	}
	public JuvenileCoralList getList() {
		return list;
	}
	protected void initTableModel(ListModel listModel) {
		tableModel = new JuvenileCoralTM(listModel);
	}
	protected void customBind(SwingList swingList) {
		super.customBind(swingList);
		PresentationModel model = new PresentationModel(swingList.getSelectionInList());
		
		// Picking a genus writes it into the genusName property of the selected row.
		SelectionInList genusSelectionList = new SelectionInList(BenthicGenusFamilyLookup.getList(), model.getModel("genusName"));
		AimsCustomBinders.bindComboBox(getMainTable(), 2, genusSelectionList);
		
	  	AimsCustomBinders.bind(getMainTable(), 1, model.getModel("transectNo"));
	  	AimsCustomBinders.bind(getMainTable(), 3, model.getModel("abundance"));
	  	
	  	// Needs sampleInfoBar, which initForm creates.
	  	SampleInfoBarBinder.bind(sample, sampleInfoBar);
	}
	protected void initForm() {
		super.initForm();
		sampleInfoBar = new SampleInfoBar();
		setTopPan(sampleInfoBar);
	}
	protected void initActions() {
		super.initActions();
	}
	protected void afterOpenDB() {
		super.afterOpenDB();
	}
}
