package aims.app.reefmonitoring.apps;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.gui.TilesForm;
import aims.app.reefmonitoring.lists.TilesList;
import aims.app.reefmonitoring.tablemodels.TilesTableModel;
import aims.app.reefmonitoring.tablemodels.TilesTableModelHelper;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Editor for the tile records of a single sample.
 */
public class TilesApp extends AbstractApp {

	private TilesForm mainForm;

	private TilesList list;

	private PresentationModel model;

    private SampleTypes sample;

	/**
	 * Gets the mainForm attribute of the TilesApp object
	 * 
	 * @return The mainForm value
	 */
	public TilesForm getMainForm() {
		return mainForm;
	}

	/**
	 * Gets the list attribute of the TilesApp object
	 * 
	 * @return The list value
	 */
	public TilesList getList() {
		return list;
	}

	/**
	 * Gets the mainTable attribute of the TilesApp object
	 * 
	 * @return The mainTable value
	 */
	public AimsJTable getMainTable() {
		return getMainForm().getTblTiles();
	}

	/**
	 * Constructor for the TilesApp object
	 *
	 * @param calledBy
	 *            the calling frame
	 * @param sample
	 *            the sample whose tiles are shown
	 */
	public TilesApp(JFrame calledBy, SampleTypes sample) {
		super(calledBy);
        this.sample = sample;
        
		PlasticLookAndFeel.setMyCurrentTheme(new Silver());
		try {
			UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
		} 
        catch (Exception e) {}
		mainForm = new TilesForm();
		list = new TilesList(20);    
		openDBInNewThread();
	}

	protected void openDB() {
		try {
            // A null sample fails here and is reported; nothing is bound then.
            list.openDB(sample.getSampleId());
           	bindTiles();            
            mainForm.initialise();
		} 
        catch (Exception e) {
			AimsSwingErrorHandler.ErrorMessage(e, mainForm);
		}
        
        // These run even when opening failed.
        mainForm.resetFocus();
        list.first();
	}

	protected void afterOpenDB() {
        setContentPane(mainForm);
        // make sure the sample has at least 18 tile records
        while (getList().getCount() < 18) {
            getList().add();
            getList().saveCur();
        }
        pack();
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		show();
		
        // resize the window
        setExtendedState(MAXIMIZED_BOTH);                
	}

	private void bindTiles() {
	
        //Bind sample bar
        SampleInfoBarBinder.bind(sample.getSample(), mainForm.getMasterSampleInfoBar1());
        
		//bind table
        SwingList swingList = (SwingList)list.getGuiList();
		TilesTableModel tm = new TilesTableModel(swingList.getSelectionInList(), 
                                    new TilesTableModelHelper());
		mainForm.getTblTiles().setModel(tm);
	    
        // The subclass resets focus after adding and reports add errors in a dialog.
        DatabaseGuiListNavigatorListener nv = new TilesNavigatorListener();
	    AimsCustomBinders.bind(mainForm.getTblTiles(), list, nv);
	   
        
        //bind the presentation model
        model = new PresentationModel(swingList.getSelectionInList());
        mainForm.getNavBar().setDbNavigatorListener(nv);
        
	}
    
    private class TilesNavigatorListener extends DatabaseGuiListNavigatorListener {

        public void add() {
            try {
                super.add();    
                mainForm.resetFocus();
            }
            catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }
        }
        
    }
}
