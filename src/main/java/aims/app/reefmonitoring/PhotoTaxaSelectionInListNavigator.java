/*
 * Navigator actions for the taxa list of the current photo group: add appends a taxa entry with
 * two empty strings, delete removes the entry selected in the shared selection.
 */
package aims.app.reefmonitoring;

import aims.app.generic.dbgui.SelectionInListNavigatorListener;
import aims.app.reefmonitoring.ejb3.Phototaxa;
import aims.app.reefmonitoring.lists.PhotoGroupList;
import aims.app.reefmonitoring.model.PhotoTaxaPM;

import com.jgoodies.binding.list.SelectionInList;

public class PhotoTaxaSelectionInListNavigator extends SelectionInListNavigatorListener {
    PhotoGroupList photoGroupList;
    SelectionInList selectionInList;
    public PhotoTaxaSelectionInListNavigator(SelectionInList selectionInList, PhotoGroupList photoGroupList) {
        super(PhotoTaxaPM.class, Phototaxa.class, selectionInList);
        this.selectionInList = selectionInList;
        this.photoGroupList = photoGroupList;
    }

    public void add() {
        photoGroupList.getCurrent().addTaxa("", "");
    }

    public void delete() {
        // Works on whatever the selection holder has, including null when no row is selected.
        photoGroupList.getCurrent().deleteTaxa(selectionInList.getSelectionHolder().getValue());
    }
}
