/*
 * Opens the Help window, waits until the bundled page's text has loaded into its editor pane,
 * checks two phrases, and disposes of it.
 */
package aims.app.reefmonitoring.apps;

import static org.junit.Assert.assertTrue;

import aims.app.reefmonitoring.gui.DbHelpForm;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The Help window shows the bundled help page.
 */
public class DbHelpAppTest {

    @Test
    public void showsTheBundledHelpPage() throws Exception {
        final AtomicReference<DbHelpApp> app = new AtomicReference<DbHelpApp>();
        // The window is built on the event thread; the AtomicReference carries it back to the test
        // thread.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                app.set(new DbHelpApp());
            }
        });
        final DbHelpForm form = (DbHelpForm) app.get().getContentPane();
        String text = "";
        // The page text may arrive after the constructor returns, so the document is polled every
        // 100 ms, up to 50 times (about 5 seconds).
        for (int i = 0; i < 50 && !text.contains("Photo transects"); i++) {
            Thread.sleep(100);
            text = form.getEpHelpText().getDocument().getText(0, form.getEpHelpText().getDocument().getLength());
        }
        assertTrue(text, text.contains("Reefmon data entry") && text.contains("Photo transects"));
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                app.get().dispose();
            }
        });
    }
}
