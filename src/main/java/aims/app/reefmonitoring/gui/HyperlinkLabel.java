/*
 * Shows its text underlined in blue with a hand cursor and the URL as its tooltip. Any mouse click
 * asks java.awt.Desktop to browse the URL, and the user is told through AimsSwingErrorHandler when
 * no browse action exists or the attempt fails.
 */
package aims.app.reefmonitoring.gui;

import aims.app.generic.gui.AimsSwingErrorHandler;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.JLabel;

/**
 * A label that looks like a link and opens its URL in the desktop's browser when clicked.
 */
public class HyperlinkLabel extends JLabel {
    private final URL url;

    public HyperlinkLabel(String text, URL url) {
        super("<html><u>" + text + "</u></html>");
        this.url = url;
        setForeground(java.awt.Color.BLUE);
        // The URL must not be null, since its text is read here during construction.
        setToolTipText(url.toString());
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                open();
            }
        });
    }

    private void open() {
        try {
            // Checking for browse support first turns a platform without a desktop browser into a
            // message instead of an exception.
            if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                AimsSwingErrorHandler.ErrorMessage("No browser to open " + url, this);
                return;
            }
            Desktop.getDesktop().browse(url.toURI());
        } catch (Exception e) {
            AimsSwingErrorHandler.ErrorMessage(e, this);
        }
    }
}
