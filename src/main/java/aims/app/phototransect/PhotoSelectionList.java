package aims.app.phototransect;

import java.util.ArrayList;
import java.util.List;

/**
 * Which photos of a transect are analysed. The photos are numbered 1 to available in order;
 * getNext gives each number in turn, positive when the photo is one of the selected ones and
 * negative when it is not. With as many selected as available (or more), every photo is.
 */
public abstract class PhotoSelectionList {
    private final List<Integer> frames = new ArrayList<Integer>();
    private int next = 0;

    protected PhotoSelectionList(int available, int selected) {
        boolean[] chosen = new boolean[Math.max(available, 0)];
        if (selected >= available) {
            java.util.Arrays.fill(chosen, true);
        } else {
            choose(chosen, selected);
        }
        for (int i = 0; i < chosen.length; i++) {
            frames.add(chosen[i] ? i + 1 : -(i + 1));
        }
    }

    /**
     * Marks selected of the photos (fewer than all) as chosen.
     */
    protected abstract void choose(boolean[] chosen, int selected);

    /** The frame number of the next photo: positive when selected, negative when not. */
    public Integer getNext() {
        return frames.get(next++);
    }

    /** The frame numbers of all photos, in order. */
    public List<Integer> getFrames() {
        return frames;
    }
}
