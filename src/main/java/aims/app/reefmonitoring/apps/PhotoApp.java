/*
 * A Swing window for editing the photo groups of one sample, or of a whole cruise when no sample
 * is given. The constructor builds the form, wires the buttons and ends by calling
 * openDBInNewThread. openDB loads the taxa lookup and the PhotoGroupList, then bindPhotoGroup
 * links the group list to its table and caption fields and derives nested photo, keyword and taxa
 * selection lists from whichever group is selected. Dropped files become new photo groups. Photo
 * selection changes redisplay the image through displayPhoto, gated by the showPhotos flag that
 * acceptFileList and PrepareFileListForGps clear while they move through the list.
 */
package aims.app.reefmonitoring.apps;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.dbgui.SelectionInListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.DropFileListener;
import aims.app.generic.gui.SwingList;
import aims.app.generic.logger.LoggerFactory;
import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.AimsSpellCheckDictionary;
import aims.app.reefmonitoring.PhotoKWSelectionInListNavigator;
import aims.app.reefmonitoring.PhotoTaxaSelectionInListNavigator;
import aims.app.reefmonitoring.gui.PhotoForm;
import aims.app.reefmonitoring.lists.AestheticsList;
import aims.app.reefmonitoring.lists.KeyWordList;
import aims.app.reefmonitoring.lists.PhotoGroupList;
import aims.app.reefmonitoring.lookups.CompleteTaxaLookup;
import aims.app.reefmonitoring.lookups.ItalicCheck;
import aims.app.reefmonitoring.model.AestheticsPM;
import aims.app.reefmonitoring.model.Cruise;
import aims.app.reefmonitoring.model.KeyWordPM;
import aims.app.reefmonitoring.model.PhotoGroupPM;
import aims.app.reefmonitoring.model.PhotoKeyWordPM;
import aims.app.reefmonitoring.model.PhotoPM;
import aims.app.reefmonitoring.model.SamplePM;
import aims.app.reefmonitoring.tablemodels.PhotoGroupTableModel;
import aims.app.reefmonitoring.tablemodels.PhotoKeywordTableModel;
import aims.app.reefmonitoring.tablemodels.PhotoTableModel;
import aims.app.reefmonitoring.tablemodels.PhotoTaxaTableModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.Silver;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Entry point for Photo App.
 */
public class PhotoApp extends AbstractApp implements DropFileListener {

    /**
     * Form whose fields, tables and navigator bars every binding in this class targets.
     */
    private PhotoForm mainForm;
    /**
     * Photo groups with a cursor: first(), next() and getCurrent() decide which group the bound
     * fields and the batch actions work on.
     */
    private PhotoGroupList list;
    /**
     * photoGroupModel follows the selected group; keyWordModel, photoModel and taxaModel follow
     * the selected row of the nested lists; newKeywordModel backs the new-keyword field.
     */
    private PresentationModel photoGroupModel, keyWordModel, taxaModel, photoModel, newKeywordModel;
    private KeyWordPM newKeyword;
    private SelectionInList photoSelectionList;
    private SelectionInListNavigatorListener photoNavigator;
    /**
     * Null means the app works on the whole cruise; openDB picks the loader from this.
     */
    private SamplePM sample;
    private Cruise cruise;
    private SelectionInList photoTaxaSelectionList;
    private SelectionInList photoKeywordSelectionList;
    /**
     * False (the Java default) until bindPhotoGroup completes, so selection events fired during
     * binding only log "DO NOT Show Photo" instead of loading an image.
     */
    private boolean showPhotos;

    @Override
    public PhotoForm getMainForm() {
        return mainForm;
    }

    @Override
    public PhotoGroupList getList() {
        return list;
    }

    /**
     * The photo group table, reached through the form.
     */
    public AimsJTable getMainTable() {
        return getMainForm().getTblPhotoGroup();
    }

    /**
     * Entry point.
     *
     * @param args
     */
    public static void main(String[] args) {
        Cruise cruise = Cruise.readCruise();
        // The database is chosen by a fixed number before any connection is opened.
        GlobalParamaters.setDATABASE(10);

        // Opens the app for one fixed sample code of the cruise read from file, with no calling
        // frame.
        new PhotoApp(null, new SamplePM(cruise,"ZX001"), cruise);
    }

