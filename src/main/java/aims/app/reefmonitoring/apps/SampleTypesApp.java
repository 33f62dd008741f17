/*
 * Shows the sample types of one sample, or of a whole cruise, in a printable table. The
 * constructor stores the sample, cruise and `all` flag, sets the look and feel, builds the form
 * and list, wires the print button, and then calls openDBInNewThread. openDB loads the list and
 * binds the table, navigator and sample info bar. afterOpenDB puts the form in the window and
 * shows it maximised. `all` decides whether the list is loaded by cruise or by sample.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.gui.SampleTypesForm;
import aims.app.reefmonitoring.lists.SampleTypesList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.tablemodels.SampleTypesTableModel;

import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

import javax.swing.JFrame;
import javax.swing.UIManager;

import net.sf.fjreport.tableprint.PageTablePrint;

/**
 * Form for: SampleTypesForm
 *
 */
public class SampleTypesApp extends AbstractApp {

    private SampleTypesForm mainForm;
    private SampleTypesList list;
    private SamplePM sample;
    private Cruise cruise;
    /**
     * True loads the rows for the whole cruise. False loads only those of the single sample.
     */
    private boolean all;


    public SampleTypesForm getMainForm() {
        return mainForm;
    }


    public SampleTypesList getList() {
        return list;
    }


    public AimsJTable getMainTable() {
        return getMainForm().getTblSampleTypes();
    }


    public SampleTypesApp(JFrame calledBy, SamplePM sampleParam, Cruise cruiseParam, boolean allParam) {
        super(calledBy);
        // All three fields must be set before openDBInNewThread, because openDB and bind read
        // them.
        sample = sampleParam;
        cruise = cruiseParam;
        all = allParam;

        PlasticLookAndFeel.setMyCurrentTheme(new Silver());
        try {
            UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
        } catch (Exception e) {
            // keep the default look and feel
        }

        mainForm = new SampleTypesForm();
        list = new SampleTypesList(20);
        initActions();

        openDBInNewThread();
    }


    private void initActions() {
        mainForm.getBtnPrint().addActionListener(new PrintAction());
    }


    protected void print() {
        PageFormat pf = new PageFormat();
        Paper pp = new Paper();
        // Paper units are 1/72 inch. The page is 522 by 841, and the printable area starts 20 in
        // from the left and top. It is 500 wide and 820 tall, so it ends at 520 and 840, leaving
        // margins of 2 on the right and 1 at the bottom.
        pp.setSize(522, 841);
        pp.setImageableArea(20, 20, 500, 820);
        pf.setPaper(pp);

        pf.setOrientation(PageFormat.PORTRAIT);

        PageTablePrint printer = new PageTablePrint();
        // The form is the parent of the preview. The table's current contents are laid out onto
        // pages of this format.
        printer.packTable(mainForm, "Sample Types Table", mainForm.getTblSampleTypes(), pf);
        printer.preview();
    }


    protected void afterOpenDB() {
        setContentPane(mainForm);
        pack();
        // The close button alone does not close this window; only a listener that handles the
        // close event can.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        show();
        // Maximising comes after show so that the frame already exists when the state is applied.
        setExtendedState(MAXIMIZED_BOTH);
    }


    protected void openDB() {

        try {
            // open list
            if (all) {
                list.openDB(cruise);
            } else {
                list.openDB(sample);
            }

            // Binding must follow the list load, because the table model wraps the list's
            // selection.
            bind();
            mainForm.initialise();
        } catch (Exception e) {
            // Any failure while loading or binding ends up in an error dialog over the form.
            AimsSwingErrorHandler.ErrorMessage(e, mainForm);
        }
    }


    private void bind() {
        // In cruise mode the sample can be null, so the info bar is left unbound.
        if (sample != null) {
            SampleInfoBarBinder.bind(sample, mainForm.getSampleInfoBar1());
        }

        // the tableModel
        SwingList swingList = (SwingList)list.getGuiList();
        // The model is built on the list's SelectionInList, so the table rows follow the list's
        // contents.
        SampleTypesTableModel tm = new SampleTypesTableModel(swingList.getSelectionInList());
        mainForm.getTblSampleTypes().setModel(tm);

        // navigator
        DatabaseGuiListNavigatorListener nv = new DatabaseGuiListNavigatorListener();
        AimsCustomBinders.bind(mainForm.getTblSampleTypes(), list, nv);
        mainForm.getNavBar().setDbNavigatorListener(nv);
    }


    /**
     * Print action
     */
    private class PrintAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            System.out.println("PRINT");
            try {
                // The current row is saved first so that unsaved edits appear in the printout. If
                // the save throws, nothing is printed and the error is shown.
                list.saveCur();     // this may throw an exception
                print();
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
            }
        }
    }
}
