package aims.app.generic.gui;

import aims.app.generic.dbgui.AimsJTable;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * The form of an ImprovedAbstractApp: a panel on top, the table, its navigation bar and a panel
 * at the bottom.
 */
public class TableForm extends AimsGui {
    private final JPanel topPan = new JPanel(new BorderLayout());
    private final AimsJTable table = new AimsJTable();
    private final DbNavigationBar navBar = new DbNavigationBar();
    private final JPanel bottomPan = new JPanel(new BorderLayout());

    public TableForm() {
        // Rows 1, 3, 5 and 7 hold the top panel, the table, the bar and the bottom panel, and only
        // the table row grows with extra height.
        setLayout(new FormLayout("default:grow", "default, 3dlu, fill:default:grow, 3dlu, default, 3dlu, default"));
        CellConstraints cc = new CellConstraints();
        table.setPreferredScrollableViewportSize(new Dimension(900, 400));
        // This JTable client property makes an open cell edit end when the table loses focus,
        // instead of staying open.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Together with single row selection, this lets the user select one cell, not just a whole
        // row.
        table.getColumnModel().setColumnSelectionAllowed(true);
        add(topPan, cc.xy(1, 1));
        add(new JScrollPane(table), cc.xy(1, 3));
        add(navBar, cc.xy(1, 5));
        add(bottomPan, cc.xy(1, 7));
    }

    public AimsJTable getTable() {
        return table;
    }

    public DbNavigationBar getNavBar() {
        return navBar;
    }

    public void setTopPan(JComponent c) {
        // Each call replaces what was there, so the top panel holds at most one component;
        // setBottomPan works the same way.
        topPan.removeAll();
        topPan.add(c, BorderLayout.CENTER);
    }

    public void setBottomPan(JComponent c) {
        bottomPan.removeAll();
        bottomPan.add(c, BorderLayout.CENTER);
    }

    public void resetFocus() {
        table.resetFocus();
    }
}
