package aims.app.generic.dbgui;

import aims.app.generic.GlobalParamaters;
import aims.app.generic.db.DatabaseConnectionParams;
import aims.app.generic.db.DatabaseOperations;
import aims.app.generic.db.JPADatabaseOperations;
import aims.app.generic.gui.SwingList;
import aims.app.generic.models.AimsModel;
import aims.app.generic.models.ModelUtils;
import aims.app.generic.models.TieredPresentationModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jgoodies.binding.list.SelectionInList;

/**
 * A list of models read from the database, with a current row, shown through its GUI list.
 * Rows read by a query are wrapped in the list's presentation model class. Leaving an edited row
 * saves it while auto-save is on. The database code MEMORY_DATABASE keeps the rows in memory
 * only; any other code reads and writes the database of the connection params.
 */
public class DatabaseGuiList {
    /** Rows live in memory only; nothing is read from or written to a database. */
    public static final int MEMORY_DATABASE = 11;
    /** The rows are shown in Swing components bound to the GUI list. */
    public static final int SWING_GUI = 20;

    protected int database;
    protected int guiType;
    protected Class pmClass;

    private final DatabaseList databaseList = new DatabaseList();
    private final SwingList guiList;
    private DatabaseConnectionParams connectionParams;
    private boolean autoSave = true;
    private boolean autoSavePermanentlyOff = false;
    /** Set while the list moves its own cursor, so that no save is triggered. */
    private boolean internalMove = false;

    public DatabaseGuiList(int database, int guiType, Class pmClass) {
        this.database = database;
        this.guiType = guiType;
        this.pmClass = pmClass;
        guiList = new SwingList(databaseList.getList(), guiType == SWING_GUI);
        guiList.getSelectionInList().addPropertyChangeListener(SelectionInList.PROPERTYNAME_SELECTION_INDEX,
                new AutoSaveListener());
    }

    public DatabaseGuiList(int database, int guiType) {
        this(database, guiType, null);
    }

    public DatabaseGuiList(int guiType) {
        this(GlobalParamaters.getDATABASE(), guiType, null);
    }

    public DatabaseList getDatabaseList() {
        return databaseList;
    }

    public SwingList getGuiList() {
        return guiList;
    }

    /**
     * The operations on the database the list was opened on (the global one until then).
     */
    protected DatabaseOperations getDatabaseOperations() {
        return JPADatabaseOperations.getInstance(
                connectionParams != null ? connectionParams : GlobalParamaters.getDATABASE_CONNECTION_PARAMS());
    }

    private boolean inMemory() {
        return database == MEMORY_DATABASE;
    }

    // ------------------------------------------------------------------ opening

    /**
     * Reads the rows of a JPQL query; each :name takes the value of the parameter bean's getter
     * of that name. The first row becomes current.
     */
    public void openDB(String jpql, Object paramBean, DatabaseConnectionParams params) {
        this.connectionParams = params;
        setRows(getDatabaseOperations().loadList(jpql, paramBean));
    }

    /**
     * Reads the rows of a native SQL query. Its parameters ?1, ?2 ... take the values of a List
     * in order; its parameters :name those of the getters of any other parameter bean. The rows
     * are entities of the result class, or Object[] rows when it is null.
     */
    public void openDBNativeQuery(String sql, Object params, DatabaseConnectionParams connectionParams, Class resultClass) {
        this.connectionParams = connectionParams;
        setRows(getDatabaseOperations().loadNativeList(sql, params, resultClass));
    }

    /**
     * Replaces the rows with the given models (memory lists).
     */
    public void init(List rows) {
        setRows(rows);
    }

    private void setRows(List rows) {
        final List models = new ArrayList(rows.size());
        for (Object o : rows) {
            models.add(toModel(o));
        }
        guiList.run(new Runnable() {
            public void run() {
                internalMove = true;
                try {
                    guiList.getSelectionInList().clearSelection();
                    databaseList.getList().clear();
                    databaseList.getList().addAll(models);
                    if (!models.isEmpty()) {
                        guiList.getSelectionInList().setSelectionIndex(0);
                    }
                } finally {
                    internalMove = false;
                }
            }
        });
    }

    /**
     * A row read from the database, wrapped in the list's presentation model class when it is not
     * a model already; it is as stored.
     */
    private Object toModel(Object o) {
        if (o instanceof AimsModel || pmClass == null) {
            return o;
        }
        return ModelUtils.wrap(o, pmClass);
    }

    /**
     * Saves the current row and empties the list.
     */
    public void closeDB() {
        if (!isEmpty()) {
            saveCur();
        }
        clear();
    }

    /**
     * Empties the list, without saving.
     */
    public void clear() {
        setRows(new ArrayList());
    }

    // ------------------------------------------------------------------ navigation

