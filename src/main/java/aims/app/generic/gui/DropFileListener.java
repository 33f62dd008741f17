package aims.app.generic.gui;

import java.awt.Point;
import java.util.List;

/**
 * Told of the files dropped on a DroppablePanel, and where in the panel they were dropped.
 */
public interface DropFileListener {
    void acceptFileList(List fileList, Point point);
}
