/*
 * Builds a single-table editing screen with a sample info bar, a scrollable table, a navigation
 * bar and a row holding one Print button, stacked top to bottom in one column. The constructor
 * only creates and lays out the components, and table behaviour is set separately in initialise.
 * Callers reach every widget through the getters to load data and attach listeners.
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

public class SampleTypesForm extends AimsGui {
	
	public SampleTypesForm() { initComponents(); }
	public SampleInfoBar getSampleInfoBar1() { return sampleInfoBar1;}
	public AimsJTable getTblSampleTypes() { return tblSampleTypes; }
	public DbNavigationBar getNavBar() { return navBar; };
	public JButton getBtnPrint() { return btnPrint; };

	
	/**
	 * method overridden to do finalisation rather than constructor
	 */
	public void initialise() {
		// This JTable client property ends any cell edit in progress when focus leaves the table,
		// so a half-typed value is not left open when the user clicks a control elsewhere.
		tblSampleTypes.putClientProperty("terminateEditOnFocusLost",Boolean.TRUE);
		tblSampleTypes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The table's own row selection stays on, so allowing column selection as well lets a
		// single cell be selected rather than a whole row.
		tblSampleTypes.getColumnModel().setColumnSelectionAllowed(true);
	}

	@SuppressWarnings("unchecked")
	private void initComponents() {		
		this.sampleInfoBar1 = new SampleInfoBar();
		this.scrollPane1 = new JScrollPane();
		this.tblSampleTypes = new AimsJTable();
		this.navBar = new DbNavigationBar();
		this.panel1 = new JPanel();
		this.btnPrint = new JButton();
		
		CellConstraints cc = new CellConstraints();
		// Odd-numbered columns and rows hold components and even-numbered ones are fixed gaps,
		// which is why every component goes in column 1 at rows 1, 3, 5 and 7.
		this.setLayout(new FormLayout(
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
				FormFactory.DEFAULT_ROWSPEC
			}
		));
		this.add(this.sampleInfoBar1, cc.xy(1, 1));

		//---- tblSampleTypes ----
		this.tblSampleTypes.setPreferredScrollableViewportSize(new Dimension(9999, 10001));
		this.scrollPane1.setViewportView(this.tblSampleTypes);
		this.add(this.scrollPane1, cc.xy(1, 3));
		this.add(this.navBar, cc.xy(1, 5));

		//======== panel1 ========
		this.panel1.setLayout(new FormLayout(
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

		//---- btnPrint ----
		this.btnPrint.setText("Print");
		this.panel1.add(this.btnPrint, cc.xy(1, 1));
		this.add(this.panel1, cc.xy(1, 7));
	}

	private SampleInfoBar sampleInfoBar1;
	private JScrollPane scrollPane1;
	private AimsJTable tblSampleTypes;
	private DbNavigationBar navBar;
	private JPanel panel1;
	private JButton btnPrint;
}
