/*
 * A point-by-point photo transect window for observer comparison data. openDB builds the vpoint
 * code tree for the cruise, opens the underlying list for the chosen sample types, fills the
 * cross-tab list from it, selects the first row and then calls bind. bind attaches the cross-tab
 * table, a selection listener that notifies the photo transect app, the code tree, and text and
 * radio fields backed by sampleTypes and the app's own model. openPhoto opens the file named by
 * the current cross-tab row.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.SwingList;
import aims.app.phototransect.AbstractPhotoTransectApp;
import aims.app.phototransect.VpointCodeLookup;
import aims.app.reefmonitoring.lists.ObCompCrossTabList;
import aims.app.reefmonitoring.lists.RMVpointCodeIterator;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;
import aims.app.reefmonitoring.tablemodels.ObCompCrosstabTableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.tree.DefaultTreeModel;

public class ObCompPbpApp
   extends PhotoTransectApp
   {

	/**
	 * Cross-tab rows shown in the main table; init in openDB fills them from the base list.
	 */
	private ObCompCrossTabList crosstabList = new ObCompCrossTabList(20);
	protected ObCompCrosstabTableModel crosstabTableModel;
	
	/**
	 * Set by openDB before bind reads its root node for the code tree.
	 */
	VpointCodeLookup vpointCodeLookup;
	
	public ObCompPbpApp(JFrame calledBy, SampleTypesPM sampleTypes, Cruise cruise)
	{
		super(calledBy, sampleTypes, cruise, null);
	}


	protected void bind()
	{
		SampleInfoBarBinder.bind(sampleTypes, getMainForm().getSampleInfoBar());

		SwingList swingList = (SwingList) crosstabList.getGuiList();
		//bind up the table

		List<String> sampleIds = crosstabList.getSampleIds();
		
		// The table model takes the cross-tab selection together with the sample ids read from the
		// cross-tab list.
		crosstabTableModel = new ObCompCrosstabTableModel(swingList.getSelectionInList(), sampleIds);

		this.getMainTable().setModel(crosstabTableModel);

		DatabaseGuiListNavigatorListener nv = new DatabaseGuiListNavigatorListener();

		AimsCustomBinders.bind(getMainTable(), crosstabList, nv);

		// Every change of the selected cross-tab row is reported to the photo transect app through
		// this listener.
		swingList.getSelectionInList().getSelectionHolder().addValueChangeListener(new
				AbstractPhotoTransectApp.PhotoPropertyChangeListener(this));

		this.getPhotTransectControlPanel().getCodeTree().setModel(new DefaultTreeModel(vpointCodeLookup.getRootNode().getNode()));

	    // These fields edit properties of the chosen sample types, not of the selected row.
	    PresentationModel sModel = new PresentationModel(sampleTypes);
	 	  	
	    Bindings.bind((JTextField) this.getPhotTransectControlPanel().
	                 getEdDirectory(),
	                 (ValueModel) sModel.getModel("videoFileName"));

	  Bindings.bind((JTextField)this.getPhotTransectControlPanel().
	                  getEdPanSlatePhotos(),
	                  (ValueModel) sModel.getModel("slatePanPhotos"));
	 	    
	    // Brightener, zoom factor and zoom point are properties of the app's own model.
	    PresentationModel pModel = new PresentationModel(getModel());

	    Bindings.bind((JTextField)this.getPhotTransectControlPanel().
	                  getEdBrightener(),
	                  (ValueModel) pModel.getModel("brightener"));


	    Bindings.bind((JTextField)this.getPhotTransectControlPanel().
	                  getEdZoom(),

	                  (ValueModel) pModel.getModel("zoomFactor"));

	    // Each radio button writes its own string into zoomPoint when chosen and is selected when
	    // zoomPoint holds that string; for example Rb3 corresponds to "2" and RbNone to "none".
	    Bindings.bind(this.getPhotTransectControlPanel().
	                  getRbNone(),

	                  pModel.getModel("zoomPoint"), "none"

        );

	    Bindings.bind(this.getPhotTransectControlPanel().getRb1(),
	                  pModel.getModel("zoomPoint"), "0");

	    Bindings.bind(this.getPhotTransectControlPanel().getRb2(),
	                  pModel.getModel("zoomPoint"), "1");

	    Bindings.bind(this.getPhotTransectControlPanel().getRb3(),
	                  pModel.getModel("zoomPoint"), "2");

	    Bindings.bind(this.getPhotTransectControlPanel().getRb4(),
	                  pModel.getModel("zoomPoint"), "3");

	    Bindings.bind(this.getPhotTransectControlPanel().getRb5(),
	                  pModel.getModel("zoomPoint"), "4");



		
		// GUI events are switched on only at the end, once every binding above is in place.
		guiEventsEnabled = true;
	}


	protected void openDB()
	{
		System.out.println("Point By Point OpenDB");
		vpointCodeLookup = VpointCodeLookup.getInstance();
		// The code tree is built before the list is opened, because bind needs it afterwards.
		vpointCodeLookup.buildTree(new RMVpointCodeIterator(cruise));
		
		(getList()).openDBObComp(sampleTypes.getSampleTypes(), cruise);
		// Must run after openDBObComp, since the cross-tab rows are built from the opened base
		// list.
		crosstabList.init(getList(), false);
		
		// The first row is selected before bind attaches the table and listeners.
		crosstabList.first();
		
		bind();
		
		getMainForm().initialise();
	}


	protected void openPhoto()
	{
		
		String newFileName = null;
		
		try
		{
			// If the current row or its file name cannot be read, the method returns without
			// opening a photo.
			newFileName = crosstabList.getCurrent().getFileName();
		}
		catch (Exception e)
		{
			return;
		}
		
		openPhoto(newFileName);

	}


}