    public boolean isEmpty() {
        return databaseList.getList().isEmpty();
    }

    public boolean containsData() {
        return !isEmpty();
    }

    public int getCount() {
        return databaseList.getList().size();
    }

    public int getCurrentIndex() {
        return guiList.getSelectionInList().getSelectionIndex();
    }

    public Object getCurrent() {
        return getThis(getCurrentIndex());
    }

    /** The row at the index, or null when there is none. */
    public Object getThis(int i) {
        List l = databaseList.getList();
        return i >= 0 && i < l.size() ? l.get(i) : null;
    }

    public Object getLast() {
        return getThis(getCount() - 1);
    }

    /** True when the current row is the last one (or there is none). */
    public boolean isEof() {
        return getCurrentIndex() >= getCount() - 1;
    }

    private boolean moveTo(int i, boolean internal) {
        if (i < 0 || i >= getCount()) {
            return false;
        }
        boolean old = internalMove;
        internalMove = internal;
        try {
            guiList.setCurrentIndex(i);
        } finally {
            internalMove = old;
        }
        return true;
    }

    public boolean first() {
        return moveTo(0, false);
    }

    public boolean next() {
        return moveTo(getCurrentIndex() + 1, false);
    }

    /** Moves to the next row without saving the one it leaves. */
    public boolean nextInternal() {
        return moveTo(getCurrentIndex() + 1, true);
    }

    public boolean previous() {
        return moveTo(getCurrentIndex() - 1, false);
    }

    public boolean last() {
        return moveTo(getCount() - 1, false);
    }

    // ------------------------------------------------------------------ editing

    /**
     * Makes a new row. Lists that can add override this; the rest add nothing.
     */
    public int add() {
        return -1;
    }

    /** Adds a new row at the end and makes it current; returns its index. */
    public int addObject(Object o) {
        return insertAt(getCount(), o);
    }

    /** Adds a new row after the current one and makes it current; returns its index. */
    public int addObjectAfterCur(Object o) {
        return insertAt(getCurrentIndex() + 1, o);
    }

    private int insertAt(final int index, Object o) {
        final Object model = toModel(o);
        if (model instanceof AimsModel) {
            AimsModel m = (AimsModel) model;
            m.setStatus(AimsModel.STATUS_NEW);
            if (m.isUUIDPrimaryKey()) {
                m.generateUUIDPrimaryKey();
            }
        }
        guiList.run(new Runnable() {
            public void run() {
                databaseList.getList().add(index, model);
                guiList.setCurrentIndex(index);
            }
        });
        return index;
    }

    public int saveCur() {
        return saveThis(getCurrentIndex());
    }

    /**
     * Writes the row at the index when it is new or changed (or always dirty): a new row is
     * inserted, a changed one updated. Returns the index, or -1 when there is no such row.
     */
    public int saveThis(int i) {
        Object o = getThis(i);
        if (o == null) {
            return -1;
        }
        saveObject(o);
        return i;
    }

    /**
     * Saves the row, given as its model or as the business object a row of the list wraps.
     */
    public void saveObject(Object o) {
        if (!(o instanceof AimsModel)) {
            o = rowOf(o);
        }
        if (!(o instanceof AimsModel)) {
            return;
        }
        AimsModel m = (AimsModel) o;
        if (!m.needsSave()) {
            return;
        }
        if (!inMemory()) {
            if (m.getStatus() == AimsModel.STATUS_NEW) {
                getDatabaseOperations().insertImmediate(m);
            } else {
                getDatabaseOperations().updateImmediate(m);
            }
        }
        m.setStatus(AimsModel.STATUS_UNCHANGED);
    }

    /** The row whose business object this is, or null. */
    private Object rowOf(Object businessModel) {
        for (Object row : databaseList.getList()) {
            if (row instanceof TieredPresentationModel
                    && ((TieredPresentationModel) row).getBusinessModel() == businessModel) {
                return row;
            }
        }
        return null;
    }

    /** Deletes the current row from the database and the list. */
    public void delete() {
        delete(getCurrentIndex());
    }

    /**
     * Deletes the row at the index from the database and the list. The row before it becomes
     * current (the first row when the first was deleted).
     */
    public void delete(int i) {
        Object o = getThis(i);
        if (o == null) {
            return;
        }
        deleteFromDatabase(o);
        removeFromList(i);
    }

    /** Deletes the given row from the database and the list. */
    public void deleteObject(Object o) {
        int i = databaseList.getList().indexOf(o);
        if (i >= 0) {
            delete(i);
        } else {
            deleteFromDatabase(o);
        }
    }

    private void deleteFromDatabase(Object o) {
        if (!inMemory() && !(o instanceof AimsModel && ((AimsModel) o).getStatus() == AimsModel.STATUS_NEW)) {
            getDatabaseOperations().deleteImmediate(o);
        }
    }

