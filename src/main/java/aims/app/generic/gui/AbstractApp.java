package aims.app.generic.gui;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiList;
import aims.app.generic.logger.LoggerFactory;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.sf.fjreport.tableprint.PageTablePrint;

/**
 * Base of the application's screens: a frame opened from the frame that called it, which reads
 * its data in the background behind the please-wait window (openDB), then shows itself
 * (afterOpenDB). Closing it saves the current row first.
 */
public abstract class AbstractApp extends JFrame {
    private final JFrame calledBy;
    private int printOrientation = PageFormat.LANDSCAPE;

    public AbstractApp(JFrame calledBy) {
        this.calledBy = calledBy;
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                try {
                    customDispose();
                } catch (Exception ex) {
                    AimsSwingErrorHandler.ErrorMessage(ex, AbstractApp.this);
                }
            }
        });
    }

    public JFrame getCalledBy() {
        return calledBy;
    }

    /** Reads the screen's data and binds it; runs outside the event thread. */
    protected abstract void openDB();

    /** Shows the screen once its data is read; runs on the event thread. */
    protected void afterOpenDB() {
    }

    /**
     * Runs openDB in a thread of its own behind the please-wait window, then afterOpenDB on the
     * event thread. The thread starts from the event queue, so a screen that calls this in its
     * constructor is fully made (its subclasses' fields too) before openDB runs.
     */
    public void openDBInNewThread() {
        final SwingPleaseWait pleaseWait = GlobalParamaters.getPleaseWait();
        final Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    openDB();
                } catch (RuntimeException e) {
                    AimsSwingErrorHandler.ErrorMessage(e, AbstractApp.this);
                } finally {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            pleaseWait.stop();
                            if (calledBy != null && !isShowing()) {
                                setLocationRelativeTo(calledBy);
                            }
                            afterOpenDB();
                        }
                    });
                }
            }
        }, getClass().getSimpleName() + ".openDB");
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                pleaseWait.start(calledBy != null ? calledBy : AbstractApp.this);
                t.start();
            }
        });
    }

    /** Saves the current row and empties the list, so that its data can be changed elsewhere. */
    public void closeDb() {
        if (getList() != null) {
            getList().closeDB();
        }
    }

    public AimsGui getMainForm() {
        return null;
    }

    public DatabaseGuiList getList() {
        return null;
    }

    public AimsJTable getMainTable() {
        return null;
    }

    /** Ends any edit of the main table and saves the current row. */
    public void save() {
        if (getMainTable() != null) {
            getMainTable().stopEdits();
        }
        if (getList() != null && !getList().isEmpty()) {
            getList().saveCur();
        }
    }

    /** Saves and closes the screen. */
    protected void customDispose() {
        save();
        LoggerFactory.LogInfo("closing " + getTitle());
        dispose();
    }

    public void resetFocus() {
        if (getMainTable() != null) {
            getMainTable().resetFocus();
        }
    }

    /** PageFormat.LANDSCAPE or PageFormat.PORTRAIT, for print. */
    public void setPrintOrientation(int printOrientation) {
        this.printOrientation = printOrientation;
    }

    /** A print preview of the main table. */
    protected void print() {
        PageFormat pf = new PageFormat();
        Paper pp = new Paper();
        pp.setSize(522, 841);
        pp.setImageableArea(20, 20, 500, 820);
        pf.setPaper(pp);
        pf.setOrientation(printOrientation);
        PageTablePrint printer = new PageTablePrint();
        printer.packTable(this, getTitle(), getMainTable(), pf);
        printer.preview();
    }
}
