package aims.app.generic.gui;

import javax.swing.JFrame;

public abstract class AbstractApp extends JFrame {
    public void closeDb() {
    }

    public void openDBInNewThread() {
    }
}
