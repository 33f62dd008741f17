/*
 * Shows the GPS tracks of one cruise in a table window built on ImprovedAbstractApp by filling in
 * its hooks. initList loads the cruise's tracks and initTableModel wraps them in a GpsTrackTM.
 * customBind ties table columns 0 and 1 to the selected track's gps and fileName. initForm adds a
 * button bar, and initActions wires its Photos and lats-and-longs buttons. Errors from either
 * button are shown against the main form rather than thrown.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.ImprovedAbstractApp;
import aims.app.generic.gui.SwingList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmonitoring.gui.GpsTracksButtons;
import aims.app.reefmonitoring.lists.GpsTrackList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.tablemodels.GpsTrackTM;

import com.jgoodies.binding.PresentationModel;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.ListModel;

/**
* Class providing GPS tracks for a given cruise
*/
public class GpsTrackApp extends ImprovedAbstractApp {
	private Cruise cruise;
	private GpsTracksButtons buttons;
	private GpsTrackList list;
	/**
	 * Loads the tracks for the cruise passed to the constructor and logs how many rows were
	 * loaded.
	 */
	protected void initList() {
		LoggerFactory.LogInfo("start");
		list = new GpsTrackList(20);
		list.openDB(cruise);
		LoggerFactory.LogInfo("finish "+list.getCount());
	}
	public GpsTrackList getList() {
		return list;
	}
	protected void initTableModel(ListModel listModel) {
		tableModel = new GpsTrackTM(listModel);
	}
	public GpsTrackApp(JFrame mainWindow, Cruise cruise) throws HeadlessException {
		super(mainWindow);
		setTitle("GpsTrackApp");
		this.cruise = cruise;
	}
	public static void main(String[] args) {
	}
	/**
	 * Each column follows whichever track is selected, because one PresentationModel reads from
	 * the list's selection.
	 */
	protected void customBind(SwingList swingList) {
		super.customBind(swingList);
		PresentationModel model = new PresentationModel(swingList.getSelectionInList());
		AimsCustomBinders.bind(getMainTable(), 0, model.getModel("gps"));
		AimsCustomBinders.bind(getMainTable(), 1, model.getModel("fileName"));
	}
	protected void initForm() {
		super.initForm();
		buttons = new GpsTracksButtons();
		setBottomPan(buttons);
	}
	/**
	 * Needs initForm to have run first, because the buttons it wires are created there.
	 */
	protected void initActions() {
		super.initActions();
		buttons.getBtnPhotos().addActionListener(new PhotosAction());
		buttons.getBtnLatsLongs().addActionListener(new LatsAndLongsAction());
	}
	protected void afterOpenDB() {
		LoggerFactory.LogInfo("start");
		super.afterOpenDB();
	}
	/**
	 * Opens a photo window for the same cruise, with this window as its parent.
	 */
	private class PhotosAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			System.out.println("Show Photos");
			try {
				new PhotoGpsTracksApp(GpsTrackApp.this, cruise);
			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex, getMainForm());
			}
		}
	}
	/**
     * When btnLatsLongs is clicked, this calls the getLatsAndLongs() method
     */
	private class LatsAndLongsAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			System.out.println("Get Lats And Longs");
			try {
				getLatsAndLongs();
			} catch (Exception ex) {
				AimsSwingErrorHandler.ErrorMessage(ex, getMainForm());
			}
		}
	}
	/**
     * Get the lats and longs using the waypoints by calling the method getLatsAndLongs() in GpsTrackList
     */
	private void getLatsAndLongs(){
		list.getLatsAndLongs();
	}
	
}
