/*
 * Builds a Swing panel for aesthetics records. A "Table View" tab holds an AimsJTable and a "Form
 * View" tab holds labelled fields in four grouped panels, with a DbNavigationBar and a Print
 * button below the tabs. The constructor lays out every widget once, and the getters hand those
 * same instances to outside code. That code must fill combo boxes, bind data and add listeners,
 * since none are attached here. initialise() must be called separately, once the table's columns
 * exist.
 */
package aims.app.reefmonitoring.gui;

import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.gui.AimsGui;
import aims.app.generic.gui.DbNavigationBar;
import aims.app.generic.gui.MultiLineHeaderRenderer;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dimension;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;

public class AestheticsForm extends AimsGui
{
  /**
   * Only builds the components; initialise() is not called here, so the table settings wait until
   * a caller runs it.
   */
  public AestheticsForm()
  {
    initComponents();
  }


  /**
   * Each getter returns the single widget created in initComponents, so changes made through it
   * show on screen directly.
   */
  public DbNavigationBar getNavBar()
  {
    return navBar;
  }


  public AimsJTable getTblAesthetics()
  {
    return tblAesthetics;
  }


  /**
   * Combo boxes are created with an empty model, so they offer no choices until a caller adds
   * items.
   */
  public JComboBox getCbBleaching()
  {
    return cbBleaching;
  }


  public JTextField getEdAreasBleached()
  {
    return edAreasBleached;
  }


  public JComboBox getCbBB()
  {
    return cbBB;
  }


  public JComboBox getCbWS()
  {
    return cbWS;
  }


  public JTextField getEdTgigas()
  {
    return edTgigas;
  }


  public JComboBox getCbFish()
  {
    return cbFish;
  }


  /**
   * This label and the reef zone code label start with the placeholder text "text" until a caller
   * sets their values.
   */
  public JLabel getLbSampleId()
  {
    return lbSampleId;
  }


  public JLabel getLbReefZoneCode()
  {
    return lbReefZoneCode;
  }


  public JTextField getEdObserver1()
  {
    return edObserver1;
  }


  public JTextField getEdObserver2()
  {
    return edObserver2;
  }


  public JTextField getEdStartTow()
  {
    return edStartTow;
  }


  public JComboBox getCbExposure()
  {
    return cbExposure;
  }


  public JComboBox getCbAreaSurveyed()
  {
    return cbAreaSurveyed;
  }


  public JComboBox getCbReefSlope()
  {
    return cbReefSlope;
  }


  public JComboBox getCbDepth()
  {
    return cbDepth;
  }


  public JComboBox getCbReefBase()
  {
    return cbReefBase;
  }


  public JTextField getEdFeatures()
  {
    return edFeatures;
  }


  public JTextField getEdDomBenthicForm()
  {
    return edDomBenthicForm;
  }


  public JComboBox getCbDomHCGenus()
  {
    return cbDomHCGenus;
  }


  public JTextField getEdGenusName()
  {
    return edGenusName;
  }


  public JTextField getEdTargetSpecies()
  {
    return edTargetSpecies;
  }


  public JTextField getEdSubstrate()
  {
    return edSubstrate;
  }


  public JTextField getEdDomHcForm()
  {
    return edDomHcForm;
  }


  /**
   * No action listener is attached in this class, so the Print button does nothing until a caller
   * adds one.
   */
  public JButton getBtnPrint()
  {
    return btnPrint;
  }