    public PhotoApp(JFrame calledBy, SamplePM sample, Cruise cruise) {
        // sample may be null (whole cruise); cruise is used throughout for its photo directory.
        super(calledBy);
        this.sample = sample;
        this.cruise = cruise;

        PlasticLookAndFeel.setMyCurrentTheme(new Silver());
        // Any failure to set the Plastic XP look and feel is swallowed, leaving the default look.
        try {
            UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
        } catch (Exception e) {
        }


        mainForm = new PhotoForm();

        // The image panel is initialised before any photo can be displayed into it.
        mainForm.getPanImage().init();

        // works with both sample and cruise
        list = new PhotoGroupList(20);
        // Buttons are wired before the database opens; their handlers need list to be opened and
        // bound before they run.
        initActions();
        openDBInNewThread();
    }

    /**
     * Set up all actions.
     */
    private void initActions() {
        mainForm.getDroppablePanel().setDropFileListener(this);
        mainForm.getBtnKeywords().addActionListener(new KeywordAction());
        mainForm.getBtnAddKeyword().addActionListener(new AddKeywordAction());
        mainForm.getBtnCopy().addActionListener(new CopyAction());
        mainForm.getBtnSpellCheck().addActionListener(new SpellCheckAction());
        mainForm.getBtnPrepareFileListForGps().addActionListener(new PrepareFileListForGpsAction());
        mainForm.getBtnItalicSpecies().addActionListener(new ItalicSpeciesAction());
        mainForm.getBtnClearItalic().addActionListener(new ClearItalicAction());
    }

