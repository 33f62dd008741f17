package aims.app.reefmonitoring.gui;

import aims.app.generic.gui.AimsGui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * <p>
 * The Swing form class for the CruiseForm.
 * </p>
 */
public class CruiseForm extends AimsGui{
    /**
     * Each component field is assigned once in initComponents; labels and inner panels other than
     * lbCopyRight and panHyperLink have no getter and stay internal to the layout.
     */
    private JPanel panelDb;
    private JLabel label9;
    private JComboBox cbDatabaseLocation;
    private JLabel label10;
    private JTextField edOLiteUserName;
    private JLabel label8;
    private JTextField edBranchOfficeServer;
    private JButton btnHelp;
    private JButton btnUserCruises;
    private JPanel panelCruise;
    private JLabel label11;
    private JTextField edPCode;
    private JLabel label3;
    private JTextField edVisitNo;
    private JLabel label1;
    private JTextField edCruise;
    private JLabel label2;
    private JTextField edYearCode;
    private JButton btnTrips;
    private JPanel panel1;
    private JLabel label4;
    private JTextField edTransectsPerSite;
    private JPanel panel4;
    private JLabel label5;
    private JTextField edFramesAnalysed;
    private JCheckBox cbSystematic;
    private JLabel label12;
    private JTextField edPoints;
    private JPanel panel5;
    private JLabel label6;
    private JTextField edDbBackupDrive;
    private JLabel lbPhotoTransectDrive;
    private JTextField edPhotoTransectDrive;
    private JLabel label7;
    private JTextField edPhotoDrive;
    private JCheckBox cbUserDefinedPhotoDir;
    private JPanel panel3;
    private JButton btnManta;
    private JButton btnRmDives;
    private JButton btnInDives;
    private JButton btnPTSearch;
    private JButton btnTilesDeployments;
    private JButton btnTracks;
    private JButton btnSediment;
    private JButton btnTestTape;
    private JPanel panHyperLink;
    private JLabel lbCopyRight;

    /** Creates new form CruiseForm */
    public CruiseForm() {
        // Must run before any getter is used, since every component field is null until
        // initComponents assigns it.
        initComponents();
    }
    /**
     * Each getter returns the live component, so text a caller sets or reads is exactly what the
     * user sees; nothing is copied or validated here.
     */
    public JTextField getEdCruise() {
        return edCruise;
    }
    public JComboBox getCbDatabaseLocation() {
        return cbDatabaseLocation;
    }
    public JTextField getEdPCode() {
        return edPCode;
    }
    public JTextField getEdOLiteUserName() {
        return edOLiteUserName;
    }
    public JTextField getEdYearCode() {
        return edYearCode;
    }
    public JTextField getEdVisitNo() {
        return edVisitNo;
    }
    public JButton getBtnManta() {
        return btnManta;
    }
    public JButton getBtnRmDives() {
        return btnRmDives;
    }
    public JButton getBtnInDives() {
        return btnInDives;
    }
    public JTextField getEdFramesAnalysed() {
        return edFramesAnalysed;
    }
    public JTextField getEdDbBackupDrive() {
        return edDbBackupDrive;
    }
    public JTextField getEdPhotoDrive() {
        return edPhotoDrive;
    }
    public JTextField getEdBranchOfficeServer() {
        return edBranchOfficeServer;
    }
    public JButton getBtnTrips() {
        return btnTrips;
    }

    public JButton getBtnHelp() {
        return btnHelp;
    }

    public JTextField getEdPhotoTransectDrive() {
        return edPhotoTransectDrive;
    }

    public JButton getBtnPTSearch() {
        return btnPTSearch;
    }

    public JTextField getEdPoints() {
        return edPoints;
    }

    public JButton getBtnTilesDeployments() {
        return btnTilesDeployments;
    }

   
    public JButton getBtnTracks() {
        return btnTracks;
    }

    public JLabel getLbCopyRight() {
        return lbCopyRight;
    }

    public JPanel getPanHyperLink() {
        return panHyperLink;
    }

