/*
 * Starts the Reefmon data entry program. main loads the logging configuration and then builds a
 * launcher window that edits a stored Cruise through JGoodies bindings. Each button opens a
 * sub-application and hands it this frame and the same live Cruise object. Every button except
 * Help and Test calls initDb first, which sets the global database and remote server addresses.
 * Closing the window writes the cruise, may warn about a failed database backup, refreshes a
 * materialized view for server databases and ends the JVM.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseLocationList;
import aims.app.generic.db.DbGuiEJBServer;
import aims.app.generic.db.JPAUtil;
import aims.app.generic.db.OliteBackup;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingPleaseWait;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.gui.CruiseForm;
import aims.app.reefmonitoring.gui.HyperlinkLabel;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.remote.ReefmonEJBServer;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.logging.LogManager;

import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Launcher frame whose form fields are bound directly to the loaded Cruise, so sub-applications
 * see edits without a separate save step.
 */
public class CruiseApp extends JFrame 
{
    /**
     * Loaded once in the constructor, edited through cruiseModel, passed to every sub-application
     * and written back in windowClosed.
     */
    private Cruise cruise;
    /**
     * Turns each Cruise bean property into a ValueModel so form components read and write it
     * directly; created in bindCruise.
     */
    private PresentationModel cruiseModel;
    private CruiseForm form;
    
    /**
     * Appears in both the startup log line and the window title.
     */
    private static String VERSION = "3.9.2";

    public static void main(String[] args) {

        try {
            // The classpath is tried first; a null stream is turned into an IOException so one
            // fallback handles both a missing resource and a read failure.
            InputStream stream = Thread.currentThread().getContextClassLoader().getResourceAsStream("greglogging.properties");
            if (stream == null)
                throw new IOException("greglogging.properties not found on classpath");
            LogManager.getLogManager().readConfiguration(stream);
        } catch (IOException e) {
            try {
                // fall back to the logging configuration in the source tree
                System.setProperty("java.util.logging.config.file","src\\greglogging.properties");
                // With no argument, readConfiguration reads the file named by the property set
                // just above, so that property must be set first.
                LogManager.getLogManager().readConfiguration();
            } catch (IOException e1) {
                // If neither source loads, startup still continues and the stack trace is the only
                // report.
                e1.printStackTrace();
            }

        }
        
        // Registers the Swing wait indicator globally before any window or database work can need
        // it.
        GlobalParamaters.setPleaseWait(new SwingPleaseWait());
        // a first argument of "TEST" runs the application in test mode
        boolean test;
        try {
            // An empty args array throws here and the catch yields false; the match is
            // case-sensitive, so "test" also gives false.
            test = args[0].equals("TEST");
        } catch (Exception e) {
            test = false;
        }

        LoggerFactory.LogInfo("Reefmon version " + VERSION);
        // The launcher has no parent window, so null is passed; the constructor builds and shows
        // the frame before returning.
        new CruiseApp(null, test);
        // Routes uncaught event-dispatch-thread exceptions to the named handler class through the
        // AWT system property.
        System.setProperty("sun.awt.exception.handler", "aims.app.generic.gui.AimsSwingExceptionHandler");
    }
    
    /**
     * Applies the look and feel before creating any component, loads the cruise, binds it, wires
     * the buttons and shows the window; test is copied onto the loaded cruise.
     */
    public CruiseApp(JFrame calledBy, boolean test)
    {
        setTitle("Reefmon Data Entry Version: " + VERSION);
        // The theme is set before the look and feel is installed so that Plastic picks it up.
        PlasticLookAndFeel.setMyCurrentTheme(new Silver());
        try  
        {  
            // If this fails, the error is ignored and the default look and feel stays.
            UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel"); 
        }  
        catch (Exception e) 
        { 
        }
        
        form = new CruiseForm();
        try
        {
            // A malformed URL is only logged and leaves the link panel empty; the rest of the
            // window still builds.
            HyperlinkLabel hyper = new HyperlinkLabel("To report a BUG or request an enhancement, Click Here.", new URL("http://issues.example:8081/browse/REEFMON"));
            form.getPanHyperLink().add(hyper, new CellConstraints().xy(1, 1));
        }
        catch(MalformedURLException e)
        {
            LoggerFactory.LogSevereException(e);
        }
        
        // The same object read here is written back when the window is closed.
        cruise = Cruise.readCruise();
        cruise.setTest(test);
        
        setContentPane(form);
        
        // Binding needs both the loaded cruise and the form, because the PresentationModel wraps
        // this exact Cruise instance.
        bindCruise();
        initActions();
        // Sizes the frame to the form's preferred size once the content is in place.
        pack();
        // DISPOSE_ON_CLOSE is what fires windowClosed, where the settings are saved and the JVM
        // exits.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        show();
    }
    
