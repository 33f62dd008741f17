package aims.app.reefmonitoring.gui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Drag-and-drop test panel: the DragGpsPhotos label, to try dragging a file list out of the
 * program.
 */
public class DdTestForm extends JPanel {
    private final DragGpsPhotos dragGpsPhotos = new DragGpsPhotos();

    public DdTestForm() {
        super(new BorderLayout(8, 8));
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        add(new JLabel("Drag from the label below:"), BorderLayout.NORTH);
        add(dragGpsPhotos, BorderLayout.CENTER);
    }

    public DragGpsPhotos getDragGpsPhotos() {
        return dragGpsPhotos;
    }
}
