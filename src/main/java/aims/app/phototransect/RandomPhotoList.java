/*
 * Marks a random set of photo indexes as chosen, by shuffling every index and taking the first
 * selected of them.
 */
package aims.app.phototransect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Selects the photos of a transect at random.
 */
public class RandomPhotoList extends PhotoSelectionList {

    public RandomPhotoList(int available, int selected) {
        super(available, selected);
    }

    protected void choose(boolean[] chosen, int selected) {
        List<Integer> order = new ArrayList<Integer>();
        for (int i = 0; i < chosen.length; i++) {
            order.add(i);
        }
        // A shuffled list of distinct indexes means no photo is marked twice; a selected value
        // above chosen.length makes order.get throw.
        Collections.shuffle(order);
        for (int i = 0; i < selected; i++) {
            chosen[order.get(i)] = true;
        }
    }
}
