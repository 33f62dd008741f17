package aims.app.phototransect;

import aims.app.generic.models.TieredPresentationModel;

/**
 * One point of a photo transect: a numbered point on one photo (file and frame) of a sample,
 * scored with a code. Points order by file name, frame (the time code of a video point) and
 * point number, so the points of several samples on the same photo and point sort next to each
 * other.
 */
public abstract class AbstractPhotoTransectPM extends TieredPresentationModel implements Comparable {

    public abstract String getSampleId();

    public abstract String getFileName();

    public abstract String getDirAndFileName();

    public abstract String getFrame();

    public abstract Integer getTimeSec();

    public abstract Integer getPointNo();

    public abstract VpointCodePM getVpointCode();

    public abstract void setVpointCode(VpointCodePM vpointCode);

    /**
     * 1 when the photo is open for analysis; other values mark photos that are not scored.
     */
    public abstract Integer getSelectedStatus();

    /** The video code the point is scored with, or null. */
    public String getVideoCodeString() {
        return getVpointCode().getVideoCode();
    }

    /** The description of the code the point is scored with, or null. */
    public String getSpecies() {
        return getVpointCode().getSpecDesc();
    }

    public int compareTo(Object o) {
        AbstractPhotoTransectPM p = (AbstractPhotoTransectPM) o;
        int result = compare(getFileName(), p.getFileName());
        if (result == 0) {
            result = compare(getFrame(), p.getFrame());
        }
        if (result == 0) {
            result = compare(getPointNo(), p.getPointNo());
        }
        return result;
    }

    static <T extends Comparable<T>> int compare(T a, T b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }
}
