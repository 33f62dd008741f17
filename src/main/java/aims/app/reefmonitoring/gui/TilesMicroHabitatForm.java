/*
 * Builds a form with a scrollable micro-habitat table above a navigation bar, both exposed through
 * getters so outside code can supply the data and actions. initialise sets up the table's editing
 * and selection once the form exists.
 */
package aims.app.reefmonitoring.gui;

import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.gui.AimsGui;
import aims.app.generic.gui.DbNavigationBar;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * All components are made in the constructor, so the getters return non-null objects from
 * construction on.
 */
public class TilesMicroHabitatForm extends AimsGui
{

   private DbNavigationBar navBar;

   private JScrollPane scrollPane1;
   private AimsJTable tblMicroHabitat;

   public TilesMicroHabitatForm()
   {
      initComponents();
   }

   public AimsJTable getTblMicroHabitat()
   {
      return tblMicroHabitat;
   }

   public DbNavigationBar getNavBar()
   {
      return navBar;
   }

   private void initComponents()
   {
      this.scrollPane1 = new JScrollPane();
      this.tblMicroHabitat = new AimsJTable();
      this.navBar = new DbNavigationBar();

      //======== this ========
      CellConstraints cc = new CellConstraints();
      // One default column and two gapless default rows with no grow weight: the scroll pane in
      // row 1 and the navigation bar directly under it in row 2.
      this.setLayout(new FormLayout(
         "default",
         "default, default"));

      //======== scrollPane1 ========
      {

         //---- tblMicroHabitat ----
         this.scrollPane1.setViewportView(tblMicroHabitat);
      }
      this.add(scrollPane1, cc.xy(1, 1));
      this.add(navBar, cc.xy(1, 2));

   }

   public void initialise()
   {
      // Ends a cell edit when focus leaves the table, so an edit in progress is committed before,
      // for example, a navigation bar click.
      tblMicroHabitat.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

      // JTable sets this mode on both its row and column selection models.
      tblMicroHabitat.setSelectionMode( ListSelectionModel.SINGLE_SELECTION);

   }

}
