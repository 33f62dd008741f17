/*
 * Shows three tables side by side under a full-width sample info bar: tiles on the left, tile
 * surfaces in the middle, and on the right the recruits table with genus and habitat combo boxes
 * and a navigation bar beneath it. initialise sets selection and edit-ending behaviour on all
 * three tables, then attaches the combo boxes to the first two recruits columns. resetFocus moves
 * focus to the recruits table's first column. Callers fill the tables and combo boxes through the
 * getters.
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
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class TileRecruitsForm extends AimsGui {
	
	public TileRecruitsForm() { initComponents(); }
	
	public AimsJTable getTblTileRecruits() { return tblTileRecruits; }
	public AimsJTable getTblTiles() { return tblTiles; }
	public DbNavigationBar getNavBar() { return navBar; }
	public JComboBox getCbGenus() { return cbGenus; }
	public SampleInfoBar getSampleInfoBar1() { return sampleInfoBar1; }
	public AimsJTable getTblTileSurface() { return tblTileSurface; }
	public JComboBox getCbHabitat() { return cbHabitat; }

	public void resetFocus() {
		tblTileRecruits.requestFocus();
		tblTileRecruits.getColumnModel().getSelectionModel().setSelectionInterval(0,0);
		// Focus and the column selection are set first, and only then is dropDown called for
		// column 0, the genus column set up in initComboBoxes.
		tblTileRecruits.dropDown(0);
	}
	
	public void initialise() {
		// The tiles and surfaces tables allow one selection at a time and end edits on focus loss.
		// Unlike the recruits table they do not enable column selection, so whole rows are
		// selected rather than single cells.
		tblTiles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblTiles.putClientProperty("terminateEditOnFocusLost",Boolean.TRUE);
		tblTiles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		tblTileSurface.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblTileSurface.putClientProperty("terminateEditOnFocusLost",Boolean.TRUE);
		tblTileSurface.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		tblTileRecruits.putClientProperty("terminateEditOnFocusLost",Boolean.TRUE);
		tblTileRecruits.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblTileRecruits.getColumnModel().setColumnSelectionAllowed(true);
		
		initComboBoxes();
	}
	
	/**
	 * Being public, this can be called on its own to attach the combo boxes again without
	 * repeating the selection setup. Column 0 takes genus and column 1 habitat, so these indexes
	 * must match the recruits table's column order.
	 */
	public void initComboBoxes() {
		tblTileRecruits.setColumnComboBox(0,cbGenus);
		tblTileRecruits.setColumnComboBox(1,cbHabitat);
	}

	private void initComponents() {		
		this.sampleInfoBar1 = new SampleInfoBar();
		this.label1 = new JLabel();
		this.label3 = new JLabel();
		this.label2 = new JLabel();
		this.scrollPane1 = new JScrollPane();
		this.tblTiles = new AimsJTable();
		this.scrollPane3 = new JScrollPane();
		this.tblTileSurface = new AimsJTable();
		this.panel1 = new JPanel();
		this.scrollPane2 = new JScrollPane();
		this.tblTileRecruits = new AimsJTable();
		this.panel2 = new JPanel();
		this.cbGenus = new JComboBox<Object>();
		this.cbHabitat = new JComboBox<Object>();
		this.navBar = new DbNavigationBar();
		
		CellConstraints cc = new CellConstraints();
		
		// The rows have no gaps between them: row 1 is the info bar spanning all five columns, row
		// 2 holds the headings and row 3 the tables. Columns 1, 3 and 5 hold content and columns 2
		// and 4 are gaps.
		this.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC
			},
			RowSpec.decodeSpecs("default, default, default")
		));
		this.add(this.sampleInfoBar1, cc.xywh(1, 1, 5, 1));
		
		//---- label1 ----
		this.label1.setText("TilesPM");
		this.label1.setFont(new Font("Tahoma", Font.BOLD, 16));
		// CENTER alignment centres each heading horizontally over its table's column.
		this.add(this.label1, cc.xywh(1, 2, 1, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));
		
		//---- label3 ----
		this.label3.setText("Surfaces");
		this.label3.setFont(new Font("Tahoma", Font.BOLD, 16));
		this.add(this.label3, cc.xywh(3, 2, 1, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));
		
		//---- label2 ----
		this.label2.setText("Recruits");
		this.label2.setFont(new Font("Tahoma", Font.BOLD, 16));
		this.add(this.label2, cc.xywh(5, 2, 1, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));
		
		//---- tblTiles ----
		this.tblTiles.setPreferredScrollableViewportSize(new Dimension(100, 1000));
		// Preferred viewport widths of 100, 200 and 1000 for the tiles, surfaces and recruits
		// tables decide how wide each scroll pane asks to be; all three ask for a height of 1000.
		this.scrollPane1.setViewportView(this.tblTiles);
		this.add(this.scrollPane1, cc.xy(1, 3));
		
		//---- tblTileSurface ----
		this.tblTileSurface.setPreferredScrollableViewportSize(new Dimension(200, 1000));
		this.scrollPane3.setViewportView(this.tblTileSurface);
		this.add(this.scrollPane3, cc.xy(3, 3));
		
		//======== panel1 ========
		this.panel1.setLayout(new FormLayout(
			ColumnSpec.decodeSpecs("default"),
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
		
		//---- tblTileRecruits ----
		this.tblTileRecruits.setPreferredScrollableViewportSize(new Dimension(1000, 1000));
		this.scrollPane2.setViewportView(this.tblTileRecruits);
		this.panel1.add(this.scrollPane2, cc.xy(1, 1));
		
		//======== panel2 ========
		this.panel2.setLayout(new FormLayout(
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
		// Only columns 3 and 7 of panel2 hold components, so the empty columns 1 and 5 take no
		// width and the genus and habitat boxes are spaced by the gap columns alone.
		this.panel2.add(this.cbGenus, cc.xy(3, 1));
		this.panel2.add(this.cbHabitat, cc.xy(7, 1));
		this.panel1.add(this.panel2, cc.xy(1, 3));
		// Within panel1 the recruits table, the combo box row and the navigation bar take rows 1,
		// 3 and 5, and row 7 stays empty.
		this.panel1.add(this.navBar, cc.xy(1, 5));
		this.add(this.panel1, cc.xy(5, 3));
	}

	private SampleInfoBar sampleInfoBar1;
	private JLabel label1;
	private JLabel label3;
	private JLabel label2;
	private JScrollPane scrollPane1;
	private AimsJTable tblTiles;
	private JScrollPane scrollPane3;
	private AimsJTable tblTileSurface;
	private JPanel panel1;
	private JScrollPane scrollPane2;
	private AimsJTable tblTileRecruits;
	private JPanel panel2;
	private JComboBox cbGenus;
	private JComboBox cbHabitat;
	private DbNavigationBar navBar;
}
