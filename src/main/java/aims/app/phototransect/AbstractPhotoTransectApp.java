package aims.app.phototransect;

import aims.app.generic.dbgui.AimsCustomBinders;
import aims.app.generic.dbgui.AimsJTable;
import aims.app.generic.dbgui.DatabaseGuiListNavigatorListener;
import aims.app.generic.gui.AbstractApp;
import aims.app.generic.gui.AimsSwingErrorHandler;
import aims.app.generic.gui.SwingList;
import aims.app.generic.logger.LoggerFactory;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.adapter.AbstractTableAdapter;
import com.jgoodies.binding.adapter.Bindings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The window in which the points of photo transects are scored: the table of points, the photo of
 * the current point and the tree of codes. Choosing a code in the tree (double click or Enter)
 * scores the current point, saves it and moves to the next. A subclass opens the points, names
 * the photo of the current point and where the photos are, and selects the photos of a transect.
 */
public abstract class AbstractPhotoTransectApp extends AbstractApp {
    private final PhotoTransectForm mainForm = new PhotoTransectForm();
    private final PhotoTransectModel model = new PhotoTransectModel();
    /** Set once everything is bound; until then moving between rows opens no photo. */
    protected boolean guiEventsEnabled = false;
    /** The list whose current point the code tree scores. */
    private AbstractPhotoTransectList scoredList;
    private String shownFile;

    public AbstractPhotoTransectApp(JFrame calledBy) {
        super(calledBy);
        setContentPane(mainForm);
    }

    public PhotoTransectForm getMainForm() {
        return mainForm;
    }

    public AimsJTable getMainTable() {
        return mainForm.getTable();
    }

    public PhotoTransectControlPanel getPhotTransectControlPanel() {
        return mainForm.getControlPanel();
    }

    public PhotoTransectModel getModel() {
        return model;
    }

    // ------------------------------------------------------------ what a subclass says

    /** Opens the photo of the current point. */
    protected abstract void openPhoto();

    /** The folders the photos of transects are in, tried in order. */
    protected abstract List<String> getBaseDirs();

    /** The folder the transects' photo folders are chosen in. */
    protected abstract String getBaseDir();

    /** The transect's photo folder, under the base folder. */
    protected abstract String getDirectory();

    protected abstract void setDirectory(String directory);

    /** Whether photo selection may go ahead; asks the user what it must. */
    protected abstract boolean beforeSelectPhotos();

    /**
     * Selects the transect's photos and makes their points; returns the number of photos
     * available and selected. Runs outside the event thread.
     */
    protected abstract List<Integer> selectPhotosInBackground();

    /** Binds the fields that belong to the transect's sample. */
    protected void sampleBind() {
    }

    // ------------------------------------------------------------ binding

    /**
     * Binds the table to the points of the list, the code tree to the codes of the lookup and
     * the photo controls to the model.
     */
    protected void bind() {
        scoredList = (AbstractPhotoTransectList) getList();
        SwingList swingList = scoredList.getGuiList();
        getMainTable().setModel(new PhotoTransectTableModel(swingList.getSelectionInList()));
        getMainTable().setDefaultRenderer(Object.class, new PhotoTransectCellRenderer());
        getMainTable().setInitialColumn(PhotoTransectTableModel.CODE_COLUMN);
        DatabaseGuiListNavigatorListener nv = new DatabaseGuiListNavigatorListener();
        AimsCustomBinders.bind(getMainTable(), scoredList, nv);
        mainForm.getNavBar().setDbNavigatorListener(nv);
        swingList.getSelectionInList().getSelectionHolder().addValueChangeListener(new PhotoPropertyChangeListener(this));
        getPhotTransectControlPanel().getCodeTree().setModel(
                new DefaultTreeModel(VpointCodeLookup.getInstance().getRootNode().getNode()));
        PresentationModel pModel = new PresentationModel(model);
        Bindings.bind(getPhotTransectControlPanel().getEdBrightener(), pModel.getModel("brightener"));
        Bindings.bind(getPhotTransectControlPanel().getEdZoom(), pModel.getModel("zoomFactor"));
        Bindings.bind(getPhotTransectControlPanel().getRbNone(), pModel.getModel("zoomPoint"), "none");
        Bindings.bind(getPhotTransectControlPanel().getRb1(), pModel.getModel("zoomPoint"), "0");
        Bindings.bind(getPhotTransectControlPanel().getRb2(), pModel.getModel("zoomPoint"), "1");
        Bindings.bind(getPhotTransectControlPanel().getRb3(), pModel.getModel("zoomPoint"), "2");
        Bindings.bind(getPhotTransectControlPanel().getRb4(), pModel.getModel("zoomPoint"), "3");
        Bindings.bind(getPhotTransectControlPanel().getRb5(), pModel.getModel("zoomPoint"), "4");
        Bindings.bind(mainForm.getCbNinetyMinute(), pModel.getModel("ninetyMinute"));
        sampleBind();
        guiEventsEnabled = true;
    }

