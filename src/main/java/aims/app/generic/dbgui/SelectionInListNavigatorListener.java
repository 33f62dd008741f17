package aims.app.generic.dbgui;

import aims.app.generic.gui.DbNavigatorListener;

import com.jgoodies.binding.list.SelectionInList;

/**
 * Navigation over a plain SelectionInList, such as the child rows of the current row of another
 * list. Adding and deleting depend on where the rows come from: here they do nothing, and
 * subclasses that offer them say what they do. Saving and cancelling belong to the parent row.
 */
public class SelectionInListNavigatorListener implements DbNavigatorListener {
    protected final Class pmClass;
    protected final Class entityClass;
    private final SelectionInList selectionInList;

    public SelectionInListNavigatorListener(Class pmClass, Class entityClass, SelectionInList selectionInList) {
        this.pmClass = pmClass;
        this.entityClass = entityClass;
        this.selectionInList = selectionInList;
    }

    public SelectionInListNavigatorListener(Class pmClass, SelectionInList selectionInList) {
        this(pmClass, null, selectionInList);
    }

    public SelectionInList getSelectionInList() {
        return selectionInList;
    }

    private void moveTo(int i) {
        if (i >= 0 && i < selectionInList.getSize()) {
            selectionInList.setSelectionIndex(i);
        }
    }

    public void first() {
        moveTo(0);
    }

    public void previous() {
        moveTo(selectionInList.getSelectionIndex() - 1);
    }

    public void next() {
        moveTo(selectionInList.getSelectionIndex() + 1);
    }

    public void last() {
        moveTo(selectionInList.getSize() - 1);
    }

    public void add() {
    }

    public void delete() {
    }

    public void save() {
    }

    public void cancel() {
    }
}
