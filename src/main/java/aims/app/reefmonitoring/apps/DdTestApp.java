/*
 * Opens a DdTestForm by itself in a frame with the Plastic look and feel, started through main.
 */
package aims.app.reefmonitoring.apps;

import aims.app.reefmonitoring.gui.DdTestForm;

import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class DdTestApp extends JFrame {
	public static void main(String[] args) {
		new DdTestApp();
	}

	public DdTestApp() {
		PlasticLookAndFeel.setMyCurrentTheme(new Silver());
		try {
			UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
		} catch (Exception e) {
		}

		DdTestForm form = new DdTestForm();

		setContentPane(form);

		pack();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		show();
	}
}
