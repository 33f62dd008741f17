/*
 * Manages the photo-transect sample types for one sample, or for the whole cruise when no sample
 * is given, and launches per-transect tools from that list. The constructor builds the form and a
 * PhotoTransectSampleTypesList, wires the buttons and calls openDBInNewThread. openDB opens the
 * list and calls bind, which ties the table, navigator and edit fields to the list's
 * SelectionInList through one PresentationModel, so every bound field follows the selected row.
 * afterOpenDB shows the form maximised. Four of the eight button handlers save the current row
 * before acting, and every handler shows exceptions through AimsSwingErrorHandler.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.generic.gui.SwingPleaseWait;
import aims.app.reefmonitoring.ejb3.SampleTypes;
import aims.app.reefmonitoring.gui.PhotoTransectSampleForm;
import aims.app.reefmonitoring.lists.PhotoTransectSampleTypesList;
import aims.app.reefmonitoring.lists.VpointList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;
import aims.app.reefmonitoring.tablemodels.PhotoTransectSampleTypesTableModelFull;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Date;
import java.util.logging.LogManager;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class PhotoTransectSampleApp extends AbstractApp
{
	public PhotoTransectSampleForm getMainForm()
	{
		return mainForm;
	}
	public PhotoTransectSampleTypesList getList()
	{
		return list;
	}
	/**
	 * The table belongs to the form, so it is available only after the constructor has created
	 * mainForm.
	 */
	public AimsJTable getMainTable()
	{
		return getMainForm().getTable();
	}


	private PresentationModel model;
	private PhotoTransectSampleForm mainForm;
	private PhotoTransectSampleTypesList list;
	private SamplePM sample;
	private Cruise cruise;
	private int curIndex, totalFiles;
	
	
	/**
	 * mode starts as MODE_NOT_STARTED, and setMode leaves the label unchanged for that value.
	 */
	private int mode = MODE_NOT_STARTED;
	private final static int MODE_SLATE = 0, MODE_LAST = 1, MODE_FINISHED = 2, MODE_NOT_STARTED = 3;
	
	SelectionInList sampleTypesSelection;
	String[] files;
	
	public PhotoTransectSampleApp(JFrame calledBy, SamplePM sample, Cruise cruise)
	{
		super(calledBy);
		this.sample = sample;
		this.cruise = cruise;
		
		PlasticLookAndFeel.setMyCurrentTheme(new Silver());
		setPrintOrientation(java.awt.print.PageFormat.LANDSCAPE);
		try
		{
			UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
		}
		catch (Exception e)
		{}
		
		
		// The form and list are created before initActions, because initActions attaches listeners
		// to the form's buttons.
		mainForm = new PhotoTransectSampleForm();
		list = new PhotoTransectSampleTypesList(20);
		
		
		
		initActions();
		
		// open the database
		openDBInNewThread();
	}

	private int getMode()
	{
		return mode;
	}
	/**
	 * Stores the mode and shows its prompt in the form's mode label. MODE_NOT_STARTED and any
	 * unknown value fall to default and leave the label text as it was.
	 */
	private void setMode(int mode)
	{
		this.mode = mode;
		switch (mode)
		{
			case MODE_SLATE:
				mainForm.getLbMode().setText("Click on the Slate PhotoPM");
				break;
			case MODE_LAST:
				mainForm.getLbMode().setText("Click on the Last PhotoPM of this transect");
				break;
			case MODE_FINISHED:
				mainForm.getLbMode().setText("Finished");
				break;
			default:
				break;
		};
	}

	public int getCurIndex()
	{
		return curIndex;
	}
	public void setCurIndex(int curIndex)
	{
		this.curIndex = curIndex;
	}

	private void initActions()
	{
		mainForm.getBtnEnterData().addActionListener(new EnterDataAction());
		mainForm.getBtnVideoTape().addActionListener(new VideoTapeAction());
		mainForm.getBtnPrint().addActionListener(new PrintAction());
		mainForm.getBtnMakeDir().addActionListener(new MakeDirAction());
		mainForm.getBtnClear().addActionListener(new ClearADateAction());
		mainForm.getBtnMakeObComp().addActionListener(new MakeObCompAction());
		mainForm.getBtnObCompStats().addActionListener(new ObCompStatsAction());
		mainForm.getBtnObCompPbp().addActionListener(new ObCompPbpAction());
	}

	protected void openDB()
	{
		try
		{
			// A null sample, as passed from main, opens every sample type for the cruise.
			if (sample != null)
			list.openDB(sample, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
		else
			list.openDBAll(cruise, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
			
			// bind runs only if the open succeeded. An exception skips it and is shown as an error
			// dialog.
			bind();
		}
		catch (Exception e)
		{
			AimsSwingErrorHandler.ErrorMessage(e, mainForm);
		}
	}

	private void makeObComp()
	{
		// Cancel returns null and an empty entry returns "", and both end the method without
		// creating anything.
		String observer = JOptionPane.showInputDialog("Who is the new observer?");
		if ((observer == null) || (observer.equals("")))
			return;
		
		SampleTypes orig = list.getCurrent().getSampleTypes();
		
		// The comparison row takes the original's directory, transect number, sample, observer and
		// sample type. Its sampleId is the original's with the new observer appended, so "S12" and
		// "JB" give "S12JB". The new observer becomes the analyst, with the current date.
		SampleTypesPM oc = new SampleTypesPM(0);
		oc.setVideoFileName(orig.getVideoFileName());
		oc.setSampleId(orig.getSampleId() + observer);
		oc.getSampleTypes().setTransectNo(orig.getTransectNo());
		oc.setAnalysedBy(observer);
		oc.setAnalysisDate(new Date());
		oc.getSampleTypes().setSample(orig.getSample());
		oc.setObserver(orig.getObserver());
		oc.setSampleType(orig.getSampleType());
		
		// The new row is added and saved first; CopySample is then called with the original and
		// the new SampleTypes.
		list.addSampleType(oc);
		list.saveCur();

		VpointList.CopySample(orig, oc.getSampleTypes(), cruise);
		
		
	}
	
	private void obCompPbp()
	{
		// Opens the point-by-point comparison for the currently selected row.
		new ObCompPbpApp(this, list.getCurrent(), cruise);
	}

	private void obCompStats()
	{
		new ObCompStatsApp(this, cruise);
	}

	
	protected void afterOpenDB()
	{
		mainForm.initialise();

		// Content is set and packed before the window is shown; the window is then maximised and
		// the divider placed at 80% of the split pane.
		setContentPane(mainForm);
		pack();
		// With DO_NOTHING_ON_CLOSE, the frame's close button does nothing unless a window listener
		// handles it.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		show();
		this.setExtendedState(JFrame.MAXIMIZED_BOTH);

		mainForm.getSplitPane().setDividerLocation(0.80);
	}

	private void bind()
	{
		// sample is null here when the whole cruise was opened.
		SampleInfoBarBinder.bind(sample, mainForm.getSampleInfoBar1());
		
		// The cast requires the list's GUI list to be a SwingList. Its SelectionInList drives both
		// the table model and the field bindings.
		SwingList swingList = (SwingList) list.getGuiList();
		sampleTypesSelection = swingList.getSelectionInList();
		
		
		tableModel = new PhotoTransectSampleTypesTableModelFull(sampleTypesSelection);
		mainForm.getTable().setModel(tableModel);
		ThisNavigatorListener nv = new ThisNavigatorListener();

        AimsCustomBinders.bind(mainForm.getTable(), list, nv);
		mainForm.getNavBar().setDbNavigatorListener(nv);
        
        
        // A single PresentationModel over the selection means each column binding reads and writes
        // the currently selected row. Columns 0 and 2 to 10 are bound here; column 1 gets no
        // binding in this method.
        model = new PresentationModel(swingList.getSelectionInList());
		AimsCustomBinders.bind(mainForm.getTable(), 0, model.getModel("sampleId"));
		AimsCustomBinders.bind(mainForm.getTable(), 2, model.getModel("transectNo"));
		AimsCustomBinders.bind(mainForm.getTable(), 3, model.getModel("videoFileName"));
		AimsCustomBinders.bind(mainForm.getTable(), 4, model.getModel("slatePanPhotos"));
		AimsCustomBinders.bind(mainForm.getTable(), 5, model.getModel("toAnalyse"));
		AimsCustomBinders.bind(mainForm.getTable(), 6, model.getModel("analysedBy"));
		AimsCustomBinders.bind(mainForm.getTable(), 7, model.getModel("observer"));
		AimsCustomBinders.bind(mainForm.getTable(), 8, model.getModel("comments"));
		AimsCustomBinders.bind(mainForm.getTable(), 9, model.getModel("timeInterval"));
		AimsCustomBinders.bind(mainForm.getTable(), 10, model.getModel("sampleClass"));
		// analysedBy is bound to both column 6 and this text field through the same property, so
		// they show one value.
		Bindings.bind(mainForm.getEdAnalysedBy(), model.getModel("analysedBy"));
		Bindings.bind(mainForm.getEdAnalysisDate(), model.getModel("analysisDate"));
	}
	
	
	
	public static void main(String[] args)
	{
		try
		{
			// The logging config is looked for in the working directory and then under src. If
			// both fail, the stack trace is printed and start-up continues with the current
			// logging setup.
			System.setProperty( "java.util.logging.config.file", "jdoelogging.properties");
			LogManager.getLogManager().readConfiguration();	
		}
		catch (IOException e)
		{
			try
			{
				System.setProperty( "java.util.logging.config.file", "src\\jdoelogging.properties");  
				LogManager.getLogManager().readConfiguration();
			}
			catch (IOException e1)
			{
				e1.printStackTrace();
			}
		}
		Cruise cruise = Cruise.readCruise();
		GlobalParamaters.setDATABASE(10);
		GlobalParamaters.setDATABASE_CONNECTION_PARAMS(GlobalParamaters.getDATABASE_CONNECTION_PARAMS());		
		GlobalParamaters.setPleaseWait(new SwingPleaseWait());
		// With no caller frame and no sample, openDB takes the whole-cruise path.
		new PhotoTransectSampleApp(null, null, cruise);
	}
	
	private void makeDirs()
	{
		// Directories are made under the cruise's first photo-transect base directory.
		list.makeDirectories((String)(cruise.getPhotoTransectBaseDir().get(0)));
	}
	
	private void enterData()
	{
		// Only null is rejected here. The Clear button sets analysedBy to null, so data entry
		// stays blocked until initials are entered again.
		if (list.getCurrent().getAnalysedBy() == null)
			JOptionPane.showMessageDialog(this, "Enter your initials in the Analysed_By field first.");
		else
			new PhotoTransectApp(this, list.getCurrent(), cruise, null);
	}
	
	private void videoTape()
	{
		if (list.getCurrent().getAnalysedBy() == null)
			JOptionPane.showMessageDialog(this, "Enter your initials in the Analysed_By field first.");
		else
			new VideoTapeApp(this, list.getCurrent(), cruise);
	}

	private PhotoTransectSampleTypesTableModelFull tableModel;

	/**
	 * Wraps the navigator's add so that a failure shows an error dialog instead of propagating.
	 */
	private class ThisNavigatorListener extends DatabaseGuiListNavigatorListener
	{
		public void add()
		{
			try
			{
				super.add();
			}
			catch (Exception ex)
			{
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}
		}
	}
	
	private class EnterDataAction implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
	    {				
			System.out.println("Enter Data");
			
			try
			{
			 	// The current row is saved before the photo transect app is opened on it.
			 	list.saveCur();
				enterData();
			}
			catch (Exception ex)
			{
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}
	 	}
	}

	private class VideoTapeAction implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
	    {
			System.out.println("Video Tape");
			
			try
			{
			 	list.saveCur();
				videoTape();
			}
			catch (Exception ex)
			{
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}
	 	}
	}

	private class PrintAction implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
	    {
			System.out.println("PRINT");
			
			try
			{
			 	list.saveCur();
				print();
			}
			catch (Exception ex)
			{
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}
	 	}
	}

	private class MakeDirAction implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
	    {
			System.out.println("Make Dirs");
			
			try
			{
			 	list.saveCur();
				makeDirs();
			}
			catch (Exception ex)
			{
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}
	 	}
	}

	
	private class ClearADateAction implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
	    {
			System.out.println("Clear Analysis Date");
			
			try
			{
				// Both fields are cleared on the current row. No saveCur call follows here, unlike
				// the data-entry, tape, print and directory handlers.
				list.getCurrent().setAnalysedBy(null);
				list.getCurrent().setAnalysisDate(null);
			}
			catch (Exception ex)
			{
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}
	 	}
	}
	
	private class MakeObCompAction implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
	    {
			System.out.println("Make Observer Comparison");
			
			try
			{
				// No saveCur call comes first here; makeObComp calls saveCur only after it has
				// added the new row.
				makeObComp();
			}
			catch (Exception ex)
			{
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}
	 	}
	}
	
	private class ObCompStatsAction implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
	    {
			System.out.println("Observer Comparison Stats");
			
			try
			{
				obCompStats();
			}
			catch (Exception ex)
			{
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}
	 	}
	}

	private class ObCompPbpAction implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
	    {
			System.out.println("Observer Comparison Point by Point");
			
			try
			{
				obCompPbp();
			}
			catch (Exception ex)
			{
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}
	 	}
	}
	
	
	

}
