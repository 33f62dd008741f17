/*
 * Builds a panel for inshore site waypoints with two tabs. The table tab holds an AimsJTable. The
 * form tab lays out a bold station name label and ten labelled text fields such as aspect, current
 * and wave action. A DbNavigationBar sits below the tabs. The constructor only creates and places
 * the widgets. initialise must run after the table's columns exist, because it sets the selection
 * rules and installs a multi-line header renderer only on the columns present at that moment.
 * Callers fill and read the form fields and the station label through the getters.
 */
package aims.app.reefmonitoring.gui;

import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.gui.AimsGui;
import aims.app.generic.gui.DbNavigationBar;
import aims.app.generic.gui.MultiLineHeaderRenderer;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Dimension;
import java.awt.Font;
import java.util.Enumeration;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class InshoreSites extends AimsGui {
    private JTabbedPane tabbedPane1;
    private JScrollPane scrollPane1;
    private AimsJTable tblWaypoints;
    private JPanel panel1;
    /**
     * Bold label spanning the full width of the form tab. Callers change its text through
     * getLbStationName2.
     */
    private JLabel lbStationName2;
    private JLabel label2;
    private JLabel label4;
    private JLabel label5;
    private JLabel label3;
    private JLabel label6;
    /**
     * First row of five fields, placed under the labels Aspect, Current, Island Height, Vegetation
     * and WidthReefFlat in that order.
     */
    private JTextField edAspect2;
    private JTextField edCurrent2;
    private JTextField edIslandHeight2;
    private JTextField edVegetation2;
    private JTextField edWidthReefFlat2;
    private JLabel label7;
    private JLabel label8;
    private JLabel label9;
    private JLabel label10;
    private JLabel label11;
    /**
     * Second row of five fields, placed under ShoreLineType, DepthOffshore, SubstrateReefBase,
     * ReefEdgeCorU and WaveAction in that order.
     */
    private JTextField edShoreLineType2;
    private JTextField edDepthOffShore2;
    private JTextField edSubstrate2;
    private JTextField edReefEdge2;
    private JTextField edWaveAction2;
    private DbNavigationBar navBar;
    private JComboBox cbStationNameTable;

    public InshoreSites() {
        initComponents();
    }

    public AimsJTable getTblWaypoints() {
        return tblWaypoints;
    }

    public DbNavigationBar getNavBar() {
        return navBar;
    }

    public JComboBox getCbStationNameTable() {
        return cbStationNameTable;
    }

    public JLabel getLbStationName2() {
        return lbStationName2;
    }

    public JTextField getEdCurrent2() {
        return edCurrent2;
    }

    public JTextField getEdIslandHeight2() {
        return edIslandHeight2;
    }

    public JTextField getEdVegetation2() {
        return edVegetation2;
    }

    public JTextField getEdWidthReefFlat2() {
        return edWidthReefFlat2;
    }

    public JTextField getEdShoreLineType2() {
        return edShoreLineType2;
    }

    public JTextField getEdDepthOffShore2() {
        return edDepthOffShore2;
    }

    public JTextField getEdSubstrate2() {
        return edSubstrate2;
    }

    public JTextField getEdReefEdge2() {
        return edReefEdge2;
    }

    public JTextField getEdWaveAction2() {
        return edWaveAction2;
    }

    public JTextField getEdAspect2() {
        return edAspect2;
    }

    private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        tabbedPane1 = new JTabbedPane();
        scrollPane1 = new JScrollPane();
        tblWaypoints = new AimsJTable();
        panel1 = new JPanel();
        lbStationName2 = new JLabel();
        label2 = new JLabel();
        label4 = new JLabel();
        label5 = new JLabel();
        label3 = new JLabel();
        label6 = new JLabel();
        edAspect2 = new JTextField();
        edCurrent2 = new JTextField();
        edIslandHeight2 = new JTextField();
        edVegetation2 = new JTextField();
        edWidthReefFlat2 = new JTextField();
        label7 = new JLabel();
        label8 = new JLabel();
        label9 = new JLabel();
        label10 = new JLabel();
        label11 = new JLabel();
        edShoreLineType2 = new JTextField();
        edDepthOffShore2 = new JTextField();
        edSubstrate2 = new JTextField();
        edReefEdge2 = new JTextField();
        edWaveAction2 = new JTextField();
        navBar = new DbNavigationBar();
        cbStationNameTable = new JComboBox();

        //======== this ========
        CellConstraints cc = new CellConstraints();
        // One growing column. Row 1 grows to take spare height for the tabs, and row 2 is a fixed
        // 40 dlu band for the navigation bar.
        setLayout(new FormLayout(
            "default:grow",
            "default:grow, 40dlu, default, min"));

        //======== tabbedPane1 ========
        {

            //======== scrollPane1 ========
            {

                //---- tblWaypoints ----
                tblWaypoints.setPreferredScrollableViewportSize(new Dimension(450, 1000));
                // The table asks for a viewport 450 pixels wide and 1000 high. The growing row 1
                // then decides how much of that height it actually gets.
                scrollPane1.setViewportView(tblWaypoints);
            }
            // Table View becomes tab 0 and Form View tab 1, in the order they are added.
            tabbedPane1.addTab("Table View", scrollPane1);

            //======== panel1 ========
            {
                // Five FILL columns of equal weight 1.0 at odd indices 1 to 9 split extra width
                // evenly, so the fields stretch together. Label gaps sit between them, and a final
                // default column 11 is reached only by the station label's span. Rows alternate
                // between component and line gap, and the last row, 13, has weight 1.0 so it soaks
                // up leftover height and keeps the content at the top.
                panel1.setLayout(new FormLayout(
                    new ColumnSpec[] {
                        new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        FormFactory.DEFAULT_COLSPEC
                    },
                    new RowSpec[] {
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.CENTER, Sizes.DEFAULT, 1.0)
                    }));

                //---- lbStationName2 ----
                lbStationName2.setText("text");
                lbStationName2.setFont(new Font("Tahoma", Font.BOLD, 16));
                // Spans columns 1 through 11 of row 3, so the station name can use the whole width
                // instead of one field column.
                panel1.add(lbStationName2, cc.xywh(1, 3, 11, 1));

                //---- label2 ----
                label2.setText("Aspect");
                panel1.add(label2, cc.xy(1, 5));

                //---- label4 ----
                label4.setText("Current");
                panel1.add(label4, cc.xy(3, 5));

                //---- label5 ----
                label5.setText("Island Height");
                panel1.add(label5, cc.xy(5, 5));

                //---- label3 ----
                label3.setText("Vegetation");
                panel1.add(label3, cc.xy(7, 5));

                //---- label6 ----
                label6.setText("WidthReefFlat");
                panel1.add(label6, cc.xy(9, 5));
                // Each field sits two rows below its label in the same column: row 7 under the row
                // 5 labels.
                panel1.add(edAspect2, cc.xy(1, 7));
                panel1.add(edCurrent2, cc.xy(3, 7));
                panel1.add(edIslandHeight2, cc.xy(5, 7));
                panel1.add(edVegetation2, cc.xy(7, 7));
                panel1.add(edWidthReefFlat2, cc.xy(9, 7));

                //---- label7 ----
                label7.setText("ShoreLineType");
                panel1.add(label7, cc.xy(1, 9));

                //---- label8 ----
                label8.setText("DepthOffshore");
                panel1.add(label8, cc.xy(3, 9));

                //---- label9 ----
                label9.setText("SubstrateReefBase");
                panel1.add(label9, cc.xy(5, 9));

                //---- label10 ----
                label10.setText("ReefEdgeCorU");
                panel1.add(label10, cc.xy(7, 9));

                //---- label11 ----
                label11.setText("WaveAction");
                panel1.add(label11, cc.xy(9, 9));
                // Second field row, row 11 under the row 9 labels, in the same column order as
                // those labels.
                panel1.add(edShoreLineType2, cc.xy(1, 11));
                panel1.add(edDepthOffShore2, cc.xy(3, 11));
                panel1.add(edSubstrate2, cc.xy(5, 11));
                panel1.add(edReefEdge2, cc.xy(7, 11));
                panel1.add(edWaveAction2, cc.xy(9, 11));
            }
            tabbedPane1.addTab("Form View", panel1);
        }
        add(tabbedPane1, cc.xy(1, 1));
        // FILL vertical alignment stretches the navigation bar to the full 40 dlu height of row 2.
        add(navBar, cc.xywh(1, 2, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL));
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }

    public void initialise() {
        // Ends any cell edit in progress when focus leaves the table, for example on switching to
        // the Form View tab or clicking the navigation bar.
        tblWaypoints.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        // Single selection plus allowed column selection on the next line lets the user select one
        // cell at a time.
        tblWaypoints.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblWaypoints.getColumnModel().setColumnSelectionAllowed(true);
        // One renderer instance is shared by every column header.
        MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();
        // Only columns that exist now get the renderer. If JTable later recreates its columns, for
        // example when a new model is set, the new columns keep the default header until
        // initialise runs again.
        Enumeration enume = tblWaypoints.getColumnModel().getColumns();
        while (enume.hasMoreElements()) {
            ((TableColumn)enume.nextElement()).setHeaderRenderer(renderer);
        }

    }
}
