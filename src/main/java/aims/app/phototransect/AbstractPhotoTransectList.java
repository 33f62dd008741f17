package aims.app.phototransect;

import aims.app.generic.dbgui.DatabaseGuiList;

/**
 * The points of a photo transect, scored one after the other.
 */
public class AbstractPhotoTransectList extends DatabaseGuiList {

    public AbstractPhotoTransectList(int database, int gui, Class pmClass) {
        super(database, gui, pmClass);
    }

    @Override
    public AbstractPhotoTransectPM getCurrent() {
        return (AbstractPhotoTransectPM) super.getCurrent();
    }

    /**
     * Scores the current point with the code, saves it and moves on to the next point.
     */
    public void score(VpointCodePM code) {
        AbstractPhotoTransectPM point = getCurrent();
        if (point == null) {
            return;
        }
        point.setVpointCode(code);
        saveCur();
        next();
    }
}
