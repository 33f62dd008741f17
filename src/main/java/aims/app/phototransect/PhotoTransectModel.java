package aims.app.phototransect;

import com.jgoodies.binding.beans.Model;

/**
 * How the scoring window shows its photo: brightness factor, zoom factor and the point zoomed
 * on ("none", or "0" to "4" for points 1 to 5), and whether the video tape is a 90-minute one.
 */
public class PhotoTransectModel extends Model {
    private String brightener = "1.0";
    private String zoomFactor = "2";
    private String zoomPoint = "none";
    private Boolean ninetyMinute = Boolean.FALSE;

    public String getBrightener() {
        return brightener;
    }

    public void setBrightener(String brightener) {
        String old = this.brightener;
        this.brightener = brightener;
        firePropertyChange("brightener", old, brightener);
    }

    public String getZoomFactor() {
        return zoomFactor;
    }

    public void setZoomFactor(String zoomFactor) {
        String old = this.zoomFactor;
        this.zoomFactor = zoomFactor;
        firePropertyChange("zoomFactor", old, zoomFactor);
    }

    public String getZoomPoint() {
        return zoomPoint;
    }

    public void setZoomPoint(String zoomPoint) {
        String old = this.zoomPoint;
        this.zoomPoint = zoomPoint;
        firePropertyChange("zoomPoint", old, zoomPoint);
    }

    public Boolean getNinetyMinute() {
        return ninetyMinute;
    }

    public void setNinetyMinute(Boolean ninetyMinute) {
        Boolean old = this.ninetyMinute;
        this.ninetyMinute = ninetyMinute;
        firePropertyChange("ninetyMinute", old, ninetyMinute);
    }
}
