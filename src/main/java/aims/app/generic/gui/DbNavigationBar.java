/*
 * Lays out a row of eight buttons that move through a list, add, delete, save and cancel, and
 * sends each click to the DbNavigatorListener set on the bar. Each button is made by button(),
 * which gives it an Action keyed by its own text; that Action reads the listener field at click
 * time. So the listener can be set or replaced after the bar is built. A click with no listener
 * does nothing, and any exception from the listener is shown in a dialog over the bar.
 */
package aims.app.generic.gui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A row of buttons that move through a list, add, delete, save and cancel, through the
 * navigator listener it is given. Errors are shown over the bar.
 */
public class DbNavigationBar extends JPanel {
    /**
     * Read on each click, not at construction, so it may be null until ImprovedAbstractApp or
     * another caller sets it.
     */
    private DbNavigatorListener dbNavigatorListener;

    private final JButton btnFirst = button("|<", "First");
    private final JButton btnPrevious = button("<", "Previous");
    private final JButton btnNext = button(">", "Next");
    private final JButton btnLast = button(">|", "Last");
    private final JButton btnAdd = button("+", "Add (Insert)");
    private final JButton btnDelete = button("-", "Delete (Ctrl+Delete)");
    private final JButton btnSave = button("Save", "Save");
    private final JButton btnCancel = button("Cancel", "Cancel the edits of this row");

    public DbNavigationBar() {
        // Buttons sit in the odd columns 1 to 15; the 6dlu gaps at columns 8 and 12 split them
        // into three groups (navigation, add/delete, save/cancel), and column 16 grows to take
        // spare width.
        setLayout(new FormLayout("default, 2dlu, default, 2dlu, default, 2dlu, default, 6dlu, default, 2dlu, default, 6dlu, default, 2dlu, default, default:grow", "default"));
        CellConstraints cc = new CellConstraints();
        JButton[] buttons = {btnFirst, btnPrevious, btnNext, btnLast, btnAdd, btnDelete, btnSave, btnCancel};
        for (int i = 0; i < buttons.length; i++) {
            // Column 2*i+1 skips the gap columns: for example, i=4 (btnAdd) lands in column 9,
            // just after the 6dlu gap.
            add(buttons[i], cc.xy(2 * i + 1, 1));
        }
    }

    private JButton button(String text, String tip) {
        JButton b = new JButton(text);
        b.setToolTipText(tip);
        // A click leaves the keyboard focus where it was instead of moving it to the button.
        b.setFocusable(false);
        b.addActionListener(new Action(text));
        return b;
    }

    public DbNavigatorListener getDbNavigatorListener() {
        return dbNavigatorListener;
    }

    public void setDbNavigatorListener(DbNavigatorListener dbNavigatorListener) {
        this.dbNavigatorListener = dbNavigatorListener;
    }

    public void setAddVisible(boolean visible) {
        btnAdd.setVisible(visible);
    }

    public void setDeleteVisible(boolean visible) {
        btnDelete.setVisible(visible);
    }

    public void setSaveVisible(boolean visible) {
        btnSave.setVisible(visible);
    }

    public void setCancelVisible(boolean visible) {
        btnCancel.setVisible(visible);
    }

    private class Action implements ActionListener {
        private final String command;

        Action(String command) {
            this.command = command;
        }

        public void actionPerformed(ActionEvent e) {
            if (dbNavigatorListener == null) {
                return;
            }
            try {
                // The command is the button's text, so a changed button label must be changed here
                // too.
                if (command.equals("|<")) {
                    dbNavigatorListener.first();
                } else if (command.equals("<")) {
                    dbNavigatorListener.previous();
                } else if (command.equals(">")) {
                    dbNavigatorListener.next();
                } else if (command.equals(">|")) {
                    dbNavigatorListener.last();
                } else if (command.equals("+")) {
                    dbNavigatorListener.add();
                } else if (command.equals("-")) {
                    dbNavigatorListener.delete();
                } else if (command.equals("Save")) {
                    dbNavigatorListener.save();
                } else {
                    // Anything not matched above, which here is only "Cancel", falls through to
                    // cancel().
                    dbNavigatorListener.cancel();
                }
            } catch (Exception ex) {
                AimsSwingErrorHandler.ErrorMessage(ex, DbNavigationBar.this);
            }
        }
    }
}
