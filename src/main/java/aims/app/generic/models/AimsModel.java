package aims.app.generic.models;

import com.eaio.uuid.UUID;
import com.jgoodies.binding.beans.Model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * Base of the application's models: a bean with property change support that remembers whether
 * it is new, changed or as stored, so that a list knows what to save.
 */
public abstract class AimsModel extends Model implements Comparable {
    /** As stored in the database. */
    public static final int STATUS_UNCHANGED = 0;
    /** Changed since it was read or saved. */
    public static final int STATUS_MODIFIED = 1;
    /** Not yet in the database. */
    public static final int STATUS_NEW = 2;

    private transient int status = STATUS_UNCHANGED;
    private transient boolean alwaysDirty = false;
    private transient boolean uuidPrimaryKey = false;

    public AimsModel() {
        // Any property change marks an unchanged model as modified.
        addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (status == STATUS_UNCHANGED) {
                    status = STATUS_MODIFIED;
                }
            }
        });
    }

    public abstract Serializable getPrimaryKey();

    /**
     * Models with a key of their own override this; it is how a generated UUID key is stored.
     */
    public void setPrimaryKey(Serializable primaryKey) {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** True when a save has something to write. */
    public boolean needsSave() {
        return alwaysDirty || status != STATUS_UNCHANGED;
    }

    public boolean isAlwaysDirty() {
        return alwaysDirty;
    }

    public void setAlwaysDirty(boolean alwaysDirty) {
        this.alwaysDirty = alwaysDirty;
    }

    public boolean isUUIDPrimaryKey() {
        return uuidPrimaryKey;
    }

    public void setUUIDPrimaryKey(boolean uuidPrimaryKey) {
        this.uuidPrimaryKey = uuidPrimaryKey;
    }

    /**
     * Gives the model a new time-based UUID as its key when it has none yet.
     */
    public void generateUUIDPrimaryKey() {
        if (getPrimaryKey() == null) {
            setPrimaryKey(new UUID().toString());
        }
    }

    /**
     * The natural order of a list's rows (DatabaseGuiList.sort). Models without an order of their
     * own compare equal, so a sort keeps them as read.
     */
    public int compareTo(Object o) {
        return 0;
    }

    /**
     * The time stamp of the model's time-based UUID key, in 100 ns units since 15 Oct 1582.
     */
    public Long getTimeFromUUID() {
        return java.util.UUID.fromString(getPrimaryKey().toString()).timestamp();
    }
}