  /**
   * Creates every component first, then lays them out; the fields are assigned here rather than at
   * declaration, so none exist before the constructor runs this.
   */
  private void initComponents()
  {
    // JFormDesigner - Component initialisation - DO NOT MODIFY  //GEN-BEGIN:initComponents
    tabbedPane1 = new JTabbedPane();
    scrollPane1 = new JScrollPane();
    tblAesthetics = new AimsJTable();
    panel1 = new JPanel();
    panel2 = new JPanel();
    label1 = new JLabel();
    cbBleaching = new JComboBox();
    label21 = new JLabel();
    edAreasBleached = new JTextField();
    label22 = new JLabel();
    cbBB = new JComboBox();
    label23 = new JLabel();
    cbWS = new JComboBox();
    label24 = new JLabel();
    edTgigas = new JTextField();
    label25 = new JLabel();
    cbFish = new JComboBox();
    label26 = new JLabel();
    edTargetSpecies = new JTextField();
    panel5 = new JPanel();
    label2 = new JLabel();
    label3 = new JLabel();
    label4 = new JLabel();
    label5 = new JLabel();
    lbSampleId = new JLabel();
    lbReefZoneCode = new JLabel();
    edObserver1 = new JTextField();
    edObserver2 = new JTextField();
    panel3 = new JPanel();
    label7 = new JLabel();
    edStartTow = new JTextField();
    label10 = new JLabel();
    cbExposure = new JComboBox();
    label15 = new JLabel();
    cbAreaSurveyed = new JComboBox();
    label8 = new JLabel();
    cbReefSlope = new JComboBox();
    label11 = new JLabel();
    cbDepth = new JComboBox();
    label14 = new JLabel();
    cbReefBase = new JComboBox();
    label9 = new JLabel();
    edSubstrate = new JTextField();
    label12 = new JLabel();
    edFeatures = new JTextField();
    panel4 = new JPanel();
    label19 = new JLabel();
    edDomBenthicForm = new JTextField();
    label17 = new JLabel();
    cbDomHCGenus = new JComboBox();
    label20 = new JLabel();
    edGenusName = new JTextField();
    label18 = new JLabel();
    edDomHcForm = new JTextField();
    navBar = new DbNavigationBar();
    panel6 = new JPanel();
    btnPrint = new JButton();
    // One CellConstraints object is reused: each cc.xy call resets its cell before the component
    // is added.
    CellConstraints cc = new CellConstraints();

    //======== this ========
    setLayout(new FormLayout(
      "default:grow, $lcgap, default",
      "default:grow, 40dlu, $lgap, default"));

    //======== tabbedPane1 ========
    {

      //======== scrollPane1 ========
      {

        //---- tblAesthetics ----
        tblAesthetics.setPreferredScrollableViewportSize(new Dimension(9999, 10001));
        // The oversized preferred viewport set just above means the table is sized by the height
        // the growing tab row grants, not by its own rows.
        scrollPane1.setViewportView(tblAesthetics);
      }
      // Added first, so the table tab is the one selected when the panel opens.
      tabbedPane1.addTab("Table View", scrollPane1);

      //======== panel1 ========
      {
        // One growing column, with rows 1, 3, 5 and 7 for content and rows 2, 4 and 6 as gaps. The
        // add calls below place the panels by row, not by the order they are built, so panel5
        // shows at the top and panel2 at the bottom.
        panel1.setLayout(new FormLayout(
          "default:grow",
          "3*(default, $lgap), default"));

        //======== panel2 ========
        {
          panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
          // Eleven columns hold three label-and-field pairs at columns 1/3, 5/7 and 9/11, with
          // only the field columns growing; the row spec gives content rows 1, 3 and 5 separated
          // by gap rows.
          panel2.setLayout(new FormLayout(
            "default, $lcgap, default:grow, $lcgap, default, $lcgap, default:grow, $lcgap, default, $lcgap, default:grow",
            "2*(default, $lgap), default"));

          //---- label1 ----
          label1.setText("Bleaching");
          // Rows 1 and 5 fill only the first two pairs, leaving columns 9 and 11 empty; row 3 uses
          // all three pairs.
          panel2.add(label1, cc.xy(1, 1));
          panel2.add(cbBleaching, cc.xy(3, 1));

          //---- label21 ----
          label21.setText("Areas Bleached");
          panel2.add(label21, cc.xy(5, 1));
          panel2.add(edAreasBleached, cc.xy(7, 1));

          //---- label22 ----
          label22.setText("BB Diseaese");
          panel2.add(label22, cc.xy(1, 3));
          panel2.add(cbBB, cc.xy(3, 3));

          //---- label23 ----
          label23.setText("WS");
          panel2.add(label23, cc.xy(5, 3));
          panel2.add(cbWS, cc.xy(7, 3));

          //---- label24 ----
          label24.setText("T.Gigas");
          panel2.add(label24, cc.xy(9, 3));
          panel2.add(edTgigas, cc.xy(11, 3));

          //---- label25 ----
          label25.setText("Fish");
          panel2.add(label25, cc.xy(1, 5));
          panel2.add(cbFish, cc.xy(3, 5));

          //---- label26 ----
          label26.setText("Target Species");
          panel2.add(label26, cc.xy(5, 5));
          panel2.add(edTargetSpecies, cc.xy(7, 5));
        }
        // Row 7 is the last content row of panel1, so this group appears below the other three.
        panel1.add(panel2, cc.xy(1, 7));

        //======== panel5 ========
        {
          // Four equally growing columns at 1, 3, 5 and 7, and two rows without a gap: headings in
          // row 1, values directly beneath in row 2.
          panel5.setLayout(new FormLayout(
            "3*(default:grow, $lcgap), default:grow",
            "2*(default)"));

          //---- label2 ----
          label2.setText("Sample Id");
          panel5.add(label2, cc.xy(1, 1));

          //---- label3 ----
          label3.setText("Reef Zone Code");
          panel5.add(label3, cc.xy(3, 1));

          //---- label4 ----
          label4.setText("Observer 1");
          panel5.add(label4, cc.xy(5, 1));

          //---- label5 ----
          label5.setText("Observer 2");
          panel5.add(label5, cc.xy(7, 1));

          //---- lbSampleId ----
          lbSampleId.setText("text");
          panel5.add(lbSampleId, cc.xy(1, 2));

          //---- lbReefZoneCode ----
          lbReefZoneCode.setText("text");
          panel5.add(lbReefZoneCode, cc.xy(3, 2));
          // The observer fields are editable text fields, while sample id and reef zone code are
          // shown as labels the user cannot edit.
          panel5.add(edObserver1, cc.xy(5, 2));
          panel5.add(edObserver2, cc.xy(7, 2));
        }
        // Placed in row 1, so this header group is shown first even though it is built after
        // panel2.
        panel1.add(panel5, cc.xy(1, 1));

        //======== panel3 ========
        {
          panel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
          // Uses the same eleven-column, three-row grid as panel2; each panel sizes its own
          // columns independently.
          panel3.setLayout(new FormLayout(
            "default, $lcgap, default:grow, $lcgap, default, $lcgap, default:grow, $lcgap, default, $lcgap, default:grow",
            "2*(default, $lgap), default"));

          //---- label7 ----
          label7.setText("Start Tow");
          panel3.add(label7, cc.xy(1, 1));
          panel3.add(edStartTow, cc.xy(3, 1));

          //---- label10 ----
          label10.setText("Exposure");
          panel3.add(label10, cc.xy(5, 1));
          panel3.add(cbExposure, cc.xy(7, 1));

          //---- label15 ----
          label15.setText("Area Surveyed");
          panel3.add(label15, cc.xy(9, 1));
          panel3.add(cbAreaSurveyed, cc.xy(11, 1));

          //---- label8 ----
          label8.setText("Reef Slope");
          panel3.add(label8, cc.xy(1, 3));
          panel3.add(cbReefSlope, cc.xy(3, 3));

          //---- label11 ----
          label11.setText("Depth");
          panel3.add(label11, cc.xy(5, 3));
          panel3.add(cbDepth, cc.xy(7, 3));

          //---- label14 ----
          label14.setText("Reef Base Slope");
          panel3.add(label14, cc.xy(9, 3));
          panel3.add(cbReefBase, cc.xy(11, 3));

          //---- label9 ----
          label9.setText("Substrate");
          panel3.add(label9, cc.xy(1, 5));
          panel3.add(edSubstrate, cc.xy(3, 5));

          //---- label12 ----
          label12.setText("Features");
          panel3.add(label12, cc.xy(5, 5));
          panel3.add(edFeatures, cc.xy(7, 5));
        }
        // Row 3 places this group second, below the header.
        panel1.add(panel3, cc.xy(1, 3));

        //======== panel4 ========
        {
          panel4.setBorder(new BevelBorder(BevelBorder.LOWERED));
          // Same column grid, but only two content rows, 1 and 3.
          panel4.setLayout(new FormLayout(
            "default, $lcgap, default:grow, $lcgap, default, $lcgap, default:grow, $lcgap, default, $lcgap, default:grow",
            "default, $lgap, default"));

          //---- label19 ----
          label19.setText("Dom Benthic Form");
          panel4.add(label19, cc.xy(1, 1));
          panel4.add(edDomBenthicForm, cc.xy(3, 1));

          //---- label17 ----
          label17.setText("Dom HC Genus");
          panel4.add(label17, cc.xy(5, 1));
          panel4.add(cbDomHCGenus, cc.xy(7, 1));

          //---- label20 ----
          label20.setText("Genus Name");
          panel4.add(label20, cc.xy(9, 1));
          panel4.add(edGenusName, cc.xy(11, 1));

          //---- label18 ----
          label18.setText("Dom HC Form");
          // Row 3 holds a single pair, leaving the rest of that row empty.
          panel4.add(label18, cc.xy(1, 3));
          panel4.add(edDomHcForm, cc.xy(3, 3));
        }
        panel1.add(panel4, cc.xy(1, 5));
      }
      tabbedPane1.addTab("Form View", panel1);
    }
    // Row 1 of this panel's layout grows vertically, so the tabs take all the height not claimed
    // by the 40dlu navigation row and the print row.
    add(tabbedPane1, cc.xy(1, 1));
    // The navigation bar spans one cell in row 2 and is stretched vertically to fill that fixed
    // 40dlu height, keeping the default horizontal alignment.
    add(navBar, cc.xywh(1, 2, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

    //======== panel6 ========
    {
      // Seven columns with the Print button in the first; this panel sits in row 4 of the outer
      // layout, after a gap row.
      panel6.setLayout(new FormLayout(
        "3*(default, $lcgap), default",
        "default"));

      //---- btnPrint ----
      btnPrint.setText("Print");
      panel6.add(btnPrint, cc.xy(1, 1));
    }
    add(panel6, cc.xy(1, 4));
    // JFormDesigner - End of component initialization  //GEN-END:initComponents
  }


  /**
   * Call after the table has its model and columns: the header loop only reaches columns present
   * at that moment, and columns added later keep the default header.
   */
  public void initialise()
  {

    // Makes the table end an in-progress cell edit when focus leaves it, so a typed value goes to
    // the model instead of staying in the editor when another control is used.
    tblAesthetics.putClientProperty( "terminateEditOnFocusLost", Boolean.TRUE );
    // 0 is ListSelectionModel.SINGLE_SELECTION, so at most one row or cell is selected at a time.
    tblAesthetics.setSelectionMode(0);
    // Together with row selection, which JTable allows by default, allowing column selection makes
    // the selection work on single cells.
    tblAesthetics.getColumnModel().setColumnSelectionAllowed(true);
    // A single renderer instance is shared by every column header.
    MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();
    Enumeration enume = tblAesthetics
        .getColumnModel().getColumns();
    while (enume.hasMoreElements())
    {
      ( (TableColumn) enume.nextElement()).setHeaderRenderer(renderer);
    }

  }
  // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
  private JTabbedPane tabbedPane1;
  private JScrollPane scrollPane1;
  /**
   * Shown in the "Table View" tab inside scrollPane1; this is the table that initialise()
   * configures.
   */
  private AimsJTable tblAesthetics;
  private JPanel panel1;
  private JPanel panel2;
  private JLabel label1;
  private JComboBox cbBleaching;
  private JLabel label21;
  private JTextField edAreasBleached;
  private JLabel label22;
  private JComboBox cbBB;
  private JLabel label23;
  private JComboBox cbWS;
  private JLabel label24;
  private JTextField edTgigas;
  private JLabel label25;
  private JComboBox cbFish;
  private JLabel label26;
  private JTextField edTargetSpecies;
  private JPanel panel5;
  private JLabel label2;
  private JLabel label3;
  private JLabel label4;
  private JLabel label5;
  private JLabel lbSampleId;
  private JLabel lbReefZoneCode;
  private JTextField edObserver1;
  private JTextField edObserver2;
  private JPanel panel3;
  private JLabel label7;
  private JTextField edStartTow;
  private JLabel label10;
  private JComboBox cbExposure;
  private JLabel label15;
  private JComboBox cbAreaSurveyed;
  private JLabel label8;
  private JComboBox cbReefSlope;
  private JLabel label11;
  private JComboBox cbDepth;
  private JLabel label14;
  private JComboBox cbReefBase;
  private JLabel label9;
  private JTextField edSubstrate;
  private JLabel label12;
  private JTextField edFeatures;
  private JPanel panel4;
  private JLabel label19;
  private JTextField edDomBenthicForm;
  private JLabel label17;
  private JComboBox cbDomHCGenus;
  private JLabel label20;
  private JTextField edGenusName;
  private JLabel label18;
  private JTextField edDomHcForm;
  private DbNavigationBar navBar;
  private JPanel panel6;
  private JButton btnPrint;
  // JFormDesigner - End of variables declaration  //GEN-END:variables
}
