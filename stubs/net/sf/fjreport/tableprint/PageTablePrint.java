/*
 * Stand-in for net.sf.fjreport.tableprint.PageTablePrint (table print preview), which no registry
 * here serves. It lays a JTable's header and rows, as the table renders them, out in pages of the
 * given PageFormat, shows the pages in a preview window and prints them through java.awt.print.
 */
package net.sf.fjreport.tableprint;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

/**
 * Prints one table: packTable names it, preview shows its pages and offers to print them.
 */
public class PageTablePrint implements Printable {
    private static final Font FONT = new Font("SansSerif", Font.PLAIN, 8);
    private static final Font TITLE_FONT = new Font("SansSerif", Font.BOLD, 11);
    private static final int PAD = 2;

    private Component owner;
    private String title;
    private JTable table;
    private PageFormat pageFormat;

    /**
     * @param owner      the window (or a component in it) the preview belongs to
     * @param title      printed at the top of each page
     * @param table      whose rows are printed
     * @param pageFormat the paper and its printable area
     */
    public void packTable(Component owner, String title, JTable table, PageFormat pageFormat) {
        this.owner = owner;
        this.title = title;
        this.table = table;
        this.pageFormat = pageFormat;
    }

    /**
     * Shows the pages in a window with Print and Close buttons.
     */
    public void preview() {
        Window window = owner instanceof Window ? (Window) owner : SwingUtilities.getWindowAncestor(owner);
        final JDialog dialog = new JDialog(window, "Print Preview - " + title);

        JPanel pages = new JPanel(new GridBagLayout());
        pages.setBackground(Color.GRAY);
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.insets = new Insets(5, 10, 5, 10);
        int count = getPageCount();
        for (int i = 0; i < count; i++) {
            pages.add(new PagePanel(i), gc);
        }

        JButton print = new JButton("Print");
        print.addActionListener(e -> print(dialog));
        JButton close = new JButton("Close");
        close.addActionListener(e -> dialog.dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(print);
        buttons.add(close);
        buttons.add(new JLabel(count + (count == 1 ? " page" : " pages")));

        JScrollPane scroll = new JScrollPane(pages);
        scroll.getVerticalScrollBar().setUnitIncrement(20);
        dialog.getContentPane().add(buttons, BorderLayout.NORTH);
        dialog.getContentPane().add(scroll, BorderLayout.CENTER);
        dialog.setSize((int) pageFormat.getWidth() + 60, 700);
        dialog.setLocationRelativeTo(window);
        dialog.setVisible(true);
    }

    private void print(Component parent) {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setJobName(title);
        job.setPrintable(this, pageFormat);
        try {
            if (job.printDialog()) {
                job.print();
            }
        } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(parent, ex.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
        }
    }

    public int print(Graphics g, PageFormat pf, int pageIndex) {
        if (pageIndex >= getPageCount()) {
            return NO_SUCH_PAGE;
        }
        paintPage((Graphics2D) g, pf, pageIndex);
        return PAGE_EXISTS;
    }

    private int getPageCount() {
        int rows = table.getRowCount();
        return Math.max(1, (rows + getRowsPerPage() - 1) / getRowsPerPage());
    }

    private int getRowsPerPage() {
        FontMetrics fm = table.getFontMetrics(FONT);
        double space = pageFormat.getImageableHeight() - getTitleHeight() - getHeaderHeight(fm);
        return Math.max(1, (int) (space / getRowHeight(fm)));
    }

    private int getTitleHeight() {
        return table.getFontMetrics(TITLE_FONT).getHeight() + 2 * PAD;
    }

    private static int getRowHeight(FontMetrics fm) {
        return fm.getHeight() + PAD;
    }

    private int getHeaderHeight(FontMetrics fm) {
        int lines = 1;
        for (int c = 0; c < table.getColumnCount(); c++) {
            lines = Math.max(lines, wrap(getHeaderText(c), getColumnWidths()[c] - 2 * PAD, fm).size());
        }
        return lines * fm.getHeight() + 2 * PAD;
    }

    /**
     * The columns' widths in the table, scaled so that all columns fill the printable width.
     */
    private int[] getColumnWidths() {
        TableColumnModel cm = table.getColumnModel();
        int total = Math.max(1, cm.getTotalColumnWidth());
        int[] widths = new int[cm.getColumnCount()];
        for (int c = 0; c < widths.length; c++) {
            widths[c] = (int) (cm.getColumn(c).getWidth() * pageFormat.getImageableWidth() / total);
        }
        return widths;
    }

    private String getHeaderText(int column) {
        return String.valueOf(table.getColumnModel().getColumn(column).getHeaderValue());
    }

    /**
     * The text the table shows in a cell: that of its renderer where the renderer is a label or a
     * button (check box), otherwise the value.
     */
    private String getCellText(int row, int column) {
        Component c = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
        if (c instanceof JLabel) {
            String text = ((JLabel) c).getText();
            return text == null ? "" : text;
        }
        if (c instanceof AbstractButton && ((AbstractButton) c).getText().isEmpty()) {
            return ((AbstractButton) c).isSelected() ? "X" : "";
        }
        Object value = table.getValueAt(row, column);
        return value == null ? "" : value.toString();
    }

    private void paintPage(Graphics2D g, PageFormat pf, int page) {
        FontMetrics fm = g.getFontMetrics(FONT);
        int[] widths = getColumnWidths();
        g.translate(pf.getImageableX(), pf.getImageableY());
        g.setColor(Color.BLACK);

        g.setFont(TITLE_FONT);
        int titleHeight = getTitleHeight();
        g.drawString(title + "   (page " + (page + 1) + " of " + getPageCount() + ")", 0,
                g.getFontMetrics().getAscent() + PAD);

        g.setFont(FONT);
        int y = titleHeight;
        int headerHeight = getHeaderHeight(fm);
        int x = 0;
        for (int c = 0; c < widths.length; c++) {
            g.drawRect(x, y, widths[c], headerHeight);
            int lineY = y + PAD + fm.getAscent();
            for (String line : wrap(getHeaderText(c), widths[c] - 2 * PAD, fm)) {
                drawClipped(g, line, x, lineY, widths[c]);
                lineY += fm.getHeight();
            }
            x += widths[c];
        }
        y += headerHeight;

        int rowHeight = getRowHeight(fm);
        int first = page * getRowsPerPage();
        int last = Math.min(table.getRowCount(), first + getRowsPerPage());
        for (int r = first; r < last; r++) {
            x = 0;
            for (int c = 0; c < widths.length; c++) {
                g.drawRect(x, y, widths[c], rowHeight);
                drawClipped(g, getCellText(r, c), x, y + PAD / 2 + fm.getAscent(), widths[c]);
                x += widths[c];
            }
            y += rowHeight;
        }
    }

    private static void drawClipped(Graphics2D g, String text, int x, int baseline, int width) {
        Graphics2D cell = (Graphics2D) g.create(x, 0, Math.max(0, width - PAD), Integer.MAX_VALUE / 2);
        cell.drawString(text, PAD, baseline);
        cell.dispose();
    }

    /**
     * The text broken into lines at spaces so that each line fits the width where it can.
     */
    private static List<String> wrap(String text, int width, FontMetrics fm) {
        List<String> lines = new ArrayList<String>();
        String line = "";
        for (String word : text.trim().split("\\s+")) {
            String longer = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && fm.stringWidth(longer) > width) {
                lines.add(line);
                line = word;
            } else {
                line = longer;
            }
        }
        lines.add(line);
        return lines;
    }

    /**
     * One page of the preview, drawn at its size on paper (1 pixel a point).
     */
    private class PagePanel extends JComponent {
        private final int page;

        PagePanel(int page) {
            this.page = page;
            Dimension size = new Dimension((int) pageFormat.getWidth(), (int) pageFormat.getHeight());
            setPreferredSize(size);
            setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
        }

        @Override
        protected void paintComponent(Graphics g) {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, getWidth(), getHeight());
            Graphics2D pageGraphics = (Graphics2D) g.create();
            paintPage(pageGraphics, pageFormat, page);
            pageGraphics.dispose();
        }
    }
}
