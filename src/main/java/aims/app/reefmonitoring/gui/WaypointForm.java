/*
 * Builds a two-sided Swing panel that shows a database waypoint table on the left and a GPS
 * waypoint table on the right, each under a bold heading, with a navigation bar under each table
 * and a grid of buttons plus a com-port field under the GPS table. The constructor builds and lays
 * out every component through initComponents. Getters hand the tables, buttons, navigation bars
 * and com-port field to other code, which wires up the behaviour, because this class adds no
 * listeners. init is separate from construction: it prints the column types of the GPS table and
 * then installs GpsWaypointCellRenderer as that table's default renderer.
 */
package aims.app.reefmonitoring.gui;

import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.gui.AimsGui;
import aims.app.generic.gui.DbNavigationBar;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class WaypointForm extends AimsGui {
	public WaypointForm() {
		initComponents();
	}

	public AimsJTable getTblGpsWaypoints() {
		return tblGpsWaypoints;
	}

	public DbNavigationBar getNavGpsWaypoints() {
		return navGpsWaypoints;
	}

	public JButton getBtnFromGps() {
		return btnFromGps;
	}

	public JButton getBtnRead() {
		return btnRead;
	}

	public JButton getBtnWrite() {
		return btnWrite;
	}

	public AimsJTable getTblWaypoints() {
		return tblWaypoints;
	}

	public JScrollPane getScrollPane1() {
		return scrollPane1;
	}

	public DbNavigationBar getNavWaypoints() {
		return navWaypoints;
	}

	public JButton getBtnManualMatch() {
		return btnManualMatch;
	}

	public JButton getBtnDoAll() {
		return btnDoAll;
	}

	public JButton getBtnDoThis() {
		return btnDoThis;
	}

	public JTextField getEdComPort() {
		return edComPort;
	}

	/**
	 * Creates each component, then gives the panel a three-column FormLayout: database side, gap,
	 * GPS side. Both sides fill their cells and grow with weight 1, so they split any extra width
	 * equally. The rows hold the headings (row 1), the tables (row 2, the only row that grows),
	 * the button panels (row 4) and the navigation bars (row 6), with line gaps between them.
	 */
	private void initComponents() {
		label1 = new JLabel();
		label2 = new JLabel();
		scrollPane2 = new JScrollPane();
		tblWaypoints = new AimsJTable();
		scrollPane1 = new JScrollPane();
		tblGpsWaypoints = new AimsJTable();
		panel3 = new JPanel();
		panel1 = new JPanel();
		label3 = new JLabel();
		btnFromGps = new JButton();
		btnRead = new JButton();
		btnDoAll = new JButton();
		edComPort = new JTextField();
		btnManualMatch = new JButton();
		btnWrite = new JButton();
		btnDoThis = new JButton();
		navWaypoints = new DbNavigationBar();
		navGpsWaypoints = new DbNavigationBar();
		// A single CellConstraints serves every add call. Each cc.xy or cc.xywh call resets it and
		// returns it, and FormLayout copies the constraints when a component is added, so reusing
		// it does not move components placed earlier.
		CellConstraints cc = new CellConstraints();
		
				//======== this ========
				setLayout(new FormLayout(
					new ColumnSpec[] {
						new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1)
					},
					new RowSpec[] {
						FormFactory.DEFAULT_ROWSPEC,
						new RowSpec(RowSpec.CENTER, Sizes.DEFAULT, 1),
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC
					}));
		
				//---- label1 ----
				label1.setText("Database");
				label1.setFont(new Font("Tahoma", Font.BOLD, 16));
				// Both headings are centred across their column in row 1, so each one sits over
				// the middle of its table.
				add(label1, cc.xywh(1, 1, 1, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));
		
				//---- label2 ----
				label2.setText("GPS");
				label2.setFont(new Font("Tahoma", Font.BOLD, 16));
				add(label2, cc.xywh(3, 1, 1, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));
		
				//======== scrollPane2 ========
				{
		
					//---- tblWaypoints ----
					tblWaypoints.setPreferredScrollableViewportSize(new Dimension(1000, 1000));
					// The 1000x1000 preferred viewport size makes each scroll pane ask for a large
					// area. The growing row and columns then share out whatever space the window
					// actually has.
					scrollPane2.setViewportView(tblWaypoints);
				}
				// The database table goes in column 1 and the GPS table in column 3, both in the
				// growing row 2, so the two lists stay side by side at equal width.
				add(scrollPane2, cc.xy(1, 2));
		
				//======== scrollPane1 ========
				{
		
					//---- tblGpsWaypoints ----
					tblGpsWaypoints.setPreferredScrollableViewportSize(new Dimension(1000, 1000));
					scrollPane1.setViewportView(tblGpsWaypoints);
				}
				add(scrollPane1, cc.xy(3, 2));
		
				//======== panel3 ========
				{
					panel3.setLayout(new FormLayout(
						new ColumnSpec[] {
							FormFactory.DEFAULT_COLSPEC,
							FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
							FormFactory.DEFAULT_COLSPEC
						},
						RowSpec.decodeSpecs("default")));
				}
				add(panel3, cc.xy(1, 4));
		
				//======== panel1 ========
				{
					// panel1 is a two-row grid whose components sit only in the odd columns 1, 3,
					// 5 and 7; the even columns are fixed gaps.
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
						RowSpec.decodeSpecs("default, default")));
		
					//---- label3 ----
					label3.setText("Com Port");
					// The "Com Port" label takes cell (1,1), directly above the edComPort field at
					// (1,2), so the label reads as the caption of that field.
					panel1.add(label3, cc.xy(1, 1));
		
					//---- btnFromGps ----
					btnFromGps.setText("Download From Gps");
					panel1.add(btnFromGps, cc.xy(3, 1));
		
					//---- btnRead ----
					btnRead.setText("Read From Disk");
					panel1.add(btnRead, cc.xy(5, 1));
		
					//---- btnDoAll ----
					btnDoAll.setText("Do All");
					panel1.add(btnDoAll, cc.xy(7, 1));
					panel1.add(edComPort, cc.xy(1, 2));
		
					//---- btnManualMatch ----
					btnManualMatch.setText("Manual Match");
					panel1.add(btnManualMatch, cc.xy(3, 2));
		
					//---- btnWrite ----
					btnWrite.setText("Write To Disk");
					panel1.add(btnWrite, cc.xy(5, 2));
		
					//---- btnDoThis ----
					btnDoThis.setText("Do This");
					panel1.add(btnDoThis, cc.xy(7, 2));
				}
				// The button panel sits under the GPS table, and each navigation bar in row 6 sits
				// under the table in the same column.
				add(panel1, cc.xy(3, 4));
				add(navWaypoints, cc.xy(1, 6));
				add(navGpsWaypoints, cc.xy(3, 6));
	}

	/**
	 * Prints the classes of the GPS table's first four columns. Any exception from those lookups,
	 * such as a table with fewer columns, prints "no columns" instead, and execution still reaches
	 * the renderer step.
	 */
	public void init() {
		try {
			System.out.println(tblGpsWaypoints.getColumnClass(0));
			System.out.println(tblGpsWaypoints.getColumnClass(1));
			System.out.println(tblGpsWaypoints.getColumnClass(2));
			System.out.println(tblGpsWaypoints.getColumnClass(3));
		}
		catch (Exception e) {
			System.out.println("no columns");
		}
		// JTable looks up a renderer by the column's class and then its superclasses, so
		// registering for Object covers every column without a more specific renderer. Columns
		// that report types with built-in renderers, such as Number or Boolean, keep those
		// renderers.
		tblGpsWaypoints.setDefaultRenderer(Object.class, new GpsWaypointCellRenderer());
	}

	public void initialise() {
	}

	private JLabel label1;
	private JLabel label2;
	private JScrollPane scrollPane2;
	private AimsJTable tblWaypoints;
	private JScrollPane scrollPane1;
	private AimsJTable tblGpsWaypoints;
	private JPanel panel3;
	private JPanel panel1;
	private JLabel label3;
	private JButton btnFromGps;
	private JButton btnRead;
	private JButton btnDoAll;
	private JTextField edComPort;
	private JButton btnManualMatch;
	private JButton btnWrite;
	private JButton btnDoThis;
	private DbNavigationBar navWaypoints;
	private DbNavigationBar navGpsWaypoints;
}
