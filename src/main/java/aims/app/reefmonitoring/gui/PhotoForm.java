/*
 * Builds and holds the widgets of a photo data-entry form: a droppable panel stacks a sample info
 * bar, a photo-group table with its navigation bar, an image panel, a photo label and a seven-tab
 * pane for photos, keywords, taxonomy, caption, manta tow drop targets, copying to server and GPS
 * photos. The constructor runs initComponents, which creates every field and lays it out with
 * JGoodies FormLayout. Getters then hand the widgets to outside code that attaches behaviour.
 * Table behaviour is applied separately through initialise and initComboBoxes, which the
 * constructor does not call. getZone and initForMantaTow both rely on the Manta Tow tab sitting at
 * index 4 of the tab pane.
 */
package aims.app.reefmonitoring.gui;

import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.gui.AimsGui;
import aims.app.generic.gui.DbNavigationBar;
import aims.app.generic.gui.DroppablePanel;
import aims.app.generic.gui.JadeImagePanel;
import aims.app.generic.gui.SampleInfoBar;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

/**
 * The form itself is the root container: initComponents gives it a one-cell FormLayout and adds
 * droppablePanel as its only child, so every other widget hangs beneath droppablePanel.
 */
public class PhotoForm extends AimsGui {

    private DroppablePanel droppablePanel;
    private SampleInfoBar sampleInfoBar;
    private JScrollPane scrollPane1;
    private AimsJTable tblPhotoGroup;
    private DbNavigationBar navBarPhotoGroup;
    private JadeImagePanel panImage;
    private JLabel lbPhoto;
    private JTabbedPane tabbedPane;
    private JPanel panel1;
    private JScrollPane scrollPane2;
    private AimsJTable tblPhoto;
    private DbNavigationBar navBarPhoto;
    private JPanel panel2;
    private JCheckBox cbAddAsGroup;
    private JButton btnGroup;
    private JPanel panel3;
    private JScrollPane scrollPane4;
    private AimsJTable tblKeywords;
    /**
     * The capitalised name is the one the getter getNavBarKeyword and initialise use, so a rename
     * must cover both.
     */
    private DbNavigationBar NavBarKeyword;
    private JPanel panel6;
    private JPanel panel4;
    private JScrollPane scrollPane5;
    private AimsJTable tblTaxa;
    private DbNavigationBar navBarTaxa;
    private JPanel panel7;
    private JPanel panel5;
    private JScrollPane scrollPane3;
    private JTextArea taCaption;
    private JPanel panel8;
    private JButton btnKeywords;
    private JTextField edNewKeyword;
    private JButton btnAddKeyword;
    private JButton btnClearItalic;
    private JButton btnItalicSpecies;
    private JButton btnSpellCheck;
    private JCheckBox cbAll;
    private JScrollPane scrollPane6;
    private JTextArea taKeywords;
    private JPanel panMantaTow;
    private JButton btnBack;
    private JButton btnFlank1;
    private JButton btnFront;
    private JButton btnFlank2;
    private JButton btnOther;
    private JPanel panel9;
    private JButton btnCopy;
    private JPanel panGps;
    private JLabel label1;
    private JTextField edGps;
    private JButton btnPrepareFileListForGps;
    private DragGpsPhotos dragGpsPhotos1;
    /**
     * These three combo boxes are created in initComponents but never added to any panel; they
     * reach the screen only as column editors through initComboBoxes, or through their getters.
     */
    private JComboBox cbTaxa;
    private JComboBox cbSpecies;
    private JComboBox cbKeyWord;

    /**
     * Only builds the widget tree; table selection, focus and combo-box editor settings are left
     * for initialise and initComboBoxes, which callers invoke afterwards.
     */
    public PhotoForm() {
        initComponents();
    }

    /**
     * The getters below return the live widgets, not copies, so listeners and models that outside
     * code attaches to them act on the form itself.
     */
    public AimsJTable getTblPhoto() {
        return tblPhoto;
    }

    public AimsJTable getTblPhotoGroup() {
        return tblPhotoGroup;
    }

    public DroppablePanel getDroppablePanel() {
        return droppablePanel;
    }

    public SampleInfoBar getSampleInfoBar() {
        return sampleInfoBar;
    }

    public JLabel getLbPhoto() {
        return lbPhoto;
    }

