/*
 * Draws a transect photo fitted and centred in the panel, with numbered scoring points at fixed
 * fractions of its size; the point matching the current point is red, the rest yellow. init places
 * the points, setImage gives the photo or a message shown instead, and the setters for current
 * point, brightness and zoom each store a value and repaint, so paintComponent applies them all
 * together.
 */
package aims.app.phototransect;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;

import javax.swing.JPanel;

/**
 * A transect photo with its numbered scoring points at fixed places, the current point marked.
 * The photo can be brightened and zoomed on one point.
 */
public class AptasImagePanel extends JPanel {
    private BufferedImage image;
    private String message = "";
    /**
     * Positions as fractions (0 to 1) of the drawn photo's width and height, indexed from 0; empty
     * until init, so no points are drawn.
     */
    private Point2D.Double[] points = new Point2D.Double[0];
    private Integer currentPoint;
    private float brightener = 1f;
    private double zoomFactor = 1;
    private int zoomPoint = -1;

    public AptasImagePanel() {
        setBackground(Color.DARK_GRAY);
    }

    /**
     * Places the given number of points: five as on a die, otherwise evenly over a grid.
     */
    public void init(int count) {
        points = new Point2D.Double[count];
        if (count == 5) {
            double[][] die = {{.25, .25}, {.75, .25}, {.5, .5}, {.25, .75}, {.75, .75}};
            for (int i = 0; i < 5; i++) {
                points[i] = new Point2D.Double(die[i][0], die[i][1]);
            }
        } else {
            // Grid for other counts: for 6, cols = 3 and rows = 2, so index 4 sits at x = 1.5/3 =
            // 0.5, y = 1.5/2 = 0.75. A count of 0 gives rows 0 and an empty array.
            int cols = (int) Math.ceil(Math.sqrt(count));
            int rows = count == 0 ? 0 : (int) Math.ceil((double) count / cols);
            for (int i = 0; i < count; i++) {
                points[i] = new Point2D.Double((i % cols + .5) / cols, (i / cols + .5) / rows);
            }
        }
        repaint();
    }

    public int getPointCount() {
        return points.length;
    }

    /** Shows the photo; null shows the message instead. */
    public void setImage(BufferedImage image, String message) {
        this.image = image;
        this.message = message == null ? "" : message;
        repaint();
    }

    /** Marks the point with this number (1 for the first). */
    public void setCurrentPoint(Integer pointNo) {
        currentPoint = pointNo;
        repaint();
    }

    public void setBrightener(float brightener) {
        this.brightener = brightener;
        repaint();
    }

    /** Zooms by the factor on the point with this index (0 for the first); -1 for none. */
    public void setZoom(double zoomFactor, int zoomPoint) {
        this.zoomFactor = zoomFactor;
        this.zoomPoint = zoomPoint;
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Painting on a copy keeps the zoom transform out of the caller's later painting; the copy
        // is disposed on both exits.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (image == null) {
            g2.setColor(Color.WHITE);
            g2.drawString(message, 10, 20);
            g2.dispose();
            return;
        }
        // Fits the whole photo, keeping its proportions, and centres it: a 1600x800 photo in an
        // 800x600 panel gets scale min(0.5, 0.75) = 0.5, size 800x400 and offset (0, 100).
        double scale = Math.min((double) getWidth() / image.getWidth(), (double) getHeight() / image.getHeight());
        double w = image.getWidth() * scale;
        double h = image.getHeight() * scale;
        double x0 = (getWidth() - w) / 2;
        double y0 = (getHeight() - h) / 2;
        // A zoom index beyond the placed points, or a factor of 1 or less, draws the photo
        // unzoomed.
        boolean zoomed = zoomPoint >= 0 && zoomPoint < points.length && zoomFactor > 1;
        if (zoomed) {
            // keep the zoomed point where it is on screen
            double px = x0 + points[zoomPoint].x * w;
            double py = y0 + points[zoomPoint].y * h;
            // Translate, scale, translate back scales about the point, so it stays put on screen;
            // the points drawn later are scaled along with the photo.
            g2.translate(px, py);
            g2.scale(zoomFactor, zoomFactor);
            g2.translate(-px, -py);
        }
        BufferedImage shown = image;
        // Only images with three or more colour components are brightened; the rescaled copy is
        // made again on every paint.
        if (brightener != 1f && image.getColorModel().getNumComponents() >= 3) {
            shown = new RescaleOp(brightener, 0, null).filter(toRgb(image), null);
        }
        g2.drawImage(shown, (int) x0, (int) y0, (int) w, (int) h, null);
        g2.setFont(getFont().deriveFont(Font.BOLD, 14f));
        g2.setStroke(new BasicStroke(2f));
        for (int i = 0; i < points.length; i++) {
            int px = (int) (x0 + points[i].x * w);
            int py = (int) (y0 + points[i].y * h);
            // currentPoint counts from 1, i from 0.
            boolean current = currentPoint != null && currentPoint.intValue() == i + 1;
            g2.setColor(current ? Color.RED : Color.YELLOW);
            g2.drawOval(px - 8, py - 8, 16, 16);
            g2.drawLine(px - 3, py, px + 3, py);
            g2.drawLine(px, py - 3, px, py + 3);
            g2.drawString(Integer.toString(i + 1), px + 10, py - 10);
        }
        g2.dispose();
    }

    /**
     * Returns an INT_RGB image as it is; any other type is redrawn into a new INT_RGB image of the
     * same size for the rescale to filter.
     */
    private static BufferedImage toRgb(BufferedImage image) {
        if (image.getType() == BufferedImage.TYPE_INT_RGB) {
            return image;
        }
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics rg = rgb.getGraphics();
        rg.drawImage(image, 0, 0, null);
        rg.dispose();
        return rgb;
    }
}
