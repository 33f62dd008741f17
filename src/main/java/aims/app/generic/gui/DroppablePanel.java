package aims.app.generic.gui;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that files can be dropped on (from a file manager); the files go to its listener.
 */
public class DroppablePanel extends JPanel {
    private DropFileListener dropFileListener;

    public DroppablePanel() {
        // Making the DropTarget over this panel is what registers the panel for drops; the
        // listener field is read only when a drop happens.
        new DropTarget(this, DnDConstants.ACTION_COPY, new DropTargetAdapter() {
            public void drop(DropTargetDropEvent e) {
                // Drops are refused when nobody is listening or the data is not a list of files.
                if (dropFileListener == null || !e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    e.rejectDrop();
                    return;
                }
                // The drop has to be accepted before its data can be read.
                e.acceptDrop(DnDConstants.ACTION_COPY);
                try {
                    List files = (List) e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
                    dropFileListener.acceptFileList(files, e.getLocation());
                    e.dropComplete(true);
                } catch (Exception ex) {
                    // Reporting the failure ends the drag, so the source is not left waiting,
                    // before the error dialog appears.
                    e.dropComplete(false);
                    AimsSwingErrorHandler.ErrorMessage(ex, DroppablePanel.this);
                }
            }
        }, true);
    }

    public void setDropFileListener(DropFileListener dropFileListener) {
        this.dropFileListener = dropFileListener;
    }
}
