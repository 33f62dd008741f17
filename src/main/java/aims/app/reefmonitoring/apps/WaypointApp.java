/*
 * Shows a window for reconciling GPS waypoints against the cruise's database waypoints. The
 * constructor builds the form and both lists and wires the buttons, then calls openDBInNewThread,
 * inherited from AbstractApp. The openDB override loads and binds the database list, and
 * afterOpenDB shows the window. GPS waypoints come in from the device or through read, are bound
 * to their own table, and are matched against the database list. The action buttons then apply the
 * matches or pair rows by hand, and save writes the database rows.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.gui.WaypointForm;
import aims.app.reefmonitoring.lists.GpsWaypointList;
import aims.app.reefmonitoring.lists.WaypointList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.GpsWaypointTableModel;
import aims.app.reefmonitoring.tablemodels.WaypointsTableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class WaypointApp extends AbstractApp{
	
	/**
	 * Holds both tables, both navigators, the COM port field and the action buttons.
	 */
	private WaypointForm mainForm;
	/**
	 * Device-side list, refilled by each download or read and matched against the database-side
	 * list.
	 */
	private GpsWaypointList gpsWaypointList;
	/**
	 * Database-side list, loaded in openDB for the current cruise.
	 */
	private WaypointList list;
	private PresentationModel model;
	/**
	 * Supplies the COM port used for downloads and the context for loading the database list.
	 */
	private Cruise cruise;
	
	public static void main(String[] args) {
		System.setProperty("ApplicationName", "Reefmon Waypoints Java Application");
		// Cruise settings are read before the window is built so the constructor can pass them on
		// to openDB and the COM port binding.
		Cruise cruise = Cruise.readCruise();
         	new WaypointApp(null, cruise);
	}
	
    /**
     * Get the main form.
     */
    public WaypointForm getMainForm(){
        return mainForm;
    }	

    /**
     * Get the  Waypoint list.
     */
    public WaypointList getList(){
        return list;
    }
    
    public AimsJTable getMainTable(){
        return getMainForm().getTblWaypoints();
    }
    
	/**
	 * Order matters: mainForm must exist before initActions registers listeners on its buttons,
	 * and list must exist before openDBInNewThread leads to openDB. The look and feel is set
	 * before the form is built so its components take it up.
	 */
	public WaypointApp(JFrame calledBy, Cruise cruise) {
		super(calledBy);
		this.cruise = cruise;

        PlasticLookAndFeel.setMyCurrentTheme(new Silver());
		try {
			UIManager.setLookAndFeel( "com.jgoodies.looks.plastic.PlasticXPLookAndFeel" );
		} catch (Exception e) {

		}
		
		mainForm = new WaypointForm();
		list = new WaypointList(20);
        this.initActions(); 
        gpsWaypointList = new GpsWaypointList(11, 20);
		mainForm.init();
        openDBInNewThread();
    }	
	
	/**
	 * Download from GPS 
	 */
		
	private void downloadFromGps(){
		// The port is read from the cruise on each click, so a change made in the bound COM port
		// field applies to the next download.
		gpsWaypointList.setComport(cruise.getComPort());
		gpsWaypointList.getFromGps();
		// The table is rebound after every download so it wraps the newly filled list; matching
		// then runs against the database rows.
		bindGpsWaypoints();
		gpsWaypointList.matchToDb(list);
	}

	
	/**
	 * Bind cruise object
	 */
	private void bindCruise(){
        // Two-way binding: typing in the COM port field updates the cruise's comPort property,
        // which downloadFromGps reads.
        model = new PresentationModel(cruise);
        Bindings.bind(mainForm.getEdComPort(), model.getModel("comPort"));
	}
	
    /**
     * Bind the master list to the user interface.
     */
    private void bindWaypoints(){
        // If list is null the table and navigator stay unbound.
        if (list != null) {
            SwingList swingList;
            swingList = (SwingList)list.getGuiList();

            // The table model wraps the list's selection model, so the selected row and the list's
            // current record move together.
            WaypointsTableModel tm = new WaypointsTableModel(swingList.getSelectionInList());
            mainForm.getTblWaypoints().setModel(tm);
            DatabaseGuiListNavigatorListener nv = new DatabaseGuiListNavigatorListener();
            // The same listener is given to the binder and the navigator, so the navigator buttons
            // drive this table and list.
            AimsCustomBinders.bind(mainForm.getTblWaypoints(), list, nv);
            //bind the navigator to the new model
            mainForm.getNavWaypoints().setDbNavigatorListener(nv);
        }    	
    }

    /**
     * Same binding as bindWaypoints, but for the GPS table. It runs after each download or read,
     * and it calls mainForm.init again afterwards.
     */
    private void bindGpsWaypoints(){
        if (gpsWaypointList != null) {
            SwingList swingList;
            swingList = (SwingList)gpsWaypointList.getGuiList();

            GpsWaypointTableModel tm = new GpsWaypointTableModel(swingList.getSelectionInList());
            mainForm.getTblGpsWaypoints().setModel(tm);
            DatabaseGuiListNavigatorListener nv = new DatabaseGuiListNavigatorListener();
            AimsCustomBinders.bind(mainForm.getTblGpsWaypoints(), gpsWaypointList, nv);
            //bind the navigator to the new model
            mainForm.getNavGpsWaypoints().setDbNavigatorListener(nv);
            mainForm.init();
        }    	
    }
    
    
    /**
     * Read the waypoints.
     */
        
	private void read(){
		// Same sequence as downloadFromGps: fill, rebind, then match.
		gpsWaypointList.readGpsWaypointList();
		bindGpsWaypoints();
		gpsWaypointList.matchToDb(list);
	}
	
	/**
	 * Write the waypoints.
	 */
	
	private void write(){
		gpsWaypointList.writeGpsWaypointList();
	}
	
	private void autoMatch(){
		gpsWaypointList.matchToDb(list);
	}

	private void doAll(){
		// Applies the pending database action of every GPS row, then rematches so the rows reflect
		// the changed database list.
		gpsWaypointList.doAllDbActions(list);
		gpsWaypointList.matchToDb(list);
	}
	
	private void doThis(){
		// Applies only the current GPS row's action, then advances both lists one row so repeated
		// clicks walk them in step.
		gpsWaypointList.doThisDbAction(list);
		gpsWaypointList.next();
		list.next();
	}
	
	private void manualMatch(){
		// Pairs the current GPS waypoint with the current database waypoint. Both lists then
		// advance, so the user lines up each pair before clicking.
		gpsWaypointList.getCurrent().manualMatchToDb(list.getCurrent());
		gpsWaypointList.next();
		list.next();
	}
	
    /**
     * Each listener catches any exception and shows it in a dialog over the form, so a failure in
     * one action leaves the window usable.
     */
    public void initActions() {
		mainForm.getBtnFromGps().addActionListener(new FromGpsAction());
		mainForm.getBtnRead().addActionListener(new ReadAction());
		mainForm.getBtnWrite().addActionListener(new WriteAction());
		mainForm.getBtnManualMatch().addActionListener(new ManualMatchAction());
		mainForm.getBtnDoAll().addActionListener(new DoAllAction());
		mainForm.getBtnDoThis().addActionListener(new DoThisAction());
    } 
    
    /**
     * Save action
     */
    public void save(){
        // Do All, Do This and Manual Match change or add rows anywhere in the list; saveThis
        // writes only those that are new or changed.
        for (int i = 0; i < list.getCount(); i++)
            list.saveThis(i);
    }    
    
    protected void openDB(){
        // The database rows are loaded before binding so the table model wraps the loaded list.
        list.openDB(cruise);
        bindCruise();
        bindWaypoints();
    }
    
    protected void afterOpenDB(){
        setContentPane(mainForm);
        pack();
        setDefaultCloseOperation(
        	JFrame.DISPOSE_ON_CLOSE
        );
        show();
        // Maximising comes after show and pack, so pack's size is replaced by full screen.
        setExtendedState(JFrame.MAXIMIZED_BOTH);
    } 
    
    private class FromGpsAction implements ActionListener{
        public void actionPerformed(ActionEvent e){
        	System.out.println("From Gps");
        	try {
				downloadFromGps();
			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex,mainForm);
			}
        }
    }
    
    private class ReadAction implements ActionListener{
        public void actionPerformed(ActionEvent e){
        	System.out.println("Read");
        	try {
				read();
			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex,mainForm);
			}
        }
    }

    private class WriteAction implements ActionListener{
        public void actionPerformed(ActionEvent e){
        	System.out.println("Write");
        	try {
        		write();
			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex,mainForm);
			}
        }
    }
    
    private class AutoMatchAction implements ActionListener{
        public void actionPerformed(ActionEvent e){
        	System.out.println("Auto Match");
        	try {
				autoMatch();
			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex,mainForm);
			}
        }
    }

    private class ManualMatchAction implements ActionListener{
        public void actionPerformed(ActionEvent e){
        	System.out.println("Manual Match");
        	try {
				manualMatch();
			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex,mainForm);
			}
        }
    }
    
    private class DoAllAction implements ActionListener{
        public void actionPerformed(ActionEvent e){
        	System.out.println("Do ALl");
        	try {
				doAll();
			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex,mainForm);
			}
        }
    }
    

    private class DoThisAction implements ActionListener{
        public void actionPerformed(ActionEvent e){
        	System.out.println("Do This");
        	try {
				doThis();
			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex,mainForm);
			}
        }
    }

}
