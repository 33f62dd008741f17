package aims.app.generic.gui;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * Shows one image file, scaled to fit the panel.
 */
public class JadeImagePanel extends JPanel {
    private BufferedImage image;

    /** Starts with no image. */
    public void init() {
        image = null;
        repaint();
    }

    /**
     * Shows the image file; null shows none.
     */
    public void setImageName(String fileName) throws IOException {
        if (fileName == null) {
            image = null;
        } else {
            image = ImageIO.read(new File(fileName));
            if (image == null) {
                throw new IOException("Not an image: " + fileName);
            }
        }
        repaint();
    }

    /** Scales the image to the size of the panel. */
    public void fitSize() {
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        double scale = Math.min((double) getWidth() / image.getWidth(), (double) getHeight() / image.getHeight());
        int w = Math.max(1, (int) (image.getWidth() * scale));
        int h = Math.max(1, (int) (image.getHeight() * scale));
        g.drawImage(image.getScaledInstance(w, h, Image.SCALE_FAST), (getWidth() - w) / 2, (getHeight() - h) / 2, null);
    }
}
