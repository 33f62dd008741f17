package aims.app.generic.gui;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * A screen that is one table over one list, with its navigation bar and room for panels above
 * and below. A subclass says how its list is opened (initList) and shown (initTableModel), and
 * may add bindings (customBind), panels (initForm) and actions (initActions). All of these run
 * after the subclass's constructor has finished: the form and actions first, then the list is
 * opened in the background and bound.
 */
public abstract class ImprovedAbstractApp extends AbstractApp {
    protected TableModel tableModel;
    private TableForm mainForm;
    private DatabaseGuiListNavigatorListener navigator;

    public ImprovedAbstractApp(JFrame calledBy) {
        super(calledBy);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                initForm();
                initActions();
                openDBInNewThread();
            }
        });
    }

    /** Opens the list; runs outside the event thread. */
    protected abstract void initList();

    /** Makes tableModel over the rows of the list. */
    protected abstract void initTableModel(ListModel listModel);

    protected void initForm() {
        mainForm = new TableForm();
        setContentPane(mainForm);
    }

    protected void initActions() {
    }

    /** Binds what the subclass adds to the table and the current row. */
    protected void customBind(SwingList swingList) {
    }

    public TableForm getMainForm() {
        return mainForm;
    }

    public AimsJTable getMainTable() {
        return mainForm.getTable();
    }

    public void setTopPan(JComponent c) {
        mainForm.setTopPan(c);
    }

    public void setBottomPan(JComponent c) {
        mainForm.setBottomPan(c);
    }

    protected void openDB() {
        initList();
        if (getList() == null) {
            return;
        }
        final SwingList swingList = getList().getGuiList();
        SwingList.onEventThread(new Runnable() {
            public void run() {
                initTableModel(swingList.getSelectionInList());
                getMainTable().setModel(tableModel);
                navigator = new DatabaseGuiListNavigatorListener();
                AimsCustomBinders.bind(getMainTable(), getList(), navigator);
                mainForm.getNavBar().setDbNavigatorListener(navigator);
                customBind(swingList);
            }
        });
    }

    protected void afterOpenDB() {
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        pack();
        setVisible(true);
        resetFocus();
    }
}
