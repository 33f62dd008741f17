package aims.app.generic.gui;

import com.jgoodies.binding.list.ArrayListModel;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.swing.ListModel;

/**
 * The GUI side of a DatabaseGuiList: a SelectionInList over its rows, whose selection is the
 * current row. Tables, forms and navigation bars bind to it. A list shown in Swing is changed
 * on the event thread and reports errors in a dialog; a list that is not shown lets them through.
 */
public class SwingList {
    private final SelectionInList<Object> selectionInList;
    private final boolean shown;

    public SwingList(List<Object> rows, boolean shown) {
        this.selectionInList = new SelectionInList<Object>((ListModel) rows);
        this.shown = shown;
    }

    public SelectionInList<Object> getSelectionInList() {
        return selectionInList;
    }

    public int getCurrentIndex() {
        return selectionInList.getSelectionIndex();
    }

    public void setCurrentIndex(final int i) {
        run(new Runnable() {
            public void run() {
                selectionInList.setSelectionIndex(i);
            }
        });
    }

    /**
     * Shows the error to the user when the list is shown, else throws it on.
     */
    public void handleException(Exception e) {
        if (shown) {
            AimsSwingErrorHandler.ErrorMessage(e, null);
        } else if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        } else {
            throw new RuntimeException(e);
        }
    }

    /** Tells the bound components that every row may have changed. */
    public void refresh() {
        run(new Runnable() {
            public void run() {
                List rows = (List) selectionInList.getListModel();
                for (int i = 0; i < rows.size(); i++) {
                    ((ArrayListModel) rows).fireContentsChanged(i);
                }
                selectionInList.fireSelectedContentsChanged();
            }
        });
    }

    /**
     * Runs a change of the rows or the selection: on the event thread when the list is shown,
     * else where it is called.
     */
    public void run(Runnable change) {
        if (shown) {
            onEventThread(change);
        } else {
            change.run();
        }
    }

    /**
     * Runs the work on the event thread and waits for it; its exceptions are thrown on here.
     */
    public static void onEventThread(Runnable work) {
        if (EventQueue.isDispatchThread()) {
            work.run();
            return;
        }
        try {
            EventQueue.invokeAndWait(work);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
    }
}
