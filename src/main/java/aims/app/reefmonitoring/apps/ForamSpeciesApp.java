/*
 * Maintains the foram species list in a table through the hooks of ImprovedAbstractApp. initList
 * creates and opens a ForamSpeciesList, initTableModel wraps the list model in ForamSpeciesTM, and
 * customBind adds a custom binding for the sortOrder property. main builds the app with no parent
 * frame.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.lists.ForamSpeciesList;
import aims.app.reefmonitoring.tablemodels.ForamSpeciesTM;

import com.jgoodies.binding.PresentationModel;

import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.ListModel;

public class ForamSpeciesApp extends ImprovedAbstractApp
{
    private ForamSpeciesList list;

    public static void main(String args[])
    {

        // The app is created with a null parent frame, and nothing else in main refers to it.
        ForamSpeciesApp app = new ForamSpeciesApp(null);
    }

    protected void initList()
	{
        list = new ForamSpeciesList(20);
        list.openDB();
	}

	@Override
	public ForamSpeciesList getList()
	{
		return list;
	}

    protected void initTableModel(ListModel listModel)
    {
	    tableModel = new ForamSpeciesTM(listModel);
    }

    public ForamSpeciesApp(JFrame jFrame) throws HeadlessException
    {
        super(jFrame);
        setTitle("ForamSpeciesApp");
    }

    @Override
	protected void customBind(SwingList swingList)
    {
        super.customBind(swingList);

        PresentationModel model = new PresentationModel(swingList.getSelectionInList());

        // Column 1 of the main table is tied through AimsCustomBinders to the selected row's
        // sortOrder value, and that same column is then made the table's initial column.
        AimsCustomBinders.bind(getMainTable(), 1, model.getModel("sortOrder"));

        getMainTable().setInitialColumn(1);
     }

    @Override
	protected void initForm()
    {					
        super.initForm();
    }
	@Override
	protected void initActions()
	{
        super.initActions();
	}


    @Override
	protected void afterOpenDB()
	{
        super.afterOpenDB();
    }

}
