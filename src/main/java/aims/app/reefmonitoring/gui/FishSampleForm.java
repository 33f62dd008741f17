/*
 * Builds the fish sample panel, with a sample info bar, a scrollable AimsJTable for samples, a
 * DbNavigationBar and a row holding Fish Data and Print buttons. The constructor only creates and
 * places the widgets. initialise must be called afterwards to set the table's edit and selection
 * behaviour and its initial column. Callers reach the table, navigation bar, info bar and buttons
 * through the getters to load data and attach actions.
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class FishSampleForm extends AimsGui {
    private SampleInfoBar sampleInfoBar1;
    private JScrollPane scrollPane1;
    private AimsJTable tblFishSample;
    private DbNavigationBar navBar;
    private JPanel panel1;
    private JButton btnFishData;
    private JButton btnPrint;

    public FishSampleForm() {
        initComponents();
    }

    public JButton getBtnFishData() {
        return btnFishData;
    }

    public AimsJTable getTblFishSample() {
        return tblFishSample;
    }

    public SampleInfoBar getSampleInfoBar1() {
        return sampleInfoBar1;
    }

    public DbNavigationBar getNavBar() {
        return navBar;
    }

    public JButton getBtnPrint() {
        return btnPrint;
    }


    private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        sampleInfoBar1 = new SampleInfoBar();
        scrollPane1 = new JScrollPane();
        tblFishSample = new AimsJTable();
        navBar = new DbNavigationBar();
        panel1 = new JPanel();
        btnFishData = new JButton();
        btnPrint = new JButton();

        //======== this ========
        CellConstraints cc = new CellConstraints();
        // Odd rows hold the four blocks and even rows are the line gaps between them.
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

            //---- tblFishSample ----
            tblFishSample.setPreferredScrollableViewportSize(new Dimension(10999, 1000));
            // Unlike the other two fish forms, cell selection is not enabled here. initialise gets
            // the same effect by allowing column selection alongside JTable's default row
            // selection.
            scrollPane1.setViewportView(tblFishSample);
        }
        add(scrollPane1, cc.xy(1, 3));
        add(navBar, cc.xy(1, 5));

        //======== panel1 ========
        {
            // The buttons go into component columns 1 and 3, with a label gap between them.
            panel1.setLayout(new FormLayout(
                    new ColumnSpec[]{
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

            //---- btnPrint ----
            btnPrint.setText("Print");
            panel1.add(btnPrint, cc.xy(3, 1));
        }
        add(panel1, cc.xy(1, 7));
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }

    public void initialise() {
        // Ends any cell edit in progress when focus leaves the table, so a value being typed is
        // finished before Fish Data, Print or the navigation bar is used.
        tblFishSample.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        tblFishSample.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Row selection is on by default. Allowing column selection as well, together with
        // SINGLE_SELECTION, gives single-cell selection.
        tblFishSample.getColumnModel().setColumnSelectionAllowed(true);

        // Passes 11 as the starting column, so the table model the caller installs must have at
        // least 12 columns.
        tblFishSample.setInitialColumn(11);
    }
}
