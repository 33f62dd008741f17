/*
 * Provides the entry window for importing sediment data. main reads the cruise, sets the global
 * connection parameters, and opens JPA locally when not in EJB mode, then builds the window. The
 * window shows import instructions and binds its file name and first-column fields to a
 * SedimentMainPM. Three buttons run the import through SedimentUncrosstab, open SedimentSampleApp,
 * or open SedimentApp for the cruise. The list, table and database hooks of AbstractApp are left
 * empty or return null, because this window has no list of its own.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.JPAUtil;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsGui;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.gui.SedimentMainForm;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.presentationmodels.SedimentMainPM;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class SedimentMainApp extends AbstractApp {

    SedimentMainForm mainForm;
    /**
     * bind replaces this instance. The import action reads the field afterwards, so it sees the
     * instance the text fields are bound to.
     */
    SedimentMainPM sedimentMainPM = new SedimentMainPM();
    private PresentationModel model;

    Cruise cruise;


    public static void main(String args[]) {
        Cruise cruise = Cruise.readCruise();

        GlobalParamaters.setDATABASE_CONNECTION_PARAMS(cruise.getDatabaseConnectionParams());
        GlobalParamaters.setDATABASE(16);

        if (!GlobalParamaters.isEJB()) {
            // A local JPA setup is needed only outside EJB mode. In EJB mode the import sends the
            // file to the server instead.
            JPAUtil.getInstance(GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
        }
        // The constructor builds and shows the window itself, so the reference is not used
        // afterwards.
        SedimentMainApp importer = new SedimentMainApp(null, cruise);
    }



    public SedimentMainApp(JFrame calledBy, Cruise cruise) throws HeadlessException {
        super(calledBy);

        this.cruise = cruise;

        PlasticLookAndFeel.setMyCurrentTheme(new Silver());
        try {
            UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
        } catch (Exception e) {
            // keep the default look and feel
        }

        mainForm = new SedimentMainForm();

        // Unlike the list windows, the form is installed, bound and shown directly here; openDB
        // and afterOpenDB do nothing.
        setContentPane(mainForm);
        bind();
        initActions();

        pack();
        // Closing disposes only this window.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        show();

    }


    public void bind() {
        // Step 5 counts columns from A as 1, matching importSediment's startColumn. For example, L
        // is the 12th letter, so it gives 12.
        String instructions = "1. Obtain the original spreadsheet from the JCU lab.\n" +
            "2. Remove the columns labeled Result Between User Sizes.\n" +
            "    (we import Results Below User Sizes)\n" +
            "3. Remove any columns after all the grain size columns.\n" +
            "4. Ensure there is only one row of headings and all columns have a heading.\n" +
            "5. Take note of the first column which contains grain size data.\n" +
            "       Count how many columns from the left.\n" +
            "      This is the 'First Grain Size column' required on this mainForm.\n" +
            "      For example if" +
            "the column is labeled 'L' in excel the number is 12.\n" +
            "6. Export as a cvs file.\n" +
            "7. Import data using this mainForm.\n" +
            "8. Hit the Sediment Samples button to enter the filtering information.";
        mainForm.getTaInstructions().setText(instructions);

        sedimentMainPM = new SedimentMainPM();
        // Text fields bound through this model write straight into sedimentMainPM.
        model = new PresentationModel(sedimentMainPM);

        Bindings.bind(mainForm.getEdFileName(), model.getModel("fileName"));
        Bindings.bind(mainForm.getEdFirstColumn(), model.getModel("firstColumn"));
    }


    public void initActions() {
        mainForm.getBtnImport().addActionListener(new ImportSedimentAction());
        mainForm.getBtnSamples().addActionListener(new SampleAction());
        mainForm.getBtnData().addActionListener(new DataAction());
    }

    protected void openDB() {
    }

    protected void afterOpenDB() {
    }

    /**
     * This window has no form, table or list for the parent class to manage, so these accessors
     * return null.
     */
    public AimsGui getMainForm() {
        return null;
    }

    public AimsJTable getMainTable() {
        return null;
    }

    public DatabaseGuiList getList() {
        return null;
    }

    public void save() {
    }



    private class DataAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            LoggerFactory.LogInfo("Data");
            new SedimentApp(SedimentMainApp.this, cruise);
        }
    }


    private class SampleAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            LoggerFactory.LogInfo("Samples");
            new SedimentSampleApp(SedimentMainApp.this, cruise);
        }
    }


    private class ImportSedimentAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            LoggerFactory.LogInfo("Import");
            try {
                // The column text is converted to an int, where 1 means column A, and is passed on
                // with the file name.
                SedimentUncrosstab.importSediment(sedimentMainPM.getFileName(), sedimentMainPM.getFirstColumnAsInt());
                JOptionPane.showMessageDialog(mainForm, "Finished");
            } catch (Exception ex) {
                // The error dialog comes first, then the notice. In local mode the import rolls
                // back its transaction on failure.
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
                JOptionPane.showMessageDialog(mainForm, "No data was altered by this process.");
            }
        }
    }
}
