package aims.app.generic.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * A small "please wait" window with a message, shown while a window opens its data in the
 * background. setMessage may be called from any thread.
 */
public class SwingPleaseWait {
    private JWindow window;
    private JLabel label;
    private String message = "";

    public void setMessage(final String message) {
        this.message = message;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (label != null) {
                    label.setText("Please wait... " + message);
                }
            }
        });
    }

    public String getMessage() {
        return message;
    }

    /**
     * Shows the window over the given component. Call on the event thread.
     */
    public void start(Component over) {
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        if (window == null) {
            window = new JWindow();
            label = new JLabel("Please wait... ");
            label.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            JProgressBar bar = new JProgressBar();
            bar.setIndeterminate(true);
            window.getContentPane().add(label, BorderLayout.CENTER);
            window.getContentPane().add(bar, BorderLayout.SOUTH);
            window.setSize(360, 70);
        }
        label.setText("Please wait... " + message);
        window.setLocationRelativeTo(over);
        window.setVisible(true);
    }

    /**
     * Hides the window. Call on the event thread.
     */
    public void stop() {
        if (window != null) {
            window.setVisible(false);
        }
    }
}
