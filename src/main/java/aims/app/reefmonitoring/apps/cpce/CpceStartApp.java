/*
 * Starts the CPCe data tool. main configures logging and the please-wait handler, then builds the
 * start window. The constructor reads cruise settings from a fixed XML file and forces the CPCE
 * codes and the Access database type. It binds the database path field to the cruise and shows the
 * window. The Start button prepares the database connection and opens CpceSampleApp as a child;
 * closing this window writes the cruise back to the same file and exits the JVM.
 */
package aims.app.reefmonitoring.apps.cpce;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.JPAUtil;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingPleaseWait;
import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.utilities.Utils;
import aims.app.reefmonitoring.gui.CpceStart;
import aims.app.reefmonitoring.gui.HyperlinkLabel;
import aims.app.reefmonitoring.model.Cruise;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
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
import java.util.logging.LogManager;

import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * The class that allows users to start editing the CPCe data.
 */
public class CpceStartApp
    extends JFrame
{
    private Cruise cruise;
    private PresentationModel cruiseModel;
    private CpceStart form;
    /**
     * Shown in the window title and written to the log at startup.
     */
    private static String VERSION = "3.4.0";

    public static void main(String[] args)
    {
        //configure logging from the properties file on the classpath
        try {
            InputStream inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream("applogging.properties");
            // A missing resource is turned into an IOException so it takes the same fallback path
            // as a failed read.
            if (inputStream == null) {
                throw new IOException("applogging.properties not found on classpath");
            }
            LogManager.getLogManager().readConfiguration(inputStream);
        }
        catch(IOException e ) {
            try {
                //fall back to the properties file in the source folder
                System.setProperty("java.util.logging.config.file","src\\applogging.properties");
                // With the java.util.logging.config.file property set, the no-argument
                // readConfiguration loads that file; if it also fails, the stack trace is printed
                // and startup goes on.
                LogManager.getLogManager().readConfiguration();
            }
            catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        GlobalParamaters.setPleaseWait(new SwingPleaseWait());
        LoggerFactory.LogInfo("Reefmon version " + VERSION);
        // The AWT exception handler property is set only after this constructor has built and
        // shown the window.
        new CpceStartApp(null);

        //handle exceptions by a class
        System.setProperty(
            "sun.awt.exception.handler"
            ,"aims.app.generic.gui.AimsSwingExceptionHandler"
        );
    }

    public CpceStartApp(JFrame calledBy)
    {
        this.setTitle("CPCe Data management: " +VERSION);
        PlasticLookAndFeel.setMyCurrentTheme(new Silver());
        try {
            UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
        }
        catch (Exception e) {
        }

        form = new CpceStart();

        try {
            HyperlinkLabel hyper = new HyperlinkLabel("To report a BUG or request an enhancement, Click Here.", new URL("http://bugtracker.example:8081/browse/PROJECT"));
            // If the URL is malformed, the error is logged and the window opens without the link.
            form.getPanHyperLink().add(hyper, new CellConstraints().xy(1,1));

        } catch (MalformedURLException e) {
            LoggerFactory.LogSevereException(e);
        }

        //initialise the cruise
        cruise = Cruise.readCruise("c:/cpceReefmon.xml");
        // An empty path in the saved file falls back to a default Access database path, so the
        // bound field never starts empty.
        if (Utils.isNullOrEmpty(cruise.getAccessDatabase())) {
            cruise.setAccessDatabase("c:/aims/cpce.mdb");
        }
        // These values replace whatever the XML file held, on every start.
        cruise.setPcode("CPCE");    //hard coded
        cruise.setCruiseCode("CPCE");
        cruise.setDatabaseLocation("MICROSOFT ACCESS");
        cruise.setTest(false);

        setContentPane(form);
        bindCruise();
        initActions();
        pack();
        setDefaultCloseOperation(
            JFrame.DISPOSE_ON_CLOSE
        );
        show();

    }

    /**
     * Bind cruise(Main) object
     */
    private void bindCruise()
    {
        cruiseModel = new PresentationModel(cruise);

        // Edits to the database field update the cruise's accessDatabase, which is saved to the
        // XML file when the window closes.
        Bindings.bind(form.getTxtDatabase(), cruiseModel.getModel("accessDatabase"));
    }

    private void initActions()
    {
        form.getBtnStart().addActionListener(new StartAction());
        addWindowListener(new thisWindowListener());

    }

    private void initDb()
    {
        // Sets the database selection in the global parameters before any entity manager is
        // created.
        GlobalParamaters.setDATABASE(15);

        //initialise the entity manager when not running under EJB
        if (!GlobalParamaters.isEJB()) {
            // The JPA utility is initialised with the connection parameters that follow from the
            // selection above.
            JPAUtil.getInstance(GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        }
    }

    /////////////////////// Actions classes /////////////////////////////////////


    private class thisWindowListener
        implements WindowListener
    {
        public void windowOpened(WindowEvent e)
        {
        }

        public void windowClosing(WindowEvent e)
        {
        }

        public void windowClosed(WindowEvent e)
        {
            // With DISPOSE_ON_CLOSE this runs after the window is disposed; the edited database
            // path is saved, and System.exit then ends the JVM, closing any open sample window
            // with it.
            cruise.writeCruise("c:/cpceReefmon.xml");
            System.exit(0);  //close the entire application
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
     * Start the Sample screen.
     */
    private class StartAction
        implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            System.out.println("Start");
            try {
                // initDb runs on every click before the sample window opens. If it throws, an
                // error dialog appears and the start window stays open.
                initDb();
                new CpceSampleApp(CpceStartApp.this);
            }
            catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, form);
            }
        }
    }

}
