/*
 * Lays out the scoring window's controls in one FormLayout grid and hands each out through a
 * getter so the scoring app can wire them. The app's bind step ties the brightness and zoom fields
 * and the six radio buttons to the photo model and swaps in the code lookup's tree, and
 * initActions puts listeners on the two buttons and the tree.
 */
package aims.app.phototransect;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The controls of the scoring window: the transect's photo folder and slate/panorama photos,
 * photo selection, brightness and zoom, and the tree of codes to score a point with.
 */
public class PhotoTransectControlPanel extends JPanel {
    private final JTextField edDirectory = new JTextField(20);
    private final JButton btnBrowse = new JButton("...");
    private final JTextField edPanSlatePhotos = new JTextField(4);
    private final JButton btnSelectPhotos = new JButton("Select Photos");
    private final JTextField edBrightener = new JTextField(4);
    private final JTextField edZoom = new JTextField(4);
    private final JRadioButton rbNone = new JRadioButton("None");
    private final JRadioButton rb1 = new JRadioButton("1");
    private final JRadioButton rb2 = new JRadioButton("2");
    private final JRadioButton rb3 = new JRadioButton("3");
    private final JRadioButton rb4 = new JRadioButton("4");
    private final JRadioButton rb5 = new JRadioButton("5");
    /**
     * Starts with a placeholder root; the app's binding replaces the whole model with the tree of
     * the code lookup.
     */
    private final JTree codeTree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode("Codes")));

    public PhotoTransectControlPanel() {
        // Odd columns hold controls and even ones are 3dlu gaps, so a control spanning several
        // columns is placed with xyw; only the last column grows. The last row, at least 150dlu,
        // holds the code tree and takes any extra height.
        setLayout(new FormLayout(
                "default, 3dlu, default, 3dlu, default, 3dlu, default, 3dlu, default, 3dlu, default, 3dlu, default:grow",
                "default, 3dlu, default, 3dlu, default, 3dlu, default, 3dlu, fill:150dlu:grow"));
        CellConstraints cc = new CellConstraints();
        add(new JLabel("Photo folder"), cc.xy(1, 1));
        // The folder field spans columns 3 to 11, leaving column 13 for the browse button, aligned
        // left so it keeps its own width in the growing column.
        add(edDirectory, cc.xyw(3, 1, 9));
        add(btnBrowse, cc.xy(13, 1, "left, default"));
        add(new JLabel("Slate/pan photos"), cc.xy(1, 3));
        add(edPanSlatePhotos, cc.xy(3, 3));
        add(btnSelectPhotos, cc.xyw(5, 3, 5));
        add(new JLabel("Brightness"), cc.xy(1, 5));
        add(edBrightener, cc.xy(3, 5));
        add(new JLabel("Zoom"), cc.xy(5, 5));
        add(edZoom, cc.xy(7, 5));
        add(new JLabel("Zoom on point"), cc.xy(1, 7));
        JPanel zoomPoints = new JPanel();
        ButtonGroup group = new ButtonGroup();
        // One ButtonGroup keeps a single zoom choice on; the app binds None to "none" and buttons
        // 1 to 5 to indices "0" to "4", which the image panel zooms on.
        for (JRadioButton rb : new JRadioButton[] {rbNone, rb1, rb2, rb3, rb4, rb5}) {
            group.add(rb);
            zoomPoints.add(rb);
        }
        add(zoomPoints, cc.xyw(3, 7, 11));
        // With the root hidden, the code groups show at top level; root handles keep them
        // expandable.
        codeTree.setRootVisible(false);
        codeTree.setShowsRootHandles(true);
        add(new JScrollPane(codeTree), cc.xyw(1, 9, 13));
    }

    public JTextField getEdDirectory() {
        return edDirectory;
    }

    public JButton getBtnBrowse() {
        return btnBrowse;
    }

    public JTextField getEdPanSlatePhotos() {
        return edPanSlatePhotos;
    }

    public JButton getBtnSelectPhotos() {
        return btnSelectPhotos;
    }

    public JTextField getEdBrightener() {
        return edBrightener;
    }

    public JTextField getEdZoom() {
        return edZoom;
    }

    public JRadioButton getRbNone() {
        return rbNone;
    }

    public JRadioButton getRb1() {
        return rb1;
    }

    public JRadioButton getRb2() {
        return rb2;
    }

    public JRadioButton getRb3() {
        return rb3;
    }

    public JRadioButton getRb4() {
        return rb4;
    }

    public JRadioButton getRb5() {
        return rb5;
    }

    public JTree getCodeTree() {
        return codeTree;
    }
}
