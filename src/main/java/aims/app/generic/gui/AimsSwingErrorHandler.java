package aims.app.generic.gui;

import aims.app.generic.logger.LoggerFactory;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/**
 * Tells the user about an error in a dialog over the component, and logs it.
 */
public class AimsSwingErrorHandler {

    public static void ErrorMessage(Exception e, Component over) {
        LoggerFactory.LogSevereException(e);
        ErrorMessage(message(e), over);
    }

    public static void ErrorMessage(final String message, final Component over) {
        LoggerFactory.LogInfo("Error shown: " + message);
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        Runnable show = new Runnable() {
            public void run() {
                JOptionPane.showMessageDialog(over, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        };
        if (EventQueue.isDispatchThread()) {
            show.run();
        } else {
            EventQueue.invokeLater(show);
        }
    }

    /**
     * The message of the exception, or of the first cause that has one; the innermost cause is
     * added when it says something else (such as what the database refused).
     */
    static String message(Throwable e) {
        String message = null;
        Throwable inner = e;
        for (Throwable t = e; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (message == null && t.getMessage() != null) {
                message = t.getMessage();
            }
            inner = t;
        }
        if (message == null) {
            return e.toString();
        }
        if (inner != e && inner.getMessage() != null && !message.contains(inner.getMessage())) {
            message = message + "\n" + inner.getMessage();
        }
        return message;
    }
}
