package aims.app.reefmonitoring.apps;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the screens as a user does, for the screen tests: on the event thread, through their
 * buttons, answering the dialogs they show.
 */
public final class Screens {
    private Screens() {
    }

    /** Runs the work on the event thread and gives its result. */
    public static <T> T edt(final Callable<T> work) throws Exception {
        final AtomicReference<T> result = new AtomicReference<T>();
        final AtomicReference<Exception> failure = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    result.set(work.call());
                } catch (Exception e) {
                    failure.set(e);
                }
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /** Makes the screen on the event thread and waits until it shows its data. */
    public static <T extends Window> T open(Callable<T> make) throws Exception {
        return showing(edt(make));
    }

    /** The showing screen of the class that some other screen opened. */
    public static <T extends Window> T opened(final Class<T> type) throws Exception {
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            failOnDialog();
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " opened");
    }

    private static <T extends Window> T showing(T w) throws Exception {
        for (int i = 0; i < 300 && !w.isShowing(); i++) {
            failOnDialog();
            Thread.sleep(100);
        }
        failOnDialog();
        if (!w.isShowing()) {
            fail(w.getClass().getSimpleName() + " did not show");
        }
        edt(new Callable<Object>() {
            public Object call() {
                return null;
            }
        });
        return w;
    }

    private static void failOnDialog() throws Exception {
        String text = answerDialogs();
        if (text != null) {
            fail("dialog: " + text);
        }
    }

    /**
     * Clicks the button and gives the text of the dialogs it showed, each answered Yes or OK
     * (null when it showed none).
     */
    public static String click(final AbstractButton button) throws Exception {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
        String text = null;
        for (int i = 0; i < 3; i++) {
            Thread.sleep(100);
            String more = answerDialogs();
            if (more != null) {
                text = text == null ? more : text + "\n" + more;
                i = 0;
            }
        }
        return text;
    }

    /** Clicks the button and fails when it shows a dialog. */
    public static void press(AbstractButton button) throws Exception {
        String text = click(button);
        if (text != null) {
            fail("dialog: " + text);
        }
    }

    private static String answerDialogs() throws Exception {
        return edt(new Callable<String>() {
            public String call() {
                List<String> texts = new ArrayList<String>();
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        JOptionPane pane = find(w, JOptionPane.class, null);
                        texts.add(pane == null ? "" : String.valueOf(pane.getMessage()));
                        if (pane != null) {
                            pane.setValue(JOptionPane.YES_OPTION);
                        }
                        w.dispose();
                    }
                }
                return texts.isEmpty() ? null : String.join("\n", texts);
            }
        });
    }

    /** The button of the window with the text. */
    public static AbstractButton button(Container in, String text) {
        AbstractButton b = find(in, AbstractButton.class, text);
        if (b == null) {
            throw new AssertionError("no button " + text);
        }
        return b;
    }

    private static <T extends Component> T find(Component c, Class<T> type, String text) {
        if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Closes the window as its close box does. */
    public static void close(final Window w) throws Exception {
        edt(new Callable<Object>() {
            public Object call() {
                w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
                w.dispose();
                return null;
            }
        });
    }
}