    public JButton getBtnSediment() {
        return btnSediment;
    }

    public JCheckBox getCbUserDefinedPhotoDir() {
        return cbUserDefinedPhotoDir;
    }

    public JButton getBtnUserCruises() {
        return btnUserCruises;
    }

    public JCheckBox getCbSystematic() {
        return cbSystematic;
    }

    public JButton getBtnTestTape() {
        return btnTestTape;
    }

    public JTextField getEdTransectsPerSite() {
        return edTransectsPerSite;
    }



    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // All components are created in one pass ahead of the layout code, so the blocks below
        // only configure and place existing objects; moving a placement above its creation would
        // add a null component.
        panelDb = new JPanel();
        label9 = new JLabel();
        cbDatabaseLocation = new JComboBox();
        label10 = new JLabel();
        edOLiteUserName = new JTextField();
        label8 = new JLabel();
        edBranchOfficeServer = new JTextField();
        btnHelp = new JButton();
        btnUserCruises = new JButton();
        panelCruise = new JPanel();
        label11 = new JLabel();
        edPCode = new JTextField();
        label3 = new JLabel();
        edVisitNo = new JTextField();
        label1 = new JLabel();
        edCruise = new JTextField();
        label2 = new JLabel();
        edYearCode = new JTextField();
        btnTrips = new JButton();
        panel1 = new JPanel();
        label4 = new JLabel();
        edTransectsPerSite = new JTextField();
        panel4 = new JPanel();
        label5 = new JLabel();
        edFramesAnalysed = new JTextField();
        cbSystematic = new JCheckBox();
        label12 = new JLabel();
        edPoints = new JTextField();
        panel5 = new JPanel();
        label6 = new JLabel();
        edDbBackupDrive = new JTextField();
        lbPhotoTransectDrive = new JLabel();
        edPhotoTransectDrive = new JTextField();
        label7 = new JLabel();
        edPhotoDrive = new JTextField();
        cbUserDefinedPhotoDir = new JCheckBox();
        panel3 = new JPanel();
        btnManta = new JButton();
        btnRmDives = new JButton();
        btnInDives = new JButton();
        btnPTSearch = new JButton();
        btnTilesDeployments = new JButton();
        btnTracks = new JButton();
        btnSediment = new JButton();
        btnTestTape = new JButton();
        panHyperLink = new JPanel();
        lbCopyRight = new JLabel();

        // One CellConstraints object serves every add; each xy or xywh call overwrites position,
        // span and alignment, so the custom alignment of an earlier xywh does not carry into a
        // later xy placement.
        CellConstraints cc = new CellConstraints();

        //======== this ========
        setLayout(new FormLayout(
            "default:grow",
            "5*(default, $lgap), default:grow, 2*($lgap, default)"));

        //======== panelDb ========
        {
            panelDb.setBorder(new TitledBorder("Database Information"));
            // Seven columns alternate label, gap and field: columns 1 and 5 hold labels at
            // preferred width, while the growing columns 3 and 7 split any spare width between the
            // two fields of a row.
            panelDb.setLayout(new FormLayout(
                "default, $lcgap, default:grow, $lcgap, default, $lcgap, default:grow",
                "2*(default)"));

            //---- label9 ----
            label9.setText("Database Location");
            panelDb.add(label9, cc.xy(1, 1));
            panelDb.add(cbDatabaseLocation, cc.xy(3, 1));

            //---- label10 ----
            label10.setText("Oracle Lite User Name");
            panelDb.add(label10, cc.xy(5, 1));

            //---- edOLiteUserName ----
            edOLiteUserName.setText("set same as sync");
            // Starts with a hint text that stays until it is overwritten through the getter or by
            // typing.
            panelDb.add(edOLiteUserName, cc.xy(7, 1));

            //---- label8 ----
            label8.setText("Branch Office Server");
            panelDb.add(label8, cc.xy(1, 2));

            //---- edBranchOfficeServer ----
            panelDb.add(edBranchOfficeServer, cc.xy(3, 2));

            //---- btnHelp ----
            btnHelp.setText("Help");
            panelDb.add(btnHelp, cc.xy(5, 2));

            //---- btnUserCruises ----
            btnUserCruises.setText("Cruises To download ");
            // Centred horizontally in its growing column, so the button keeps its preferred width
            // instead of stretching across column 7 like the field above it.
            panelDb.add(btnUserCruises, cc.xywh(7, 2, 1, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));
        }
        // The outer grid has one growing column and 15 rows, with content on odd rows and line
        // gaps between; row 11 is the only growing row, so extra height goes to the button bar
        // placed there while the other panels keep their preferred height.
        add(panelDb, cc.xy(1, 1));

