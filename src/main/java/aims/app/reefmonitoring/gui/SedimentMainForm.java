/*
 * Builds a sediment import screen with a large Import heading beside a two-tab pane. The Form tab
 * holds a filename field, a first grain size column field and an Import button, and the
 * Instructions tab holds a read-only text area. A row of Sediment Samples and Sediment Data
 * buttons sits below. The panel only creates and arranges components; callers read the two fields,
 * fill the instructions and attach actions to the three buttons through the getters.
 */
package aims.app.reefmonitoring.gui;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class SedimentMainForm extends JPanel {
	
	public SedimentMainForm() { initComponents(); }
	
	public JTextArea    getTaInstructions() { return taInstructions; }
	public JTextField   getEdFileName() { return edFileName; }
	public JTextField   getEdFirstColumn() { return edFirstColumn; }
	public JButton      getBtnImport() { return btnImport; }
	public JButton      getBtnSamples() { return btnSamples; }
	public JButton      getBtnData() { return btnData; }
	
	private void initComponents() {
		this.panel3 = new JPanel();
		this.label1 = new JLabel();
		this.tabbedPane1 = new JTabbedPane();
		this.panel1 = new JPanel();
		this.label2 = new JLabel();
		this.edFileName = new JTextField();
		this.label3 = new JLabel();
		this.edFirstColumn = new JTextField();
		this.btnImport = new JButton();
		this.panel2 = new JPanel();
		this.scrollPane1 = new JScrollPane();
		this.taInstructions = new JTextArea();
		this.panel4 = new JPanel();
		this.btnSamples = new JButton();
		this.btnData = new JButton();
		
		CellConstraints cc = new CellConstraints();
		
		// The single column grows, and the first row is fill-aligned with grow weight 1, so panel3
		// with the tabs takes all spare height while the button row in row 3 keeps its default
		// height.
		this.setLayout(new FormLayout(
			ColumnSpec.decodeSpecs("default:grow"),
			new RowSpec[] {
				new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 1),
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC
			}
		));
		
		//======== panel3 ========
		this.panel3.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1)
			},
			RowSpec.decodeSpecs("default")
		));
		
		//---- label1 ----
		this.label1.setText("Import");
		// If Tahoma is not installed, Java falls back to its Dialog font at the same style and
		// size.
		this.label1.setFont(new Font("Tahoma", Font.PLAIN, 22));
		this.panel3.add(this.label1, cc.xy(1, 1));
		
		//======== panel1 ========
		this.panel1.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1)
			},
			new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC
			}
		));
		
		//---- label2 ----
		this.label2.setText("Filename");
		this.panel1.add(this.label2, cc.xy(1, 1));
		
		//---- edFileName ----
		this.edFileName.setText("c:\\temp\\sediment.csv");
		// Both fields start with fixed default text, a Windows path and the string 12. Nothing
		// here checks or parses them, so a caller reading getEdFirstColumn gets plain text and
		// must convert and validate it itself.
		this.panel1.add(this.edFileName, cc.xy(3, 1));
		
		//---- label3 ----
		this.label3.setText("First Grain size column");
		this.panel1.add(this.label3, cc.xy(1, 3));
		
		//---- edFirstColumn ----
		this.edFirstColumn.setText("12");
		this.panel1.add(this.edFirstColumn, cc.xy(3, 3));
		
		//---- btnImport ----
		this.btnImport.setText("Import");
		this.panel1.add(this.btnImport, cc.xy(1, 5));
		
		//---- tabbedPane1 ----
		this.tabbedPane1.addTab("Form", this.panel1);
		
		//======== panel2 ========
		this.panel2.setLayout(new FormLayout(
			"default:grow",
			"fill:default:grow"
		));
		
		//---- taInstructions ----
		this.taInstructions.setEditable(false);
		// The text area cannot be edited by the user, so its text has to be set in code through
		// getTaInstructions; the scroll pane lets long instructions scroll inside the tab.
		this.scrollPane1.setViewportView(this.taInstructions);
		// panel2's single growing column and fill-aligned growing row make the scroll pane fill
		// the whole Instructions tab.
		this.panel2.add(this.scrollPane1, cc.xy(1, 1));
		
		//---- tabbedPane1 ----
		this.tabbedPane1.addTab("Instructions", this.panel2);
		
		//---- panel3 ----
		this.panel3.add(this.tabbedPane1, cc.xy(3, 1));
		
		// The tabs were added Form first and then Instructions, so they sit at indexes 0 and 1.
		// panel3 puts the tabbed pane in its fill column, so the tabs widen with the window.
		this.add(this.panel3, cc.xy(1, 1));
		
		//======== panel4 ========
		this.panel4.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC
			},
			RowSpec.decodeSpecs("default")
		));
		
		//---- btnSamples ----
		this.btnSamples.setText("Sediment Samples");
		this.panel4.add(this.btnSamples, cc.xy(1, 1));
		
		//---- btnData ----
		this.btnData.setText("Sediment Data");
		this.panel4.add(this.btnData, cc.xy(3, 1));
		
		this.add(this.panel4, cc.xy(1, 3));
	}

	private JPanel panel3;
	private JLabel label1;
	private JTabbedPane tabbedPane1;
	private JPanel panel1;
	private JLabel label2;
	private JTextField edFileName;
	private JLabel label3;
	private JTextField edFirstColumn;
	private JButton btnImport;
	private JPanel panel2;
	private JScrollPane scrollPane1;
	private JTextArea taInstructions;
	private JPanel panel4;
	private JButton btnSamples;
	private JButton btnData;
}
