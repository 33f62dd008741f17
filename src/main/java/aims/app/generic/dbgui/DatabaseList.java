package aims.app.generic.dbgui;

import com.jgoodies.binding.list.ArrayListModel;

import java.util.List;

/**
 * The rows of a DatabaseGuiList. The list is observable, so the components bound to the GUI
 * list follow every change.
 */
public class DatabaseList {
    private final ArrayListModel<Object> list = new ArrayListModel<Object>();

    public List getList() {
        return list;
    }
}
