/*
 * Builds the Swing panel used to browse and edit sample records. It holds a menu bar of
 * per-sample, all-sample, lookup, tile, photo, print and transect-status entries, and a tabbed
 * area with a table view and two form views. Below those sit a rename checkbox and a database
 * navigation bar. The constructor lays every widget out through initComponents, and the getters
 * hand the widgets to outside code, which attaches behaviour and data. initialise prepares the
 * table and must run after the table has its columns; initRM or initIN then changes one column's
 * edit behaviour, and resetFocus checks the selected tab to decide where typing starts.
 */
package aims.app.reefmonitoring.gui;

import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.gui.AimsGui;
import aims.app.generic.gui.DbNavigationBar;
import aims.app.generic.gui.MultiLineHeaderRenderer;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class SampleForm extends AimsGui
{
    public SampleForm()
    {
        // Every field is assigned inside initComponents, so the getters return real widgets as
        // soon as the constructor finishes. Table behaviour is not set here; it waits for
        // initialise.
        initComponents();
    }

    private void btnSaveActionPerformed(ActionEvent e)
    {

    }

    /**
     * Belongs to the first form tab (panel1). The second form tab has its own separate field,
     * returned by getEdMasterSampleId2.
     */
    public JTextField getEdMasterSampleId()
    {
        return edMasterSampleId;
    }

    public JScrollPane getScrollPane1()
    {
        return scrollPane1;
    }

    public AimsJTable getTblMasterSample()
    {
        return tblMasterSample;
    }

    /**
     * The return type is JTextField, but the object is built as a JFormattedTextField with the
     * pattern ###, so a caller needing getValue or setValue must cast.
     */
    public JTextField getEdVisibility()
    {
        return edVisibility;
    }

    public JTextField getEdVisitNo()
    {
        return edVisitNo;
    }

    public JTextField getEdYearCode()
    {
        return edYearCode;
    }

    public JTextField getEdComments()
    {
        return edComments;
    }

    public JTextField getEdCruise()
    {
        return edCruise;
    }

    public JComboBox getCbStationName()
    {
        return cbStationName;
    }

    public JButton getBtnGo()
    {
        return btnGo;
    }

    /**
     * This combo is never added to any container in initComponents. Its only use in this class is
     * in initialise, which passes it to the table for column index 1.
     */
    public JComboBox getCbStationNameTable()
    {
        return cbStationNameTable;
    }

    /**
     * Parses and shows dates with the pattern dd/MM/yy: day first, then month, then a two-digit
     * year, which SimpleDateFormat resolves against the current century window.
     */
    public JFormattedTextField getFtSampleDate()
    {
        return ftSampleDate;
    }

    public DbNavigationBar getNavBar()
    {
        return navBar;
    }

    public JComboBox getCbDatabaseLocation()
    {
        return cbDatabaseLocation;
    }

    public JTextField getEdOLiteUserName()
    {
        return edOLiteUserName;
    }

    public JMenuItem getMiTiles()
    {
        return miTiles;
    }

    public JMenuItem getMiRecruits()
    {
        return miRecruits;
    }

    public JMenuItem getMiGenus()
    {
        return miGenus;
    }

    public JMenuItem getMiSites()
    {
        return miSites;
    }

    public JMenuItem getMiMicroHabitat()
    {
        return miMicroHabitat;
    }

    public JTextField getEdPCode()
    {
        return edPCode;
    }

    public JMenuItem getMiGps()
    {
        return miGps;
    }





    public JMenuItem getMiDemog()
    {
        return miDemog;
    }

    /**
     * The only menu returned whole; every other menu is reached through the getters for its items.
     */
    public JMenu getMenu3()
    {
        return menu3;
    }

    public JMenuItem getMiScubaSearch()
    {
        return miScubaSearch;
    }

    public JMenuItem getMiPhotos()
    {
        return miPhotos;
    }

    public JMenuItem getMiFish()
    {
        return miFish;
    }

    public JMenuItem getMiPrintSample()
    {
        return miPrintSample;
    }

    public JMenuItem getMiScubaSearchAll()
    {
        return miScubaSearchAll;
    }

    public JMenuItem getMiDemogAll()
    {
        return miDemogAll;
    }

    public JMenuItem getMiSampleTypes()
    {
        return miSampleTypes;
    }

    public JMenuItem getMiSampleTypesAll()
    {
        return miSampleTypesAll;
    }

    public JMenuItem getMiFishCodes()
    {
        return miFishCodes;
    }

    /**
     * Outside code can compare getSelectedComponent with the tab contents to learn which view is
     * showing, as resetFocus does.
     */
    public JTabbedPane getTpMain()
    {
        return tpMain;
    }

    /**
     * Twin of edMasterSampleId, placed on the second form tab (panel3).
     */
    public JTextField getEdMasterSampleId2()
    {
        return edMasterSampleId2;
    }

    public JFormattedTextField getFtSampleDate2()
    {
        return ftSampleDate2;
    }

    public JTextField getEdVisitNo2()
    {
        return edVisitNo2;
    }

    public JTextField getEdYearCode2()
    {
        return edYearCode2;
    }

    public JTextField getEdComments2()
    {
        return edComments2;
    }

    public JComboBox getCbRmReef()
    {
        return cbRmReef;
    }

    public JTextField getEdRmSite()
    {
        return edRmSite;
    }

    /**
     * Unlike edVisibility on the first form tab, this is a plain JTextField with no number format,
     * so it accepts any text.
     */
    public JTextField getEdVisibility2()
    {
        return edVisibility2;
    }

    public JMenuItem getMiFishAll()
    {
        return miFishAll;
    }

    public JMenuItem getMiFishSamplesAll()
    {
        return miFishSamplesAll;
    }

    public JMenuItem getMiPhotoTransects()
    {
        return miPhotoTransects;
    }

    public JMenuItem getMiPhotoTransectsAll()
    {
        return miPhotoTransectsAll;
    }

    public JMenuItem getMiJuvenileCorals()
    {
        return miJuvenileCorals;
    }

    public JMenuItem getMiJuvenileCoralSamplesAll()
    {
        return miJuvenileCoralSamplesAll;
    }

    public JMenuItem getMiJuvenileCoralsAll()
    {
        return miJuvenileCoralsAll;
    }

    public JMenuItem getMiJuvenileCoralsSample()
    {
        return miJuvenileCoralsSample;
    }

    /**
     * Exposed so callers can read whether the user ticked it before they allow a sample id change.
     */
    public JCheckBox getCbAllowSampleIdRename()
    {
        return cbAllowSampleIdRename;
    }

    public JMenuItem getMiVpointCountTransects()
    {
        return miVpointCountTransects;
    }

    public JMenuItem getMiVpointCountPoints()
    {
        return miVpointCountPoints;
    }

    public JMenuItem getMiForams()
    {
        return miForams;
    }

    public JMenuItem getMiForamOne()
    {
        return miForamOne;
    }

    public JMenuItem getMiForamSpecies()
    {
        return miForamSpecies;
    }

    public JMenuItem getMiPhotosAllSamples()
    {
        return miPhotosAllSamples;
    }

    private void initComponents()
    {
	    // Every widget is created first, because the layout blocks that follow add these fields to
	    // containers and would fail on any that were still null.
	    menuBar1 = new JMenuBar();
	    menu3 = new JMenu();
	    miDemog = new JMenuItem();
	    miScubaSearch = new JMenuItem();
	    miFish = new JMenuItem();
	    miSampleTypes = new JMenuItem();
	    miPhotoTransects = new JMenuItem();
	    miJuvenileCoralsSample = new JMenuItem();
	    miJuvenileCorals = new JMenuItem();
	    miForamOne = new JMenuItem();
	    menu6 = new JMenu();
	    miScubaSearchAll = new JMenuItem();
	    miDemogAll = new JMenuItem();
	    miSampleTypesAll = new JMenuItem();
	    miFishSamplesAll = new JMenuItem();
	    miFishAll = new JMenuItem();
	    miPhotoTransectsAll = new JMenuItem();
	    miJuvenileCoralSamplesAll = new JMenuItem();
	    miJuvenileCoralsAll = new JMenuItem();
	    miForams = new JMenuItem();
	    menu2 = new JMenu();
	    miFishCodes = new JMenuItem();
	    miGps = new JMenuItem();
	    miForamSpecies = new JMenuItem();
	    menu1 = new JMenu();
	    miTiles = new JMenuItem();
	    miRecruits = new JMenuItem();
	    miGenus = new JMenuItem();
	    miSites = new JMenuItem();
	    miMicroHabitat = new JMenuItem();
	    menu4 = new JMenu();
	    miPhotos = new JMenuItem();
	    miPhotosAllSamples = new JMenuItem();
	    menu5 = new JMenu();
	    miPrintSample = new JMenuItem();
	    menu7 = new JMenu();
	    miVpointCountPoints = new JMenuItem();
	    miVpointCountTransects = new JMenuItem();
	    tpMain = new JTabbedPane();
	    scrollPane1 = new JScrollPane();
	    tblMasterSample = new AimsJTable();
	    panel1 = new JPanel();
	    label2 = new JLabel();
	    label3 = new JLabel();
	    edMasterSampleId = new JTextField();
	    cbStationName = new JComboBox<>();
	    label4 = new JLabel();
	    label5 = new JLabel();
	    label6 = new JLabel();
	    label7 = new JLabel();
	    ftSampleDate = new JFormattedTextField(new SimpleDateFormat("dd/MM/yy"));
	    edVisibility = new JFormattedTextField(new DecimalFormat("###"));
	    edVisitNo = new JTextField();
	    edYearCode = new JTextField();
	    label8 = new JLabel();
	    edComments = new JTextField();
	    panel3 = new JPanel();
	    label12 = new JLabel();
	    label13 = new JLabel();
	    label19 = new JLabel();
	    edMasterSampleId2 = new JTextField();
	    cbRmReef = new JComboBox<>();
	    edRmSite = new JTextField();
	    label14 = new JLabel();
	    label15 = new JLabel();
	    label16 = new JLabel();
	    label17 = new JLabel();
	    ftSampleDate2 = new JFormattedTextField(new SimpleDateFormat("dd/MM/yy"));
	    edVisibility2 = new JTextField();
	    edVisitNo2 = new JTextField();
	    edYearCode2 = new JTextField();
	    label18 = new JLabel();
	    edComments2 = new JTextField();
	    cbAllowSampleIdRename = new JCheckBox();
	    navBar = new DbNavigationBar();
	    cbStationNameTable = new JComboBox<>();
	    panel4 = new JPanel();
	    label1 = new JLabel();
	    edCruise = new JTextField();
	    label11 = new JLabel();
	    edPCode = new JTextField();
	    btnGo = new JButton();
	    label9 = new JLabel();
	    cbDatabaseLocation = new JComboBox<>();
	    label10 = new JLabel();
	    edOLiteUserName = new JTextField();

        //======== this ========
        CellConstraints cc = new CellConstraints();
        // Rows trace as 1 menu bar, 2 gap, 3 tabbed pane (the only row that grows), 4 rename
        // checkbox, 5 navigation bar fixed at 40dlu. Columns trace as 1 growing, 2 gap, 3 default,
        // and every add below uses column 1.
        setLayout(new FormLayout(
	        "default:grow, $lcgap, default",
	        "default, $lgap, default:grow, default, 40dlu"));

        //======== menu3 ========
        {
            menu3.setText(" Data For One Sample");

            //---- miDemog ----
            miDemog.setText("Demography");
            menu3.add(miDemog);

            //---- miScubaSearch ----
            miScubaSearch.setText("Scuba Search");
            menu3.add(miScubaSearch);

            //---- miFish ----
            miFish.setText("Fish");
            menu3.add(miFish);

            //---- miSampleTypes ----
            miSampleTypes.setText("Sample Types");
            menu3.add(miSampleTypes);

            //---- miPhotoTransects ----
            miPhotoTransects.setText("Photo Transects");
            menu3.add(miPhotoTransects);

            //---- miJuvenileCoralsSample ----
            miJuvenileCoralsSample.setText("Juvenile Corals BCover");
            menu3.add(miJuvenileCoralsSample);

            //---- miJuvenileCorals ----
            miJuvenileCorals.setText("Juvenile Corals");
            menu3.add(miJuvenileCorals);

            //---- miForamOne ----
            miForamOne.setText("Forams");
            menu3.add(miForamOne);
        }
        // Menus show on the bar in the order they are added: menu3, menu6, menu2, menu1, menu4,
        // menu5, menu7.
        menuBar1.add(menu3);

        //======== menu6 ========
        {
            menu6.setText("Data For All Samples");

            //---- miScubaSearchAll ----
            miScubaSearchAll.setText("Scuba Search");
            menu6.add(miScubaSearchAll);

            //---- miDemogAll ----
            miDemogAll.setText("Demography");
            menu6.add(miDemogAll);

            //---- miSampleTypesAll ----
            miSampleTypesAll.setText("Sample Types");
            menu6.add(miSampleTypesAll);

            //---- miFishSamplesAll ----
            miFishSamplesAll.setText("FishSamples");
            menu6.add(miFishSamplesAll);

            //---- miFishAll ----
            miFishAll.setText("Fish");
            menu6.add(miFishAll);

            //---- miPhotoTransectsAll ----
            miPhotoTransectsAll.setText("Photo Transects");
            menu6.add(miPhotoTransectsAll);

            //---- miJuvenileCoralSamplesAll ----
            miJuvenileCoralSamplesAll.setText("Juvenile Coral Samples");
            menu6.add(miJuvenileCoralSamplesAll);

            //---- miJuvenileCoralsAll ----
            miJuvenileCoralsAll.setText("Juvenile Corals");
            menu6.add(miJuvenileCoralsAll);

            //---- miForams ----
            miForams.setText("Forams");
            menu6.add(miForams);
        }
        menuBar1.add(menu6);

        //======== menu2 ========
        {
            menu2.setText("Lookup Tables");

            //---- miFishCodes ----
            miFishCodes.setText("Fish Codes");
            menu2.add(miFishCodes);

            //---- miGps ----
            miGps.setText("Waypoints");
            menu2.add(miGps);

            //---- miForamSpecies ----
            miForamSpecies.setText("Foram Species");
            menu2.add(miForamSpecies);
        }
        menuBar1.add(menu2);

        //======== menu1 ========
        {
            menu1.setText("Tiles");

            //---- miTiles ----
            miTiles.setText("Tiles");
            menu1.add(miTiles);

            //---- miRecruits ----
            miRecruits.setText("Recrruits");
            menu1.add(miRecruits);

            //---- miGenus ----
            miGenus.setText("Genus");
            menu1.add(miGenus);

            //---- miSites ----
            miSites.setText("Sites");
            menu1.add(miSites);

            //---- miMicroHabitat ----
            miMicroHabitat.setText("Micro Habitats");
            menu1.add(miMicroHabitat);
        }
        menuBar1.add(menu1);

        //======== menu4 ========
        {
            menu4.setText("Photos");

            //---- miPhotos ----
            miPhotos.setText("Photos");
            menu4.add(miPhotos);

            //---- miPhotosAllSamples ----
            miPhotosAllSamples.setText("Photos for All Samples");
            menu4.add(miPhotosAllSamples);
        }
        menuBar1.add(menu4);

        //======== menu5 ========
        {
            menu5.setText("Print");

            //---- miPrintSample ----
            miPrintSample.setText("Sample Table");
            menu5.add(miPrintSample);
        }
        menuBar1.add(menu5);

        //======== menu7 ========
        {
            menu7.setText("Photo Transects Status");

            //---- miVpointCountPoints ----
            miVpointCountPoints.setText("Points per transect");
            menu7.add(miVpointCountPoints);

            //---- miVpointCountTransects ----
            miVpointCountTransects.setText("Transects per Analysed By");
            menu7.add(miVpointCountTransects);
        }
        menuBar1.add(menu7);
        // The menu bar is added as an ordinary component in cell (1,1) of this panel's layout, so
        // it sits inside the panel rather than being attached to a window.
        add(menuBar1, cc.xy(1, 1));

        //======== tpMain ========
        {

            //======== scrollPane1 ========
            {

                //---- tblMasterSample ----
                tblMasterSample.setPreferredScrollableViewportSize(new Dimension(450, 1000));
                // The preceding call sets a 450 by 1000 preferred viewport. Because row 3 of the
                // outer layout grows, the tab still takes whatever height is left over.
                scrollPane1.setViewportView(tblMasterSample);
            }
            // The tab is identified later by its component, scrollPane1, not by its title.
            tpMain.addTab("Table View", scrollPane1);

            //======== panel1 ========
            {
                // The column spec expands to 1, gap, 3, gap, 5, gap, 7, with only column 7
                // growing. The row spec expands to rows 1, 3, 5, 7 and 9 separated by gaps, with
                // only row 9 growing.
                panel1.setLayout(new FormLayout(
                    "3*(default, $lcgap), default:grow",
                    "4*(default, $lgap), default:grow"));

                //---- label2 ----
                label2.setText("MasterSampleID");
                panel1.add(label2, cc.xy(1, 1));

                //---- label3 ----
                label3.setText("StationName");
                panel1.add(label3, cc.xy(3, 1));
                panel1.add(edMasterSampleId, cc.xy(1, 3));
                // xywh(3,3,5,1) starts at column 3 and spans five columns (3 through 7), so the
                // station combo reaches the growing last column.
                panel1.add(cbStationName, cc.xywh(3, 3, 5, 1));

                //---- label4 ----
                label4.setText("SampleDate");
                panel1.add(label4, cc.xy(1, 5));

                //---- label5 ----
                label5.setText("Visibility");
                panel1.add(label5, cc.xy(3, 5));

                //---- label6 ----
                label6.setText("Visit No");
                panel1.add(label6, cc.xy(5, 5));

                //---- label7 ----
                label7.setText("Year Code");
                panel1.add(label7, cc.xy(7, 5));
                panel1.add(ftSampleDate, cc.xy(1, 7));
                panel1.add(edVisibility, cc.xy(3, 7));
                panel1.add(edVisitNo, cc.xy(5, 7));
                panel1.add(edYearCode, cc.xy(7, 7));

                //---- label8 ----
                label8.setText("Comments");
                // The label is pinned to the top of row 9 so it stays level with the first line of
                // the comment field when that row grows tall.
                panel1.add(label8, cc.xywh(1, 9, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
                // The comment field spans columns 3 to 7 and fills both ways, so it takes all the
                // extra width and height of the growing row 9.
                panel1.add(edComments, cc.xywh(3, 9, 5, 1, CellConstraints.FILL, CellConstraints.FILL));
            }
            // Both form tabs share the title "Form View", so code must tell them apart by
            // component identity (panel1 or panel3), never by title.
            tpMain.addTab("Form View", panel1);

            //======== panel3 ========
            {
                // The column spec expands to 1, gap, 3 (growing), gap, 5, gap, 7. The reef combo
                // later spans 3 through 5, and the site field takes column 7.
                panel3.setLayout(new FormLayout(
                    "default, $lcgap, default:grow, 2*($lcgap, default)",
                    "4*(default, $lgap), default:grow"));

                //---- label12 ----
                label12.setText("MasterSampleID");
                panel3.add(label12, cc.xy(1, 1));

                //---- label13 ----
                label13.setText("Reef");
                panel3.add(label13, cc.xy(3, 1));

                //---- label19 ----
                label19.setText("Site");
                panel3.add(label19, cc.xy(7, 1));
                panel3.add(edMasterSampleId2, cc.xy(1, 3));
                // xywh(3,3,3,1) covers columns 3, 4 and 5, so the reef combo stretches with the
                // growing column 3 and stops before the Site column.
                panel3.add(cbRmReef, cc.xywh(3, 3, 3, 1));
                panel3.add(edRmSite, cc.xy(7, 3));

                //---- label14 ----
                label14.setText("SampleDate");
                panel3.add(label14, cc.xy(1, 5));

                //---- label15 ----
                label15.setText("Visibility");
                panel3.add(label15, cc.xy(3, 5));

                //---- label16 ----
                label16.setText("Visit No");
                panel3.add(label16, cc.xy(5, 5));

                //---- label17 ----
                label17.setText("Year Code");
                panel3.add(label17, cc.xy(7, 5));
                panel3.add(ftSampleDate2, cc.xy(1, 7));
                panel3.add(edVisibility2, cc.xy(3, 7));
                panel3.add(edVisitNo2, cc.xy(5, 7));
                panel3.add(edYearCode2, cc.xy(7, 7));

                //---- label18 ----
                label18.setText("Comments");
                panel3.add(label18, cc.xywh(1, 9, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
                panel3.add(edComments2, cc.xywh(3, 9, 5, 1, CellConstraints.FILL, CellConstraints.FILL));
            }
            // This tab is the one resetFocus detects by comparing the selected component with
            // panel3.
            tpMain.addTab("Form View", panel3);
        }
        add(tpMain, cc.xy(1, 3));

        //---- cbAllowSampleIdRename ----
        cbAllowSampleIdRename.setText("Allow sample_id rename");
        // Row 4 has default height, so the checkbox sits between the growing table area and the
        // navigation bar.
        add(cbAllowSampleIdRename, cc.xy(1, 4));
        // FILL on the vertical axis stretches the navigation bar to the full fixed 40dlu height of
        // row 5.
        add(navBar, cc.xywh(1, 5, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

        //======== panel4 ========
        {
            // The column spec expands to components in columns 1, 3, 5, 7 and 9 with gaps between
            // them. The first row ends with the GO button in column 9, and the second row uses
            // columns 1 to 7 only.
            panel4.setLayout(new FormLayout(
                "4*(default, $lcgap), default",
                "default, $lgap, default"));

            //---- label1 ----
            label1.setText("Cruise Code");
            panel4.add(label1, cc.xywh(1, 1, 1, 1, CellConstraints.LEFT, CellConstraints.TOP));

            //---- edCruise ----
            edCruise.setText("IN");
            // Starts with the text "IN", so code that reads this field gets that value until the
            // user changes it.
            panel4.add(edCruise, cc.xy(3, 1));

            //---- label11 ----
            label11.setText("p_code");
            panel4.add(label11, cc.xy(5, 1));
            panel4.add(edPCode, cc.xy(7, 1));

            //---- btnGo ----
            btnGo.setText("GO");
            panel4.add(btnGo, cc.xy(9, 1));

            //---- label9 ----
            label9.setText("Database Location");
            panel4.add(label9, cc.xy(1, 3));
            panel4.add(cbDatabaseLocation, cc.xy(3, 3));

            //---- label10 ----
            label10.setText("Oracle Lite User Name");
            panel4.add(label10, cc.xy(5, 3));

            //---- edOLiteUserName ----
            edOLiteUserName.setText("set same as sync");
            // Starts with a placeholder sentence rather than a user name, so code reading this
            // field gets that text unless the user replaces it.
            panel4.add(edOLiteUserName, cc.xy(7, 3));
        }
    }

    /**
     * Widget fields are filled once in initComponents and never reassigned in this class. The
     * label and panel fields have no getters.
     */
    private JMenuBar menuBar1;
    private JMenu menu3;
    private JMenuItem miDemog;
    private JMenuItem miScubaSearch;
    private JMenuItem miFish;
    private JMenuItem miSampleTypes;
    private JMenuItem miPhotoTransects;
    private JMenuItem miJuvenileCoralsSample;
    private JMenuItem miJuvenileCorals;
    private JMenuItem miForamOne;
    private JMenu menu6;
    private JMenuItem miScubaSearchAll;
    private JMenuItem miDemogAll;
    private JMenuItem miSampleTypesAll;
    private JMenuItem miFishSamplesAll;
    private JMenuItem miFishAll;
    private JMenuItem miPhotoTransectsAll;
    private JMenuItem miJuvenileCoralSamplesAll;
    private JMenuItem miJuvenileCoralsAll;
    private JMenuItem miForams;
    private JMenu menu2;
    private JMenuItem miFishCodes;
    private JMenuItem miGps;
    private JMenuItem miForamSpecies;
    private JMenu menu1;
    private JMenuItem miTiles;
    private JMenuItem miRecruits;
    private JMenuItem miGenus;
    private JMenuItem miSites;
    private JMenuItem miMicroHabitat;
    private JMenu menu4;
    private JMenuItem miPhotos;
    private JMenuItem miPhotosAllSamples;
    private JMenu menu5;
    private JMenuItem miPrintSample;
    private JMenu menu7;
    private JMenuItem miVpointCountPoints;
    private JMenuItem miVpointCountTransects;
    private JTabbedPane tpMain;
    private JScrollPane scrollPane1;
    private AimsJTable tblMasterSample;
    private JPanel panel1;
    private JLabel label2;
    private JLabel label3;
    private JTextField edMasterSampleId;
    private JComboBox cbStationName;
    private JLabel label4;
    private JLabel label5;
    private JLabel label6;
    private JLabel label7;
    private JFormattedTextField ftSampleDate;
    private JFormattedTextField edVisibility;
    private JTextField edVisitNo;
    private JTextField edYearCode;
    private JLabel label8;
    private JTextField edComments;
    private JPanel panel3;
    private JLabel label12;
    private JLabel label13;
    private JLabel label19;
    private JTextField edMasterSampleId2;
    private JComboBox cbRmReef;
    private JTextField edRmSite;
    private JLabel label14;
    private JLabel label15;
    private JLabel label16;
    private JLabel label17;
    private JFormattedTextField ftSampleDate2;
    private JTextField edVisibility2;
    private JTextField edVisitNo2;
    private JTextField edYearCode2;
    private JLabel label18;
    private JTextField edComments2;
    private JCheckBox cbAllowSampleIdRename;
    private DbNavigationBar navBar;
    private JComboBox cbStationNameTable;
    private JPanel panel4;
    private JLabel label1;
    private JTextField edCruise;
    private JLabel label11;
    private JTextField edPCode;
    private JButton btnGo;
    private JLabel label9;
    private JComboBox cbDatabaseLocation;
    private JLabel label10;
    private JTextField edOLiteUserName;

    public void initialise()
    {
        // This Swing table property makes the table end an in-progress cell edit when focus moves
        // away, so a value typed into a cell is not left hanging when the user clicks another
        // control.
        tblMasterSample.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        // Allows only one row to be selected at a time.
        tblMasterSample.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With column selection also on, one row plus one column are selected together, which
        // highlights a single cell. resetFocus relies on this when it selects column 0.
        tblMasterSample.getColumnModel().setColumnSelectionAllowed(true);

        // Passes the combo that initComponents built but never placed to the table for column
        // index 1.
        tblMasterSample.setColumnComboBox(1, cbStationNameTable);

        // A single renderer instance is shared by every column header.
        MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();

        // This loop covers only the columns in the model at this moment. Columns created later do
        // not get the multi-line header, which is why initialise must run after the table has its
        // columns.
        Enumeration enume = tblMasterSample.getColumnModel().getColumns();
        while (enume.hasMoreElements())
        {
            ((TableColumn)enume.nextElement()).setHeaderRenderer(renderer);
        }

    }

    public void initRM()
    {
        // Differs from initIN only in the column index it passes (6 here, 2 there), each with
        // false, to the table's select-text-on-edit setting.
        tblMasterSample.setSelectTextOnEdit(6, false);

    }

    public void initIN()
    {
        // Passes column index 2 and false to the same table setting that initRM changes for column
        // 6.
        tblMasterSample.setSelectTextOnEdit(2, false);

    }

    /**
     * Puts keyboard focus back at the start of input for whichever view is showing. Any tab other
     * than Table View sends focus to the station or reef combo on that tab's form.
     */
    public void resetFocus()
    {
        // The tabs are told apart by component identity because both form tabs have the same
        // title.
        if (tpMain.getSelectedComponent() == scrollPane1)
        {
            tblMasterSample.requestFocus();
            // Puts the column selection on the first column (index 0). Combined with the column
            // selection turned on in initialise, this marks a starting cell in the current row.
            tblMasterSample.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);

        }
        else if (tpMain.getSelectedComponent() == panel3)
        {
            cbRmReef.requestFocus();
            // Opens the drop-down so the user can pick a reef straight away.
            cbRmReef.showPopup();

        }
        else
        {
            // Reached for panel1 and for any tab that is neither the table nor panel3, so focus
            // goes to the station combo, whose drop-down is then opened.
            cbStationName.requestFocus();
            cbStationName.showPopup();

        }


    }

}
