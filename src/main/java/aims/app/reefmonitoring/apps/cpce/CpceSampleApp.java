/*
 * Lists CPCe samples in a table through the hooks of ImprovedAbstractApp. initList creates the
 * sample list and opens its database at once. initTableModel wraps the given list model in the
 * sample table model. customBind adds, on top of the base binding, a binding from the table's
 * first column to the selected sample's diveName. The constructor only passes the parent frame to
 * the base class and sets the title.
 */
package aims.app.reefmonitoring.apps.cpce;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.lists.cpce.CpceSampleList;
import aims.app.reefmonitoring.tablemodels.cpce.CpceSampleTM;

import com.jgoodies.binding.PresentationModel;

import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.ListModel;

public class CpceSampleApp
    extends ImprovedAbstractApp
{
    /**
     * Filled and opened in initList; getList exposes it to the base class.
     */
    CpceSampleList list;

    public static void main(String[] args)
    {
        new CpceSampleApp(null);
    }

    public CpceSampleList getList()
    {
        return list;
    }

    protected void initList()
    {
        list = new CpceSampleList(20);
        // The database is opened as soon as the list is created, so the table model later wraps
        // loaded rows.
        list.openDB();
    }

    protected void initTableModel(ListModel listModel)
    {
        tableModel = new CpceSampleTM(listModel);
    }

    public CpceSampleApp(JFrame jFrame) throws HeadlessException
    {
        super(jFrame);
        setTitle("CpceSampleApp");
    }

    protected void customBind(SwingList swingList)
    {
        super.customBind(swingList);

        // Create a model on the selection in the list
        PresentationModel model = new PresentationModel(swingList
                .getSelectionInList());

        // Custom binder for the table column (hard-coded)
        // 0 is the column that holds the displayed field (strings)
        // "diveName" is the fieldname from CpceSample
        AimsCustomBinders.bind(getMainTable(), 0,
                               model.getModel("diveName"));
    }

    protected void initForm()
    {
        super.initForm();
    }

    protected void initActions()
    {
        super.initActions();
    }

    protected void afterOpenDB()
    {
        super.afterOpenDB();
    }
}
