/*
 * Builds a Swing panel for editing fish codes, with a sample info bar, a scrollable AimsJTable, a
 * DbNavigationBar and a bottom row holding a Fish Data button and genus and species combo boxes,
 * stacked top to bottom. The constructor only creates and places the widgets. initialise must be
 * called afterwards to set the table's editing and selection behaviour and to pass the two combo
 * boxes to the table for columns 1 and 2. Other code reaches the widgets through the getters, for
 * example to load data or attach listeners.
 */
package aims.app.reefmonitoring.gui;

import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.gui.AimsGui;
import aims.app.generic.gui.DbNavigationBar;
import aims.app.generic.gui.SampleInfoBar;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class FishCodesForm extends AimsGui {
    private SampleInfoBar sampleInfoBar1;
    private JScrollPane scrollPane1;
    private AimsJTable tblMain;
    private DbNavigationBar navBar;
    private JPanel panel1;
    private JButton btnFishData;
    private JComboBox cbGenus;
    private JComboBox cbSpecies;

    public FishCodesForm() {
        initComponents();
    }

    public SampleInfoBar getSampleInfoBar1() {
        return sampleInfoBar1;
    }

    public AimsJTable getTblMain() {
        return tblMain;
    }

    public DbNavigationBar getNavBar() {
        return navBar;
    }

    public JButton getBtnFishData() {
        return btnFishData;
    }

    public JComboBox getCbGenus() {
        return cbGenus;
    }

    public JComboBox getCbSpecies() {
        return cbSpecies;
    }

    private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        sampleInfoBar1 = new SampleInfoBar();
        scrollPane1 = new JScrollPane();
        tblMain = new AimsJTable();
        navBar = new DbNavigationBar();
        panel1 = new JPanel();
        btnFishData = new JButton();
        cbGenus = new JComboBox();
        cbSpecies = new JComboBox();

        //======== this ========
        CellConstraints cc = new CellConstraints();
        // One column and seven rows. Odd rows 1, 3, 5 and 7 hold the components and even rows are
        // line gaps, so every add below uses an odd row index.
        setLayout(new FormLayout(
                ColumnSpec.decodeSpecs("default"),
                new RowSpec[]{
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC
                }));
        add(sampleInfoBar1, cc.xy(1, 1));

        //======== scrollPane1 ========
        {

            //---- tblMain ----
            tblMain.setPreferredScrollableViewportSize(new Dimension(10999, 1000));
            // Cell selection turns on both row and column selection, so a click picks one cell
            // rather than a whole row.
            tblMain.setCellSelectionEnabled(true);
            scrollPane1.setViewportView(tblMain);
        }
        add(scrollPane1, cc.xy(1, 3));
        add(navBar, cc.xy(1, 5));

        //======== panel1 ========
        {
            // Odd columns hold components and even columns are label gaps. Columns 3 and 5 receive
            // nothing here, so only gap widths separate the button from the combos at 7 and 9.
            panel1.setLayout(new FormLayout(
                    new ColumnSpec[]{
                            FormFactory.DEFAULT_COLSPEC,
                            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                            FormFactory.DEFAULT_COLSPEC,
                            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                            FormFactory.DEFAULT_COLSPEC,
                            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                            FormFactory.DEFAULT_COLSPEC,
                            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                            FormFactory.DEFAULT_COLSPEC
                    },
                    RowSpec.decodeSpecs("default")));

            //---- btnFishData ----
            btnFishData.setText("Fish Data");
            panel1.add(btnFishData, cc.xy(1, 1));
            panel1.add(cbGenus, cc.xy(7, 1));
            panel1.add(cbSpecies, cc.xy(9, 1));
        }
        add(panel1, cc.xy(1, 7));
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }

    public void initialise() {
        // This standard Swing client property makes the table end any cell edit in progress when
        // focus moves elsewhere. A value being typed is then not left open in the editor when the
        // user clicks a button or the navigation bar.
        tblMain.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        // Single selection, combined with the column selection allowed on the next line, leaves
        // exactly one cell selected at a time.
        tblMain.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblMain.getColumnModel().setColumnSelectionAllowed(true);
        tblMain.setInitialColumn(0);
        // The genus combo goes to column 1 and the species combo to column 2, so these indices
        // must match the column order of the table model.
        tblMain.setColumnComboBox(1, cbGenus);
        tblMain.setColumnComboBox(2, cbSpecies);

    }
}
