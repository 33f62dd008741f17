/*
 * Edits fish count records either for one sample or for a whole cruise, depending on whether
 * sampleTypes is null. With sample types, openDB loads that sample's counts, and bind uses the
 * full FishCountsTableModel and binds the genus and species combos. Without them, openDB loads the
 * cruise, bind uses FishCountsBriefTableModel, and those combos stay unbound. The fish code and
 * genus lookups are populated in openDB before bind reads them. The print button builds an RReport
 * from the main table's current contents.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.gui.FishCountsForm;
import aims.app.reefmonitoring.lists.FishCodesList;
import aims.app.reefmonitoring.lists.FishCountsList;
import aims.app.reefmonitoring.lookups.FishGenusLookup;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.MultiTransectSampleType;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.tablemodels.FishCountsBriefTableModel;
import aims.app.reefmonitoring.tablemodels.FishCountsTableModel;

import com.java4less.rreport.RAimsReport;
import com.java4less.rreport.RArea;
import com.java4less.rreport.RField;
import com.java4less.rreport.RJTable;
import com.java4less.rreport.RObject;
import com.java4less.rreport.RReportWindow;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.table.TableModel;

public class FishCountsApp extends AbstractApp
{
	private FishCountsForm mainForm;
	private FishCountsList list;

	private com.jgoodies.binding.PresentationModel model;
	
	private SamplePM sample;
	/**
	 * A null value selects the cruise-wide mode; openDB, afterOpenDB and bind each test it and
	 * must stay in agreement.
	 */
	private SampleTypes sampleTypes;
	
	private Cruise cruise;
	
	/**
	 * These are the only values offered in the sample type combo, and the bound sampleType
	 * property is written from this array.
	 */
	private static final String[] SAMPLE_TYPES = new String[] { "FISH01", "FISH05" };

	/**
	 * Typed as TableModel because it holds one of two table models, depending on the mode.
	 */
	private TableModel	tm;
	
	
	public FishCountsApp(JFrame calledBy, SamplePM sample, SampleTypes sampleTypes, Cruise cruise)
    {
        super(calledBy);

        this.sample = sample;
        this.sampleTypes = sampleTypes;
        this.cruise = cruise;

        
        com.jgoodies.looks.plastic.PlasticLookAndFeel.setMyCurrentTheme(new com.jgoodies.looks.plastic.theme.Silver());
        try
        {
            javax.swing.UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
        }
        catch (Exception e){}

        mainForm 	= new FishCountsForm();
        list 	= new FishCountsList(20);

		initActions();
		
        openDBInNewThread();

    }

	public AimsJTable getMainTable() { return getMainForm().getTblMain(); }


	public FishCountsForm getMainForm()
	{
		return mainForm;
	}

	public FishCountsList getList()
	{
		return list;
	}

	private void initActions()
	{
		mainForm.getBtnPrint().addActionListener(new PrintAction());
	}

	protected void openDB()
	{
			try
			{
				// population of lookups
				FishCodesList.populate();
				FishGenusLookup.populate();
				
				new MultiTransectSampleType();

				// A non-null sampleTypes opens the counts for the given sample; otherwise all
				// counts for cruise are loaded.
				if (sampleTypes != null)
					list.openDB(sample, sampleTypes);
				else
					list.openDBForCruise(cruise);
				bind();

			} catch (Exception e)
			{
				AimsSwingErrorHandler.ErrorMessage(e, mainForm);
			}
	}

	protected void afterOpenDB()
	{
		mainForm.initialise();

		// The genus and species combos are initialised only in sample mode, matching bind, which
		// binds them only when sampleTypes is non-null.
		if (sampleTypes != null)
			mainForm.iniGenusSpeciesCombos();

		setContentPane(mainForm);
		pack();
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		show();
		setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);

	}

	// copies each item's name into its fieldName
	private static void fixRReportBug(RArea area) {
		java.util.Vector<RObject> vItems = area.items;
		Iterator it = vItems.iterator();
		while(it.hasNext()){
			RObject item = (RObject) it.next();
			item.fieldName = item.name;
		}
	}
	
	public void print() {
		RAimsReport rep = new RAimsReport(this);

		RReportWindow Win = new RReportWindow(rep, this);
		// The report table is built from the live main table, so it prints the rows and columns
		// the current table model exposes.
		RJTable RT = new RJTable(getMainTable(), 0, 0, 8, .3, .3);
		RT.detailFont = new Font("Arial", 0, 8);
		RT.headerFont = new Font("Arial", 0, 8);
		RT.createAreas();

		RArea aR;

		// adding header and detail managed by RJTable
		rep.addArea(RT.getDetailArea());

		rep.addArea(RT.getHeaderArea());

		// This set the number of columns
		RT.getHeaderArea().columns = 2;
		RT.getDetailArea().columns = 2;

		// Picking up the new fields and customizing
		java.util.Vector<RField> vItems = RT.getHeaderArea().items;

		// These fixed item indexes assume the header area holds at least six items; a table
		// producing fewer would throw IndexOutOfBoundsException here.
		vItems.get(4).Align = 0;
		vItems.get(5).Align = 0;
		// The same for detail area, but only changing the rows, not the header
		vItems = RT.getDetailArea().items;

		// Only the detail item at index 3 is doubled in width; the header item at the same index
		// keeps its width.
		vItems.get(3).width = vItems.get(3).width * 2;
	

		vItems.get(4).Align = 0;
		vItems.get(5).Align = 0;

		rep.prepare();
		
		// Applied only to the detail area, after prepare and before any area is printed, so the
		// header items keep their own fieldName values.
		fixRReportBug(RT.getDetailArea());

		aR = RT.getHeaderArea();
		// The header is printed before the detail, and endReport follows both before the window is
		// shown.
		rep.printArea(aR);

		aR = RT.getDetailArea();
		rep.printArea(aR);


		rep.endReport();

		Win.show();
	}


	private void bind()
	{
		SwingList swingList = (SwingList)list.getGuiList();

		if (sampleTypes != null) {
			// In sample mode the table gets genus and species support, and its model gets a
			// reference back to the table through setParent. The cruise mode turns that support
			// off.
			mainForm.getTblMain().setGenusSpecies(true);
			tm = new FishCountsTableModel(swingList.getSelectionInList());
			((FishCountsTableModel)tm).setParent(mainForm.getTblMain());
		}
		else {
			mainForm.getTblMain().setGenusSpecies(false);
			tm = new FishCountsBriefTableModel(swingList.getSelectionInList());
		}

		mainForm.getTblMain().setModel(tm);

//********** custom binders
		ThisNavigatorListener nv = new ThisNavigatorListener();
		nv.setAddInMiddle(true);

		AimsCustomBinders.bind(mainForm.getTblMain(), list, nv);
		mainForm.getNavBar().setDbNavigatorListener(nv);


// ************  detail form
		model = new PresentationModel(swingList.getSelectionInList());

		SelectionInList fishCodeSelectionList = new SelectionInList(FishCodesList.getList(), model.getModel("fishCode"));
		Bindings.bind(mainForm.getCbFishCode(), fishCodeSelectionList);

		SelectionInList typeSelectionList = new SelectionInList(SAMPLE_TYPES, model.getModel("sampleType"));
		Bindings.bind(mainForm.getCbSampleType(), typeSelectionList);

		// Genus and species are bound only in sample mode; in cruise mode those combos stay
		// unbound.
		if (sampleTypes != null) {
			SelectionInList genusSelectionList = new SelectionInList(FishGenusLookup.getList(), model.getModel("genus"));
			Bindings.bind(mainForm.getCbGenus(), genusSelectionList);

	    	SelectionInList speciesSelectionList = new SelectionInList(model.getModel("speciesStringList"), model.getModel("species"));
	    	Bindings.bind(mainForm.getCbSpecies(), speciesSelectionList);
		}
	}

	private class ThisNavigatorListener extends DatabaseGuiListNavigatorListener
	{
		public void add()
		{
			try{
			super.add();
			} catch (Exception ex)
			{
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}

		}


	}


	private class PrintAction implements ActionListener
	{
	 	/**
	 	 * Any exception raised while building or showing the report is shown in a dialog over the
	 	 * form.
	 	 */
	 	public void actionPerformed(ActionEvent e)
    	{

    		System.out.println("PRINT");

    		try
    		{
    		  	FishCountsApp.this.print();

    		} catch (Exception ex)
    		{
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}

    	}
 	}

}
