/*
 * Lays out a table-entry screen: a sample info bar, an observer field, the scrolling tblDemog
 * table, a navigation bar and a row with a print button and two combo boxes, stacked in column 1
 * of a FormLayout. The constructor only builds and places components. Selection mode, edit
 * termination, header rendering and the combo boxes for table columns 1 and 2 are set separately
 * in initialise. resetFocus then moves keyboard focus to the table and selects its first column.
 */
package aims.app.reefmonitoring.gui;

import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.gui.AimsGui;
import aims.app.generic.gui.DbNavigationBar;
import aims.app.generic.gui.MultiLineHeaderRenderer;
import aims.app.generic.gui.SampleInfoBar;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Dimension;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * <p>
 * The Swing form class for the DemogForm.
 * </p>
 */
public class DemogForm extends AimsGui{
    /**
     * cbBenthos and cbGenus are laid out in panel1 and are the same instances passed to tblDemog
     * for columns 2 and 1 in initialise.
     */
    private SampleInfoBar sampleInfoBar1;
    private JPanel panel2;
    private JLabel label1;
    private JTextField edObserver;
    private JScrollPane scrollPane1;
    private AimsJTable tblDemog;
    private DbNavigationBar navBar;
    private JPanel panel1;
    private JButton btnPrint;
    private JComboBox cbBenthos;
    private JComboBox cbGenus;

    /** Creates new form DemogForm */
    public DemogForm() {
        initComponents();       
    }

    public DbNavigationBar getNavBar() {
        return navBar;
    }

    public SampleInfoBar getSampleInfoBar1() {
        return sampleInfoBar1;
    }

    public AimsJTable getTblDemog() {
        return tblDemog;
    }

    public JComboBox getCbGenus() {
        return cbGenus;
    }

    public JComboBox getCbBenthos() {
        return cbBenthos;
    }

    public JButton getBtnPrint() {
        return btnPrint;
    }

    public JTextField getEdObserver() {
        return edObserver;
    }



    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        sampleInfoBar1 = new SampleInfoBar();
        panel2 = new JPanel();
        label1 = new JLabel();
        edObserver = new JTextField();
        scrollPane1 = new JScrollPane();
        tblDemog = new AimsJTable();
        navBar = new DbNavigationBar();
        panel1 = new JPanel();
        btnPrint = new JButton();
        cbBenthos = new JComboBox();
        cbGenus = new JComboBox();

        CellConstraints cc = new CellConstraints();

        //======== this ========
        setLayout(new FormLayout(
            new ColumnSpec[] {
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC
            },
            new RowSpec[] {
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC
            }));
        // The outer grid has three non-growing columns, of which only column 1 is used, and 11
        // rows; content sits on odd rows 1 to 9 and row 11 stays empty.
        add(sampleInfoBar1, cc.xy(1, 1));

        //======== panel2 ========
        {
            // The observer field's column is FILL with weight 1.0, so the field takes whatever
            // width panel2 is given beyond the label.
            panel2.setLayout(new FormLayout(
                new ColumnSpec[] {
                    FormFactory.DEFAULT_COLSPEC,
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0)
                },
                RowSpec.decodeSpecs("default")));

            //---- label1 ----
            label1.setText("Observer");
            panel2.add(label1, cc.xy(1, 1));

            //---- edObserver ----
            edObserver.setText("OBSERVER");
            panel2.add(edObserver, cc.xy(3, 1));
        }
        add(panel2, cc.xy(1, 3));

        //---- tblDemog ----
        tblDemog.setPreferredScrollableViewportSize(new Dimension(9999, 10001));
        // Wrapping the table in a scroll pane lets rows beyond the viewport scroll; the scroll
        // pane's preferred size comes from the viewport size set on the line above.
        scrollPane1.setViewportView(tblDemog);
        add(scrollPane1, cc.xy(1, 5));
        add(navBar, cc.xy(1, 7));

        //======== panel1 ========
        {
            panel1.setLayout(new FormLayout(
                new ColumnSpec[] {
                    FormFactory.DEFAULT_COLSPEC,
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    FormFactory.DEFAULT_COLSPEC,
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    FormFactory.DEFAULT_COLSPEC
                },
                RowSpec.decodeSpecs("default")));

            //---- btnPrint ----
            btnPrint.setText("Print");
            panel1.add(btnPrint, cc.xy(1, 1));
            panel1.add(cbBenthos, cc.xy(3, 1));
            panel1.add(cbGenus, cc.xy(5, 1));
        }
        add(panel1, cc.xy(1, 9));
    }

	/**
	 * Focuses the table and selects column 0 in the column selection model; row selection is left
	 * as it is, so with the cell selection set up in initialise the selected cell becomes column 0
	 * of the row already selected.
	 */
	public void resetFocus() {
		tblDemog.requestFocus();
		tblDemog.getColumnModel().getSelectionModel().setSelectionInterval(0,0);
	}

	public void initialise() {
		// Makes the table stop editing when focus leaves it, so a half-typed cell is committed, or
		// cancelled if the editor rejects it, before the user acts elsewhere, such as on the
		// navigation bar.
		tblDemog.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        // Single row selection combined with column selection on the next line gives single-cell
        // selection, which resetFocus relies on.
        tblDemog.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblDemog.getColumnModel().setColumnSelectionAllowed(true);
		tblDemog.setColumnComboBox(1, cbGenus);
		tblDemog.setColumnComboBox(2, cbBenthos);

		// One renderer instance is shared by every header, but the loop covers only the columns in
		// the column model at this moment, so columns created later keep the default header
		// renderer.
		MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();
		Enumeration enume = tblDemog.getColumnModel().getColumns();
		while (enume.hasMoreElements()) {
			((TableColumn) enume.nextElement()).setHeaderRenderer(renderer);
		}

		// Configure navBar
		navBar.setCancelVisible(false);
	}

}
