/*
 * Shows foram count rows for one sample by filling in the hooks of ImprovedAbstractApp. initList
 * creates a ForamCountsList and opens it for the stored sample, and initTableModel wraps the
 * supplied list model in ForamCountTM. The remaining overrides only call the superclass, and main
 * does nothing.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.lists.ForamCountsList;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.tablemodels.ForamCountTM;

import com.jgoodies.binding.PresentationModel;

import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.ListModel;

public class ForamCountApp extends ImprovedAbstractApp
{
	private SamplePM sample;

    private ForamCountsList list;

	public static void main(String[] args)
	{
	}

	public ForamCountsList getList()
	{
		return list;
	}

	protected void initList()
	{
        list = new ForamCountsList(20);
        // The sample comes from the field set in the constructor, so that field must be assigned
        // before this hook runs.
        list.openDB(sample, false);
	}

    protected void initTableModel(ListModel listModel)
    {
	    tableModel = new ForamCountTM(listModel);
    }

    public ForamCountApp(JFrame jFrame, SamplePM sample) throws HeadlessException
    {
        super(jFrame);
        setTitle("ForamCountApp");
        this.sample = sample;
    }

    @Override
	protected void customBind(SwingList swingList)
    {
        super.customBind(swingList);

        PresentationModel model = new PresentationModel(swingList.getSelectionInList());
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
