/*
 * A table window listing user cruises through ImprovedAbstractApp's hooks. initList creates an
 * OliteUserCruisesList and opens it with the stored cruise, and initTableModel wraps the resulting
 * list model in an OliteUserCruisesTM. The form, action and after-open hooks only call the
 * superclass.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.lists.OliteUserCruisesList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.OliteUserCruisesTM;

import com.jgoodies.binding.PresentationModel;

import java.awt.HeadlessException;

import javax.swing.JFrame;
import javax.swing.ListModel;

public class OliteUserCruisesApp
        extends ImprovedAbstractApp
{


  private Cruise cruise;

  private OliteUserCruisesList list;


  public OliteUserCruisesList getList()
  {
    return list;
  }

  protected void initList()
  {
    list = new OliteUserCruisesList(20);
    // Opened with the cruise that the constructor stored.
    list.openDB(cruise);

  }

  protected void initTableModel(ListModel listModel)
  {
    // Assigns the inherited tableModel field from the list model it receives.
    tableModel = new OliteUserCruisesTM(listModel);
  }

  public OliteUserCruisesApp(JFrame jFrame, Cruise cruise)
          throws HeadlessException
  {
    super(jFrame);
    this.cruise = cruise;
    setTitle("OliteUserCruisesApp");

  }


  protected void customBind(SwingList swingList)
  {
    // Keeps the superclass bindings before doing anything else with the selection.
    super.customBind(swingList);

    new PresentationModel(swingList.getSelectionInList());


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