        //======== panelCruise ========
        {
            panelCruise.setBorder(new TitledBorder("Cruise Information"));
            // Same seven-column scheme as panelDb but with three rows; row 3 uses only column 3,
            // putting the Show Cruises button under the cruise code field.
            panelCruise.setLayout(new FormLayout(
                "default, $lcgap, default:grow, $lcgap, default, $lcgap, default:grow",
                "3*(default)"));

            //---- label11 ----
            label11.setText("p_code");
            panelCruise.add(label11, cc.xy(1, 1));
            panelCruise.add(edPCode, cc.xy(3, 1));

            //---- label3 ----
            label3.setText("Visit_No");
            panelCruise.add(label3, cc.xy(5, 1));
            panelCruise.add(edVisitNo, cc.xy(7, 1));

            //---- label1 ----
            label1.setText("Cruise Code");
            // Top-left alignment keeps this label at the top of its cell when the text field
            // beside it makes row 2 taller than the label.
            panelCruise.add(label1, cc.xywh(1, 2, 1, 1, CellConstraints.LEFT, CellConstraints.TOP));

            //---- edCruise ----
            edCruise.setText("IN");
            // Preset cruise code text, so the field is not empty before any input.
            panelCruise.add(edCruise, cc.xy(3, 2));

            //---- label2 ----
            label2.setText("Year_code");
            panelCruise.add(label2, cc.xy(5, 2));
            panelCruise.add(edYearCode, cc.xy(7, 2));

            //---- btnTrips ----
            btnTrips.setText("Show Cruises");
            panelCruise.add(btnTrips, cc.xy(3, 3));
        }
        add(panelCruise, cc.xy(1, 3));

        //======== panel1 ========
        {
            // Five non-growing columns with only columns 1 and 3 used, so the transects field
            // keeps its preferred width and does not widen with the window.
            panel1.setLayout(new FormLayout(
                "2*(default, $lcgap), default",
                "default"));

            //---- label4 ----
            label4.setText("Transects per site");
            panel1.add(label4, cc.xy(1, 1));
            panel1.add(edTransectsPerSite, cc.xy(3, 1));
        }
        add(panel1, cc.xy(1, 5));

