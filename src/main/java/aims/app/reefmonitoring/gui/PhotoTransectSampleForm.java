/*
 * Builds a Swing form for working on photo transect samples: a sample info bar above a vertical
 * split, with a database table and navigation bar in the top half and a tabbed pane in the bottom
 * half. The "Standard" tab holds analysis buttons and the analyst and date fields. The "Extra" tab
 * holds photo-sorting buttons, a mode label and a three-by-three grid of image panels. The class
 * only creates and places components and attaches no listeners; its getters hand out the
 * components so other code can wire up behaviour. The constructor builds the layout, but the
 * table's editing and selection settings apply only once initialise() is called.
 */
package aims.app.reefmonitoring.gui;

import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.gui.AimsGui;
import aims.app.generic.gui.DbNavigationBar;
import aims.app.generic.gui.LabelledImagePanel;
import aims.app.generic.gui.SampleInfoBar;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * A class that generates the GUI for photo transects sample forms
 */
public class PhotoTransectSampleForm extends AimsGui
{
    /**
     * Every field is created and placed in initComponents and stays null until the constructor has
     * run it; only the fields with getters below can be reached from outside the class.
     */
    private SampleInfoBar sampleInfoBar1;
    private JSplitPane splitPane;
    private JPanel panel3;
    private JScrollPane scrollPane1;
    /**
     * Sits in the top half of the split pane; its viewport size is set in initComponents and its
     * selection rules in initialise.
     */
    private AimsJTable table;
    private DbNavigationBar navBar;
    private JTabbedPane tabbedPane1;
    private JPanel panel2;
    private JButton btnMakeDir;
    private JButton btnPrint;
    private JLabel label1;
    private JTextField edAnalysedBy;
    private JLabel label2;
    /**
     * Formats and parses dates as dd/MM/yy, so a two-digit year is placed by SimpleDateFormat into
     * a century window around the time the format was created, not read literally.
     */
    private JFormattedTextField edAnalysisDate;
    private JButton btnClear;
    private JButton btnEnterData;
    private JButton btnMakeObComp;
    private JButton btnObCompStats;
    private JButton btnObCompPbp;
    private JButton btnVideoTape;
    private JPanel panel1;
    private JPanel panel4;
    private JButton btnInitPhotoSorter;
    private JButton btnPrevNine;
    private JButton btnNextNine;
    private JButton btnUndo;
    private JButton btnRefresh;
    private JButton btnMovePhotos;
    private JLabel lbMode;
    /**
     * Nine image cells placed by initComponents as a 3 by 3 grid in reading order: photo1 top
     * left, photo3 top right, photo5 centre, photo9 bottom right.
     */
    private LabelledImagePanel photo1;
    private LabelledImagePanel photo2;
    private LabelledImagePanel photo3;
    private LabelledImagePanel photo4;
    private LabelledImagePanel photo5;
    private LabelledImagePanel photo6;
    private LabelledImagePanel photo7;
    private LabelledImagePanel photo8;
    private LabelledImagePanel photo9;

    /**
     * Creates a new photo transect sample form.
     */
    public PhotoTransectSampleForm()
    {
        // Builds and lays out every component but does not call initialise, so the table has no
        // focus-loss commit, single selection or initial column until a caller invokes it.
        initComponents();
    }

    
    /**
     * Each getter returns the live component held in the field, not a copy, so callers can attach
     * listeners or change text and state directly.
     */
    public JButton getBtnEnterData()
    {
        return btnEnterData;
    }

    public JButton getBtnPrint()
    {
        return btnPrint;
    }

    public AimsJTable getTable()
    {
        return table;
    }

    public DbNavigationBar getNavBar()
    {
        return navBar;
    }

    public JButton getBtnInitPhotoSorter()
    {
        return btnInitPhotoSorter;
    }

    public JButton getBtnPrevNine()
    {
        return btnPrevNine;
    }

    public JButton getBtnNextNine()
    {
        return btnNextNine;
    }

    public JLabel getLbMode()
    {
        return lbMode;
    }

    public LabelledImagePanel getPhoto1()
    {
        return photo1;
    }

    public LabelledImagePanel getPhoto2()
    {
        return photo2;
    }

    public LabelledImagePanel getPhoto3()
    {
        return photo3;
    }

    public LabelledImagePanel getPhoto4()
    {
        return photo4;
    }

    public LabelledImagePanel getPhoto5()
    {
        return photo5;
    }

    public LabelledImagePanel getPhoto6()
    {
        return photo6;
    }

    public LabelledImagePanel getPhoto7()
    {
        return photo7;
    }

    public LabelledImagePanel getPhoto8()
    {
        return photo8;
    }

