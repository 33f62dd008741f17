/*
 * Edits fish code records in a table with a detail area of genus and species combo boxes. The
 * constructor sets the Plastic XP look, builds the form and the list, then calls the inherited
 * openDBInNewThread. openDB fills the genus lookup, opens the list and calls bind, and afterOpenDB
 * initialises the form and shows the frame maximised. The table, the navigator bar and the detail
 * combos all share the list's single SelectionInList, so choosing a row drives the detail fields.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.gui.FishCodesForm;
import aims.app.reefmonitoring.lists.FishCodesList;
import aims.app.reefmonitoring.lookups.FishGenusLookup;
import aims.app.reefmonitoring.tablemodels.FishCodesTableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;

import javax.swing.JFrame;

public class FishCodesApp extends AbstractApp{

    private FishCodesForm mainForm;
    private FishCodesList list;

    private com.jgoodies.binding.PresentationModel model;

    public FishCodesApp(JFrame calledBy)
    {
        super(calledBy);


        com.jgoodies.looks.plastic.PlasticLookAndFeel.setMyCurrentTheme(new com.jgoodies.looks.plastic.theme.Silver());
        // If the look-and-feel class cannot be loaded, the exception is swallowed and Swing keeps
        // whatever look was already active.
        try
        {
            javax.swing.UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
        }
        catch (Exception e){}


        mainForm = new FishCodesForm();
        list = new FishCodesList(20);

        openDBInNewThread();

    }

    @Override
	public FishCodesForm getMainForm() {
        return mainForm;
    }


    @Override
	public FishCodesList getList() {
        return list;
    }

	public AimsJTable getMainTable() { return getMainForm().getTblMain(); }

    protected void openDB()
    {
        try
        {
 	       	// The genus lookup is filled before bind because bind builds the genus combo from
 	       	// FishGenusLookup.getList(). The list must also be opened first, since bind reads its
 	       	// GUI list. If any step throws, the error is shown over the form and bind is skipped,
 	       	// so the table gets no model.
 	       	FishGenusLookup.populate();
            list.openDB(); 

            bind();

        } catch (Exception e)
		{
           AimsSwingErrorHandler.ErrorMessage(e, mainForm);
        }
    }

    protected void afterOpenDB()
    {
        mainForm.initialise();

        setContentPane(mainForm);
        pack();
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        show();
        setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);

    }

    private void bind()
    {


        // The cast assumes the list's GUI list is a SwingList; any other type raises a
        // ClassCastException, which reaches openDB's handler.
        SwingList swingList = (SwingList)list.getGuiList();

        FishCodesTableModel tm = new FishCodesTableModel(swingList.getSelectionInList());
        mainForm.getTblMain().setModel(tm);
        tm.setParent(mainForm.getTblMain());


  //********** custom binders
        ThisNavigatorListener nv = new ThisNavigatorListener();

        AimsCustomBinders.bind(mainForm.getTblMain(), list, nv);
        mainForm.getNavBar().setDbNavigatorListener(nv);


// ************  detail form
        model = new PresentationModel(swingList.getSelectionInList());

        SelectionInList genusSelectionList = new SelectionInList(FishGenusLookup.getList(), model.getModel("genus"));
        Bindings.bind(mainForm.getCbGenus(), genusSelectionList);


        // The species choices come from the selected record's speciesStringList property, so the
        // combo's items change with the current row while its selection writes back to species.
        SelectionInList speciesSelectionList = new SelectionInList(model.getModel("speciesStringList"), model.getModel("species"));
        Bindings.bind(mainForm.getCbSpecies(), speciesSelectionList);

    }

    /**
     * Shows failures from adding a record in a dialog over the form instead of letting them
     * propagate out of the navigator bar.
     */
    private class ThisNavigatorListener extends DatabaseGuiListNavigatorListener
	{
		public void add()
		{
			try{
			super.add();
			} catch (Exception ex)
			{
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}

		}


	}


}
