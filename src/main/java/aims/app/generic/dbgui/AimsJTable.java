package aims.app.generic.dbgui;

import aims.app.generic.gui.AimsSwingErrorHandler;

import com.jgoodies.binding.adapter.SingleListSelectionAdapter;
import com.jgoodies.binding.value.ValueModel;

import java.awt.Component;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

/**
 * The data-entry table: one cell at a time, columns that edit through a combo box or straight
 * into a property of the current row, and keys bound to its list's navigator.
 */
public class AimsJTable extends JTable {
    /** When set, moving into a combo-box column opens its drop-down. */
    protected boolean autoDropDown = false;

    private int initialColumn = 0;
    private final Set<Integer> noSelectTextOnEdit = new HashSet<Integer>();
    private final Map<Integer, ValueModel> boundColumns = new HashMap<Integer, ValueModel>();

    public AimsJTable() {
        setSurrendersFocusOnKeystroke(true);
    }

    /**
     * A table whose rows are a list's (its selection is the list's current row) clears only its
     * column selection: setSelectionMode clears the selection, and the list keeps its current row.
     */
    public void clearSelection() {
        if (getSelectionModel() instanceof SingleListSelectionAdapter) {
            getColumnModel().getSelectionModel().clearSelection();
        } else {
            super.clearSelection();
        }
    }

    /** The column the cursor goes to when the table gets the focus back. */
    public void setInitialColumn(int column) {
        initialColumn = column;
    }

    public int getInitialColumn() {
        return initialColumn;
    }

    /** Whether the text of a cell of the column is selected when its editing starts. */
    public void setSelectTextOnEdit(int column, boolean select) {
        if (select) {
            noSelectTextOnEdit.remove(column);
        } else {
            noSelectTextOnEdit.add(column);
        }
    }

    /** Edits the column with the combo box. */
    public void setColumnComboBox(int column, JComboBox comboBox) {
        getColumnModel().getColumn(column).setCellEditor(new DefaultCellEditor(comboBox));
    }

    /**
     * Edits of the column go to the value model (a property of the current row) rather than to
     * the table model.
     */
    void bindColumn(int column, ValueModel model) {
        boundColumns.put(column, model);
    }

    public boolean isCellEditable(int row, int column) {
        return boundColumns.containsKey(convertColumnIndexToModel(column)) || super.isCellEditable(row, column);
    }

    /**
     * A value the row refuses is shown to the user and the cell keeps its old value.
     */
    public void setValueAt(Object value, int row, int column) {
        try {
            ValueModel model = boundColumns.get(convertColumnIndexToModel(column));
            if (model != null && row == getSelectedRow()) {
                model.setValue(value);
                repaint();
            } else {
                super.setValueAt(value, row, column);
            }
        } catch (RuntimeException e) {
            AimsSwingErrorHandler.ErrorMessage(e, this);
        }
    }

    public boolean editCellAt(int row, int column, EventObject e) {
        boolean editing = super.editCellAt(row, column, e);
        if (editing) {
            Component c = getEditorComponent();
            if (c instanceof JTextComponent && !noSelectTextOnEdit.contains(convertColumnIndexToModel(column))) {
                ((JTextComponent) c).selectAll();
            }
        }
        return editing;
    }

    /** Starts editing the cell and, for a combo box, opens its list. */
    public void editCell(int row, int column) {
        if (row < 0 || column < 0) {
            return;
        }
        if (editCellAt(row, column)) {
            Component c = getEditorComponent();
            c.requestFocusInWindow();
            if (c instanceof JComboBox && c.isShowing()) {
                ((JComboBox) c).showPopup();
            }
        }
    }

    /** Opens the editor of the column in the current row. */
    public void dropDown(int column) {
        editCell(getSelectedRow(), column);
    }

    /** Drops any edit in progress. */
    public void cancelEdits() {
        if (isEditing()) {
            getCellEditor().cancelCellEditing();
        }
    }

    /** Ends any edit in progress, keeping its value. */
    public void stopEdits() {
        if (isEditing() && !getCellEditor().stopCellEditing()) {
            getCellEditor().cancelCellEditing();
        }
    }

    /** Gives the table the focus at the initial column of the current row. */
    public void resetFocus() {
        requestFocusInWindow();
        int row = getSelectedRow();
        if (row >= 0 && initialColumn < getColumnCount()) {
            changeSelection(row, initialColumn, false, false);
        }
    }
}
