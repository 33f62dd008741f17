/*
 * Stand-in for com.java4less.rreport.RReportWindow, part of a commercial report writer no
 * registry here serves: the window that shows a report.
 */
package com.java4less.rreport;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Shows the lines of a report on a white page, one inch being 72 pixels.
 */
public class RReportWindow {
    private static final int DPI = 72;
    /** Margin around the page's lines, inches. */
    private static final double MARGIN = 0.5;

    private final RAimsReport report;
    private final Component owner;

    public RReportWindow(RAimsReport report, Component owner) {
        this.report = report;
        this.owner = owner;
    }

    /** Opens the window with the report as it is now. */
    public void show() {
        Window window = owner instanceof Window ? (Window) owner : SwingUtilities.getWindowAncestor(owner);
        JDialog dialog = new JDialog(window, "Report");
        dialog.getContentPane().add(new JScrollPane(new Page()));
        dialog.setSize(900, 700);
        dialog.setLocationRelativeTo(window);
        dialog.setVisible(true);
    }

    private static int px(double inches) {
        return (int) Math.round(inches * DPI);
    }

    private class Page extends JComponent {
        Page() {
            double width = 0;
            for (RArea area : report.areas) {
                width = Math.max(width, area.getWidth() * Math.max(1, area.columns));
            }
            int height = 0;
            for (RAimsReport.Line line : report.lines) {
                height += px(line.area.height);
            }
            setPreferredSize(new Dimension(px(width + 2 * MARGIN), height + px(2 * MARGIN)));
        }

        @Override
        protected void paintComponent(Graphics g) {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(Color.BLACK);
            int top = px(MARGIN);
            for (RAimsReport.Line line : report.lines) {
                RArea area = line.area;
                g.setFont(area.font);
                FontMetrics fm = g.getFontMetrics();
                int h = px(area.height);
                int baseline = top + px(area.y) + (h + fm.getAscent() - fm.getDescent()) / 2;
                double slotX = MARGIN;
                for (String[] texts : line.slots) {
                    double x = slotX + area.x;
                    for (int i = 0; i < texts.length; i++) {
                        RField field = (RField) area.items.get(i);
                        drawField(g, fm, texts[i], field.Align, px(x), px(field.width), baseline);
                        x += field.width;
                    }
                    slotX += area.getWidth();
                }
                top += h;
            }
        }

        private void drawField(Graphics g, FontMetrics fm, String text, int align, int x, int width, int baseline) {
            int textX = x + 2;
            if (align == 1) {
                textX = x + (width - fm.stringWidth(text)) / 2;
            } else if (align == 2) {
                textX = x + width - 2 - fm.stringWidth(text);
            }
            Graphics cell = g.create(x, 0, Math.max(0, width - 1), getHeight());
            cell.drawString(text, textX - x, baseline);
            cell.dispose();
        }
    }
}