    public DbNavigationBar getNavBarPhotoGroup() {
        return navBarPhotoGroup;
    }

    public JPanel getPanel2() {
        return panel2;
    }

    public JButton getBtnGroup() {
        return btnGroup;
    }

    public JTextArea getTaCaption() {
        return taCaption;
    }

    public DbNavigationBar getNavBarPhoto() {
        return navBarPhoto;
    }

    public AimsJTable getTblKeywords() {
        return tblKeywords;
    }

    public DbNavigationBar getNavBarKeyword() {
        return NavBarKeyword;
    }

    public JComboBox getCbKeyWord() {
        return cbKeyWord;
    }

    public AimsJTable getTblTaxa() {
        return tblTaxa;
    }

    public DbNavigationBar getNavBarTaxa() {
        return navBarTaxa;
    }

    public JComboBox getCbTaxa() {
        return cbTaxa;
    }

    public JComboBox getCbSpecies() {
        return cbSpecies;
    }

    public JTextArea getTaKeywords() {
        return taKeywords;
    }

    public JButton getBtnKeywords() {
        return btnKeywords;
    }

    public JTextField getEdNewKeyword() {
        return edNewKeyword;
    }

    public JButton getBtnAddKeyword() {
        return btnAddKeyword;
    }

    public JButton getBtnCopy() {
        return btnCopy;
    }

    public JadeImagePanel getPanImage() {
        return panImage;
    }

    public JButton getBtnSpellCheck() {
        return btnSpellCheck;
    }

    public JButton getBtnPrepareFileListForGps() {
        return btnPrepareFileListForGps;
    }

    public JTextField getEdGps() {
        return edGps;
    }

    public DragGpsPhotos getDragGpsPhotos1() {
        return dragGpsPhotos1;
    }

    public JTabbedPane getTabbedPane() {
        return tabbedPane;
    }

    public JPanel getPanGps() {
        return panGps;
    }

    public JCheckBox getCbAll() {
        return cbAll;
    }

    public JButton getBtnItalicSpecies() {
        return btnItalicSpecies;
    }

    public JButton getBtnClearItalic() {
        return btnClearItalic;
    }

