/*
 * Collects photo-transect search criteria and opens the matching points in a data-entry window.
 * bind creates one PhotoTransectSearch and binds each text field on the form to one of its
 * properties through a PresentationModel, so the bean holds the entered values. The Go button
 * passes that same bean, with null sample types, to VideoTapeApp when the tape check box is ticked
 * and to PhotoTransectApp otherwise.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.reefmonitoring.gui.PhotoTransectSearchForm;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.presentationmodels.PhotoTransectSearch;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class PhotoTransectSerachApp extends JFrame
{

    private PhotoTransectSearch photoTransectSearch;
    private PresentationModel model;
    private PhotoTransectSearchForm form;
    private Cruise cruise;

    public static void main(String[] args)
    {

    }


    public PhotoTransectSerachApp(JFrame calledBy, Cruise cruise)
    {
        this.cruise = cruise;

		PlasticLookAndFeel.setMyCurrentTheme(new Silver());
		try
		{
			UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
		}
		catch (Exception e)
		{}

        // The form becomes the content before bind, and bind runs before initActions, so the
        // search bean already exists when the Go listener is attached.
        form = new PhotoTransectSearchForm();
        setContentPane(form);

        bind();
        initActions();

        this.pack();
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.show();

    }


    private void bind()
    {
        // One bean is created per window, so repeated Go presses reuse it with whatever criteria
        // are entered at the time.
        photoTransectSearch = new PhotoTransectSearch();
        model = new PresentationModel(photoTransectSearch);
        Bindings.bind(form.getEdBenthosCode(), model.getModel("benthosCode"));
        Bindings.bind(form.getEdVideoCode(), model.getModel("videoCode"));
        Bindings.bind(form.getEdGroupCode(), model.getModel("groupCode"));
        Bindings.bind(form.getEdGenusCode(), model.getModel("genusCode"));
        Bindings.bind(form.getEdFamilyCode(), model.getModel("familyCode"));
        Bindings.bind(form.getEdPCode(), model.getModel("pcode"));
        Bindings.bind(form.getEdReefName(), model.getModel("reef"));
        Bindings.bind(form.getEdSector(), model.getModel("sector"));
        Bindings.bind(form.getEdVisitNo(), model.getModel("visitNo"));
        Bindings.bind(form.getEdTag(), model.getModel("tag"));

        Bindings.bind(form.getEdAnalysedBy(), model.getModel("analysedBy"));
        Bindings.bind(form.getEdInshoreMonReefName(), model.getModel("inshoreMonReefName"));
        Bindings.bind(form.getEdTapeNumber(), model.getModel("tapeNo"));
    }


    private void initActions()
    {
        form.getBtnGo().addActionListener(new GoAction());
    }

    private class GoAction implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            System.out.println("GO");

            try
            {
                // With the tape check box ticked, the search goes to VideoTapeApp. Otherwise it
                // goes to PhotoTransectApp, which builds its list with VpointPMNoColors and opens
                // it from the search.
                if (form.getCbTape().isSelected())
                    new VideoTapeApp(PhotoTransectSerachApp.this, null, cruise, photoTransectSearch);
                else
                    new PhotoTransectApp(PhotoTransectSerachApp.this, null, cruise, photoTransectSearch);
            }
            catch (Exception ex)
            {
                AimsSwingErrorHandler.ErrorMessage(ex, form);
            }
        }
    }

}
