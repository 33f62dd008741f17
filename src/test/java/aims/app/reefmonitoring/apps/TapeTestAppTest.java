/*
 * Types a frame into the Test Tape form, clicks Goto, clears the field, clicks Get, and expects
 * the field to show the same frame again.
 */
package aims.app.reefmonitoring.apps;

import static org.junit.Assert.assertEquals;

import aims.app.reefmonitoring.gui.TapeTestForm;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Test Tape sends the tape deck to a frame and reads its frame back.
 */
public class TapeTestAppTest {

    @Test
    public void gotoThenGetReadsTheFrameBack() throws Exception {
        final String[] read = new String[1];
        // All of these steps run in one event-thread task, and the array carries the read text out
        // of it.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TapeTestApp app = new TapeTestApp();
                TapeTestForm form = (TapeTestForm) app.getContentPane();
                form.getEdFrame().setText("00:02:03:04");
                form.getBtnGoto().doClick();
                form.getEdFrame().setText("00:00:00:00");
                form.getBtnGet().doClick();
                read[0] = form.getEdFrame().getText();
                app.dispose();
            }
        });
        assertEquals("00:02:03:04", read[0]);
    }
}
