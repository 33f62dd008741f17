/*
 * The constructor builds every widget of the scoring window once, and the getters hand out those
 * same instances so that a controller can attach listeners, models and bindings to what is on
 * screen. initialise() is called after construction to hide the navigation bar's Add button.
 * resetFocus() passes straight to the table's own resetFocus.
 */
package aims.app.phototransect;

import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.gui.AimsGui;
import aims.app.generic.gui.DbNavigationBar;
import aims.app.generic.gui.SampleInfoBar;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;

/**
 * The scoring window's form: the sample bar, the table of points with its navigation bar and the
 * video-tape controls (hidden unless a deck is used) on the left; the photo over the controls on
 * the right.
 */
public class PhotoTransectForm extends AimsGui {
    private final SampleInfoBar sampleInfoBar = new SampleInfoBar();
    private final AimsJTable table = new AimsJTable();
    private final DbNavigationBar navBar = new DbNavigationBar();
    private final JPanel panTapes = new JPanel();
    private final JButton btnGotoFrame = new JButton("Goto Frame");
    private final JButton btnGetFrame = new JButton("Get Frame");
    private final JCheckBox cbNinetyMinute = new JCheckBox("90 minute tape");
    private final AptasImagePanel imagePanel = new AptasImagePanel();
    private final PhotoTransectControlPanel controlPanel = new PhotoTransectControlPanel();

    public PhotoTransectForm() {
        setLayout(new BorderLayout());
        // The layout has one growing column; rows 1, 3, 5 and 7 hold the widgets and the even rows
        // are 3dlu gaps. Only row 3, the table, takes extra height, so any new row must keep to
        // this odd/even pattern.
        JPanel left = new JPanel(new FormLayout("fill:default:grow", "default, 3dlu, fill:default:grow, 3dlu, default, 3dlu, default"));
        CellConstraints cc = new CellConstraints();
        // This sets the starting size of the points table area, 420 by 500 pixels, before the
        // split panes share out the window.
        table.setPreferredScrollableViewportSize(new Dimension(420, 500));
        // Only one point can be selected at a time, so a selection always names a single row.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // This Swing client property ends a cell edit when focus leaves the table, so a half-typed
        // code does not sit in the editor while the user works on the photo or the controls.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        left.add(sampleInfoBar, cc.xy(1, 1));
        left.add(new JScrollPane(table), cc.xy(1, 3));
        left.add(navBar, cc.xy(1, 5));
        panTapes.add(btnGotoFrame);
        panTapes.add(btnGetFrame);
        panTapes.add(cbNinetyMinute);
        // The tape row starts hidden and is shown later through getPanTapes().
        panTapes.setVisible(false);
        left.add(panTapes, cc.xy(1, 7));
        imagePanel.setPreferredSize(new Dimension(640, 480));
        JSplitPane right = new JSplitPane(JSplitPane.VERTICAL_SPLIT, imagePanel, controlPanel);
        // Extra height is split 70/30, so if the window grows by 100 pixels the photo gains 70 and
        // the control panel gains 30.
        right.setResizeWeight(0.7);
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, right);
        // Extra width is split 35/65 between the points column and the photo side.
        split.setResizeWeight(0.35);
        add(split, BorderLayout.CENTER);
    }

    /** The points are created by photo selection, not added one by one. */
    public void initialise() {
        navBar.setAddVisible(false);
    }

    public void resetFocus() {
        table.resetFocus();
    }

    public SampleInfoBar getSampleInfoBar() {
        return sampleInfoBar;
    }

    public AimsJTable getTable() {
        return table;
    }

    public DbNavigationBar getNavBar() {
        return navBar;
    }

    public JPanel getPanTapes() {
        return panTapes;
    }

    public JButton getBtnGotoFrame() {
        return btnGotoFrame;
    }

    public JButton getBtnGetFrame() {
        return btnGetFrame;
    }

    public JCheckBox getCbNinetyMinute() {
        return cbNinetyMinute;
    }

    public AptasImagePanel getImagePanel() {
        return imagePanel;
    }

    public PhotoTransectControlPanel getControlPanel() {
        return controlPanel;
    }
}