        //======== panel4 ========
        {
            panel4.setBorder(new TitledBorder(null, "Photo Transects", TitledBorder.LEADING, TitledBorder.TOP));
            // Eleven columns: 1 and 5 take the label and checkbox at preferred width, while 3, 7,
            // 9 and 11 grow equally; column 7 holds nothing and acts as a spring between the
            // checkbox and the points-per-frame pair.
            panel4.setLayout(new FormLayout(
                "default, $lcgap, default:grow, $lcgap, default, 3*($lcgap, default:grow)",
                "default"));

            //---- label5 ----
            label5.setText("Photos used per transect");
            panel4.add(label5, cc.xy(1, 1));
            // Explicit FILL in both directions makes the field take the full width and the full
            // row height of its cell.
            panel4.add(edFramesAnalysed, cc.xywh(3, 1, 1, 1, CellConstraints.FILL, CellConstraints.FILL));

            //---- cbSystematic ----
            cbSystematic.setText("Select photos systematically");
            panel4.add(cbSystematic, cc.xy(5, 1));

            //---- label12 ----
            label12.setText("Points per frame");
            // Right alignment pushes the label against the gap before column 11, so it sits beside
            // the points field rather than at the left edge of its growing column.
            panel4.add(label12, cc.xywh(9, 1, 1, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
            panel4.add(edPoints, cc.xy(11, 1));
        }
        add(panel4, cc.xy(1, 7));

        //======== panel5 ========
        {
            panel5.setBorder(new TitledBorder(null, "Local Storage Info", TitledBorder.LEADING, TitledBorder.TOP));
            // Same seven-column grid as panelDb, with two rows of drive paths.
            panel5.setLayout(new FormLayout(
                "default, $lcgap, default:grow, $lcgap, default, $lcgap, default:grow",
                "2*(default)"));

            //---- label6 ----
            label6.setText("Database Backup Drive");
            panel5.add(label6, cc.xy(1, 1));
            panel5.add(edDbBackupDrive, cc.xy(3, 1));

            //---- lbPhotoTransectDrive ----
            lbPhotoTransectDrive.setText("Photo transect Drive");
            panel5.add(lbPhotoTransectDrive, cc.xy(5, 1));
            panel5.add(edPhotoTransectDrive, cc.xy(7, 1));

            //---- label7 ----
            label7.setText("Photo Drive");
            panel5.add(label7, cc.xy(1, 2));
            panel5.add(edPhotoDrive, cc.xy(3, 2));

            //---- cbUserDefinedPhotoDir ----
            cbUserDefinedPhotoDir.setText("Use full path from here rather than default path");
            // Spans columns 5 to 7, the label column, gap and growing field column, so the long
            // checkbox text is not squeezed into a single column.
            panel5.add(cbUserDefinedPhotoDir, cc.xywh(5, 2, 3, 1));
        }
        add(panel5, cc.xy(1, 9));

        //======== panel3 ========
        {
            // Seventeen non-growing columns give eight button slots at odd columns 1 to 15 with
            // gaps between; column 17 stays empty, and buttons keep their preferred widths.
            panel3.setLayout(new FormLayout(
                "8*(default, $lcgap), default",
                "default"));

            //---- btnManta ----
            btnManta.setText("Manta Tow");
            panel3.add(btnManta, cc.xy(1, 1));

            //---- btnRmDives ----
            btnRmDives.setText("RM Dives");
            panel3.add(btnRmDives, cc.xy(3, 1));

            //---- btnInDives ----
            btnInDives.setText("IN Dives");
            panel3.add(btnInDives, cc.xy(5, 1));

            //---- btnPTSearch ----
            btnPTSearch.setText("Photo Transect Search");
            panel3.add(btnPTSearch, cc.xy(7, 1));

            //---- btnTilesDeployments ----
            btnTilesDeployments.setText("Tiles");
            panel3.add(btnTilesDeployments, cc.xy(9, 1));

            //---- btnTracks ----
            btnTracks.setText("GPS Tracks");
            panel3.add(btnTracks, cc.xy(11, 1));

            //---- btnSediment ----
            btnSediment.setText("Sediment");
            panel3.add(btnSediment, cc.xy(13, 1));

            //---- btnTestTape ----
            btnTestTape.setText("Test Tape");
            panel3.add(btnTestTape, cc.xy(15, 1));
        }
        // Spans rows 11 and 12, the growing row and the gap after it, so this button bar receives
        // the form's extra height.
        add(panel3, cc.xywh(1, 11, 1, 2));

        //======== panHyperLink ========
        {
            // One growing column and one row, with no children added by this class;
            // getPanHyperLink is the way to put content into it.
            panHyperLink.setLayout(new FormLayout(
                "default:grow",
                "default"));
        }
        add(panHyperLink, cc.xy(1, 13));

        //---- lbCopyRight ----
        lbCopyRight.setText("Copyright Example Reef Agency.");
        add(lbCopyRight, cc.xy(1, 15));
    }

    /**
     * Empty body, so calling it changes nothing on this form; all initial state comes from the
     * constructor.
     */
    public void initialise(){

    }
}
