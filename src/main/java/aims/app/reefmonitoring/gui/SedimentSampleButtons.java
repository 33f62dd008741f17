/*
 * Provides a one-cell panel holding a single Sediment Data button, exposed through
 * getBtnSedimentData so the caller can attach its action.
 */
package aims.app.reefmonitoring.gui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class SedimentSampleButtons extends JPanel {
	
	public SedimentSampleButtons() { initComponents(); }
	
	public JButton    getBtnSedimentData() { return btnSedimentData; }

	private void initComponents() {		
		this.btnSedimentData = new JButton();
		CellConstraints cc = new CellConstraints();
		// One default column and one default row, so the panel takes the button's preferred size.
		this.setLayout(new FormLayout(
			"default",
			"default"
		));
		
		//---- btnSedimentData ----
		this.btnSedimentData.setText("Sediment Data");
		this.add(this.btnSedimentData, cc.xy(1, 1));
	}
	private JButton btnSedimentData;
}
