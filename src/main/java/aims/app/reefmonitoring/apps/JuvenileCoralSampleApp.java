/*
 * Edits juvenile coral sample site descriptions for one sample, or for the whole cruise when no
 * sample is given, in an ImprovedAbstractApp table window with a sample info bar on top.
 * customBind fills three combo columns from fixed word lists. afterOpenDB adds a row when the list
 * opens empty, so there is always one to edit.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SampleInfoBar;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.lists.JuvenileCoralSampleTypesList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.tablemodels.JuvenileCoralSampleTM;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.HeadlessException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.ListModel;

public class JuvenileCoralSampleApp extends ImprovedAbstractApp {
	private SamplePM sample;
	private SampleInfoBar sampleInfoBar;
	private Cruise cruise;
	private JuvenileCoralSampleTypesList list;

	public static void main(String[] args) {
	}
	protected void initList() {
		list = new JuvenileCoralSampleTypesList(20);
		if (sample == null) list.openDB(cruise);
		else list.openDB(sample);
	}
	public JuvenileCoralSampleTypesList getList() {
		return list;
	}
	protected void initTableModel(ListModel listModel) {
		tableModel = new JuvenileCoralSampleTM(listModel);
	}
	public JuvenileCoralSampleApp(JFrame jFrame, SamplePM sample, Cruise cruise) throws HeadlessException {
		super(jFrame);
		setTitle("JuvenileCoralSampleApp");
		this.sample = sample;
		this.cruise = cruise;
	}
	protected void customBind(SwingList swingList) {
		super.customBind(swingList);
		PresentationModel model = new PresentationModel(swingList.getSelectionInList());

		getMainTable().setInitialColumn(2);
		
		List<String> slopeList = new ArrayList<String>();
		// The leading empty entry lets a slope be left blank, and complexityList starts the same
		// way.
		slopeList.add("");
		slopeList.add("Flat");
		slopeList.add("Moderate");
		slopeList.add("Steep");
		slopeList.add("Vertical");
		slopeList.add("Broken");
		slopeList.add("Variable");
		
		List<String> complexityList = new ArrayList<String>();
		complexityList.add("");
		complexityList.add("Low");
		complexityList.add("Moderate");
		complexityList.add("High");
		
		// One slope list backs two columns: column 3 writes slopeTransect and column 4 writes
		// slope5m of the selected row, while column 5 writes complexity5m.
		SelectionInList slopes5m = new SelectionInList(slopeList, model.getModel("slope5m"));
		SelectionInList slopesTransect = new SelectionInList(slopeList, model.getModel("slopeTransect"));
		SelectionInList complexity5m = new SelectionInList(complexityList, model.getModel("complexity5m"));
		
	  	AimsCustomBinders.bindComboBox(getMainTable(), 3, slopesTransect);
	  	AimsCustomBinders.bindComboBox(getMainTable(), 4, slopes5m);
	  	AimsCustomBinders.bindComboBox(getMainTable(), 5, complexity5m);

	  	// sampleInfoBar comes from initForm, so that hook must have run before this one.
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
		// For example, a sample with no rows yet gets one new row, so the table is not empty when
		// it opens.
		if (getList().getCount() == 0) getList().add();
	}
}