    protected void initActions() {
        getPhotTransectControlPanel().getBtnSelectPhotos().addActionListener(new SelectPhotosAction());
        getPhotTransectControlPanel().getBtnBrowse().addActionListener(new BrowseAction());
        final JTree tree = getPhotTransectControlPanel().getCodeTree();
        tree.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    scoreWith(tree.getPathForLocation(e.getX(), e.getY()));
                }
            }
        });
        tree.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "score");
        tree.getActionMap().put("score", new javax.swing.AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                scoreWith(tree.getSelectionPath());
            }
        });
        model.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                showModel();
            }
        });
    }

    /**
     * Scores the current point with the code at the end of the tree path (a code, not a group).
     */
    private void scoreWith(TreePath path) {
        if (path == null || scoredList == null) {
            return;
        }
        Object o = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
        if (!(o instanceof VpointCodePM)) {
            return;
        }
        try {
            getMainTable().stopEdits();
            scoredList.score((VpointCodePM) o);
        } catch (Exception ex) {
            AimsSwingErrorHandler.ErrorMessage(ex, mainForm);
        }
    }

    /** Applies the model's brightness and zoom to the photo. */
    private void showModel() {
        AptasImagePanel panel = mainForm.getImagePanel();
        try {
            panel.setBrightener(Float.parseFloat(model.getBrightener()));
        } catch (RuntimeException e) {
            panel.setBrightener(1f);
        }
        double zoom;
        try {
            zoom = Double.parseDouble(model.getZoomFactor());
        } catch (RuntimeException e) {
            zoom = 1;
        }
        int point = "none".equals(model.getZoomPoint()) || model.getZoomPoint() == null ? -1 : Integer.parseInt(model.getZoomPoint());
        panel.setZoom(zoom, point);
    }

    // ------------------------------------------------------------ photos

    /**
     * Shows the photo with this name (its path under a base folder), from the first base folder
     * that holds it.
     */
    protected void openPhoto(String newFileName) {
        AptasImagePanel panel = mainForm.getImagePanel();
        if (newFileName == null) {
            panel.setImage(null, "");
            shownFile = null;
            return;
        }
        File file = null;
        for (String dir : getBaseDirs()) {
            File f = new File(dir + newFileName);
            if (!f.exists()) {
                f = new File(dir, newFileName);
            }
            if (f.exists()) {
                file = f;
                break;
            }
        }
        if (file == null) {
            panel.setImage(null, "Photo not found: " + newFileName);
            shownFile = null;
            return;
        }
        if (file.getPath().equals(shownFile)) {
            return;
        }
        try {
            BufferedImage image = ImageIO.read(file);
            panel.setImage(image, image == null ? "Not an image: " + file : null);
            shownFile = file.getPath();
        } catch (Exception e) {
            LoggerFactory.LogSevereException(e);
            panel.setImage(null, "Unable to read " + file);
            shownFile = null;
        }
    }

    /**
     * Opens the photo of the current point when the table moves to another row.
     */
    public static class PhotoPropertyChangeListener implements PropertyChangeListener {
        private final AbstractPhotoTransectApp app;

        public PhotoPropertyChangeListener(AbstractPhotoTransectApp app) {
            this.app = app;
        }

        public void propertyChange(PropertyChangeEvent evt) {
            if (app.guiEventsEnabled) {
                app.openPhoto();
                app.currentPointChanged(evt.getNewValue());
            }
        }
    }

    /** Called with the new current row when the table moves. */
    protected void currentPointChanged(Object row) {
    }

    protected void afterOpenDB() {
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        // the video-tape controls show when the screen drives a deck with them
        mainForm.getPanTapes().setVisible(mainForm.getBtnGotoFrame().getActionListeners().length > 0);
        if (!isShowing()) {
            pack();
            setExtendedState(JFrame.MAXIMIZED_BOTH);
            setVisible(true);
        }
        if (guiEventsEnabled) {
            openPhoto();
            int row = getMainTable().getSelectedRow();
            currentPointChanged(row < 0 ? null : ((AbstractTableAdapter) getMainTable().getModel()).getRow(row));
        }
        resetFocus();
    }

    // ------------------------------------------------------------ actions

    /**
     * Selects the transect's photos in the background, then tells how many there were.
     */
    private class SelectPhotosAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (!beforeSelectPhotos()) {
                return;
            }
            mainForm.setEnabled(false);
            new Thread(new Runnable() {
                public void run() {
                    final List<Integer> counts = selectPhotosInBackground();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            mainForm.setEnabled(true);
                            if (counts != null) {
                                JOptionPane.showMessageDialog(AbstractPhotoTransectApp.this, counts.get(0)
                                        + " photos available, " + counts.get(1) + " selected for analysis.");
                            }
                            shownFile = null;
                            openPhoto();
                        }
                    });
                }
            }, "selectPhotos").start();
        }
    }

    /**
     * Chooses the transect's photo folder under the base folder.
     */
    private class BrowseAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            File base = new File(getBaseDir());
            JFileChooser chooser = new JFileChooser(base);
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            if (chooser.showOpenDialog(AbstractPhotoTransectApp.this) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            String chosen = chooser.getSelectedFile().getPath();
            String basePath = base.getPath();
            if (chosen.startsWith(basePath)) {
                chosen = chosen.substring(basePath.length()).replaceAll("^[\\\\/]+", "");
            }
            setDirectory(chosen);
        }
    }
}
