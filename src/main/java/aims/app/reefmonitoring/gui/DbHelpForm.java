/*
 * Shows scrollable help text: a JEditorPane inside a JScrollPane fills the growing first row of a
 * one-column FormLayout, and getEpHelpText exposes the pane so its text can be replaced after
 * construction.
 */
package aims.app.reefmonitoring.gui;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * <p>
 * The Swing form class for the database help form.
 * </p>
 */
public class DbHelpForm extends JPanel{
    
    private JScrollPane scrollPane1;
    private JEditorPane epHelpText;
    
    public DbHelpForm() {
        initComponents();
    }

    public JEditorPane getEpHelpText() {
        return epHelpText;
    }

    
    
     private void initComponents() {
        scrollPane1 = new JScrollPane();
        epHelpText = new JEditorPane();

        CellConstraints cc = new CellConstraints();

        //======== this ========
        setLayout(new FormLayout(
            ColumnSpec.decodeSpecs("default:grow"),
            new RowSpec[] {
                new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 1.0),
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC
            }));

        //---- epHelpText ----
        epHelpText.setText("nothing or somethi");
        // The editor goes into the scroll pane's viewport, so long help text scrolls instead of
        // enlarging the panel.
        scrollPane1.setViewportView(epHelpText);
        // Row 1 is FILL with weight 1.0, so the scroll pane takes all spare height; the gap row
        // and default row below stay empty.
        add(scrollPane1, cc.xy(1, 1));
    }

}
