/*
 * Lays out a search screen with a sample info bar, an observer name field, a scrollable table, a
 * navigation bar, and a bottom row holding a Print button and combo boxes for benthos, damage and
 * genus. initialise hands those same three combo boxes to the table for columns 3, 2 and 4, sets
 * the starting column and shares one multi-line header renderer across the columns. resetFocus
 * returns keyboard focus to the table's first column. Callers use the getters to fill the table
 * and combo boxes and to read the observer field.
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

public class ScubaSearchForm extends AimsGui {

    public ScubaSearchForm() { initComponents(); }

    public SampleInfoBar getSampleInfoBar1() { return sampleInfoBar1; }
    public AimsJTable getTblScubaSearch() { return tblScubaSearch; }
    public DbNavigationBar getNavBar() { return navBar; };
    public JComboBox    getCbGenus() { return cbGenus;};
    public JComboBox    getCbBenthos() { return cbBenthos;};
    public JComboBox    getCbDamage()  { return cbDamage;};
    public JButton      getBtnPrint()  { return btnPrint;};
    public JTextField   getEdObserver() { return edObserver;};

    @SuppressWarnings("unchecked")
	public void resetFocus() {
        tblScubaSearch.requestFocus();
        // Only the column selection model is changed, to column 0, and the selected row is left as
        // it was, so the selected cell moves to the first column of whatever row is already
        // selected.
        tblScubaSearch.getColumnModel().getSelectionModel().setSelectionInterval(0,0);
    }

    /**
     * method overridden to do finalisation rather than constructor
     */
    @SuppressWarnings("unchecked")
	public void initialise() {
        tblScubaSearch.putClientProperty("terminateEditOnFocusLost",Boolean.TRUE);
        tblScubaSearch.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblScubaSearch.getColumnModel().setColumnSelectionAllowed(true);

        // Column 2 maps to damage, 3 to benthos and 4 to genus, so these indexes must match the
        // table model's column order. The same combo box objects are also placed in panel1 by
        // initComponents.
        tblScubaSearch.setColumnComboBox(2,cbDamage);
        tblScubaSearch.setColumnComboBox(4,cbGenus);
        tblScubaSearch.setColumnComboBox(3,cbBenthos);
        tblScubaSearch.setInitialColumn(2);
        // One renderer instance serves all headers, and only columns already in the column model
        // when this loop runs receive it, so the table's columns must exist before initialise is
        // called.
        MultiLineHeaderRenderer mRend = new MultiLineHeaderRenderer();
        Enumeration enume=tblScubaSearch.getColumnModel().getColumns();
        while (enume.hasMoreElements())
            ((TableColumn)enume.nextElement()).setHeaderRenderer(mRend);
    }

    @SuppressWarnings("unchecked")
	private void initComponents() {
        sampleInfoBar1 = new SampleInfoBar();
        panel2 = new JPanel();
        label1 = new JLabel();
        edObserver = new JTextField();
        scrollPane1 = new JScrollPane();
        tblScubaSearch = new AimsJTable();
        navBar = new DbNavigationBar();
        panel1 = new JPanel();
        btnPrint = new JButton();
        cbBenthos = new JComboBox<Object>();
        cbDamage = new JComboBox<Object>();
        cbGenus = new JComboBox<Object>();

        CellConstraints cc = new CellConstraints();
        // Odd rows hold content and even rows are gaps; rows 1 to 9 are filled top to bottom and
        // row 11 stays empty.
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
            }
        ));
        add(sampleInfoBar1, cc.xy(1, 1));

        // Put observer editor on the screen
        panel2.setLayout(new FormLayout(
            new ColumnSpec[] {
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1)
            },
            RowSpec.decodeSpecs("default")
        ));
 
        label1.setText("Observer");
        panel2.add(label1, cc.xy(1, 1));
       
        // The field starts with the text OBSERVER. This form never reads it back, so any other
        // value comes in and goes out through getEdObserver.
        edObserver.setText("OBSERVER");
        panel2.add(edObserver, cc.xy(3, 1));
        add(panel2, cc.xy(1, 3));

        tblScubaSearch.setPreferredScrollableViewportSize(new Dimension(9999, 10001));
        scrollPane1.setViewportView(tblScubaSearch);
        add(scrollPane1, cc.xy(1, 5));
        add(navBar, cc.xy(1, 7));

        //======== panel1 ========
        panel1.setLayout(new FormLayout(
            new ColumnSpec[] {
              FormFactory.DEFAULT_COLSPEC,
              FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
              FormFactory.DEFAULT_COLSPEC,
              FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
              FormFactory.DEFAULT_COLSPEC,
              FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
              FormFactory.DEFAULT_COLSPEC
            },
            RowSpec.decodeSpecs("default")
        ));

        btnPrint.setText("Print");
        panel1.add(btnPrint, cc.xy(1, 1));

        panel1.add(cbBenthos, cc.xy(3, 1));

        panel1.add(cbDamage, cc.xy(5, 1));

        panel1.add(cbGenus, cc.xy(7, 1));
        add(panel1, cc.xy(1, 9));
    }

    private SampleInfoBar sampleInfoBar1;
    private JPanel panel2;
    private JLabel label1;
    private JTextField edObserver;
    private JScrollPane scrollPane1;
    private AimsJTable tblScubaSearch;
    private DbNavigationBar navBar;
    private JPanel panel1;
    private JButton btnPrint;
    private JComboBox cbBenthos;
    private JComboBox cbDamage;
    private JComboBox cbGenus;
}
