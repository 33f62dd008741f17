/*
 * Lists the fish sample types of one sample, or of every sample in a cruise when no sample is
 * given, and opens the fish counts editor for the selected row. openDB chooses the loading method
 * by whether sample is null, then bind attaches the table model, the navigator bar and the sample
 * info bar. afterOpenDB shows the frame maximised. The Fish button saves the current row and
 * starts a FishCountsApp for that row's sample and sample types, and the Print button calls the
 * inherited print.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.reefmonitoring.gui.FishSampleForm;
import aims.app.reefmonitoring.lists.FishSampleTypesList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.tablemodels.FishSampleTypesTableModelFull;

import com.jgoodies.binding.PresentationModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

public class FishSampleApp extends AbstractApp
{
	private FishSampleForm mainForm;
	private FishSampleTypesList list;

	private com.jgoodies.binding.PresentationModel model;

	private SamplePM sample;
	private Cruise cruise;

	public FishSampleApp(JFrame calledBy, SamplePM sample, Cruise cruise) 
    {
        super(calledBy);
        
        this.sample = sample;
        this.cruise = cruise;
        

        com.jgoodies.looks.plastic.PlasticLookAndFeel.setMyCurrentTheme(new com.jgoodies.looks.plastic.theme.Silver());
        setPrintOrientation(0);

        try
        {
            javax.swing.UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
        }
        catch (Exception e){}



        mainForm 	= new FishSampleForm();
        list 	= new FishSampleTypesList(20);

		initActions();
		
        openDBInNewThread();

    }

	public FishSampleForm getMainForm()
	{
		return mainForm;
	}

	public FishSampleTypesList getList()
	{
		return list;
	}


	public AimsJTable getMainTable() { return getMainForm().getTblFishSample(); }

	private void initActions()
	{
		mainForm.getBtnFishData().addActionListener(new FishAction());
		mainForm.getBtnPrint().addActionListener(new PrintAction());
	}
	

	protected void openDB()
	{
			try
			{
                if (sample != null)
                {
                    // With a sample, the fish rows are loaded using the cruise's
                    // transects-per-site value, so cruise is needed here as well as sample.
                    list.openDBFish(sample, GlobalParamaters.getDATABASE_CONNECTION_PARAMS(), cruise.getTransectsPerSiteI());
                }
                else
                {
                    // Without a sample, fish rows are loaded for the whole cruise.
                    list.openDBFishAll(cruise, GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
                }


				bind();

			} catch (Exception e)
			{
				AimsSwingErrorHandler.ErrorMessage(e, mainForm);
			}
	}

	protected void afterOpenDB()
	{
		mainForm.initialise();

		setContentPane(mainForm);
		pack();
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		show();
		setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
	}


	private void bind()
	{
         // The info bar is bound to the sample given to the constructor, which is null when this
         // frame was opened for a whole cruise.
         SampleInfoBarBinder.bind(sample, mainForm.getSampleInfoBar1());

		SwingList swingList = (SwingList)list.getGuiList();

		FishSampleTypesTableModelFull tm = new FishSampleTypesTableModelFull(swingList.getSelectionInList());
		mainForm.getTblFishSample().setModel(tm);
		
//********** custom binders
		ThisNavigatorListener nv = new ThisNavigatorListener();

		AimsCustomBinders.bind(mainForm.getTblFishSample(), list, nv);
		mainForm.getNavBar().setDbNavigatorListener(nv);


// ************  detail form
		model = new PresentationModel(swingList.getSelectionInList());
	}

    private class FishAction implements ActionListener
	{
	 	public void actionPerformed(ActionEvent e)
    	{

    		System.out.println("FISH");

    		try
    		{
	    		// The current row is saved first, so edits made here are stored before the counts
	    		// editor loads data for that sample. If the save throws, the error is shown and no
	    		// editor opens.
	    		list.saveCur();
                // The new app gets this frame as its caller and the current row's sample types, so
                // FishCountsApp runs in sample mode when those types are non-null and in cruise
                // mode otherwise.
                new FishCountsApp(FishSampleApp.this, list.getCurrent().getSample(), FishSampleApp.this.list.getCurrent().getSampleTypes(), cruise);
                
    		} catch (Exception ex)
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
    			// Uses the inherited print, whereas FishCountsApp builds its own report.
    			FishSampleApp.this.print();

    		} catch (Exception ex)
    		{
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}

    	}

 	}

	/**
	 * Adding a record follows the same rule as the other editors: failures are shown over this
	 * form rather than propagated.
	 */
	private class ThisNavigatorListener extends DatabaseGuiListNavigatorListener
	{
		public void add()
		{
			try{
			super.add();
			} catch (Exception ex)
			{
				AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
			}

		}


	}

}