    private class KeywordAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            list.getCurrent().parseKeywords(true);
        }
    }

    /**
     * The typed keyword is added to KeyWordList first, then the current group's keywords are
     * parsed again.
     */
    private class AddKeywordAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            addNewKeyword();
            list.getCurrent().parseKeywords(true);
        }
    }

    private class CopyAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            list.copyPhotosToServer();
        }
    }

    private class SpellCheckAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            spellCheck();
        }
    }

    private class ItalicSpeciesAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            italicSpecies(false);
        }
    }

    private class ClearItalicAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            italicSpecies(true);
        }
    }

    private class PrepareFileListForGpsAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            PrepareFileListForGps();
        }
    } 

    /**
     * The "all" checkbox chooses between the current group and every group from the current one
     * on; clearOnly true removes italic marking instead of adding it.
     */
    private void italicSpecies(boolean clearOnly) {
        if (mainForm.getCbAll().isSelected()) {
            italicSpeciesAll(clearOnly);
        }
        else {
            italicSpeciesOne(clearOnly);
        }
    }

    /**
     * Starts at the current group rather than the first, handling it, then calling next() until it
     * returns false; groups before the current one are not touched and the list is left on the
     * last group.
     */
    private void italicSpeciesAll(boolean clearOnly) {
        boolean ok = true;
        String finishMessage = "Finished";
        while (ok) {
            italicSpeciesOne(clearOnly);
            ok = list.next();
        }
        JOptionPane.showMessageDialog(this, finishMessage);
    }
        
    /**
     * Rewrites the caption text area; the caption binding made in bindPhotoGroup carries the new
     * text to the current group.
     */
    private void italicSpeciesOne(boolean clearOnly) {
        if (clearOnly) {
            mainForm.getTaCaption().setText(ItalicCheck.getInstance().clearItalic(
                mainForm.getTaCaption().getText()));
        }
        else {
            mainForm.getTaCaption().setText(ItalicCheck.getInstance().italicSpecies(
                mainForm.getTaCaption().getText()));
        }
    }

    private void spellCheck() {
        if (mainForm.getCbAll().isSelected()) {
            spellCheckAll();
        }
        else {
            spellCheckOne();
        }
    }

    /**
     * Same walk as italicSpeciesAll, but a cancelled check (spellCheckOne returning false) stops
     * the walk and the dialog reports "Cancelled" instead of "Finished".
     */
    private void spellCheckAll() {
        boolean ok = true;
        String finishMessage = "Finished";
        while (ok) {
            if (spellCheckOne()) {
                ok = list.next();
            }
            else {
                ok = false;
                finishMessage = "Cancelled";
            }
        }
        JOptionPane.showMessageDialog(this, finishMessage);
    }

    /**
     * @return false if the spell check was cancelled
     */
     private boolean spellCheckOne() {
         // The local dictionary is used unless the database location is "SERVER". A spellCheck
         // result of -2 is treated as cancelled.
         return AimsSpellCheckDictionary.getInstance(
            !((Object) GlobalParamaters.getDATABASE_CONNECTION_PARAMS().getDatabaseLocation()).equals("SERVER")).
            getSpellChecker().spellCheck(mainForm.getTaCaption()) !=
            -2;
      }

    /**
     * Open connection to DB and read in initial records.
     * This is done within its own thread.
     */
    protected void openDB() {
        // Any failure while loading or binding is reported in an error dialog on the form; the
        // finally block turns auto-save back on even then.
        try {

            CompleteTaxaLookup.populate(); // used for all samples

            // if sample is supplied, application opened for single sample else cruise
            if (sample != null) {
                list.openDB(sample, cruise);
            } else {
                list.openDBForCruise(cruise);
            }
            // Auto-save is off from here until the finally block, so binding and moving to the
            // first group happen with it disabled.
            list.initLists();
            list.disableAutoSave();

            // Must follow the list open, since binding reads the list's GUI selection model.
            bindPhotoGroup();
            bindNewKeyword();

            // Combo boxes are only initialised when at least one group was loaded.
            mainForm.initialise();

            
            if (!list.isEmpty()) {
                mainForm.initComboBoxes();
            }
            // Selecting the first group drives the nested photo, keyword and taxa lists through
            // their bindings.
            list.first();

        } catch (Exception e) {
            AimsSwingErrorHandler.ErrorMessage(e, mainForm);
        } finally {
            list.enableAutoSave();
        }
    }

    /**
     * This runs after all underlying processes completed.
     * Form is positioned and sized relative to the screen.
     * Handler set to do nothing for windowEvent Close
     * DragGpsPhotos panel set up.
     */
    protected void afterOpenDB() {
        // The frame is placed at a quarter of the screen size and sized to 65% of it, overriding
        // pack(); on a 1920x1080 screen that gives location (480, 270) and size 1248x702.
        setContentPane(mainForm);
        pack();
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation(new Double(dim.getWidth() * .25).intValue(),
            new Double(dim.getHeight() * .25).intValue());
        setSize(new Double(dim.getWidth() * .65).intValue(),
            new Double(dim.getHeight() * .65).intValue());
        // Closing the window does nothing by itself; closing has to be handled outside this call.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        mainForm.getDragGpsPhotos1().init();
        show();
    }

    private void bindNewKeyword() {
        // One KeyWordPM with id 0 backs the new-keyword field. addNewKeyword adds it and then
        // binds a fresh instance.
        newKeyword = new KeyWordPM(0);
        newKeywordModel = new PresentationModel(newKeyword);
        // The text field edits the "keyword" property of whichever KeyWordPM is the model's
        // current bean.
        Bindings.bind(mainForm.getEdNewKeyword(), newKeywordModel.getModel("keyword"));
    }

    private void addNewKeyword() {
        KeyWordList.add(newKeyword);
        newKeyword = new KeyWordPM(0);
        // Swapping the bean points the field at the fresh keyword, so the one just added is no
        // longer edited through it.
        newKeywordModel.setBean(newKeyword);
    }

    /**
     * All binding for a photogroup/sample.
     *
     * any selectionlist bound to a table uses selectionInListNavigator
     */
    private void bindPhotoGroup() {
        // The info bar is bound to sample, which is null when opened for a cruise.
        SampleInfoBarBinder.bind(sample, mainForm.getSampleInfoBar());
        SwingList swingList = (SwingList) list.getGuiList();
        PhotoGroupTableModel tm = new PhotoGroupTableModel(
            swingList.getSelectionInList());
        mainForm.getTblPhotoGroup().setModel(tm);
        // Property models taken from this presentation model always read and write the currently
        // selected group.
        photoGroupModel = new PresentationModel(swingList.getSelectionInList());
        // Navigator for the group table; deleting asks for confirmation with the warning text
        // below.
        DatabaseGuiListNavigatorListener nv =
            new DatabaseGuiListNavigatorListener();
        nv.setDatabaseGuiList(list);
        nv.setDeleteMsg(
            "WARNING WARNING!!! This will delete the photo. " +
            "Do you want to continue???");
        AimsCustomBinders.bind(mainForm.getTblPhotoGroup(), list, nv);
        Bindings.bind(mainForm.getTaKeywords(), photoGroupModel.getModel("keywordString"));
        AbstractValueModel captionModel = photoGroupModel.getModel("caption");
        Bindings.bind(mainForm.getTaCaption(),captionModel);
        // make caption column editable
        AimsCustomBinders.bind(mainForm.getTblPhotoGroup(), 3, captionModel);
        AimsCustomBinders.bind(mainForm.getTblPhotoGroup(), 2,
            photoGroupModel.getModel("reefZoneCode"));
        nv.setGiveFocusBack(false);
        mainForm.getNavBarPhotoGroup().setDbNavigatorListener(nv);
        // photokeywordlist to keyword
        photoKeywordSelectionList = new SelectionInList(
            photoGroupModel.getModel("photoKeywordsList"));
        // Selects the first keyword when the list contents change.
        photoKeywordSelectionList.addListDataListener(new PhotoKWListDataListener());
        keyWordModel = new PresentationModel(photoKeywordSelectionList);
        PhotoKeywordTableModel ktm = new PhotoKeywordTableModel(
            photoKeywordSelectionList);
        mainForm.getTblKeywords().setModel(ktm);
        SelectionInListNavigatorListener knv = new PhotoKWSelectionInListNavigator(photoKeywordSelectionList, list);
        // photokwmodel to keyword list model
        AimsCustomBinders.bind(mainForm.getTblKeywords(), knv);
        mainForm.getNavBarKeyword().setDbNavigatorListener(knv);
        // Keyword combo: choices come from KeyWordList's lookup, and the chosen value is written
        // to the keyword property of the selected photo keyword row.
        SelectionInList keyWordSelectionList = new SelectionInList(KeyWordList.getLookUpList(),
            keyWordModel.getModel(PhotoKeyWordPM.PROPNAME_KEYWORD));
        Bindings.bind(mainForm.getCbKeyWord(), keyWordSelectionList);

        // photolist
        photoSelectionList = new SelectionInList(
            photoGroupModel.getModel("photoList"));
        // always select first
        photoSelectionList.addListDataListener(new PhotoListDataListener());
        // we want to show photo if selectionholder changed


        photoSelectionList.getSelectionHolder().addValueChangeListener(new PhotoPropertyChangeListener());

        photoModel = new PresentationModel(photoSelectionList);
        PhotoTableModel ptm = new PhotoTableModel(photoSelectionList);
        mainForm.getTblPhoto().setModel(ptm);
        photoNavigator = new SelectionInListNavigatorListener(
            PhotoPM.class, photoSelectionList);
        AimsCustomBinders.bind(mainForm.getTblPhoto(), photoNavigator);
        mainForm.getNavBarPhoto().setDbNavigatorListener(photoNavigator);
        // Column 1 of the photo table edits the selected photo's captionExtra.
        AimsCustomBinders.bind(mainForm.getTblPhoto(), 1, photoModel.getModel("captionExtra"));
        // ph/taxa
        photoTaxaSelectionList = new SelectionInList(
            photoGroupModel.getModel("photoTaxaList"));
        photoTaxaSelectionList.addListDataListener(new PhotoTaxaListDataListener());
        taxaModel = new PresentationModel(photoTaxaSelectionList);
        PhotoTaxaTableModel ttm = new PhotoTaxaTableModel(photoTaxaSelectionList);
        mainForm.getTblTaxa().setModel(ttm);
        
        SelectionInListNavigatorListener tnv = new PhotoTaxaSelectionInListNavigator(photoTaxaSelectionList, list);
        AimsCustomBinders.bind(mainForm.getTblTaxa(), tnv);
        mainForm.getNavBarTaxa().setDbNavigatorListener(tnv);

        // Taxa combo picks from the full taxa lookup and writes into the selected taxa row.
        SelectionInList taxaSelectionList = new SelectionInList(CompleteTaxaLookup.getList(),
            taxaModel.getModel("taxa"));
        Bindings.bind(mainForm.getCbTaxa(), taxaSelectionList);

        // Species choices come from the selected taxa row's speciesStringList, so they change with
        // the taxa row.
        SelectionInList speciesSelectionList = new SelectionInList(taxaModel.getModel("speciesStringList"),
            taxaModel.getModel("species"));
        Bindings.bind(mainForm.getCbSpecies(), speciesSelectionList);

        // Only now may selection changes load images.
        showPhotos = true;
    }

    /**
     * Specialist inits for a Manta Tow instance only.
     */
    public void initForMantaTow() {
        mainForm.initForMantaTow();
    }

    /**
     * Adds the dropped photos unless the gps tab is selected, then displays
     * the current photo.
     */
    public void acceptFileList(List fileList, Point point) {
        // Each dropped file becomes its own new photo group, photo copied under the cruise photo
        // directory; all groups from one drop get the zone found at the drop point. Nothing is
        // added while the GPS tab is showing.
        LoggerFactory.LogInfo("start");
        // Images are not loaded while groups are added; one display happens after the loop.
        showPhotos = false;
        if (!mainForm.getTabbedPane().getSelectedComponent().equals(mainForm.getPanGps())) {
            for (Iterator it = fileList.iterator(); it.hasNext(); ) {
                File file = (File) it.next();
                list.add();
                // add photo to list
                list.getCurrent().addPhoto(file, cruise.getPhotoDir(), sample);
                // zone taken from the drop location
                list.getCurrent().setReefZoneCode(mainForm.getZone(point));
                // A failed save is logged and the remaining files are still added.
                try {
                    list.saveCur();
                } catch (Exception e) {
                    LoggerFactory.LogSevereException(e);
                }
            }
        }
        showPhotos =true;
        displayPhoto();
        mainForm.repaint();
    }

    /**
     * Generate a list of the photo files of all photogroups allocated to the
     * entered gps.
     */
    private void PrepareFileListForGps() {
        // The GPS entry is compared exactly against each group's aesthetics GPS.
        String gps = mainForm.getEdGps().getText();
        if (list != null) {
            showPhotos = false;
            List<File> l = new ArrayList<File>();
            // Walks every group from the first. Aesthetics are looked up again only when
            // isSameZone says the group differs from the last group looked up, so consecutive
            // groups in one zone share one lookup. The collected files go to the drag panel and
            // the list returns to the first group.
            boolean more = list.first();
            PhotoGroupPM oldPhotoGroup = null;
            AestheticsPM aesthetics = null;
            while (more) {
                PhotoGroupPM photoGroup = list.getCurrent();
                if (!photoGroup.isSameZone(oldPhotoGroup)) {
                    aesthetics = AestheticsList.getAesthetics(photoGroup);
                    oldPhotoGroup = photoGroup;
                }
                if (isForGps(aesthetics, gps)) {
                    for (TieredPresentationModel tPhoto : photoGroup.getPhotoList()) {
                        PhotoPM photo = (PhotoPM) tPhoto;
                        File f = new File(photo.getFullFileName(cruise.getPhotoDir()));
                        l.add(f);
                    }
                }
                more = list.next();
            }
            mainForm.getDragGpsPhotos1().setFileList(l);
            showPhotos = true;
            list.first();
        }
    }

    /**
     * return true if this photogroup is allocated to the required gps
     * @param aesthetics
     * @param gps
     * @return
     */
    private boolean isForGps(AestheticsPM aesthetics, String gps) {
        String thisGps;
        try {
            // Any exception from the lookup, including a null aesthetics, counts as no GPS and
            // gives false.
            thisGps = aesthetics.getGps();
        } catch (Exception e) {
            // no gps available
            thisGps = null;
        }
        if (thisGps == null) {
            return false;
        }
        // Plain equals: case and spaces must match, so "12" does not match "12 ".
        return thisGps.equals(gps);
    }

    /**
     * Select the first photo if nothing is selected.
     */
    public void selectFirstPhoto() {
        // Index -1 means no selection; any failure setting row 0 is only printed.
        if (photoSelectionList.getSelectionIndex() == -1) {
            try {
                photoSelectionList.setSelectionIndex(0);
            } catch (Exception e) {
                System.out.println("Cannot set photolist to first.");
            }
        }
    }

    /**
     * Select the first keyword if nothing is selected.
     */
    public void selectFirstKW() {
        if (photoKeywordSelectionList.getSelectionIndex() == -1) {
            try {
                photoKeywordSelectionList.setSelectionIndex(0);
            } catch (Exception e) {
                System.out.println("Cannot set photokeywordlist to first.");
            }
        }
    }

    /**
     * Select the first taxa if nothing is selected.
     */
    public void selectFirstTaxa() {
        if (photoTaxaSelectionList.getSelectionIndex() == -1) {
            try {
                photoTaxaSelectionList.setSelectionIndex(0);                
            } catch (Exception e) {
                System.out.println("Cannot set phototaxalist to first.");
            }
        }
    }

    public void displayPhoto() {
        if (showPhotos) {

            LoggerFactory.LogInfo("Show Photo");
            // The selected photo row; when none is selected, the current group's own photo is
            // shown.
            PhotoPM photo = (PhotoPM) photoModel.getBeanChannel().getValue();
            // fall back to the current photogroup's photo
            if (photo == null) {
                photo = list.getCurrent().getPhoto();
            }
            try {
                // No photo or no file name clears the image panel.
                if (photo == null) {
                    mainForm.getPanImage().setImageName(null);
                } else {
                    String fileName = photo.getFullFileName(cruise.getPhotoDir());
                    if (fileName == null) {
                        mainForm.getPanImage().setImageName(null);
                    } else {
                        LoggerFactory.LogInfo(fileName);
                        mainForm.getPanImage().setImageName(fileName);
                        mainForm.getPanImage().fitSize();
                    }
                }
            } catch (Exception e) {
                // Failures are logged and rethrown unchecked to the caller, which is often a
                // listener.
                LoggerFactory.LogSevereException(e);
                throw new RuntimeException(e);
            }
        }
        else {
            LoggerFactory.LogInfo("DO NOT Show Photo");
        }
    }

    @Override
    public void save() {
        // Ends an edit in progress first so the typed cell value reaches the group before saveCur.
        if (mainForm.getTblPhotoGroup().isEditing()) {
            mainForm.getTblPhotoGroup().getCellEditor().stopCellEditing();
        }
        list.saveCur();
    }

    /**
     * Registered on the photo selection holder in bindPhotoGroup.
     */
    private final class PhotoPropertyChangeListener implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            displayPhoto();
        }
    }

    /**
     * Only contentsChanged acts, selecting the first photo if none is selected.
     */
    private final class PhotoListDataListener implements ListDataListener {
        @Override
        public void intervalAdded(ListDataEvent e) {
        }

        @Override
        public void intervalRemoved(ListDataEvent e) {
        }

        @Override
        public void contentsChanged(ListDataEvent e) {
            selectFirstPhoto();
        }
    }

    /**
     * Keyword counterpart of PhotoListDataListener; intervalAdded only prints.
     */
    private final class PhotoKWListDataListener implements ListDataListener {
        @Override
        public void intervalAdded(ListDataEvent e) {
            System.out.println("added");
        }
        @Override
        public void intervalRemoved(ListDataEvent e) {
        }
        @Override
        public void contentsChanged(ListDataEvent e) {
            selectFirstKW();
        }
    }
    
        /**
         * Taxa counterpart of PhotoListDataListener.
         */
        private final class PhotoTaxaListDataListener implements ListDataListener {
            @Override
            public void intervalAdded(ListDataEvent e) {
        }

        @Override
        public void intervalRemoved(ListDataEvent e) {
        }

        @Override
        public void contentsChanged(ListDataEvent e) {
            selectFirstTaxa();
        }
    }
}
