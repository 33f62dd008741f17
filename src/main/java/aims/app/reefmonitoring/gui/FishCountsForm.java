/*
 * Builds the fish counts panel, with a sample info bar, a scrollable FishCountsTable, a
 * DbNavigationBar and a row holding a Print button and four combo boxes for sample type, fish
 * code, genus and species. Construction only places the widgets. initialise then sets single-cell
 * selection, passes 3 as the table's initial column and hands the sample type and fish code combos
 * to columns 1 and 3. The genus and species combos reach columns 4 and 5 only through the separate
 * iniGenusSpeciesCombos call. Columns 3, 4 and 5 are the same indices that FishCountsTable checks
 * when it redirects genus and species selection.
 */
package aims.app.reefmonitoring.gui;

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

public class FishCountsForm extends AimsGui {
    private SampleInfoBar sampleInfoBar1;
    private JScrollPane scrollPane1;
    /**
     * Declared as FishCountsTable rather than AimsJTable, so callers can reach its genus/species
     * switch through getTblMain.
     */
    private FishCountsTable tblMain;
    private DbNavigationBar navBar;
    private JPanel panel1;
    private JButton btnPrint;
    private JComboBox cbSampleType;
    private JComboBox cbFishCode;
    private JComboBox cbGenus;
    private JComboBox cbSpecies;

    public FishCountsForm() {
        initComponents();
    }

    public SampleInfoBar getSampleInfoBar1() {
        return sampleInfoBar1;
    }

    public DbNavigationBar getNavBar() {
        return navBar;
    }

    public FishCountsTable getTblMain() {
        return tblMain;
    }

    public JComboBox getCbSampleType() {
        return cbSampleType;
    }

    public JComboBox getCbFishCode() {
        return cbFishCode;
    }

    public JComboBox getCbGenus() {
        return cbGenus;
    }

    public JComboBox getCbSpecies() {
        return cbSpecies;
    }

    public JButton getBtnPrint() {
        return btnPrint;
    }

    private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        sampleInfoBar1 = new SampleInfoBar();
        scrollPane1 = new JScrollPane();
        tblMain = new FishCountsTable();
        navBar = new DbNavigationBar();
        panel1 = new JPanel();
        btnPrint = new JButton();
        cbSampleType = new JComboBox();
        cbFishCode = new JComboBox();
        cbGenus =new JComboBox();
        cbSpecies = new JComboBox();

        //======== this ========
        CellConstraints cc = new CellConstraints();
        // Rows alternate between component and line gap, so the four blocks go in rows 1, 3, 5 and
        // 7.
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
            tblMain.setCellSelectionEnabled(true);
            scrollPane1.setViewportView(tblMain);
        }
        add(scrollPane1, cc.xy(1, 3));
        add(navBar, cc.xy(1, 5));

        //======== panel1 ========
        {
            // Five component columns at odd indices 1 to 9, separated by label gaps, hold the
            // button and the four combos in that order.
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

            //---- btnPrint ----
            btnPrint.setText("Print");
            panel1.add(btnPrint, cc.xy(1, 1));
            panel1.add(cbSampleType, cc.xy(3, 1));
            panel1.add(cbFishCode, cc.xy(5, 1));
            panel1.add(cbGenus, cc.xy(7, 1));
            panel1.add(cbSpecies, cc.xy(9, 1));
        }
        add(panel1, cc.xy(1, 7));
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }
    public void initialise() {
        System.out.println("init");
        // Ends any cell edit in progress when focus leaves the table, for example when the user
        // moves to a combo box or to the Print button.
        tblMain.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        // Single selection plus allowed column selection gives one selected cell at a time.
        tblMain.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblMain.getColumnModel().setColumnSelectionAllowed(true);
        // Column 3 is the fish code column that FishCountsTable.checkColumn reads. It is also
        // where that method sends the selection back to from column 5.
        tblMain.setInitialColumn(3);
        tblMain.setColumnComboBox(1, cbSampleType);
        tblMain.setColumnComboBox(3, cbFishCode);

    }

    /**
     * Kept apart from initialise, so columns 4 and 5 receive the genus and species combos only
     * when a caller asks for them. It relies only on tblMain, which the constructor has already
     * created.
     */
    public void iniGenusSpeciesCombos(){
        System.out.println("init species genus");
        tblMain.setColumnComboBox(4, cbGenus);
        tblMain.setColumnComboBox(5, cbSpecies);
    }
}
