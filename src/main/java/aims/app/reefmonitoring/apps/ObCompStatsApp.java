/*
 * A table window listing observer comparison statistics for one cruise, built on
 * ImprovedAbstractApp's hooks. initList creates the list and opens it for the cruise, and
 * initTableModel wraps the list model in an ObCompStatsTableModel; the other overrides only defer
 * to the superclass.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.lists.ObCompStatsList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.ObCompStatsTableModel;

import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.ListModel;

public class ObCompStatsApp
        extends ImprovedAbstractApp
{


  private Cruise cruise;

  private ObCompStatsList list;

	public static void main(String[] args)
	{
	}


  public ObCompStatsList getList()
  {
    return list;
  }

  protected void initList()
  {
    // Opens the statistics for the cruise stored by the constructor.
    list = new ObCompStatsList(20);
    list.openDB(cruise);

  }

  protected void initTableModel(ListModel listModel)
  {
    // Sets the inherited tableModel field, which wraps the list model passed in.
    tableModel = new ObCompStatsTableModel(listModel);
  }

  public ObCompStatsApp(JFrame jFrame, Cruise cruise)
          throws HeadlessException
  {
    super(jFrame);
    setTitle("ObCompStatsApp");
    this.cruise = cruise;

  }

  protected void customBind(SwingList swingList)
  {
    super.customBind(swingList);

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
