/*
 * Lays out a small panel with a frame text field, Goto and Get buttons and a Ninety Minute Tape
 * checkbox. The form has no behaviour of its own; callers use the getters to read these controls
 * and act on them.
 */
package aims.app.reefmonitoring.gui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TapeTestForm extends JPanel {
	
	public TapeTestForm() { initComponents(); }
	
	public JTextField   getEdFrame() { return edFrame; }
	public JButton      getBtnGoto() { return btnGoto; }
	public JButton      getBtnGet() { return btnGet; }
	public JCheckBox    getCbNinetyMinute() { return cbNinetyMinute; }
	
	private void initComponents() {
		this.label1 = new JLabel();
		this.edFrame = new JTextField();
		this.btnGoto = new JButton();
		this.btnGet = new JButton();
		this.cbNinetyMinute = new JCheckBox();
		
		CellConstraints cc = new CellConstraints();
		
		// The repeat syntax expands to five columns and nine rows that alternate content and gaps.
		// Only odd indexes hold components, and rows 7 and 9 stay empty.
		this.setLayout(new FormLayout(
			"2*(default, $lcgap), default",
			"4*(default, $lgap), default"
		));
		
		//---- label1 ----
		this.label1.setText("frame");
		this.add(this.label1, cc.xy(1, 1));
		
		//---- edFrame ----
		this.edFrame.setText("00:00:00:00");
		// Starts as 00:00:00:00; nothing in this form checks the text's format.
		this.add(this.edFrame, cc.xy(3, 1));
		
		//---- btnGoto ----
		this.btnGoto.setText("Goto");
		this.add(this.btnGoto, cc.xy(1, 3));
		
		//---- btnGet ----
		this.btnGet.setText("Get");
		this.add(this.btnGet, cc.xy(3, 3));
		
		//---- cbNinetyMinute ----
		this.cbNinetyMinute.setText("Ninety Minute Tape");
		this.add(this.cbNinetyMinute, cc.xy(1, 5));
	}
	private JLabel label1;
	private JTextField edFrame;
	private JButton btnGoto;
	private JButton btnGet;
	private JCheckBox cbNinetyMinute;
}
