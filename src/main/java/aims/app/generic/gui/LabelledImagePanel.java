package aims.app.generic.gui;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * An image with a label under it, one cell of the photo grid of the photo-transect sample form.
 */
public class LabelledImagePanel extends JPanel {
    private final JadeImagePanel imagePanel = new JadeImagePanel();
    private final JLabel label = new JLabel(" ", JLabel.CENTER);

    public LabelledImagePanel() {
        super(new BorderLayout());
        add(imagePanel, BorderLayout.CENTER);
        add(label, BorderLayout.SOUTH);
    }
}