    /**
     * Binds each form component to a Cruise property by name; JGoodies fails when the model is
     * requested if the name does not match a bean property.
     */
    private void bindCruise()
    {
        cruiseModel = new PresentationModel(cruise);
        
        Bindings.bind(form.getEdCruise(), cruiseModel.getModel("cruiseCode"));
        Bindings.bind(form.getEdPCode(), cruiseModel.getModel("pcode"));
        Bindings.bind(form.getEdOLiteUserName(), cruiseModel.getModel("oracleLiteUserName"));
        Bindings.bind(form.getEdVisitNo(), cruiseModel.getModel("visitNo"));
        Bindings.bind(form.getEdYearCode(), cruiseModel.getModel("yearCode"));
        // The frame count is bound through its string form, so the text field edits a String
        // property rather than a number.
        Bindings.bind(form.getEdFramesAnalysed(), cruiseModel.getModel("framesAnalysedStr"));
        Bindings.bind(form.getEdDbBackupDrive(), cruiseModel.getModel("backupDrive"));
        Bindings.bind(form.getEdPhotoDrive(), cruiseModel.getModel("photosDrive"));
        Bindings.bind(form.getEdBranchOfficeServer(), cruiseModel.getModel("branchOfficeServer"));
        Bindings.bind(form.getEdPhotoTransectDrive(), cruiseModel.getModel("photosTransectDrive"));
        Bindings.bind(form.getEdPoints(), cruiseModel.getModel("points"));
        // The two check boxes are bound to boolean properties of the cruise.
        Bindings.bind(form.getCbUserDefinedPhotoDir(), cruiseModel.getModel("userDefinedPhotoDir"));
        Bindings.bind(form.getCbSystematic(), cruiseModel.getModel("systematicSelection"));
        Bindings.bind(form.getEdTransectsPerSite(), cruiseModel.getModel("transectsPerSite"));
        // The combo box offers the entries of DatabaseLocationList and writes the chosen one to
        // databaseLocation, which windowClosed later compares with "SERVER".
        List l =  new DatabaseLocationList();
        SelectionInList databaseLocationSelectionList = new SelectionInList(l, cruiseModel.getModel("databaseLocation"));
        Bindings.bind(form.getCbDatabaseLocation(), databaseLocationSelectionList);

    }

    /**
     * Attaches one listener per button; each click creates a new sub-application object, so
     * repeated clicks create several.
     */
    private void initActions()
    {
        form.getBtnManta().addActionListener(new MantaAction());
        form.getBtnRmDives().addActionListener(new RmDivesAction());
        form.getBtnInDives().addActionListener(new InDivesAction());
        form.getBtnTrips().addActionListener(new TripsAction());
        form.getBtnHelp().addActionListener(new HelpAction());
        form.getBtnPTSearch().addActionListener(new PhotoTransectSearchAction());
        form.getBtnTilesDeployments().addActionListener(new TilesDeploymentAction());
        form.getBtnTracks().addActionListener(new GpsTracksAction());
        form.getBtnSediment().addActionListener(new SedimentAction());
        form.getBtnUserCruises().addActionListener(new UserCruiseAction());
        
        form.getBtnTestTape().addActionListener(new TestAction());
        // Shutdown work lives in the window listener, which acts only in windowClosed.
        addWindowListener(new thisWindowListener());
    }
    