    /** Removes the current row from the list only; the database is left as it is. */
    public void deleteFromListOnly() {
        removeFromList(getCurrentIndex());
    }

    private void removeFromList(final int i) {
        if (i < 0 || i >= getCount()) {
            return;
        }
        guiList.run(new Runnable() {
            public void run() {
                internalMove = true;
                try {
                    guiList.getSelectionInList().clearSelection();
                    databaseList.getList().remove(i);
                    if (!isEmpty()) {
                        guiList.setCurrentIndex(Math.max(i - 1, 0));
                    }
                } finally {
                    internalMove = false;
                }
            }
        });
    }

    /**
     * Deletes every row from the database, in one transaction (the open one if there is one), and
     * empties the list.
     */
    public void deleteAll() {
        if (!inMemory()) {
            DatabaseOperations db = getDatabaseOperations();
            boolean own = !db.isTransactionActive();
            db.startTransaction();
            try {
                for (Object o : new ArrayList<Object>(databaseList.getList())) {
                    if (!(o instanceof AimsModel && ((AimsModel) o).getStatus() == AimsModel.STATUS_NEW)) {
                        db.delete(o);
                    }
                }
                if (own) {
                    db.commit();
                }
            } catch (RuntimeException e) {
                db.rollback();
                throw e;
            }
        }
        clear();
    }

    /**
     * Drops the edits of the current row: a new row is removed, a stored one read again.
     */
    public void cancel() {
        Object o = getCurrent();
        if (!(o instanceof AimsModel)) {
            return;
        }
        AimsModel m = (AimsModel) o;
        if (m.getStatus() == AimsModel.STATUS_NEW) {
            deleteFromListOnly();
        } else if (m.getStatus() == AimsModel.STATUS_MODIFIED && !inMemory() && m instanceof TieredPresentationModel) {
            Object entity = ((TieredPresentationModel) m).getBusinessModel();
            Object stored = getDatabaseOperations().reload(entity);
            ((TieredPresentationModel) m).setBusinessModel(stored);
            m.setStatus(AimsModel.STATUS_UNCHANGED);
            guiRefresh();
        }
    }

    /**
     * Sorts the rows in their natural order; the current row stays current.
     */
    public void sort() {
        final Object current = getCurrent();
        guiList.run(new Runnable() {
            public void run() {
                internalMove = true;
                try {
                    List l = databaseList.getList();
                    List sorted = new ArrayList(l);
                    Collections.sort(sorted);
                    guiList.getSelectionInList().clearSelection();
                    l.clear();
                    l.addAll(sorted);
                    if (!l.isEmpty()) {
                        guiList.setCurrentIndex(current == null ? 0 : Math.max(l.indexOf(current), 0));
                    }
                } finally {
                    internalMove = false;
                }
            }
        });
    }

    /** Shows the rows' values again in every component bound to the list. */
    public void guiRefresh() {
        guiList.refresh();
    }

    // ------------------------------------------------------------------ auto-save

    public void enableAutoSave() {
        autoSave = true;
    }

    public void disableAutoSave() {
        autoSave = false;
    }

    public void enableAutoSavePermanent() {
        autoSavePermanentlyOff = false;
    }

    /** Turns auto-save off until enableAutoSavePermanent, whatever enableAutoSave says. */
    public void disableAutoSavePermanent() {
        autoSavePermanentlyOff = true;
    }

    public boolean isAutoSave() {
        return autoSave && !autoSavePermanentlyOff;
    }

    /**
     * Saves the row the selection leaves. When that save fails the row becomes current again and
     * the GUI list handles the error.
     */
    private class AutoSaveListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            if (internalMove || !isAutoSave()) {
                return;
            }
            int old = ((Integer) evt.getOldValue()).intValue();
            if (old < 0 || old >= getCount()) {
                return;
            }
            try {
                saveThis(old);
            } catch (RuntimeException e) {
                internalMove = true;
                try {
                    guiList.setCurrentIndex(old);
                } finally {
                    internalMove = false;
                }
                guiList.handleException(e);
            }
        }
    }

    // ------------------------------------------------------------------ files

    /** Writes the rows to the file as XML (memory lists of beans). */
    public void write(String fileName) {
        try (XMLEncoder out = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(fileName)))) {
            out.writeObject(new ArrayList<Object>(databaseList.getList()));
        } catch (IOException e) {
            throw new RuntimeException("Unable to write " + fileName, e);
        }
    }

    /** Reads the rows written by write. */
    public void read(String fileName) {
        try (XMLDecoder in = new XMLDecoder(new BufferedInputStream(new FileInputStream(fileName)))) {
            init((List) in.readObject());
        } catch (IOException e) {
            throw new RuntimeException("Unable to read " + fileName, e);
        }
    }
}
