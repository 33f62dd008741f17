/*
 * Extends the photo transect window to drive a VCR instead of opening photos. Every change of the
 * selected vpoint runs gotoFrame. When the list is at its end on point number 1, gotoFrame
 * disables the form and seeks the tape to that point's frame. ThisVcrListener enables the form
 * again when the VCR reports that an operation has finished. The VCR singleton is fetched in
 * afterOpenDB, so vcr stays null until then.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.gui.SwingList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.lists.VpointList;
import aims.app.reefmonitoring.lists.VpointTapeList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.presentationmodels.PhotoTransectSearch;
import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;
import aims.app.towedvideo.vcr.Vcr;
import aims.app.towedvideo.vcr.VcrListener;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

/**
 * Use this Class instead of <code>PhotoTransectApp</code> to be able to control a VCR.
 * The only difference is the different <code>VpointList</code> to check if we have reached the first frame of a 
 * transect in order to disable editing and to jump to the frame.
 */
public class VideoTapeApp extends PhotoTransectApp {

	/**
	 * Returned by getList in place of the superclass's list, so every inherited call to getList
	 * works on this tape list.
	 */
	protected VpointTapeList vpointTapeList = new VpointTapeList(20);
	
	private Vcr vcr; 
	
	public VideoTapeApp(JFrame calledBy, SampleTypesPM sampleTypes, Cruise cruise, PhotoTransectSearch s) {
		super(calledBy,sampleTypes, cruise, s);
		// Only this four-argument constructor shows the tapes panel; the three-argument one passes
		// a null search and leaves the panel as it was.
		this.getMainForm().getPanTapes().setVisible(true);
	}	

	public VideoTapeApp(JFrame calledBy, SampleTypesPM sampleTypes, Cruise cruise) {
		super(calledBy,sampleTypes,cruise,null);
	}

	@Override
	public VpointList getList() {
		return vpointTapeList;
	}
	

	
	/**
	 * Left empty so that no photo is opened for a video point.
	 */
	@Override
	protected void openPhoto() {
	}

	@Override
	protected void openPhoto(String newFileName){
	}
	
	/**
	 * Passes the model's ninety-minute flag to the VCR before any seek. The timecode "00:00:00:00"
	 * is never sent to the VCR.
	 */
	private void gotoFrame() {
		vcr.setNinetyMinuteTape(getModel().getNinetyMinute());
		if(getList().isEof() && getList().getCurrent().getPointNo().equals(1)) {
		  disableForm();
		  String frame = getList().getCurrent().getFrame();
		  if(!frame.equals("00:00:00:00") )
		  {
			vcr.setTimeCode(frame);
		  }
		}
	}
	
	@Override
	protected void bind() {
		super.bind();
		SwingList swingList = (SwingList) getList().getGuiList();
		// Listens on the selection holder, so every change of the selected row calls gotoFrame.
		swingList.getSelectionInList().getSelectionHolder().addValueChangeListener(new TapePropertyChangeListener());
	}
  
  
	@Override
	protected void initActions() {
		super.initActions();
		getMainForm().getBtnGotoFrame().addActionListener(new GotoCurrentAction());
		getMainForm().getBtnGetFrame().addActionListener(new SetCurrentAction());
	}
	
	   
	@Override
	protected void afterOpenDB() {
		super.afterOpenDB();
		
		System.out.println("Init VCR");
		
		// The VCR is fetched and initialised only here, after the database has opened; the actions
		// and gotoFrame depend on it.
		vcr = Vcr.getInstance();
		vcr.init();
		vcr.setVcrListener(new ThisVcrListener());
	}

	private void disableForm() {
		getMainForm().setEnabled(false);
	}

	private void enableForm() {
		getMainForm().setEnabled(true);
	}

	
	/**
	 * Seeks the VCR to the frame of the current row, using the model's ninety-minute setting, then
	 * returns focus to the form.
	 */
	private class GotoCurrentAction extends AbstractAction {

		@Override
		public void actionPerformed(ActionEvent e) {
			System.out.println("Goto Current");
			vcr.setNinetyMinuteTape(getModel().getNinetyMinute());
			vcr.setTimeCode(getList().getCurrent().getFrame());
			resetFocus();
		}

	}

	private class OffsetAction extends AbstractAction {

		@Override
		public void actionPerformed(ActionEvent e) {
			System.out.println("Goto Current");
			vcr.setOffsetFrom(getList().getCurrent().getFrame());
			resetFocus();
		}

	}
	/**
	 * Reads the VCR's current timecode and prints it to standard output.
	 */
	private class SetCurrentAction extends AbstractAction {

		@Override
		public void actionPerformed(ActionEvent e) {
			vcr.setNinetyMinuteTape(getModel().getNinetyMinute());
			System.out.println("Set Current");
			String timeCode = vcr.getTimeCode();
			System.out.println(timeCode);
			resetFocus();
		}

	}
	
	private final class ThisVcrListener implements VcrListener {
		/**
		 * Enables the form again once the VCR finishes the seek that gotoFrame started after
		 * disabling the form.
		 */
		public void operationFinished() {
			enableForm();
		}
	}
  
	protected final class TapePropertyChangeListener implements
			PropertyChangeListener {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			System.out.println("Video Tape Property change");
			// Errors from gotoFrame are logged only, with no dialog.
			try {
					gotoFrame();
			} catch (Exception e) {
				LoggerFactory.LogSevereException(e);
			}	
		}

	}

}