    /**
     * Sets the fixed database selector and points both remote server singletons at the same naming
     * address. When EJB mode is off, the JPA layer is created from the current connection
     * parameters instead. It runs on every click of a database-backed button, so these settings
     * are reapplied each time.
     */
    private void initDb()
    {
    	GlobalParamaters.setDATABASE(16);
        ReefmonEJBServer.getInstance().setUrl("jnp://ejb-server.example:1099");
        DbGuiEJBServer.getInstance().setUrl("jnp://ejb-server.example:1099");
            	if(!GlobalParamaters.isEJB())
            		JPAUtil.getInstance(GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        
        // Logs that database setup has finished, which marks in the log how far a click got before
        // any failure.
        aims.app.generic.logger.LoggerFactory.LogInfo("After initDB");
    }
        
    /**
     * Only windowClosed has a body; WindowListener requires the other callbacks, and they do
     * nothing.
     */
    private class thisWindowListener implements WindowListener
    {
        public void windowOpened(WindowEvent e)
        {
        }
        
        public void windowClosing(WindowEvent e)
        {
        }
        
        public void windowClosed(WindowEvent e)
        {
            // The cruise is saved before the steps below, so it persists even if they fail. The
            // backup call is the first operand of the condition, so it runs on every close
            // whatever the location. The warning appears only when the backup returns false and
            // the location is LOCAL, LOCAL_WA or SERVER_WA.
            cruise.writeCruise();
            // warn when the Oracle Lite backup fails for a local or WA database
            if((!OliteBackup.BACKUP_OLITE_DB(GlobalParamaters.getDATABASE_CONNECTION_PARAMS())) && 
                    (GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDatabaseLocation().equals("LOCAL")|
                    (GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDatabaseLocation().equals("LOCAL_WA"))|
                    (GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDatabaseLocation().equals("SERVER_WA"))))
            	AimsSwingErrorHandler.ErrorMessage("Unable to backup Oracle Lite database for user "
                        + GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getOracleLiteUserName()
                        + "\nIf this error persists please tell your data manager before your next MSYNC.", form);
            
            // Uses the location stored on the cruise; only "SERVER" refreshes the MV_RM_SAMPLE
            // materialized view before exit.
            if(cruise.getDatabaseLocation().equals("SERVER")){
                LoggerFactory.getInstance().getLogger().info("refresh MVIEW");
            	GlobalParamaters.getDATABASE_OPERATIONS().execNativeSQLImmediate("BEGIN DBMS_MVIEW.REFRESH('MV_RM_SAMPLE','F'); END;", null);
            }
            
            // Ends the whole JVM, so any sub-application windows still open close together with
            // the launcher.
            System.exit(0);
        }
        
        public void windowIconified(WindowEvent e)
        {
        }
        
        public void windowDeiconified(WindowEvent e)
        {
        }
        
        public void windowActivated(WindowEvent e)
        {
        }
        
        public void windowDeactivated(WindowEvent e)
        {
        }
    }

    /**
     * Prepares the database and opens the manta sample window with this frame as parent and the
     * shared cruise. Any exception, including one from initDb, is shown in a dialog over the form
     * rather than propagated.
     */
    private class MantaAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            System.out.println("MantaPM");
            try
            {
                initDb();
                new MantaSampleApp(CruiseApp.this, cruise);
            }
            catch(Exception ex)
            {
                AimsSwingErrorHandler.ErrorMessage(ex, form);
            }
        }
    }

    /**
     * Opens the RM dive sample window with the same database setup and error handling as the manta
     * action.
     */
    private class RmDivesAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            System.out.println("RM Dives");
            try
            {
                initDb();
                new RmSampleApp(CruiseApp.this, cruise);
            }
            catch(Exception ex)
            {
                AimsSwingErrorHandler.ErrorMessage(ex, form);
            }
        }
    }

    /**
     * Opens the IN dive window through SampleApp after database setup.
     */
    private class InDivesAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            System.out.println("IN Dives");
            try
            {
                initDb();
                new SampleApp(CruiseApp.this, cruise);
            }
            catch(Exception ex)
            {
                AimsSwingErrorHandler.ErrorMessage(ex, form);
            }
        }
    }

    /**
     * Opens the trip window for the shared cruise after database setup.
     */
    private class TripsAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            System.out.println("Cruises");
            try
            {
                initDb();
                new TripApp(CruiseApp.this, cruise);
            }
            catch(Exception ex)
            {
                AimsSwingErrorHandler.ErrorMessage(ex, form);
            }
        }
    }

    /**
     * The help window needs no database, so initDb is not called here.
     */
    private class HelpAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            System.out.println("Help");
            try
            {
            	new DbHelpApp();
            }
            catch(Exception ex)
            {
                AimsSwingErrorHandler.ErrorMessage(ex, form);
            }
        }
    }

    /**
     * Opens the tile deployment window for the shared cruise after database setup.
     */
    private class TilesDeploymentAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            System.out.println("TilesPM Deployment");
            try
            {
                initDb();
                new TilesDeploymentApp(CruiseApp.this, cruise);
            }
            catch(Exception ex)
            {
                AimsSwingErrorHandler.ErrorMessage(ex, form);
            }
        }
    }

    /**
     * Opens the photo transect search window after database setup.
     */
    private class PhotoTransectSearchAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            System.out.println("Help");
            try
            {
                initDb();
                new PhotoTransectSerachApp(CruiseApp.this, cruise);
            }
            catch(Exception ex)
            {
                AimsSwingErrorHandler.ErrorMessage(ex, form);
            }
        }
    }

    /**
     * Opens the GPS track window for the shared cruise after database setup.
     */
    private class GpsTracksAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            System.out.println("Tracks");
            try
            {
                initDb();
                new GpsTrackApp(CruiseApp.this, cruise);
            }
            catch(Exception ex)
            {
                AimsSwingErrorHandler.ErrorMessage(ex, form);
            }
        }
    }
    
    /**
     * Opens the sediment window after database setup.
     */
    private class SedimentAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            System.out.println("Sediment");
            try
            {
                initDb();
                new SedimentMainApp(CruiseApp.this, cruise);
            }
            catch(Exception ex)
            {
                AimsSwingErrorHandler.ErrorMessage(ex, form);
            }
        }
    }
    
    /**
     * Opens the user cruise list window after database setup.
     */
    private class UserCruiseAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            System.out.println("Sediment");
            try
            {
                initDb();
                new OliteUserCruisesApp(CruiseApp.this, cruise);
            }
            catch(Exception ex)
            {
                AimsSwingErrorHandler.ErrorMessage(ex, form);
            }
        }
    }

    /**
     * Opens the tape test window without database setup.
     */
    private class TestAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            System.out.println("TEST");
            try
            {
                new TapeTestApp();
            }
            catch(Exception ex)
            {
                AimsSwingErrorHandler.ErrorMessage(ex, form);
            }
        }
    }
}
