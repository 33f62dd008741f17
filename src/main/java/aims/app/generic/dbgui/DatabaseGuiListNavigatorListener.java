package aims.app.generic.dbgui;

import aims.app.generic.gui.DbNavigatorListener;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Navigation, add, delete, save and cancel on a DatabaseGuiList, for its navigation bar and its
 * table. Errors are thrown on to the caller, which shows them.
 */
public class DatabaseGuiListNavigatorListener implements DbNavigatorListener {
    private DatabaseGuiList databaseGuiList;
    private String deleteMsg = "Delete this record?";
    private boolean addInMiddle = false;
    private boolean giveFocusBack = true;
    private AimsJTable table;

    public DatabaseGuiList getDatabaseGuiList() {
        return databaseGuiList;
    }

    public void setDatabaseGuiList(DatabaseGuiList databaseGuiList) {
        this.databaseGuiList = databaseGuiList;
    }

    public void setDeleteMsg(String deleteMsg) {
        this.deleteMsg = deleteMsg;
    }

    /**
     * With add in the middle the new row follows the current one; otherwise the list first moves
     * to its last row.
     */
    public void setAddInMiddle(boolean addInMiddle) {
        this.addInMiddle = addInMiddle;
    }

    /** Whether the table gets the focus back after each action. */
    public void setGiveFocusBack(boolean giveFocusBack) {
        this.giveFocusBack = giveFocusBack;
    }

    void setTable(AimsJTable table) {
        this.table = table;
    }

    private void done() {
        if (giveFocusBack && table != null) {
            table.resetFocus();
        }
    }

    public void first() {
        databaseGuiList.first();
        done();
    }

    public void previous() {
        databaseGuiList.previous();
        done();
    }

    public void next() {
        databaseGuiList.next();
        done();
    }

    public void last() {
        databaseGuiList.last();
        done();
    }

    public void add() {
        if (table != null) {
            table.cancelEdits();
        }
        if (!addInMiddle) {
            databaseGuiList.last();
        }
        databaseGuiList.add();
        done();
    }

    /**
     * Asks with the delete message first; only Yes deletes.
     */
    public void delete() {
        if (databaseGuiList.isEmpty()) {
            return;
        }
        if (JOptionPane.showConfirmDialog(table, deleteMsg, "Delete", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            if (table != null) {
                table.cancelEdits();
            }
            databaseGuiList.delete();
        }
        done();
    }

    public void save() {
        if (table != null) {
            table.stopEdits();
        }
        databaseGuiList.saveCur();
        done();
    }

    public void cancel() {
        if (table != null) {
            table.cancelEdits();
        }
        databaseGuiList.cancel();
        done();
    }
}