    /**
     * Creates every field first, then configures and places each one; the nested blocks mirror the
     * container hierarchy, so a widget is always fully set up before it is added to its parent.
     */
    private void initComponents() {
        droppablePanel = new DroppablePanel();
        sampleInfoBar = new SampleInfoBar();
        scrollPane1 = new JScrollPane();
        tblPhotoGroup = new AimsJTable();
        navBarPhotoGroup = new DbNavigationBar();
        panImage = new JadeImagePanel();
        lbPhoto = new JLabel();
        tabbedPane = new JTabbedPane();
        panel1 = new JPanel();
        scrollPane2 = new JScrollPane();
        tblPhoto = new AimsJTable();
        navBarPhoto = new DbNavigationBar();
        panel2 = new JPanel();
        cbAddAsGroup = new JCheckBox();
        btnGroup = new JButton();
        panel3 = new JPanel();
        scrollPane4 = new JScrollPane();
        tblKeywords = new AimsJTable();
        NavBarKeyword = new DbNavigationBar();
        panel6 = new JPanel();
        panel4 = new JPanel();
        scrollPane5 = new JScrollPane();
        tblTaxa = new AimsJTable();
        navBarTaxa = new DbNavigationBar();
        panel7 = new JPanel();
        panel5 = new JPanel();
        scrollPane3 = new JScrollPane();
        taCaption = new JTextArea();
        panel8 = new JPanel();
        btnKeywords = new JButton();
        edNewKeyword = new JTextField();
        btnAddKeyword = new JButton();
        btnClearItalic = new JButton();
        btnItalicSpecies = new JButton();
        btnSpellCheck = new JButton();
        cbAll = new JCheckBox();
        scrollPane6 = new JScrollPane();
        taKeywords = new JTextArea();
        panMantaTow = new JPanel();
        btnBack = new JButton();
        btnFlank1 = new JButton();
        btnFront = new JButton();
        btnFlank2 = new JButton();
        btnOther = new JButton();
        panel9 = new JPanel();
        btnCopy = new JButton();
        panGps = new JPanel();
        label1 = new JLabel();
        edGps = new JTextField();
        btnPrepareFileListForGps = new JButton();
        dragGpsPhotos1 = new DragGpsPhotos();
        cbTaxa = new JComboBox<>();
        cbSpecies = new JComboBox<>();
        cbKeyWord = new JComboBox<>();

        //======== this ========
        CellConstraints cc = new CellConstraints();
        // One default-width column and one growing row; the growing row lets droppablePanel take
        // all extra height, as it is added with FILL in both directions.
        setLayout(new FormLayout(
                "default",
                "default:grow"));

        //======== droppablePanel ========
        {
            // Only column 1 is used. Rows alternate content and gaps: 1 info bar, 3 group table
            // fixed at 100 dluY, 5 nav bar, 7 image, 9 photo label, 11 tabs fixed at 120 dluY. Row
            // 7 has weight 1.0 and is the only growing row, so when the window gets taller, all
            // the extra height goes to the image panel while both tables keep their fixed heights.
            droppablePanel.setLayout(new FormLayout(
                    new ColumnSpec[]{
                            FormFactory.DEFAULT_COLSPEC,
                            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                            FormFactory.DEFAULT_COLSPEC,
                            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                            FormFactory.DEFAULT_COLSPEC
                    },
                    new RowSpec[]{
                            FormFactory.DEFAULT_ROWSPEC,
                            FormFactory.LINE_GAP_ROWSPEC,
                            new RowSpec(Sizes.dluY(100)),
                            FormFactory.LINE_GAP_ROWSPEC,
                            FormFactory.DEFAULT_ROWSPEC,
                            FormFactory.LINE_GAP_ROWSPEC,
                            new RowSpec(RowSpec.CENTER, Sizes.DEFAULT, 1.0),
                            FormFactory.LINE_GAP_ROWSPEC,
                            FormFactory.DEFAULT_ROWSPEC,
                            FormFactory.LINE_GAP_ROWSPEC,
                            new RowSpec(Sizes.dluY(120))
                    }));
            // CellConstraints xy takes column then row, both 1-based and counting the gap columns
            // and rows, which is why later content sits in odd-numbered rows.
            droppablePanel.add(sampleInfoBar, cc.xy(1, 1));

            //======== scrollPane1 ========
            {

                //---- tblPhotoGroup ----
                tblPhotoGroup.setPreferredScrollableViewportSize(new Dimension(2000, 1000));
                // The 2000 by 1000 viewport preference is only a request; row 3 is a fixed 100
                // dluY, so the visible height of the group table comes from the row spec rather
                // than from the 1000-pixel value.
                scrollPane1.setViewportView(tblPhotoGroup);
            }
            droppablePanel.add(scrollPane1, cc.xy(1, 3));
            droppablePanel.add(navBarPhotoGroup, cc.xy(1, 5));
            // FILL in both directions lets the image panel stretch over the whole of the growing
            // row 7 instead of staying at its preferred size.
            droppablePanel.add(panImage, cc.xywh(1, 7, 1, 1, CellConstraints.FILL, CellConstraints.FILL));

            //---- lbPhoto ----
            lbPhoto.setIcon(null);
            // The label starts with no icon and is centred in its row, so it takes no visible
            // space until an icon or text is set elsewhere.
            droppablePanel.add(lbPhoto, cc.xywh(1, 9, 1, 1, CellConstraints.CENTER, CellConstraints.CENTER));

            //======== tabbedPane ========
            {

                //======== panel1 ========
                {
                    // Three content rows at 1, 3 and 5, separated by line gaps: photo table, its
                    // navigation bar, then the grouping controls in panel2.
                    panel1.setLayout(new FormLayout(
                            ColumnSpec.decodeSpecs("default"),
                            new RowSpec[]{
                                    FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.LINE_GAP_ROWSPEC,
                                    FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.LINE_GAP_ROWSPEC,
                                    FormFactory.DEFAULT_ROWSPEC
                            }));

                    //======== scrollPane2 ========
                    {

                        //---- tblPhoto ----
                        tblPhoto.setPreferredScrollableViewportSize(new Dimension(2000, 1000));
                        scrollPane2.setViewportView(tblPhoto);
                    }
                    panel1.add(scrollPane2, cc.xy(1, 1));
                    panel1.add(navBarPhoto, cc.xy(1, 3));

                    //======== panel2 ========
                    {
                        // Five component columns with gaps between them, of which only columns 1
                        // and 3 receive widgets.
                        panel2.setLayout(new FormLayout(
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

                        //---- cbAddAsGroup ----
                        cbAddAsGroup.setText("Add Dropped Photos as Group");
                        panel2.add(cbAddAsGroup, cc.xy(1, 1));

                        //---- btnGroup ----
                        btnGroup.setText("Group Now");
                        panel2.add(btnGroup, cc.xy(3, 1));
                    }
                    // Placing panel2 in row 5 keeps the grouping checkbox and button under the
                    // photo navigation bar.
                    panel1.add(panel2, cc.xy(1, 5));
                }
                // Tab index 0; the order of the addTab calls below fixes each tab's index.
                tabbedPane.addTab("Photo Groups", panel1);

                //======== panel3 ========
                {
                    // Unlike the other tabs, the rows here have no gap rows, so table, navigation
                    // bar and panel6 sit in consecutive rows 1, 2 and 3 with no spacing.
                    panel3.setLayout(new FormLayout(
                            new ColumnSpec[]{
                                    FormFactory.DEFAULT_COLSPEC,
                                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                                    FormFactory.DEFAULT_COLSPEC
                            },
                            RowSpec.decodeSpecs("default, default, default")));

                    //======== scrollPane4 ========
                    {

                        //---- tblKeywords ----
                        tblKeywords.setPreferredScrollableViewportSize(new Dimension(2000, 1000));
                        scrollPane4.setViewportView(tblKeywords);
                    }
                    panel3.add(scrollPane4, cc.xy(1, 1));

                    //---- NavBarKeyword ----
                    panel3.add(NavBarKeyword, cc.xy(1, 2));

                    //======== panel6 ========
                    {
                        panel6.setLayout(new FormLayout(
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
                    }
                    panel3.add(panel6, cc.xy(1, 3));
                }
                // Tab index 1.
                tabbedPane.addTab("Keywords", panel3);

                //======== panel4 ========
                {
                    // Same three-row pattern as panel1: table in row 1, navigation bar in row 3,
                    // panel7 in row 5.
                    panel4.setLayout(new FormLayout(
                            ColumnSpec.decodeSpecs("default"),
                            new RowSpec[]{
                                    FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.LINE_GAP_ROWSPEC,
                                    FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.LINE_GAP_ROWSPEC,
                                    FormFactory.DEFAULT_ROWSPEC
                            }));

                    //======== scrollPane5 ========
                    {

                        //---- tblTaxa ----
                        tblTaxa.setPreferredScrollableViewportSize(new Dimension(2000, 1000));
                        scrollPane5.setViewportView(tblTaxa);
                    }
                    panel4.add(scrollPane5, cc.xy(1, 1));
                    panel4.add(navBarTaxa, cc.xy(1, 3));

                    //======== panel7 ========
                    {
                        panel7.setLayout(new FormLayout(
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
                    }
                    panel4.add(panel7, cc.xy(1, 5));
                }
                // Tab index 2.
                tabbedPane.addTab("Taxonomy", panel4);

                //======== panel5 ========
                {
                    // The single column grows to fill the tab's width; row 5 has weight 1.0, so
                    // any extra height in the Caption tab goes to the bottom keyword area.
                    panel5.setLayout(new FormLayout(
                            ColumnSpec.decodeSpecs("default:grow"),
                            new RowSpec[]{
                                    FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.LINE_GAP_ROWSPEC,
                                    FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.LINE_GAP_ROWSPEC,
                                    new RowSpec(RowSpec.CENTER, Sizes.DEFAULT, 1.0)
                            }));

                    //======== scrollPane3 ========
                    {
                        // No horizontal bar plus line wrapping on taCaption means long caption
                        // lines wrap at the viewport edge instead of scrolling sideways; the
                        // vertical bar stays visible even for short captions.
                        scrollPane3.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                        scrollPane3.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

                        //---- taCaption ----
                        taCaption.setLineWrap(true);
                        // Five rows sets the caption area's preferred height to five text lines;
                        // more text scrolls vertically.
                        taCaption.setRows(5);
                        scrollPane3.setViewportView(taCaption);
                    }
                    panel5.add(scrollPane3, cc.xy(1, 1));

                    //======== panel8 ========
                    {
                        // Six component columns at odd indices 1 to 11 with gaps between them,
                        // across two rows with no gap row between.
                        panel8.setLayout(new FormLayout(
                                new ColumnSpec[]{
                                        FormFactory.DEFAULT_COLSPEC,
                                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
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
                                RowSpec.decodeSpecs("default, default")));

                        //---- btnKeywords ----
                        btnKeywords.setText("Find Keywords (alt-K)");
                        // The mnemonic makes Alt+K press the button, matching the shortcut shown
                        // in its label; Alt+A works the same way for the add button below.
                        btnKeywords.setMnemonic('K');
                        panel8.add(btnKeywords, cc.xy(1, 1));

                        //---- edNewKeyword ----
                        edNewKeyword.setColumns(20);
                        // Twenty columns sets the field's preferred width from the font's
                        // character width, which decides how wide column 3 of panel8 becomes.
                        panel8.add(edNewKeyword, cc.xy(3, 1));

                        //---- btnAddKeyword ----
                        btnAddKeyword.setText("Add Keyword (alt-A)");
                        btnAddKeyword.setMnemonic('A');
                        panel8.add(btnAddKeyword, cc.xy(5, 1));

                        //---- btnClearItalic ----
                        btnClearItalic.setText("Clear Italic");
                        panel8.add(btnClearItalic, cc.xy(1, 2));

                        //---- btnItalicSpecies ----
                        btnItalicSpecies.setText("Italic Species");
                        panel8.add(btnItalicSpecies, cc.xy(3, 2));

                        //---- btnSpellCheck ----
                        btnSpellCheck.setText("Spell Check");
                        panel8.add(btnSpellCheck, cc.xy(5, 2));

                        //---- cbAll ----
                        cbAll.setText("All Photos");
                        // Placed in column 7 of row 2, the only widget in that column, so row 1
                        // leaves column 7 empty.
                        panel8.add(cbAll, cc.xy(7, 2));
                    }
                    panel5.add(panel8, cc.xy(1, 3));

                    //---- taKeywords ----
                    taKeywords.setEditable(false);
                    // Non-editable and disabled, the keyword area is display only: it cannot take
                    // focus and its text is shown greyed by the look and feel.
                    taKeywords.setEnabled(false);
                    scrollPane6.setViewportView(taKeywords);
                    // Spanning rows 4 and 5 covers the gap row plus the growing row, so the
                    // keyword list takes all the height left below panel8.
                    panel5.add(scrollPane6, cc.xywh(1, 4, 1, 2));
                }
                // Tab index 3.
                tabbedPane.addTab("Caption", panel5);

                //======== panMantaTow ========
                {
                    // Columns 3 and 5 fill and grow, so the middle of the grid widens with the
                    // tab; rows 1 and 3 grow, row 5 does not. With the spans below, the back
                    // button fills the left edge, front the right, flank 1 and flank 2 are stacked
                    // in the middle, and the other button runs along the bottom.
                    panMantaTow.setLayout(new FormLayout(
                            new ColumnSpec[]{
                                    FormFactory.DEFAULT_COLSPEC,
                                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                                    new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
                                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                                    new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
                                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                                    FormFactory.DEFAULT_COLSPEC,
                                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                                    FormFactory.DEFAULT_COLSPEC,
                                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                                    FormFactory.DEFAULT_COLSPEC,
                                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                                    FormFactory.DEFAULT_COLSPEC
                            },
                            new RowSpec[]{
                                    new RowSpec(RowSpec.CENTER, Sizes.DEFAULT, 1.0),
                                    FormFactory.LINE_GAP_ROWSPEC,
                                    new RowSpec(RowSpec.CENTER, Sizes.DEFAULT, 1.0),
                                    FormFactory.LINE_GAP_ROWSPEC,
                                    FormFactory.DEFAULT_ROWSPEC
                            }));

                    //---- btnBack ----
                    btnBack.setText("Drop Back Photos Here");
                    btnBack.setBackground(Color.cyan);
                    btnBack.setForeground(Color.blue);
                    // Spans rows 1 to 3, so the back target covers both growing rows and the gap
                    // between them in column 1.
                    panMantaTow.add(btnBack, cc.xywh(1, 1, 1, 3));

                    //---- btnFlank1 ----
                    btnFlank1.setText("Drop Flank 1 Photos Here");
                    btnFlank1.setBackground(new Color(204, 255, 204));
                    btnFlank1.setForeground(new Color(0, 102, 51));
                    // Spans columns 3 to 5 and rows 1 to 2, taking the upper half of the stretchy
                    // middle area.
                    panMantaTow.add(btnFlank1, cc.xywh(3, 1, 3, 2));

                    //---- btnFront ----
                    btnFront.setText("Drop Front Photos Here");
                    btnFront.setBackground(Color.orange);
                    btnFront.setForeground(Color.red);
                    // Column 7 is the last one used; columns 8 to 13 stay empty.
                    panMantaTow.add(btnFront, cc.xywh(7, 1, 1, 3));

                    //---- btnFlank2 ----
                    btnFlank2.setText("Drop Flank 2 Photos Here");
                    btnFlank2.setBackground(new Color(204, 204, 255));
                    btnFlank2.setForeground(new Color(102, 0, 255));
                    // Spans columns 3 to 5 and rows 3 to 4, taking the lower half of the middle
                    // under flank 1.
                    panMantaTow.add(btnFlank2, cc.xywh(3, 3, 3, 2));

                    //---- btnOther ----
                    btnOther.setText("Drop Other Photos Here");
                    btnOther.setBackground(new Color(255, 204, 204));
                    btnOther.setForeground(Color.red);
                    // Width 7 runs from column 1 to column 7, so the bottom target lines up with
                    // the outer edges of the back and front buttons.
                    panMantaTow.add(btnOther, cc.xywh(1, 5, 7, 1));
                }
                // Tab index 4; initForMantaTow and getZone both test for this exact index, so
                // moving or inserting a tab before it changes which tab they treat as Manta Tow.
                tabbedPane.addTab("Manta Tow", panMantaTow);

                //======== panel9 ========
                {
                    // A three-row grid that holds only one button, in column 1 of row 1.
                    panel9.setLayout(new FormLayout(
                            new ColumnSpec[]{
                                    FormFactory.DEFAULT_COLSPEC,
                                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                                    FormFactory.DEFAULT_COLSPEC
                            },
                            new RowSpec[]{
                                    FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.LINE_GAP_ROWSPEC,
                                    FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.LINE_GAP_ROWSPEC,
                                    FormFactory.DEFAULT_ROWSPEC
                            }));

                    //---- btnCopy ----
                    btnCopy.setText("Copy Photos To Server");
                    panel9.add(btnCopy, cc.xy(1, 1));
                }
                // Tab index 5.
                tabbedPane.addTab("Copy to Server", panel9);

                //======== panGps ========
                {
                    // These three columns have no gap columns, so label, field and button sit
                    // directly next to each other.
                    panGps.setLayout(new FormLayout(
                            ColumnSpec.decodeSpecs("default, default, default"),
                            new RowSpec[]{
                                    FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.LINE_GAP_ROWSPEC,
                                    FormFactory.DEFAULT_ROWSPEC
                            }));

                    //---- label1 ----
                    label1.setText("GPS Number");
                    panGps.add(label1, cc.xy(1, 1));

                    //---- edGps ----
                    edGps.setText("1");
                    // The GPS number field starts with the text "1" until the user or other code
                    // changes it.
                    panGps.add(edGps, cc.xy(2, 1));

                    //---- btnPrepareFileListForGps ----
                    btnPrepareFileListForGps.setText("Prepare for Drag");
                    panGps.add(btnPrepareFileListForGps, cc.xy(3, 1));

                    //---- dragGpsPhotos1 ----
                    dragGpsPhotos1.setText("text");
                    // The drag component goes under the label in row 3, column 1, below the field
                    // and button row.
                    panGps.add(dragGpsPhotos1, cc.xy(1, 3));
                }
                // Tab index 6, the last tab.
                tabbedPane.addTab("GPS photos", panGps);
            }
            // Row 11 is a fixed 120 dluY, so the tab pane's height does not change when the window
            // is resized; only the image row grows.
            droppablePanel.add(tabbedPane, cc.xy(1, 11));
        }
        // FILL in both directions makes droppablePanel cover the form's single growing cell.
        add(droppablePanel, cc.xywh(1, 1, 1, 1, CellConstraints.FILL, CellConstraints.FILL));
    }

    /**
     * Applies table, focus and navigation-bar settings that initComponents does not set. It calls
     * resetFocus, so the form should be in a displayable window for the focus request to take
     * effect.
     */
    public void initialise() {
        // With this Swing client property, the table stops an active cell edit when focus leaves
        // it, so a typed value is not left pending when the user clicks another widget; the same
        // is set on the other three tables.
        tblPhotoGroup.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        // Single selection with column selection allowed lets the user pick one cell, not just a
        // whole row; the other tables get the same pair.
        tblPhotoGroup.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblPhotoGroup.getColumnModel().setColumnSelectionAllowed(true);
        tblPhotoGroup.setSelectTextOnEdit(2, false);// column 2 keeps its text unselected when editing starts
        tblPhoto.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        tblPhoto.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblPhoto.getColumnModel().setColumnSelectionAllowed(true);
        tblKeywords.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        tblKeywords.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblKeywords.getColumnModel().setColumnSelectionAllowed(true);
        tblKeywords.setInitialColumn(1);
        tblTaxa.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        tblTaxa.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblTaxa.getColumnModel().setColumnSelectionAllowed(true);
        // Called here, before the group navigation bar and keyword button are made non-focusable,
        // so those two settings only affect focus traversal afterwards.
        resetFocus();
        // Non-focusable widgets are skipped by Tab traversal and do not take focus when clicked,
        // so focus stays on the table or caption the user is working in.
        navBarPhotoGroup.setFocusable(false);
        btnKeywords.setFocusable(false);
        // A JTextArea by default takes Tab as text; copying the text field's forward and backward
        // traversal key sets makes Tab and Shift+Tab leave the caption area as they do in an
        // ordinary field.
        taCaption.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, edNewKeyword.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        taCaption.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, edNewKeyword.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS));
        // The photo navigation bar keeps only its moving controls: cancel, save, add and delete
        // are all hidden here.
        navBarPhoto.setCancelVisible(false);
        navBarPhoto.setSaveVisible(false);
        navBarPhoto.setAddVisible(false);
        navBarPhoto.setDeleteVisible(false);
        // Keyword and taxa bars hide only cancel and save; their add and delete buttons are left
        // as the bar sets them.
        NavBarKeyword.setCancelVisible(false);
        NavBarKeyword.setSaveVisible(false);
        navBarTaxa.setCancelVisible(false);
        navBarTaxa.setSaveVisible(false);
    }

    /**
     * Index 4 selects the Manta Tow tab, so getZone then returns zone codes for drops on its
     * buttons.
     */
    public void initForMantaTow() {
        tabbedPane.setSelectedIndex(4);
    }

    /**
     * Binds each lookup combo box as the editor for a column by index: keyword column 0, then taxa
     * columns 0 and 1. The combo boxes start empty here, so their items come from whatever code
     * fills them through the getters.
     */
    public void initComboBoxes() {
        tblKeywords.setColumnComboBox(0, cbKeyWord);
        tblTaxa.setColumnComboBox(0, cbTaxa);
        tblTaxa.setColumnComboBox(1, cbSpecies);
    }

    /**
     * The Swing focus request on the group table comes first, then the table's own resetFocus from
     * AimsJTable.
     */
    public void resetFocus() {
        tblPhotoGroup.requestFocus();
        tblPhotoGroup.resetFocus();
    }

    /**
     * Maps a drop point to a zone code for Manta Tow drops: "1" back, "2" flank 1, "3" front, "4"
     * flank 2. The point is read in droppablePanel's coordinates, and any result other than those
     * four buttons, or any drop while another tab is selected, gives null.
     */
    public String getZone(Point point) {
        // Index 4 is the Manta Tow tab; outside it the buttons are not showing, so no zone
        // applies.
        if (tabbedPane.getSelectedIndex() == 4) {
            // findComponentAt returns the deepest visible component under the point, so a drop on
            // a button's own area returns the button itself; a drop elsewhere returns a different
            // component, or null if the point falls outside the panel.
            Component c = droppablePanel.findComponentAt(point);
            if (c == btnBack) {
                return "1";
            } else if (c == btnFlank1) {
                return "2";
            } else if (c == btnFront) {
                return "3";
            } else if (c == btnFlank2) {
                return "4";
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
