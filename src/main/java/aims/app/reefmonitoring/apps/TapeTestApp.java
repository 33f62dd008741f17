/*
 * Shows a small window for testing a tape VCR. Its frame field and ninety-minute check box are
 * bound to a TapeTestModel. Get reads the VCR's current time code into the model. Go to sends the
 * model's frame to the VCR and disables the form until the VCR listener reports that the operation
 * has finished. If the VCR cannot be initialised, the field stays null and both buttons do
 * nothing.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.reefmonitoring.gui.TapeTestForm;
import aims.app.reefmonitoring.presentationmodels.TapeTestModel;
import aims.app.towedvideo.vcr.Vcr;
import aims.app.towedvideo.vcr.VcrListener;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class TapeTestApp extends javax.swing.JFrame {
	
	private TapeTestForm form;
	private TapeTestModel model;
	private PresentationModel pModel;
	private Vcr vcr;
       
	
	public TapeTestApp() throws HeadlessException {
		setTitle("Tape Test ");
		
		PlasticLookAndFeel.setMyCurrentTheme(new Silver());
		try{
		// If setting the look and feel fails, the failure is ignored and the default look and feel
		// stays.
		UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
		}catch(Exception e){
			
		}

		form = new TapeTestForm();
		model = new TapeTestModel();
		setContentPane(form);
		bind();
		initActions();
		
		try {
			vcr = Vcr.getInstance();
			vcr.init();
			// This listener re-enables the form, so without it the form would stay disabled after
			// a Go to.
			vcr.setVcrListener(new ThisVcrListener());
		} catch (Exception ex) {
			vcr = null;
			// The error is shown on the form and the window still opens, with vcr left null.
			AimsSwingErrorHandler.ErrorMessage(ex, this.form);
		}
		
		pack();
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		show();

	}
	
	private void enableForm() {
		this.form.setEnabled(true);
	}
	
	private void disableForm() {
		this.form.setEnabled(false);
	}
	
	private void bind() {
		
		pModel = new PresentationModel(model);
		Bindings.bind(form.getEdFrame(), pModel.getModel("frame"));
		Bindings.bind(form.getCbNinetyMinute(), pModel.getModel("ninetyMinute"));
		
	}
	
	private void initActions() {
		form.getBtnGet().addActionListener(new GetAction());
		form.getBtnGoto().addActionListener(new GotoAction());
	}
	
	private class GotoAction implements ActionListener
	{

		public void actionPerformed(ActionEvent e) {
			if (vcr == null) {
				return;
			}
			disableForm();
			// The tape length is set again before each move and each read, so the VCR uses the
			// box's current state.
			vcr.setNinetyMinuteTape(model.getNinetyMinute());
			vcr.setTimeCode(model.getFrame());
		}
		
	}
	
	private class GetAction implements ActionListener
	{

		public void actionPerformed(ActionEvent e) {
			if (vcr == null) {
				return;
			}
			vcr.setNinetyMinuteTape(model.getNinetyMinute());
			model.setFrame(vcr.getTimeCode());
		}
		
	}
	
	private final class ThisVcrListener implements VcrListener {

		public void operationFinished() {
			enableForm();
		}

	}

}
