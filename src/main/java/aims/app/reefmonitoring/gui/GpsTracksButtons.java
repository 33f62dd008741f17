/*
 * Builds a small panel with two side-by-side buttons, Get Lats and Longs and Show Photos, and
 * exposes them through getters so other code can attach their actions. The panel has no behaviour
 * of its own.
 */
package aims.app.reefmonitoring.gui;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import javax.swing.JButton;
import javax.swing.JPanel;

public class GpsTracksButtons extends JPanel {
    private JButton btnLatsLongs;
    private JButton btnPhotos;

    public GpsTracksButtons() {
        initComponents();
    }

    public JButton getBtnPhotos() {
        return btnPhotos;
    }

    public JButton getBtnLatsLongs() {
        return btnLatsLongs;
    }

    private void initComponents() {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        btnLatsLongs = new JButton();
        btnPhotos = new JButton();

        //======== this ========
        CellConstraints cc = new CellConstraints();
        // One row with two default-width columns and a label gap between them. The buttons go in
        // columns 1 and 3.
        setLayout(new FormLayout(
            new ColumnSpec[] {
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC
            },
            RowSpec.decodeSpecs("default")));

        //---- btnLatsLongs ----
        btnLatsLongs.setText("Get Lats and Longs");
        add(btnLatsLongs, cc.xy(1, 1));

        //---- btnPhotos ----
        btnPhotos.setText("Show Photos");
        add(btnPhotos, cc.xy(3, 1));
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }
}
