/*
 * Lays out four buttons in a small grid panel for moving on to the next deployment and opening
 * tile-related views. Each button is only created, labelled and placed here; callers get it
 * through its getter and attach their own actions.
 */
package aims.app.reefmonitoring.gui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Buttons are created in the constructor, so every getter returns a non-null button from
 * construction on.
 */
public class TilesDeploymentButtons extends JPanel
{
    private JButton btnCollect;
    private JButton btnTilesData;
    private JButton btnGenusList;
    private JButton btnTileRecruits;

    public TilesDeploymentButtons() {
        initComponents();
    }


    public JButton getBtnCollect() {
        return btnCollect;
    }

    public JButton getBtnTilesData() {
        return btnTilesData;
    }

    public JButton getBtnGenusList() {
        return btnGenusList;
    }

    public JButton getBtnTileRecruits() {
        return btnTileRecruits;
    }

    private void initComponents() {
        btnCollect = new JButton();
        btnTilesData = new JButton();
        btnGenusList = new JButton();
        btnTileRecruits = new JButton();

        //======== this ========
        CellConstraints cc = new CellConstraints();
        // The specs expand to five columns (default, gap, default, gap, default) and seven rows
        // (four default rows with gaps between). Buttons therefore sit at odd indexes: columns 1,
        // 3 and 5 in row 1, then column 1 in row 3.
        setLayout(new FormLayout(
                "2*(default, $lcgap), default",
                "3*(default, $lgap), default"));

        //---- btnCollect ----
        btnCollect.setText("Next Deployment (alt-N)");
        // With the mnemonic set, pressing alt-N while the window has focus fires this button, as
        // its text says.
        btnCollect.setMnemonic('N');
        add(btnCollect, cc.xy(1, 1));

        //---- btnTilesData ----
        btnTilesData.setText("Tiles Data");
        add(btnTilesData, cc.xy(3, 1));

        //---- btnGenusList ----
        btnGenusList.setText("Genus List");
        add(btnGenusList, cc.xy(5, 1));

        //---- btnTileRecruits ----
        btnTileRecruits.setText("Tiles Simple View");
        add(btnTileRecruits, cc.xy(1, 3));
    }


}
