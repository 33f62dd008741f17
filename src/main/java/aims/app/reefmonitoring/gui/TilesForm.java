/*
 * Builds a screen for tile records: a sample info bar on top, a tabbed pane with a table tab and a
 * form tab of labelled text fields, then a navigation bar and a small panel beneath. Every
 * component is created and placed once in the constructor. Getters hand the table, navigation bar,
 * info bar and text fields to outside code, which fills and binds them. initialise then sets up
 * the table's editing, selection and headers and needs the table's columns to exist already.
 * resetFocus moves keyboard focus into whichever tab is selected.
 */
package aims.app.reefmonitoring.gui;

import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.gui.AimsGui;
import aims.app.generic.gui.DbNavigationBar;
import aims.app.generic.gui.MultiLineHeaderRenderer;
import aims.app.generic.gui.SampleInfoBar;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Dimension;
import java.util.Enumeration;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class TilesForm extends AimsGui
{
    /**
     * Shown in row 1 of the outer layout, above the tabs.
     */
    private SampleInfoBar masterSampleInfoBar1;
    /**
     * Holds two tabs: index 0 is the Table View (scrollPane1) and index 1 is the Form View
     * (panFormView).
     */
    private JTabbedPane tabbedPane1;
    /**
     * Wraps tblTiles, so the table gets scroll bars and a visible column header; resetFocus
     * compares the selected tab against this pane.
     */
    private JScrollPane scrollPane1;
    private AimsJTable tblTiles;
    /**
     * Grid of labels, each placed directly above its text field; shown as tab index 1.
     */
    private JPanel panFormView;
    /**
     * label1 to label7 head the seven fields of the first field row, in the same column order.
     */
    private JLabel label1;
    private JLabel label2;
    private JLabel label3;
    private JLabel label4;
    private JLabel label5;
    private JLabel label6;
    private JLabel label7;
    private JTextField edTileNo;
    private JTextField edPicketNo;
    private JTextField edDistancePicket;
    private JTextField edWhereHowFar;
    private JTextField edReefSlope;
    private JTextField edTileAngle;
    private JTextField edSedimentLoad;
    /**
     * label8 to label13 and label18 head the second field row.
     */
    private JLabel label8;
    private JLabel label9;
    private JLabel label10;
    private JLabel label11;
    private JLabel label12;
    private JLabel label13;
    private JLabel label18;
    private JTextField edLocalTopography;
    private JTextField edCoralineAlgae;
    private JTextField edFishTerritory;
    private JTextField edDominantCoral;
    private JTextField edNearestCoral;
    private JTextField edIsOnLiveCoral;
    private JTextField edNearestTile;
    /**
     * label14 to label17 and label19 head the third field row; label19 reads Notes and sits above
     * edComments.
     */
    private JLabel label14;
    private JLabel label15;
    private JLabel label16;
    private JLabel label17;
    private JLabel label19;
    private JTextField edDistanceNearestTile;
    private JTextField edBasePlateOK;
    private JTextField edAttachMethod;
    private JTextField edRubbleStructure;
    /**
     * The only field that spans more than one grid column in the form view.
     */
    private JTextField edComments;
    /**
     * label22 to label25 head the four spare fields, which use only the first four data columns.
     */
    private JLabel label22;
    private JLabel label23;
    private JLabel label24;
    private JLabel label25;
    private JTextField edSpare1;
    private JTextField edSpare2;
    private JTextField edSpare3;
    private JTextField edSpare4;
    private DbNavigationBar navBar;
    private JPanel panel1;

    /**
     * All components are built here, so every getter returns a non-null component as soon as the
     * form exists.
     */
    public TilesForm() {
        initComponents();
    }

    /**
     * Returns the one table instance shown in the Table View tab; callers set its model before
     * calling initialise.
     */
    public AimsJTable getTblTiles()
    {
      return tblTiles;
    }

    /**
     * Navigation bar placed in row 5 of the outer layout, under the tabs.
     */
    public DbNavigationBar getNavBar() {
       return navBar;
    }

    /**
     * The text-field getters below return the form-view fields, each created once in
     * initComponents and never replaced.
     */
    public JTextField getEdTileNo()
    {
        return edTileNo;
    }

    public JTextField getEdPicketNo()
    {
        return edPicketNo;
    }

    public JTextField getEdDistancePicket()
    {
        return edDistancePicket;
    }

    public JTextField getEdReefSlope()
    {
        return edReefSlope;
    }

    public JTextField getEdTileAngle()
    {
        return edTileAngle;
    }

    public JTextField getEdSedimentLoad()
    {
        return edSedimentLoad;
    }

    public JTextField getEdLocalTopography()
    {
        return edLocalTopography;
    }

    public JTextField getEdCoralineAlgae()
    {
        return edCoralineAlgae;
    }

    public JTextField getEdFishTerritory()
    {
        return edFishTerritory;
    }

    public JTextField getEdDominantCoral()
    {
        return edDominantCoral;
    }

    public JTextField getEdNearestCoral()
    {
        return edNearestCoral;
    }

    public JTextField getEdIsOnLiveCoral()
    {
        return edIsOnLiveCoral;
    }

    public JTextField getEdNearestTile()
    {
        return edNearestTile;
    }

    public JTextField getEdDistanceNearestTile()
    {
        return edDistanceNearestTile;
    }

    public JTextField getEdBasePlateOK()
    {
        return edBasePlateOK;
    }

    public JTextField getEdAttachMethod()
    {
        return edAttachMethod;
    }

    public JTextField getEdRubbleStructure()
    {
        return edRubbleStructure;
    }

    /**
     * This field sits in the first field row at column 7, between the picket distance and reef
     * slope fields.
     */
    public JTextField getEdWhereHowFar()
    {
        return edWhereHowFar;
    }

    /**
     * Field under the Notes label; it stretches across data columns 9, 11 and 13 and the gaps
     * between them.
     */
    public JTextField getEdComments()
    {
        return edComments;
    }

    /**
     * The four spare getters return fields placed in row 15 under the labels Spare1 to Spare4.
     */
    public JTextField getEdSpare1()
    {
        return edSpare1;
    }

    public JTextField getEdSpare2()
    {
        return edSpare2;
    }

    public JTextField getEdSpare3()
    {
        return edSpare3;
    }

    public JTextField getEdSpare4()
    {
        return edSpare4;
    }

    /**
     * Returns the info bar shown at the top of the form, in row 1.
     */
    public SampleInfoBar getMasterSampleInfoBar1() {
       return masterSampleInfoBar1;
    }

    /**
     * Creates every component first and lays them out afterwards, so each add call below gets a
     * component that already exists.
     */
    private void initComponents()
    {
        this.masterSampleInfoBar1 = new SampleInfoBar();
        this.tabbedPane1 = new JTabbedPane();
        this.scrollPane1 = new JScrollPane();
        this.tblTiles = new AimsJTable();
        this.panFormView = new JPanel();
        this.label1 = new JLabel();
        this.label2 = new JLabel();
        this.label3 = new JLabel();
        this.label4 = new JLabel();
        this.label5 = new JLabel();
        this.label6 = new JLabel();
        this.label7 = new JLabel();
        this.edTileNo = new JTextField();
        this.edPicketNo = new JTextField();
        this.edDistancePicket = new JTextField();
        this.edWhereHowFar = new JTextField();
        this.edReefSlope = new JTextField();
        this.edTileAngle = new JTextField();
        this.edSedimentLoad = new JTextField();
        this.label8 = new JLabel();
        this.label9 = new JLabel();
        this.label10 = new JLabel();
        this.label11 = new JLabel();
        this.label12 = new JLabel();
        this.label13 = new JLabel();
        this.label18 = new JLabel();
        this.edLocalTopography = new JTextField();
        this.edCoralineAlgae = new JTextField();
        this.edFishTerritory = new JTextField();
        this.edDominantCoral = new JTextField();
        this.edNearestCoral = new JTextField();
        this.edIsOnLiveCoral = new JTextField();
        this.edNearestTile = new JTextField();
        this.label14 = new JLabel();
        this.label15 = new JLabel();
        this.label16 = new JLabel();
        this.label17 = new JLabel();
        this.label19 = new JLabel();
        this.edDistanceNearestTile = new JTextField();
        this.edBasePlateOK = new JTextField();
        this.edAttachMethod = new JTextField();
        this.edRubbleStructure = new JTextField();
        this.edComments = new JTextField();
        this.label22 = new JLabel();
        this.label23 = new JLabel();
        this.label24 = new JLabel();
        this.label25 = new JLabel();
        this.edSpare1 = new JTextField();
        this.edSpare2 = new JTextField();
        this.edSpare3 = new JTextField();
        this.edSpare4 = new JTextField();
        this.navBar = new DbNavigationBar();
        this.panel1 = new JPanel();

        //======== this ========
        CellConstraints cc = new CellConstraints();
        // One column that grows to the full width, and nine rows alternating content and line
        // gaps. Only row 3 has a grow weight (1.0), so any extra height goes to the tabbed pane
        // placed there, while rows 1, 5 and 7 keep their default heights.
        this.setLayout(new FormLayout(
            ColumnSpec.decodeSpecs("default:grow"),
            new RowSpec[] {
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.CENTER,
                Sizes.DEFAULT,
                1.0),
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC
            }));
        // Info bar in the first content row.
        this.add(this.masterSampleInfoBar1, cc.xy(1, 1));

        //======== tabbedPane1 ========
        {

            //======== scrollPane1 ========
            {

                //---- tblTiles ----
                this.tblTiles.setPreferredScrollableViewportSize(new Dimension(9999, 10001));
                // The viewport size set just above is far larger than a screen, so the scroll pane
                // asks for more room than the window gives it and is held to whatever height the
                // growing row 3 allows.
                this.scrollPane1.setViewportView(this.tblTiles);
            }
            // Added first, so this tab has index 0 and is selected when the form opens.
            this.tabbedPane1.addTab("Table View", this.scrollPane1);


            //======== panFormView ========
            {
                // Fifteen columns: seven fill columns with equal weight 1.0 at odd indexes 1 to
                // 13, a label-component gap after each, then a default column at 15. Fifteen rows
                // alternate content and line gaps, so content rows are 1, 3, 5 up to 15. For
                // example, cc.xy(5, 1) puts a label in the third data column of the first content
                // row. The equal weights split extra width evenly among the seven data columns.
                this.panFormView.setLayout(new FormLayout(
                    new ColumnSpec[] {
                        new ColumnSpec(ColumnSpec.FILL,
                        Sizes.DEFAULT,
                        1.0),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(ColumnSpec.FILL,
                        Sizes.DEFAULT,
                        1.0),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(ColumnSpec.FILL,
                        Sizes.DEFAULT,
                        1.0),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(ColumnSpec.FILL,
                        Sizes.DEFAULT,
                        1.0),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(ColumnSpec.FILL,
                        Sizes.DEFAULT,
                        1.0),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(ColumnSpec.FILL,
                        Sizes.DEFAULT,
                        1.0),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(ColumnSpec.FILL,
                        Sizes.DEFAULT,
                        1.0),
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
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC
                    }));

                //---- label1 ----
                this.label1.setText("TileNo");
                // Labels use content rows 1, 5, 9 and 13 and their fields use the next content row
                // in the same column (3, 7, 11, 15), so each label sits directly above the field
                // it names.
                this.panFormView.add(this.label1, cc.xy(1, 1));

                //---- label2 ----
                this.label2.setText("Picket No");
                this.panFormView.add(this.label2, cc.xy(3, 1));

                //---- label3 ----
                this.label3.setText("Distance to Picket");
                this.panFormView.add(this.label3, cc.xy(5, 1));

                //---- label4 ----
                this.label4.setText("Where How Far");
                this.panFormView.add(this.label4, cc.xy(7, 1));

                //---- label5 ----
                this.label5.setText("reef slope");
                this.panFormView.add(this.label5, cc.xy(9, 1));

                //---- label6 ----
                this.label6.setText("Tile Angletext");
                this.panFormView.add(this.label6, cc.xy(11, 1));

                //---- label7 ----
                this.label7.setText("Sediment Load");
                this.panFormView.add(this.label7, cc.xy(13, 1));
                // Fields go in the same column order as the labels in row 1, so edTileNo sits
                // below label1 at column 1 and edSedimentLoad below label7 at column 13.
                this.panFormView.add(this.edTileNo, cc.xy(1, 3));
                this.panFormView.add(this.edPicketNo, cc.xy(3, 3));
                this.panFormView.add(this.edDistancePicket, cc.xy(5, 3));
                this.panFormView.add(this.edWhereHowFar, cc.xy(7, 3));
                this.panFormView.add(this.edReefSlope, cc.xy(9, 3));
                this.panFormView.add(this.edTileAngle, cc.xy(11, 3));
                this.panFormView.add(this.edSedimentLoad, cc.xy(13, 3));

                //---- label8 ----
                this.label8.setText("Local Topography");
                // Second label row (5), with its fields in row 7.
                this.panFormView.add(this.label8, cc.xy(1, 5));

                //---- label9 ----
                this.label9.setText("Coraline Algaetext");
                this.panFormView.add(this.label9, cc.xy(3, 5));

                //---- label10 ----
                this.label10.setText("Fish Territory");
                this.panFormView.add(this.label10, cc.xy(5, 5));

                //---- label11 ----
                this.label11.setText("Dominant Coral");
                this.panFormView.add(this.label11, cc.xy(7, 5));

                //---- label12 ----
                this.label12.setText("Nearest Coral");
                this.panFormView.add(this.label12, cc.xy(9, 5));

                //---- label13 ----
                this.label13.setText("Is On Live Coral");
                this.panFormView.add(this.label13, cc.xy(11, 5));

                //---- label18 ----
                this.label18.setText("Nearest Tile");
                this.panFormView.add(this.label18, cc.xy(13, 5));
                this.panFormView.add(this.edLocalTopography, cc.xy(1, 7));
                this.panFormView.add(this.edCoralineAlgae, cc.xy(3, 7));
                this.panFormView.add(this.edFishTerritory, cc.xy(5, 7));
                this.panFormView.add(this.edDominantCoral, cc.xy(7, 7));
                this.panFormView.add(this.edNearestCoral, cc.xy(9, 7));
                this.panFormView.add(this.edIsOnLiveCoral, cc.xy(11, 7));
                this.panFormView.add(this.edNearestTile, cc.xy(13, 7));

                //---- label14 ----
                this.label14.setText("Distance Nearest T");
                // Third label row (9) has five labels, so columns 1 to 9 are used and the Notes
                // label at column 9 heads the wide comments field.
                this.panFormView.add(this.label14, cc.xy(1, 9));

                //---- label15 ----
                this.label15.setText("Base Plate OK");
                this.panFormView.add(this.label15, cc.xy(3, 9));

                //---- label16 ----
                this.label16.setText("Attach Method");
                this.panFormView.add(this.label16, cc.xy(5, 9));

                //---- label17 ----
                this.label17.setText("Rubble Structure");
                this.panFormView.add(this.label17, cc.xy(7, 9));

                //---- label19 ----
                this.label19.setText("Notes");
                this.panFormView.add(this.label19, cc.xy(9, 9));
                // Fields for the third block go in row 11, under the labels in row 9.
                this.panFormView.add(this.edDistanceNearestTile, cc.xy(1, 11));
                this.panFormView.add(this.edBasePlateOK, cc.xy(3, 11));
                this.panFormView.add(this.edAttachMethod, cc.xy(5, 11));
                this.panFormView.add(this.edRubbleStructure, cc.xy(7, 11));
                // xywh(9, 11, 5, 1) starts at column 9 and spans five grid columns, 9 through 13,
                // so the field covers the last three data columns and the two gaps between them,
                // one row high.
                this.panFormView.add(this.edComments, cc.xywh(9, 11, 5, 1));

                //---- label22 ----
                this.label22.setText("Spare1");
                // Spare labels in row 13 take only columns 1, 3, 5 and 7.
                this.panFormView.add(this.label22, cc.xy(1, 13));

                //---- label23 ----
                this.label23.setText("Spare2");
                this.panFormView.add(this.label23, cc.xy(3, 13));

                //---- label24 ----
                this.label24.setText("Spare3");
                this.panFormView.add(this.label24, cc.xy(5, 13));

                //---- label25 ----
                this.label25.setText("Spare4");
                this.panFormView.add(this.label25, cc.xy(7, 13));
                // Spare fields in row 15, each under its matching spare label.
                this.panFormView.add(this.edSpare1, cc.xy(1, 15));
                this.panFormView.add(this.edSpare2, cc.xy(3, 15));
                this.panFormView.add(this.edSpare3, cc.xy(5, 15));
                this.panFormView.add(this.edSpare4, cc.xy(7, 15));
            }
            // Added second, so this tab has index 1.
            this.tabbedPane1.addTab("Form View", this.panFormView);
            // Index 1 only exists after the second addTab, so this call must follow it or
            // setEnabledAt throws IndexOutOfBoundsException. With the tab disabled, the user
            // cannot click over to the form view.
            this.tabbedPane1.setEnabledAt(1, false);
        }
        // The tabbed pane goes in row 3, the one row with grow weight, so it takes the spare
        // height of the form.
        this.add(this.tabbedPane1, cc.xy(1, 3));
        // Navigation bar in row 5, directly beneath the tabs.
        this.add(this.navBar, cc.xy(1, 5));
        
        //---- panel1 ----
        this.panel1.setLayout(new FormLayout(
            new ColumnSpec[] {
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC
            },
            RowSpec.decodeSpecs("default")));
            
            
            
        // panel1 goes in row 7, under the navigation bar; its grid has two default columns split
        // by a label-component gap.
        this.add(this.panel1, cc.xy(1, 7));

    }

    /**
     * Moves keyboard focus into whichever tab is selected, so data entry can go on after outside
     * code changes the display.
     */
    public void resetFocus() {
       // An identity check against the scroll pane, which is what the Table View tab holds; any
       // other selection counts as the form view.
       if (tabbedPane1.getSelectedComponent() == scrollPane1) {
          tblTiles.requestFocus();
          // Selects column index 2, the third column, in the column selection model. initialise
          // turns on column selection and single selection, so together with the table's current
          // row this marks a single cell. The row selection is left as it is.
          tblTiles.getColumnModel().getSelectionModel().setSelectionInterval(2,2);
       } else {
          // In the form view, focus goes to the picket-distance field, not to the first field,
          // edTileNo.
          edDistancePicket.requestFocus();
       }

    }

    /**
     * Call after the table's model and columns are in place: the header loop below only reaches
     * the columns present at that moment, and columns created later keep their default renderer.
     */
    public void initialise() {

         // The JTable client property makes a cell edit stop when the table loses focus, so a
         // value being typed is committed before focus moves to, for example, the navigation bar.
         tblTiles.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE) ;

         // JTable applies this mode to both its row and column selection models, so only one row
         // and one column can be selected at a time.
         tblTiles.setSelectionMode( ListSelectionModel.SINGLE_SELECTION ) ;


         // With row selection still allowed, turning on column selection makes a click pick a
         // single cell instead of a whole row.
         tblTiles.getColumnModel().setColumnSelectionAllowed( true ) ;

         // Enable multi-line column headers.
         MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer() ;
         // A single renderer instance is shared by every column header and is applied to the
         // columns present now.
         Enumeration enume = tblTiles.getColumnModel().getColumns() ;
         while ( enume.hasMoreElements() ) {
           // Each element of the column model's enumeration is a TableColumn, so the cast below
           // holds.
           java.lang.Object next = enume.nextElement() ;
           ( ( TableColumn ) next ).setHeaderRenderer( renderer ) ;
         }

         
    }

}
