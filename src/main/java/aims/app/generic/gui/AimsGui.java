package aims.app.generic.gui;

import javax.swing.JPanel;

/**
 * Base of the application's forms: a panel that lays its components out and hands them to the
 * screen that binds them.
 */
public class AimsGui extends JPanel {

    /** Sets up what the form needs once its data is bound. */
    public void initialise() {
    }

    /** Puts the focus where input starts. */
    public void resetFocus() {
    }
}
