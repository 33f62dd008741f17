/*
 * Builds a Swing search panel of labelled inputs for photo transects: thirteen text fields for
 * codes, reef and visit details, tag, analyst and tape number, plus a "GO" button and a "Video
 * Tape" check box. It holds no search logic and attaches no listeners; its getters hand out the
 * inputs so other code can read what was typed and react to the button. All inputs sit on a single
 * JGoodies FormLayout grid where each row of labels sits above its row of fields in the same
 * columns.
 */
package aims.app.reefmonitoring.gui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PhotoTransectSearchForm extends JPanel
{
    /**
     * Labels keep fixed text and have no getters; only the text fields, the check box and the
     * button are exposed.
     */
    private JLabel label1;
    private JLabel label5;
    private JLabel label2;
    private JLabel label6;
    private JLabel label3;
    private JTextField edVideoCode;
    private JTextField edGenusCode;
    private JTextField edFamilyCode;
    private JTextField edBenthosCode;
    private JTextField edGroupCode;
    private JLabel label7;
    private JLabel label8;
    private JLabel label9;
    private JLabel label10;
    private JTextField edPCode;
    private JTextField edVisitNo;
    private JTextField edSector;
    private JTextField edReefName;
    private JLabel label11;
    private JLabel label12;
    private JLabel label15;
    private JLabel label13;
    private JTextField edTag;
    private JTextField edAnalysedBy;
    private JTextField edTapeNumber;
    private JLabel label14;
    private JTextField edInshoreMonReefName;
    private JButton btnGo;
    private JCheckBox cbTape;

    /**
     * Creates a new photo transect search form.
     */
    public PhotoTransectSearchForm()
    {
        // Builds and places every component; no values are filled in and nothing is wired to the
        // button here.
        initComponents();
    }

    /**
     * Each getter returns the live component held in the field, not a copy, so callers read the
     * current user input straight from it.
     */
    public JTextField getEdReefName()
    {
        return edReefName;
    }

    public JTextField getEdSector()
    {
        return edSector;
    }

    public JTextField getEdVisitNo()
    {
        return edVisitNo;
    }

    public JTextField getEdPCode()
    {
        return edPCode;
    }

    public JTextField getEdGroupCode()
    {
        return edGroupCode;
    }

    public JTextField getEdBenthosCode()
    {
        return edBenthosCode;
    }

    public JTextField getEdFamilyCode()
    {
        return edFamilyCode;
    }

    public JTextField getEdGenusCode()
    {
        return edGenusCode;
    }

    public JTextField getEdVideoCode()
    {
        return edVideoCode;
    }

    public JButton getBtnGo()
    {
        return btnGo;
    }

    public JTextField getEdTag()
    {
        return edTag;
    }

    public JTextField getEdAnalysedBy()
    {
        return edAnalysedBy;
    }

    public JTextField getEdInshoreMonReefName()
    {
        return edInshoreMonReefName;
    }

    public JCheckBox getCbTape()
    {
        return cbTape;
    }

    public JTextField getEdTapeNumber()
    {
        return edTapeNumber;
    }

    private void initComponents()
    {
        label1 = new JLabel();
        label5 = new JLabel();
        label2 = new JLabel();
        label6 = new JLabel();
        label3 = new JLabel();
        edVideoCode = new JTextField();
        edGenusCode = new JTextField();
        edFamilyCode = new JTextField();
        edBenthosCode = new JTextField();
        edGroupCode = new JTextField();
        label7 = new JLabel();
        label8 = new JLabel();
        label9 = new JLabel();
        label10 = new JLabel();
        edPCode = new JTextField();
        edVisitNo = new JTextField();
        edSector = new JTextField();
        edReefName = new JTextField();
        label11 = new JLabel();
        label12 = new JLabel();
        label15 = new JLabel();
        label13 = new JLabel();
        edTag = new JTextField();
        edAnalysedBy = new JTextField();
        edTapeNumber = new JTextField();
        label14 = new JLabel();
        edInshoreMonReefName = new JTextField();
        btnGo = new JButton();
        cbTape = new JCheckBox();

        CellConstraints cc = new CellConstraints();

        // Thirteen columns: content goes in odd columns 1 to 13 with gaps between them, and column
        // 3 is sized to its components' minimum width rather than their preferred width. Fifteen
        // rows put content on odd rows 1 to 15 with a gap row after each.
        setLayout(new FormLayout(
            "default, $lcgap, min, 5*($lcgap, default)",
            "7*(default, $lgap), default"));

        label1.setText("Video Codes (comma separated)");
        add(label1, cc.xy(1,1));

        label5.setText("Genus Code");
        add(label5, cc.xy(3,1));

        label2.setText("Family Code");
        add(label2, cc.xy(5,1));

        label6.setText("Benthos Code");
        add(label6, cc.xy(7,1));

        label3.setText("Group Code");
        add(label3, cc.xy(9,1));
        // Each field sits two rows below its label in the same column, so the label above names
        // the field below.
        add(edVideoCode, cc.xy(1,3));
        add(edGenusCode, cc.xy(3,3));
        add(edFamilyCode, cc.xy(5,3));
        add(edBenthosCode, cc.xy(7,3));
        add(edGroupCode, cc.xy(9,3));

        label7.setText("Project Code");
        add(label7, cc.xy(1,5));

        label8.setText("Visit No");
        add(label8, cc.xy(3,5));

        label9.setText("Sector");
        add(label9, cc.xy(5,5));

        label10.setText("Reef Name (Or start of)");
        // Spans columns 7 to 9, across the Benthos and Group columns, so the longer reef name gets
        // a wider field in row 7.
        add(label10, cc.xywh(7,5,3,1));
        add(edPCode, cc.xy(1,7));
        add(edVisitNo, cc.xy(3,7));
        add(edSector, cc.xy(5,7));
        add(edReefName, cc.xywh(7,7,3,1));

        label11.setText("Tag");
        add(label11, cc.xy(1,9));

        label12.setText("Analysed By");
        add(label12, cc.xy(3,9));

        label15.setText("Tape Number");
        add(label15, cc.xy(5,9));

        label13.setText("InshoreMonReefName ");
        // Spans columns 7 to 13 and rows 9 to 10, where row 10 is a gap row, so the long label has
        // room without widening column 7.
        add(label13, cc.xywh(7,9,7,2));
        add(edTag, cc.xy(1,11));
        add(edAnalysedBy, cc.xy(3,11));
        add(edTapeNumber, cc.xy(5,11));

        // The wildcard hint sits in row 11, between the InshoreMonReefName label in row 9 and its
        // field in row 13.
        label14.setText("(use % for wildcard)");
        add(label14, cc.xy(7,11));
        add(edInshoreMonReefName, cc.xywh(7,13,3,1));

        btnGo.setText("GO");
        // Shares row 13 with the InshoreMonReefName field, in column 1 under the Tag field.
        add(btnGo, cc.xy(1,13));

        cbTape.setText("Video Tape");
        // Placed alone on the last row, 15, below the GO button.
        add(cbTape, cc.xy(1,15));

    }
}