    public LabelledImagePanel getPhoto9()
    {
        return photo9;
    }

    public SampleInfoBar getSampleInfoBar1()
    {
        return sampleInfoBar1;
    }

    public JButton getBtnUndo()
    {
        return btnUndo;
    }

    public JButton getBtnRefresh()
    {
        return btnRefresh;
    }

    public JButton getBtnMovePhotos()
    {
        return btnMovePhotos;
    }

    public JButton getBtnMakeDir()
    {
        return btnMakeDir;
    }

    public JTextField getEdAnalysedBy()
    {
        return edAnalysedBy;
    }

    public JFormattedTextField getEdAnalysisDate()
    {
        return edAnalysisDate;
    }

    public JButton getBtnClear()
    {
        return btnClear;
    }

    public JSplitPane getSplitPane()
    {
        return splitPane;
    }

    public JButton getBtnMakeObComp()
    {
        return btnMakeObComp;
    }

    public JButton getBtnObCompStats()
    {
        return btnObCompStats;
    }

    public JButton getBtnObCompPbp()
    {
        return btnObCompPbp;
    }

    public JButton getBtnVideoTape()
    {
        return btnVideoTape;
    }

    
    /**
     * All components are created before any is placed, so each layout step below can refer to any
     * field; one CellConstraints object is reused for every add call.
     */
    private void initComponents()
    {
        sampleInfoBar1 = new SampleInfoBar();
        splitPane = new JSplitPane();
        panel3 = new JPanel();
        scrollPane1 = new JScrollPane();
        table = new AimsJTable();
        navBar = new DbNavigationBar();
        tabbedPane1 = new JTabbedPane();
        panel2 = new JPanel();
        btnMakeDir = new JButton();
        btnPrint = new JButton();
        label1 = new JLabel();
        edAnalysedBy = new JTextField();
        label2 = new JLabel();
        edAnalysisDate = new JFormattedTextField(new SimpleDateFormat("dd/MM/yy"));
        btnClear = new JButton();
        btnEnterData = new JButton();
        btnMakeObComp = new JButton();
        btnObCompStats = new JButton();
        btnObCompPbp = new JButton();
        btnVideoTape = new JButton();
        panel1 = new JPanel();
        panel4 = new JPanel();
        btnInitPhotoSorter = new JButton();
        btnPrevNine = new JButton();
        btnNextNine = new JButton();
        btnUndo = new JButton();
        btnRefresh = new JButton();
        btnMovePhotos = new JButton();
        lbMode = new JLabel();
        photo1 = new LabelledImagePanel();
        photo2 = new LabelledImagePanel();
        photo3 = new LabelledImagePanel();
        photo4 = new LabelledImagePanel();
        photo5 = new LabelledImagePanel();
        photo6 = new LabelledImagePanel();
        photo7 = new LabelledImagePanel();
        photo8 = new LabelledImagePanel();
        photo9 = new LabelledImagePanel();

        CellConstraints cc = new CellConstraints();

        // One growing column and three rows: the info bar at its preferred height, a gap, then a
        // growing row, so the split pane gets all extra height.
        setLayout(new FormLayout(
            "default:grow",
            "default, $lgap, default:grow"));
        add(sampleInfoBar1, cc.xy(1,1));

        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        panel3.setLayout(new FormLayout(
            "default:grow",
            "default:grow, $lgap, default"));

        // A very large preferred viewport makes the scroll pane in panel3's growing first row ask
        // for as much room as possible, so the table takes the space and the navigation bar stays
        // at its preferred height in row 3.
        table
            .setPreferredScrollableViewportSize(new Dimension(10999, 10000));
        scrollPane1.setViewportView(table);
        panel3.add(scrollPane1, cc.xy(1,1));
        panel3.add(navBar, cc.xy(1,3));

        splitPane.setTopComponent(panel3);

        // Columns resolve to 1, 3, 5 and 7 at preferred width, 9 growing and 11 at the far right,
        // with gaps between. Rows 1 and 2 have no gap between them and rows 4 and 6 each follow
        // one, so Make Directories and Print sit directly above the Analysed By row.
        panel2.setLayout(new FormLayout(
            "4*(default, $lcgap), default:grow, $lcgap, default",
            "2*(default), 2*($lgap, default)"));

        btnMakeDir.setText("Make Directories");
        panel2.add(btnMakeDir, cc.xy(1,1));

        btnPrint.setText("Print");
        panel2.add(btnPrint, cc.xy(3,1));

        label1.setText("Analysed By");
        // Right-aligned so the label sits against its text field in column 3.
        panel2.add(label1, cc.xywh(1,2,1,1,CellConstraints.RIGHT, CellConstraints.DEFAULT));
        panel2.add(edAnalysedBy, cc.xy(3,2));

        label2.setText("Analysis date");
        panel2.add(label2, cc.xy(5,2));
        // Spans columns 7 to 9 and so includes the growing column, so the date field stretches
        // while Clear stays pinned to column 11.
        panel2.add(edAnalysisDate, cc.xywh(7,2,3,1));

        btnClear.setText("Clear");
        panel2.add(btnClear, cc.xy(11,2));

        btnEnterData.setText("Enter Data");
        panel2.add(btnEnterData, cc.xy(1,4));

        btnMakeObComp.setText("Make Observer Comparison");
        panel2.add(btnMakeObComp, cc.xy(3,4));

        btnObCompStats.setText("Observer Comparison Stats");
        panel2.add(btnObCompStats, cc.xy(5,4));

        btnObCompPbp.setText("Observer Comparison Point by Point");
        panel2.add(btnObCompPbp, cc.xy(7,4));

        btnVideoTape.setText("Analyse Video Tape");
        panel2.add(btnVideoTape, cc.xy(1,6));

        tabbedPane1.addTab("Standard", panel2);


        // Columns 1, 3 and 5 grow equally and column 7 stays at preferred width; rows 3, 5 and 7
        // grow, so the nine photo cells share the spare width and height evenly under the toolbar
        // in row 1.
        panel1.setLayout(new FormLayout(
            "3*(default:grow, $lcgap), default",
            "default, 3*($lgap, default:grow)"));

        // Fifteen columns with content at odd indexes: six buttons fill columns 1 to 11, column 13
        // is left empty, and lbMode sits last in column 15. No text is set on lbMode here.
        panel4.setLayout(new FormLayout(
            "7*(default, $lcgap), default",
            "default"));

        btnInitPhotoSorter.setText("Initiallise");
        panel4.add(btnInitPhotoSorter, cc.xy(1,1));

        btnPrevNine.setText("Previous Nine");
        panel4.add(btnPrevNine, cc.xy(3,1));

        btnNextNine.setText("Next Nine");
        panel4.add(btnNextNine, cc.xy(5,1));

        btnUndo.setText("undo");
        panel4.add(btnUndo, cc.xy(7,1));

        btnRefresh.setText("Refresh");
        panel4.add(btnRefresh, cc.xy(9,1));

        btnMovePhotos.setText("Move Photos");
        panel4.add(btnMovePhotos, cc.xy(11,1));
        panel4.add(lbMode, cc.xy(15,1));

        // Spanning all seven columns lets the toolbar run across the full width of the photo grid.
        panel1.add(panel4, cc.xywh(1,1,7,1));
        // FILL in both directions stretches each image panel to the whole growing cell rather than
        // its preferred size.
        panel1.add(photo1, cc.xywh(1,3,1,1,CellConstraints.FILL, CellConstraints.FILL));
        panel1.add(photo2, cc.xywh(3,3,1,1,CellConstraints.FILL, CellConstraints.FILL));
        panel1.add(photo3, cc.xywh(5,3,1,1,CellConstraints.FILL, CellConstraints.FILL));
        panel1.add(photo4, cc.xywh(1,5,1,1,CellConstraints.FILL, CellConstraints.FILL));
        panel1.add(photo5, cc.xywh(3,5,1,1,CellConstraints.FILL, CellConstraints.FILL));
        panel1.add(photo6, cc.xywh(5,5,1,1,CellConstraints.FILL, CellConstraints.FILL));
        panel1.add(photo7, cc.xywh(1,7,1,1,CellConstraints.FILL, CellConstraints.FILL));
        panel1.add(photo8, cc.xywh(3,7,1,1,CellConstraints.FILL, CellConstraints.FILL));
        panel1.add(photo9, cc.xywh(5,7,1,1,CellConstraints.FILL, CellConstraints.FILL));

        tabbedPane1.addTab("Extra", panel1);

        splitPane.setBottomComponent(tabbedPane1);

        add(splitPane, cc.xy(1,3));

    }

    /**
     * Applies table behaviour that initComponents leaves out; it must be called after
     * construction.
     */
    public void initialise()
    {
        // With this standard JTable client property, a cell edit still in progress is stopped when
        // the table loses focus, so the typed value is committed rather than left open.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE); 
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        // JTable allows row selection by default, so also allowing column selection turns
        // selection into single cells, and SINGLE_SELECTION limits it to one cell at a time.
        table.getColumnModel().setColumnSelectionAllowed(true);
        table.setInitialColumn(8);
    }
    
}
