package aims.app.phototransect;

/**
 * Selects the photos of a transect evenly spaced along it: the middle photo of each of selected
 * equal stretches.
 */
public class SystematicPhotoList extends PhotoSelectionList {

    public SystematicPhotoList(int available, int selected) {
        super(available, selected);
    }

    protected void choose(boolean[] chosen, int selected) {
        for (int i = 0; i < selected; i++) {
            chosen[(int) ((i + 0.5) * chosen.length / selected)] = true;
        }
    }
}
