/*
 * Navigator actions for the keyword list of the current photo group: add appends an empty keyword
 * and delete removes the keyword selected in the shared selection.
 */
package aims.app.reefmonitoring;

import aims.app.generic.dbgui.SelectionInListNavigatorListener;
import aims.app.reefmonitoring.ejb3.Photokeyword;
import aims.app.reefmonitoring.lists.PhotoGroupList;
import aims.app.reefmonitoring.model.PhotoKeyWordPM;

import com.jgoodies.binding.list.SelectionInList;

public class PhotoKWSelectionInListNavigator extends SelectionInListNavigatorListener{
    PhotoGroupList photoGroupList;
    SelectionInList selectionInList;


    public PhotoKWSelectionInListNavigator(SelectionInList selectionInList, PhotoGroupList photoGroupList) {
        super(PhotoKeyWordPM.class, Photokeyword.class, selectionInList);
        this.selectionInList = selectionInList;
        this.photoGroupList = photoGroupList;
    }

    public void add() {
        // The blank keyword is added to the group, not to selectionInList; the user fills it in
        // afterwards.
        photoGroupList.getCurrent().addKeyword("");
    }

    public void delete() {
        // Passes the selected value as it stands, which is null when nothing is selected.
        photoGroupList.getCurrent().deleteKeyword(selectionInList.getSelectionHolder().getValue());
    }
}
