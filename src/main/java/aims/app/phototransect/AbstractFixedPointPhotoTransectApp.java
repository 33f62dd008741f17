package aims.app.phototransect;

import aims.app.generic.gui.AimsSwingErrorHandler;

import com.jgoodies.binding.beans.PropertyAdapter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * A scoring window for photos with a fixed number of points at fixed places, drawn on the photo
 * with the current point marked. Keys: F7 tags the current point's photo to keep (again: untags
 * it), F9, F10 and F11 mark the point NB, PB and B.
 */
public abstract class AbstractFixedPointPhotoTransectApp extends AbstractPhotoTransectApp {

    public AbstractFixedPointPhotoTransectApp(JFrame calledBy) {
        super(calledBy);
        key(KeyEvent.VK_F7, "keep", null);
        key(KeyEvent.VK_F9, "specialValue", "NB");
        key(KeyEvent.VK_F10, "specialValue", "PB");
        key(KeyEvent.VK_F11, "specialValue", "B");
    }

    public AptasImagePanel getAptasImagePanel() {
        return getMainForm().getImagePanel();
    }

    /**
     * Marks the point the row numbers (its pointNo): a point, or a row of several samples' points.
     */
    protected void currentPointChanged(Object row) {
        getAptasImagePanel().setCurrentPoint(
                row == null ? null : (Integer) new PropertyAdapter(row, "pointNo").getValue());
    }

    /**
     * Binds the key to setting the property of the current point to the value and saving it;
     * with no value the key switches the property between "Y" and nothing.
     */
    private void key(int keyCode, final String property, final String value) {
        String name = property + value;
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(keyCode, 0), name);
        getRootPane().getActionMap().put(name, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                Object point = getList() == null ? null : getList().getCurrent();
                if (point == null) {
                    return;
                }
                try {
                    PropertyAdapter adapter = new PropertyAdapter(point, property);
                    if (value == null) {
                        adapter.setValue(adapter.getValue() == null ? "Y" : null);
                    } else {
                        adapter.setValue(value);
                    }
                    getList().saveCur();
                    getList().guiRefresh();
                } catch (Exception ex) {
                    AimsSwingErrorHandler.ErrorMessage(ex, getMainForm());
                }
            }
        });
    }
}
