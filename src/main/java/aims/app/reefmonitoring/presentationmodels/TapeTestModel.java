/*
 * Holds two bindable settings: a frame string that starts as 00:00:10:00 and a ninety-minute flag
 * that starts false. Each setter stores the value as given and fires a property change under FRAME
 * or NINETY_MINUTE with the old and new values.
 */
package aims.app.reefmonitoring.presentationmodels;

import com.jgoodies.binding.beans.Model;

public class TapeTestModel extends Model {
    private String frame = "00:00:10:00";
    private Boolean ninetyMinute = false;

    public static final String FRAME = "frame";
    public static final String NINETY_MINUTE = "ninetyMinute";

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        String oldVal = this.frame;
        this.frame = frame;
        firePropertyChange(FRAME, oldVal, frame);
    }

    public Boolean getNinetyMinute() {
        return ninetyMinute;
    }

    public void setNinetyMinute(Boolean ninetyMinute) {
        Boolean oldVal = this.ninetyMinute;
        this.ninetyMinute = ninetyMinute;
        firePropertyChange(NINETY_MINUTE, oldVal, ninetyMinute);
    }
}
