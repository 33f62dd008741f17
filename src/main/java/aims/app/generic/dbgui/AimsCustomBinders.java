package aims.app.generic.dbgui;

import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.DbNavigatorListener;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.adapter.SingleListSelectionAdapter;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

/**
 * Binds tables to lists: the table's row selection is the list's current row, Insert adds a row
 * and Ctrl+Delete deletes one through the navigator, and single columns edit a property of the
 * current row.
 */
public class AimsCustomBinders {

    /**
     * Binds the table to the list and, when given, to its navigator (which is pointed at the
     * list).
     */
    public static void bind(AimsJTable table, DatabaseGuiList list, DbNavigatorListener navigator) {
        if (navigator instanceof DatabaseGuiListNavigatorListener) {
            DatabaseGuiListNavigatorListener nv = (DatabaseGuiListNavigatorListener) navigator;
            nv.setDatabaseGuiList(list);
            nv.setTable(table);
        }
        bindSelection(table, list.getGuiList().getSelectionInList(), navigator);
    }

    /**
     * Binds the table to the rows of the navigator's selection list.
     */
    public static void bind(AimsJTable table, SelectionInListNavigatorListener navigator) {
        bindSelection(table, navigator.getSelectionInList(), navigator);
    }

    private static void bindSelection(AimsJTable table, SelectionInList selectionInList, DbNavigatorListener navigator) {
        table.setSelectionModel(new SingleListSelectionAdapter(selectionInList.getSelectionIndexHolder()));
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if (navigator != null) {
            key(table, KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), "aimsAdd", navigator, true);
            key(table, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, InputEvent.CTRL_DOWN_MASK), "aimsDelete", navigator, false);
        }
    }

    private static void key(final AimsJTable table, KeyStroke keyStroke, String name,
                            final DbNavigatorListener navigator, final boolean add) {
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, name);
        table.getActionMap().put(name, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                try {
                    if (add) {
                        navigator.add();
                    } else {
                        navigator.delete();
                    }
                } catch (Exception ex) {
                    AimsSwingErrorHandler.ErrorMessage(ex, table);
                }
            }
        });
    }

    /**
     * Edits of the column write the value model, a property of the current row.
     */
    public static void bind(AimsJTable table, int column, ValueModel model) {
        table.bindColumn(column, model);
    }

    /**
     * The column is edited with a combo box of the selection list's choices, whose selection is
     * the property of the current row that the list's selection holder names.
     */
    public static void bindComboBox(AimsJTable table, int column, SelectionInList selectionInList) {
        JComboBox comboBox = new JComboBox();
        Bindings.bind(comboBox, selectionInList);
        table.setColumnComboBox(column, comboBox);
        table.bindColumn(column, selectionInList.getSelectionHolder());
    }
}
