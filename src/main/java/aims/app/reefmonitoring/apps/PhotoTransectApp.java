/*
 * Runs photo-transect point entry, either for one transect's sample types or for the results of a
 * search. The constructor stores the sample types, cruise and search, and picks how the VpointList
 * is built. It then sets up the actions, initialises the image panel from cruise.getPointsInt()
 * and calls openDBInNewThread. openDB rebuilds the code lookup tree and opens the list either by
 * sample types and cruise or by the search, then binds and initialises the form. The other
 * overrides give the base class the directory, the slate/pan count and the photo file name.
 * selectPhotosInBackground works on a second list and then reopens the main one.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.utilities.Utils;
import aims.app.phototransect.AbstractFixedPointPhotoTransectApp;
import aims.app.phototransect.VpointCodeLookup;
import aims.app.reefmonitoring.lists.RMVpointCodeIterator;
import aims.app.reefmonitoring.lists.VpointList;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.VpointPMNoColors;
import aims.app.reefmonitoring.presentationmodels.PhotoTransectSearch;
import aims.app.reefmonitoring.presentationmodels.SampleTypesPM;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class  PhotoTransectApp extends AbstractFixedPointPhotoTransectApp
{
	public VpointList getList()
	{
		return list;
	}

	protected SampleTypesPM sampleTypes;
	protected Cruise cruise;
    private PhotoTransectSearch photoTransectSearch;
    private VpointList list;
    

	/**
	 * Constructor
	 */
	public PhotoTransectApp(JFrame calledBy, SampleTypesPM sampleTypes, Cruise cruise, PhotoTransectSearch photoTransectSearch)
	{
		super(calledBy);
		this.sampleTypes = sampleTypes;
		this.cruise = cruise;
        this.photoTransectSearch = photoTransectSearch;
		
		setTitle("F7=Tag F9=NB F10=PB F11=B");
		PlasticLookAndFeel.setMyCurrentTheme(new Silver());
		// If the Plastic XP look and feel cannot be set, the error is ignored and the current look
		// and feel stays in place.
		try
		{
			UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
		}
		catch (Exception e)
		{}
		

		getMainTable().setRowHeight(20);

        // A null search means a single transect opened from its sample types. A search-result list
        // is built with VpointPMNoColors as its element class.
        if (photoTransectSearch == null)
            list = new VpointList(20);
        else
        {
            list = new VpointList(20, VpointPMNoColors.class);
        }

		initActions();
		
		getAptasImagePanel().init(cruise.getPointsInt());

		openDBInNewThread();
	}




	protected void sampleBind()
	{
		SampleInfoBarBinder.bind(sampleTypes, getMainForm().getSampleInfoBar());
		
		PresentationModel sModel = new PresentationModel(sampleTypes);
		Bindings.bind((JTextField) getPhotTransectControlPanel().getEdDirectory(), (ValueModel) sModel.getModel("videoFileName"));
		Bindings.bind((JTextField) getPhotTransectControlPanel().getEdPanSlatePhotos(), (ValueModel) sModel.getModel("slatePanPhotos"));
	}
	
	
    
	protected void openDB()
	{
        GlobalParamaters.getPleaseWait().setMessage("Opening Photo Transect Data Table");
		
        // The shared lookup's tree is rebuilt from this cruise's codes before the list is opened.
        VpointCodeLookup vpointCodeLookup = VpointCodeLookup.getInstance();
        vpointCodeLookup.buildTree(new RMVpointCodeIterator(cruise));

        // The openDB overload chosen here matches how the list was built in the constructor,
        // because both choices test photoTransectSearch.
        if (photoTransectSearch == null)
            getList().openDB(sampleTypes.getSampleTypes(), cruise);
        else
        {
            getList().openDB(photoTransectSearch);
        }

		bind();
		getMainForm().initialise();

        GlobalParamaters.getPleaseWait().setMessage("");
	}

	
	

	protected String getBaseDir()
	{
		// Uses the first configured base directory, so an empty list throws
		// IndexOutOfBoundsException.
		return (String) cruise.getPhotoTransectBaseDir().get(0);
	}

	
	
    protected void openPhoto()
    {
        String newFileName = null;
        try {
            // With sample types, the path is the transect directory plus the current file name:
            // "T1" and "p001.jpg" give "T1/p001.jpg". Without them, the current point supplies its
            // own directory and file name. Any exception, such as having no current row, returns
            // without opening a photo.
            if (sampleTypes == null)
                newFileName = getList().getCurrent().getDirAndFileName();
            else
                newFileName = sampleTypes.getVideoFileName() + "/" + getList().getCurrent().getFileName();
        }
        catch (Exception e) {return;}

		openPhoto(newFileName);
    }

	

	protected List<String> getBaseDirs()
	{
		return cruise.getPhotoTransectBaseDir();
	}


	/**
	 * The directory is stored in the videoFileName property, the same property that sampleBind
	 * ties to the directory text field.
	 */
	protected void setDirectory(String directory)
	{
		sampleTypes.setVideoFileName(directory);
	}

	protected String getDirectory()
	{
		return sampleTypes.getVideoFileName();
	}

	protected String getSlatePanPhotos()
	{
		return sampleTypes.getSlatePanPhotos();
	}

	
	
	protected List<Integer> selectPhotosInBackground()
	{
		List<Integer> c = null;
		try
		{
			// Photos are selected on a separate VpointList, created with 21 rather than 20 and
			// opened on all rows for the sample types and cruise. The method returns its result,
			// or null after an error has been shown.
			VpointList l = new VpointList(21);
			try
			{
				l.openDBAll(sampleTypes.getSampleTypes(), cruise);
				c = l.selectPhotos(cruise.getPointsInt());
			}
			finally
			{
				// The nested finally reopens the main list even when closing the temporary one
				// throws.
				try
				{
					l.closeDB();
				}
				finally
				{
					getList().reOpenDb();
				}
			}
		}
		catch (Exception e)
		{
			AimsSwingErrorHandler.ErrorMessage(e, getMainForm());
		}
		return c;
	}

	
	/**
	 * Returns false when the slate/pan count is blank. It also returns false when the list already
	 * holds data and the user answers anything but Yes, which includes Cancel and closing the
	 * dialog.
	 */
	protected boolean beforeSelectPhotos()
	{
		if (Utils.isNullOrEmpty(getSlatePanPhotos()))
		{
			JOptionPane.showMessageDialog(this, "You must enter the number of slate or panorama photos below.");
			return false;
		}
			
		if (getList().containsData())
			if (JOptionPane.showConfirmDialog(this, "Are you sure?? If you continue, you will lose all of your ID data for this transect.", "Are you sure?", JOptionPane.YES_NO_CANCEL_OPTION) != JOptionPane.YES_OPTION)
				return false;
				
		return true;
	}
}
