package aims.app.reefmonitoring.gui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class CpceStart extends JPanel
{
  /**
   * Builds the layout once; no listeners are registered.
   */
  public CpceStart()
  {
    initComponents();
  }


  public JButton getBtnStart()
  {
    return btnStart;
  }


  public JLabel getLbCopyRight()
  {
    return lbCopyRight;
  }


  /**
   * Its layout is a single growing column and one row, so a component added at cell (1, 1)
   * stretches across the panel's width.
   */
  public JPanel getPanHyperLink()
  {
    return panHyperLink;
  }


  public JTextField getTxtDatabase()
  {
    return txtDatabase;
  }


  private void initComponents()
  {
    // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
    panelDb = new JPanel();
    label9 = new JLabel();
    txtDatabase = new JTextField();
    btnStart = new JButton();
    lbCopyRight = new JLabel();
    panel3 = new JPanel();
    panHyperLink = new JPanel();
    CellConstraints cc = new CellConstraints();

    //======== this ========
    setLayout(new FormLayout(
      "default:grow",
      "6*(default, $lgap), default"));

    //======== panelDb ========
    {
      panelDb.setBorder(new TitledBorder("Database Information"));
      // Two rows, with the label and field in row 1; the field's column grows with the panel.
      panelDb.setLayout(new FormLayout(
        "default, $lcgap, default:grow",
        "2*(default)"));

      //---- label9 ----
      label9.setText("Database Location");
      panelDb.add(label9, cc.xy(1, 1));
      panelDb.add(txtDatabase, cc.xy(3, 1));
    }
    add(panelDb, cc.xy(1, 1));

    //---- btnStart ----
    btnStart.setText("Start");
    // The outer spec gives content rows 1, 3, 5, 7, 9, 11 and 13 with gap rows between them; rows
    // 7 and 13 are left empty.
    add(btnStart, cc.xy(1, 3));

    //---- lbCopyRight ----
    lbCopyRight.setText("Copyright Example Research Organisation.");
    add(lbCopyRight, cc.xy(1, 5));

    //======== panel3 ========
    {
      panel3.setLayout(new FormLayout(
        "6*(default, $lcgap), default",
        "default"));
    }
    add(panel3, cc.xy(1, 9));

    //======== panHyperLink ========
    {
      panHyperLink.setLayout(new FormLayout(
        "default:grow",
        "default"));
    }
    add(panHyperLink, cc.xy(1, 11));
    // JFormDesigner - End of component initialization  //GEN-END:initComponents
  }

  // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
  private JPanel panelDb;
  private JLabel label9;
  private JTextField txtDatabase;
  private JButton btnStart;
  private JLabel lbCopyRight;
  private JPanel panel3;
  private JPanel panHyperLink;
  // JFormDesigner - End of variables declaration  //GEN-END:variables
}
