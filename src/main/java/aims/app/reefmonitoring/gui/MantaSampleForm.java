/*
 * Builds the manta sample panel from top to bottom: a menu bar for per-sample views, all-sample
 * views and printing; a tabbed pane showing the master sample either as a table or as a form of
 * labelled fields; a sample_id rename checkbox; a database navigation bar; and a strip holding a
 * reef combo box. The getters expose the table, fields, menu items and combo boxes so other code
 * can bind data and listen for actions, since the code here adds no listeners. The constructor
 * builds and places everything. initialise() must then be called to set up table editing,
 * selection and header rendering.
 */
package aims.app.reefmonitoring.gui;

import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.gui.AimsGui;
import aims.app.generic.gui.DbNavigationBar;
import aims.app.generic.gui.MultiLineHeaderRenderer;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Dimension;
import java.text.SimpleDateFormat;
import java.util.Enumeration;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class MantaSampleForm extends AimsGui {

	public MantaSampleForm() {
		initComponents();
	}

	public AimsJTable getTblMasterSample() {
		return tblMasterSample;
	}

	public JTextField getEdMasterSampleId() {
		return edMasterSampleId;
	}

	public JFormattedTextField getFtSampleDate() {
		return ftSampleDate;
	}

	public JComboBox getCbReef() {
		return cbReef;
	}

	public JTextField getEdSea() {
		return edSea;
	}

	public JTextField getEdCloud() {
		return edCloud;
	}

	public JTextField getEdWind() {
		return edWind;
	}

	public DbNavigationBar getNavBar() {
		return navBar;
	}

	public JTextField getEdTide() {
		return edTide;
	}

	/**
	 * The combo box returned here is the one initialise() links to table column 1. It is placed in
	 * the bottom strip, not in the form view.
	 */
	public JComboBox getCbReefTable() {
		return cbReefTable;
	}

	public JMenuItem getMiManta() {
		return miManta;
	}

	public JMenuItem getMiAesthetics() {
		return miAesthetics;
	}

	public JMenuItem getMiPhotos() {
		return miPhotos;
	}

	public JMenuItem getMiMantaAll() {
		return miMantaAll;
	}

	public JMenuItem getMiAestheticsAll() {
		return miAestheticsAll;
	}

	public JMenuItem getMiPrint() {
		return miPrint;
	}

	public JTextField getEdSampleTime() {
		return edSampleTime;
	}

	public JTextArea getEdComments() {
		return edComments;
	}

	public JMenuItem getMiPhotosAll() {
		return miPhotosAll;
	}

	public JCheckBox getCbAllowSampleIdRename() {
		return cbAllowSampleIdRename;
	}

	/**
	 * The outer layout is one growing column with content on rows 1, 3, 5, 7 and 9: the menu bar,
	 * the tabs, the rename checkbox, the navigation bar and the reef-combo strip. The even rows
	 * are line gaps.
	 */
	private void initComponents() {
		menuBar1 = new JMenuBar();
		this.menu1 = new JMenu();
		miManta = new JMenuItem();
		miAesthetics = new JMenuItem();
		miPhotos = new JMenuItem();
		this.menu2 = new JMenu();
		miMantaAll = new JMenuItem();
		miAestheticsAll = new JMenuItem();
		miPhotosAll = new JMenuItem();
		menu3 = new JMenu();
		miPrint = new JMenuItem();
		tabbedPane1 = new JTabbedPane();
		scrollPane1 = new JScrollPane();
		tblMasterSample = new AimsJTable();
		panel1 = new JPanel();
		label2 = new JLabel();
		label3 = new JLabel();
		edMasterSampleId = new JTextField();
		cbReef = new JComboBox();
		label4 = new JLabel();
		// The date field formats and parses day/month/two-digit year. SimpleDateFormat therefore
		// resolves the two-digit year relative to the time this format object was created.
		ftSampleDate = new JFormattedTextField(new SimpleDateFormat("dd/MM/yy"));
		label6 = new JLabel();
		edSampleTime = new JTextField();
		label1 = new JLabel();
		label5 = new JLabel();
		label9 = new JLabel();
		label10 = new JLabel();
		edWind = new JTextField();
		edCloud = new JTextField();
		edSea = new JTextField();
		edTide = new JTextField();
		label8 = new JLabel();
		scrollPane2 = new JScrollPane();
		edComments = new JTextArea();
		cbAllowSampleIdRename = new JCheckBox();
		navBar = new DbNavigationBar();
		panel2 = new JPanel();
		cbReefTable = new JComboBox();
		CellConstraints cc = new CellConstraints();

		// ======== this ========
		setLayout(new FormLayout(ColumnSpec.decodeSpecs("default:grow"), new RowSpec[] { FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC }));

		// ======== menuBar1 ========
		{

			// ======== menu1 ========
			{
				// The first menu holds the per-sample views, and the second holds the same three
				// views across all samples. The items only get labels here; their actions come
				// from callers through the getters.
				this.menu1.setText("Data for one sample");

				// ---- miManta ----
				miManta.setText("Manta");
				this.menu1.add(miManta);

				// ---- miAesthetics ----
				miAesthetics.setText("Aesthetics");
				this.menu1.add(miAesthetics);

				// ---- miPhotos ----
				miPhotos.setText("Photos");
				this.menu1.add(miPhotos);
			}
			menuBar1.add(this.menu1);

			// ======== menu2 ========
			{
				this.menu2.setText("Data for all samples");

				// ---- miMantaAll ----
				miMantaAll.setText("Manta Tow");
				this.menu2.add(miMantaAll);

				// ---- miAestheticsAll ----
				miAestheticsAll.setText("Aesthetics");
				this.menu2.add(miAestheticsAll);

				// ---- miPhotosAll ----
				miPhotosAll.setText("Photos");
				this.menu2.add(miPhotosAll);
			}
			menuBar1.add(this.menu2);

			// ======== menu3 ========
			{
				menu3.setText("Print");

				// ---- miPrint ----
				miPrint.setText("Print");
				menu3.add(miPrint);
			}
			menuBar1.add(menu3);
		}
		// The menu bar is added as an ordinary component in row 1, so it sits inside this panel
		// rather than in a window's menu-bar slot.
		add(menuBar1, cc.xy(1, 1));

		// ======== tabbedPane1 ========
		{

			// ======== scrollPane1 ========
			{

				// ---- tblMasterSample ----
				tblMasterSample.setPreferredScrollableViewportSize(new Dimension(1000, 1000));
				scrollPane1.setViewportView(tblMasterSample);
			}
			// Both tabs show the master sample: tab index 0 is the table and tab index 1 is the
			// form view added below.
			tabbedPane1.addTab("Table View", scrollPane1);

			// ======== panel1 ========
			{
				// The form grid has content columns 1, 3, 5 and 7 with gap columns between them.
				// Column 7 has grow weight 1, so it takes any extra width. The last row, 11, also
				// has grow weight 1, so the comments area takes any extra height.
				panel1.setLayout(new FormLayout(new ColumnSpec[] { FormFactory.DEFAULT_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC,
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1f) }, new RowSpec[] { FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
						FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, new RowSpec(RowSpec.CENTER, Sizes.DEFAULT, 1f) }));

				// ---- label2 ----
				label2.setText("MasterSampleID");
				panel1.add(label2, cc.xy(1, 1));

				// ---- label3 ----
				label3.setText("Reef");
				panel1.add(label3, cc.xy(3, 1));
				panel1.add(edMasterSampleId, cc.xy(1, 3));
				// The reef combo spans columns 3 to 7, across the gap columns, so it reaches the
				// growing right edge.
				panel1.add(cbReef, cc.xywh(3, 3, 5, 1));

				// ---- label4 ----
				label4.setText("SampleDate");
				panel1.add(label4, cc.xy(1, 5));
				panel1.add(ftSampleDate, cc.xy(3, 5));

				// ---- label6 ----
				label6.setText("Sample Time");
				panel1.add(label6, cc.xy(5, 5));
				panel1.add(edSampleTime, cc.xy(7, 5));

				// ---- label1 ----
				label1.setText("Wind");
				panel1.add(label1, cc.xy(1, 7));

				// ---- label5 ----
				label5.setText("Cloud");
				panel1.add(label5, cc.xy(3, 7));

				// ---- label9 ----
				label9.setText("Sea");
				panel1.add(label9, cc.xy(5, 7));

				// ---- label10 ----
				label10.setText("Tide");
				panel1.add(label10, cc.xy(7, 7));
				// The weather fields on row 9 line up beneath their labels on row 7, one content
				// column each.
				panel1.add(edWind, cc.xy(1, 9));
				panel1.add(edCloud, cc.xy(3, 9));
				panel1.add(edSea, cc.xy(5, 9));
				panel1.add(edTide, cc.xy(7, 9));

				// ---- label8 ----
				label8.setText("Comments");
				// The Comments label is pinned to the top of its growing row, so it stays level
				// with the first line of text.
				panel1.add(label8, cc.xywh(1, 11, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));

				// ======== scrollPane2 ========
				{
					scrollPane2.setViewportView(edComments);
				}
				// The comments area spans columns 3 to 7 and fills both ways, taking the space
				// freed by the growing row and column.
				panel1.add(scrollPane2, cc.xywh(3, 11, 5, 1, CellConstraints.FILL, CellConstraints.FILL));
			}
			tabbedPane1.addTab("Form View", panel1);
		}
		add(tabbedPane1, cc.xy(1, 3));

		// ---- cbAllowSampleIdRename ----
		cbAllowSampleIdRename.setText("Allow sample_id rename");
		add(cbAllowSampleIdRename, cc.xy(1, 5));
		// The navigation bar is stretched to fill the height of its row.
		add(navBar, cc.xywh(1, 7, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

		// ======== panel2 ========
		{
			panel2.setLayout(new FormLayout(new ColumnSpec[] { FormFactory.DEFAULT_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC,
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC, FormFactory.DEFAULT_COLSPEC },
					RowSpec.decodeSpecs("default")));
			// cbReefTable sits in column 5, the third content column of panel2; columns 1, 3 and 7
			// stay empty.
			panel2.add(cbReefTable, cc.xy(5, 1));
		}
		add(panel2, cc.xy(1, 9));
	}

	/**
	 * A pending cell edit is committed when the table loses focus. Only a single row can be
	 * selected, with per-cell column selection, and column 1 is given the cbReefTable combo box.
	 */
	public void initialise() {
		tblMasterSample.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		tblMasterSample.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblMasterSample.getColumnModel().setColumnSelectionAllowed(true);
		tblMasterSample.setColumnComboBox(1, cbReefTable);
		//======== MultiLineHeaderRenderer ========
		MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();
		Enumeration enume = tblMasterSample.getColumnModel().getColumns();
		while (enume.hasMoreElements()) {
			((TableColumn) enume.nextElement()).setHeaderRenderer(renderer);
		}
		// Focus is requested first. Then the starting column (index 0), the edit-selection setting
		// for column 6 and the focus reset are applied, in that order.
		tblMasterSample.requestFocus();
		tblMasterSample.setInitialColumn(0);
		tblMasterSample.setSelectTextOnEdit(6,false);
		tblMasterSample.resetFocus();
	}

	private JMenuBar menuBar1;

	private JMenu menu1;

	private JMenuItem miManta;

	private JMenuItem miAesthetics;

	private JMenuItem miPhotos;

	private JMenu menu2;

	private JMenuItem miMantaAll;

	private JMenuItem miAestheticsAll;

	private JMenuItem miPhotosAll;

	private JMenu menu3;

	private JMenuItem miPrint;

	private JTabbedPane tabbedPane1;

	private JScrollPane scrollPane1;

	/**
	 * This table is shared by the Table View tab and initialise(). Its columns at initialise()
	 * time decide which headers get the multi-line renderer.
	 */
	private AimsJTable tblMasterSample;

	private JPanel panel1;

	private JLabel label2;

	private JLabel label3;

	private JTextField edMasterSampleId;

	private JComboBox cbReef;

	private JLabel label4;

	private JFormattedTextField ftSampleDate;

	private JLabel label6;

	private JTextField edSampleTime;

	private JLabel label1;

	private JLabel label5;

	private JLabel label9;

	private JLabel label10;

	private JTextField edWind;

	private JTextField edCloud;

	private JTextField edSea;

	private JTextField edTide;

	private JLabel label8;

	private JScrollPane scrollPane2;

	private JTextArea edComments;

	private JCheckBox cbAllowSampleIdRename;

	private DbNavigationBar navBar;

	private JPanel panel2;

	/**
	 * This combo box lives in the bottom strip and is also handed to the table for column 1 in
	 * initialise().
	 */
	private JComboBox cbReefTable;
}
