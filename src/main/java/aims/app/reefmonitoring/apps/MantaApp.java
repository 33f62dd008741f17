/*
 * Shows a printable table of manta records, either for one sample or, when all is true, for the
 * whole cruise. The constructor builds the form and list, wires the print button and starts
 * openDBInNewThread. openDB loads and binds the list. Only afterward does afterOpenDB set the form
 * as content and show the window maximised.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.gui.MantaForm;
import aims.app.reefmonitoring.lists.MantaList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.tablemodels.MantaTableModel;

import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

import javax.swing.JFrame;
import javax.swing.UIManager;

import net.sf.fjreport.tableprint.PageTablePrint;

public class MantaApp extends AbstractApp {


    private MantaForm mainForm;
    private MantaList list;
    private SamplePM sample;
    private Cruise cruise;
    /**
     * True loads every manta record of the cruise, and false loads only those of sample.
     */
    private boolean all;

    public MantaForm getMainForm() {
        return mainForm;
    }

    public MantaList getList() {
        return list;
    }

    public AimsJTable getMainTable() {
        return getMainForm().getTblManta();
    }

    public MantaApp(JFrame calledBy, SamplePM sample, Cruise cruise, boolean all) {
        super(calledBy);
        this.sample = sample;
        this.cruise = cruise;
        this.all = all;
        PlasticLookAndFeel.setMyCurrentTheme(new Silver());
        try {UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");}
        catch(Exception e) {}

        // init members
        mainForm = new MantaForm();
        list = new MantaList(20);

        // Wired before loading starts, so the button works as soon as the window shows.
        initActions();

        openDBInNewThread();
    }

    private void initActions() {
        mainForm.getBtnPrint().addActionListener(new PrintAction());
    }

    protected void print() {
        PageFormat pf = new PageFormat();
        Paper pp = new Paper();
        // Paper sizes are in points (1/72 inch). The imageable area starts at 20,20 and is 500 by
        // 820, which leaves margins of 20 on the left and top, 522 - 520 = 2 on the right and 841
        // - 840 = 1 at the bottom.
        pp.setSize(522, 841);
        pp.setImageableArea(20, 20, 500, 820);
        pf.setPaper(pp);
        pf.setOrientation(PageFormat.PORTRAIT);
        PageTablePrint printer = new PageTablePrint();
        // The table is laid out on pages under the title MantaPM Table, and then a preview is
        // opened.
        printer.packTable(mainForm, "MantaPM Table", mainForm.getTblManta(), pf);
        printer.preview();
    }

    protected void afterOpenDB() {
        setContentPane(mainForm);
        pack();
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        show();
        setExtendedState(JFrame.MAXIMIZED_BOTH);
    }

    protected void openDB() {
        // Any failure while loading, binding or initialising stops the remaining steps and is
        // reported in the form.
        try {
            if (all)
                list.openDBForCruise(cruise);
            else
        	list.openDB(sample);
            bind();
            mainForm.initialise();
        } catch (Exception e) {
            AimsSwingErrorHandler.ErrorMessage(e, mainForm);
        }
    }

    private void bind() {
        SampleInfoBarBinder.bind(sample, mainForm.getSampleInfoBar1());

        SwingList swingList = (SwingList) list.getGuiList();
        MantaTableModel tm = new MantaTableModel(swingList.getSelectionInList());
        mainForm.getTblManta().setModel(tm);

        // One navigator listener serves both the table binding and the navigation bar.
        DatabaseGuiListNavigatorListener nv = new DatabaseGuiListNavigatorListener();
        AimsCustomBinders.bind(mainForm.getTblManta(), list, nv);
        mainForm.getNavBar().setDbNavigatorListener(nv);

    }

    private class PrintAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            System.out.println("PRINT");
            try {
                // The current row is saved first, so its pending edits appear in the printout.
                list.saveCur();
                print();
            }
            catch(Exception ex) {AimsSwingErrorHandler.ErrorMessage(ex, mainForm);}
        }

    }
}
