package aims.app.generic.gui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A bar over a screen that names the sample it shows: its id and its station.
 */
public class SampleInfoBar extends JPanel {
    private final JLabel lbMasterSampleId = new JLabel();
    private final JLabel lbStationName = new JLabel();

    /**
     * The labels are in columns 1, 3, 5 and 7 with gaps in between, and the station name column
     * grows with the bar.
     */
    public SampleInfoBar() {
        setLayout(new FormLayout("default, 4dlu, default, 12dlu, default, 4dlu, default:grow", "default"));
        CellConstraints cc = new CellConstraints();
        add(new JLabel("Sample:"), cc.xy(1, 1));
        add(lbMasterSampleId, cc.xy(3, 1));
        add(new JLabel("Station:"), cc.xy(5, 1));
        add(lbStationName, cc.xy(7, 1));
        // Only the two value labels are bold, so they stand out from their captions.
        Font bold = lbMasterSampleId.getFont().deriveFont(Font.BOLD);
        lbMasterSampleId.setFont(bold);
        lbStationName.setFont(bold);
    }

    /**
     * The caller fills in the shown values by setting the text of these labels.
     */
    public JLabel getLbMasterSampleId() {
        return lbMasterSampleId;
    }

    public JLabel getLbStationName() {
        return lbStationName;
    }
}
