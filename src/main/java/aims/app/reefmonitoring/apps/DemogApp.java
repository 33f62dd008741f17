/*
 * Shows and edits demography records as a crosstab table, either for one sample or, when all is
 * true, for the whole cruise. The constructor builds the form and both lists and ends with
 * openDBInNewThread. openDB loads the genus lookup and the records and then binds the table, combo
 * boxes and observer field; afterOpenDB shows the window maximised. The crosstab is built from the
 * demography list, so that list is loaded first. Saving also writes the sample type records when
 * one sample is shown.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.gui.DemogForm;
import aims.app.reefmonitoring.lists.BenthosList;
import aims.app.reefmonitoring.lists.DemogCrosstabList;
import aims.app.reefmonitoring.lists.DemogList;
import aims.app.reefmonitoring.lookups.BenthicGenusLookup;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.DemogCrosstabRow;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;
import aims.app.reefmonitoring.tablemodels.DemogTableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

import javax.swing.JFrame;
import javax.swing.UIManager;

import net.sf.fjreport.tableprint.PageTablePrint;

public class DemogApp extends AbstractApp {
	private DemogForm mainForm;
	private DemogList demogList;
	private DemogCrosstabList crosstabList;
	private PresentationModel model;
    private PresentationModel sampleTypeModel;
	private SamplePM sample;
	private Cruise cruise;
	/**
	 * Stays null when all is true, and save then skips the sample-type update.
	 */
	private SampleTypesPM sampleType = null;
	private boolean all;

	public DemogForm getMainForm() {
		return mainForm;
	}

	/**
	 * Returns the crosstab list that the table shows, not the raw demography list.
	 */
	public DemogCrosstabList getList() {
		return crosstabList;
	}

	public AimsJTable getMainTable() {
		return getMainForm().getTblDemog();
	}

	public DemogApp(JFrame calledBy, Cruise cruise, SamplePM sample, boolean all) {
		super(calledBy);
		this.sample = sample;
		this.cruise = cruise;
		this.all = all;

		PlasticLookAndFeel.setMyCurrentTheme(new Silver());
		try {
			UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
		} catch (Exception e) {
		}

		mainForm = new DemogForm();
		// The observer belongs to a single sample's type, so the field is hidden in whole-cruise
		// mode.
		mainForm.getEdObserver().setVisible(!all);

		demogList = new DemogList(21);
		crosstabList = new DemogCrosstabList(20);

		initActions();

		openDBInNewThread();
	}

	private void initActions() {
		mainForm.getBtnPrint().addActionListener(new PrintAction());
	}

	protected void afterOpenDB() {
		setContentPane(mainForm);
		pack();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		show();

		setExtendedState(JFrame.MAXIMIZED_BOTH);
	}

	protected void openDB() {
		try {
			BenthicGenusLookup.populate(GlobalParamaters.getDATABASE_CONNECTION_PARAMS());

			// "all" shows the demography of the whole cruise instead of a single sample
			if (all) {
				// In whole-cruise mode the records come from the cruise, and the crosstab receives
				// null instead of sample types.
				demogList.openDBForCruise(cruise, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
				crosstabList.init(demogList, null);
			} else {
				demogList.openDB(sample, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
				// Kept so save can write the sample types back and bind can bind the observer
				// field.
				sampleType = demogList.getSampleType();
				crosstabList.init(demogList, demogList.getSampleType().getSampleTypes());
			}
			// bind must come after loading, because it reads the crosstab's GUI list and
			// sampleType.
			bind();
			mainForm.initialise();
		} catch (Exception e) {
			// On failure the form stays unbound, but focus is still reset below.
			AimsSwingErrorHandler.ErrorMessage(e, mainForm);
		}
        mainForm.resetFocus();
	}

	/**
	 * The paper is 522 by 841 points with the printable area starting at 20,20 and measuring 500
	 * by 820. That leaves margins of 20 on the left and top, 2 on the right (522-520) and 1 at the
	 * bottom (841-840).
	 */
	protected void print() {
		PageFormat pf = new PageFormat();
		Paper pp = new Paper();
		pp.setSize(522, 841);
		pp.setImageableArea(20, 20, 500, 820);
		pf.setPaper(pp);
		pf.setOrientation(PageFormat.PORTRAIT);

		PageTablePrint printer = new PageTablePrint();
		printer.packTable(mainForm, "Demography Table", mainForm.getTblDemog(), pf);
		printer.preview();
	}

	/**
	 * The table and both combo boxes share one SelectionInList, so the combos edit whichever
	 * crosstab row is selected.
	 */
	private void bind() {
		SampleInfoBarBinder.bind(sample, mainForm.getSampleInfoBar1());

		SwingList swingList = (SwingList) crosstabList.getGuiList();
		DemogTableModel tm = new DemogTableModel(swingList.getSelectionInList());
		mainForm.getTblDemog().setModel(tm);

		ThisNavigatorListener nv = new ThisNavigatorListener();

		// The same navigator listener serves the table and the navigation bar, so adding a row
		// from either one resets focus.
		AimsCustomBinders.bind(mainForm.getTblDemog(), crosstabList, nv);

		mainForm.getNavBar().setDbNavigatorListener(nv);

		// A PresentationModel over a SelectionInList follows the current selection as its bean.
		model = new PresentationModel(swingList.getSelectionInList());

		SelectionInList genusSelectionList = new SelectionInList(BenthicGenusLookup.getList(), model.getModel(DemogCrosstabRow.PROPNAME_GENUS_NAME));
		Bindings.bind(mainForm.getCbGenus(), genusSelectionList);

		// Benthos codes come from BenthosList.getCodeList with the argument 10 and the current
		// connection parameters.
		SelectionInList benthosSelectionList = new SelectionInList(BenthosList.getCodeList(10, GlobalParamaters.getDATABASE_CONNECTION_PARAMS()), model.getModel(DemogCrosstabRow.PROPNAME_BENTHOS_CODE));
		Bindings.bind(mainForm.getCbBenthos(), benthosSelectionList);

		// In whole-cruise mode sampleType is null, so this model has no bean; the observer field
		// is hidden in that case.
		sampleTypeModel = new PresentationModel(sampleType);
        Bindings.bind(mainForm.getEdObserver(), sampleTypeModel.getModel("observer"));
	}

	public void save() {
		super.save();

		// Sample types are written immediately, after the base save, and only in single-sample
		// mode.
		if (sampleType != null)
			GlobalParamaters.getDATABASE_OPERATIONS().updateImmediate(sampleType.getSampleTypes());
	}

	/**
	 * Wraps add so that focus returns to the form afterward and any error is shown in a dialog
	 * instead of being thrown to the navigator.
	 */
	private class ThisNavigatorListener extends DatabaseGuiListNavigatorListener {
		public void add() {
			try {
				super.add();
				mainForm.resetFocus();
			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}
		}
	}

	private class PrintAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			System.out.println("PRINT");
			try {
				// Saves the current demography record before the preview is built; a failure in
				// either step is shown in a dialog.
				demogList.saveCur();
				print();
			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}
		}
	}
}
