/*
 * Builds a Swing panel that stacks, from top to bottom, a sample info bar, a scrolling manta
 * table, a database navigation bar and a row holding a Print button. Getters expose the bar,
 * table, navigation bar and button so other code can wire data and actions to them. The
 * constructor creates and places the components. initialise() then sets up table editing and
 * selection, and it must run after construction because it works on the table created there.
 */
package aims.app.reefmonitoring.gui;

import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.gui.AimsGui;
import aims.app.generic.gui.DbNavigationBar;
import aims.app.generic.gui.SampleInfoBar;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class MantaForm extends AimsGui {

	public MantaForm() {
		initComponents();
	}

	public SampleInfoBar getSampleInfoBar1() {
		return sampleInfoBar1;
	}

	public AimsJTable getTblManta() {
		return tblManta;
	}

	public DbNavigationBar getNavBar() {
		return navBar;
	}

	public JButton getBtnPrint() {
		return btnPrint;
	}

	/**
	 * Every component sits in column 1 of the outer grid, on rows 1, 3, 5 and 7. The even rows and
	 * column 2 are spacing gaps, and column 3 holds nothing.
	 */
	private void initComponents() {
		sampleInfoBar1 = new SampleInfoBar();
		scrollPane1 = new JScrollPane();
		tblManta = new AimsJTable();
		navBar = new DbNavigationBar();
		panel1 = new JPanel();
		btnPrint = new JButton();
		CellConstraints cc = new CellConstraints();

		// ======== this ========
		setLayout(new FormLayout(new ColumnSpec[] { FormFactory.DEFAULT_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC }, new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC }));
		add(sampleInfoBar1, cc.xy(1, 1));

		// ======== scrollPane1 ========
		{

			// ---- tblManta ----
			tblManta.setPreferredScrollableViewportSize(new Dimension(9999, 10001));
			// The table is shown through scrollPane1, which takes its preferred size from the very
			// large viewport size set just above.
			scrollPane1.setViewportView(tblManta);
		}
		add(scrollPane1, cc.xy(1, 3));
		add(navBar, cc.xy(1, 5));

		// ======== panel1 ========
		{
			panel1.setLayout(new FormLayout(new ColumnSpec[] { FormFactory.DEFAULT_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC,
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC }, RowSpec
					.decodeSpecs("default")));

			// ---- btnPrint ----
			btnPrint.setText("Print");
			panel1.add(btnPrint, cc.xy(1, 1));
		}
		// The Print button sits alone in column 1 of panel1, and panel1's other three content
		// columns stay empty.
		add(panel1, cc.xy(1, 7));
	}

	/**
	 * A cell edit in progress is committed when the table loses focus. Only one row can be
	 * selected at a time, with single-cell column selection. Column index 2 is passed to
	 * setInitialColumn, and then keyboard focus is requested.
	 */
	public void initialise() {
		tblManta.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		tblManta.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblManta.getColumnModel().setColumnSelectionAllowed(true);
		tblManta.setInitialColumn(2);
		tblManta.requestFocus();
	}

	private SampleInfoBar sampleInfoBar1;

	private JScrollPane scrollPane1;

	private AimsJTable tblManta;

	private DbNavigationBar navBar;

	private JPanel panel1;

	private JButton btnPrint;
}
