package aims.app.reefmonitoring.presentationmodels;

import aims.app.generic.models.TieredPresentationModel;
import aims.app.reefmonitoring.ejb3.RmSectorEntity;

import java.io.Serializable;

/**
 * SectorPM presentation model class that represents business model object
 * RmSectorEntity.
 *
 * @see RmSectorEntity
 */

public class SectorPM extends TieredPresentationModel implements Comparable {

    private RmSectorEntity businessModel;

    /**
     * Empty default constructor for presentation models for display. Does not
     * initialize any children or business model.
     */
    public SectorPM() {
        super();
        setAlwaysDirty(false);
    }

    /**
     * Dummy constructor that will create default values for the bindings
     */
    public SectorPM(int mode) {
        // Only 0 creates a fresh entity. Any other value leaves the business model null.
        if (mode == 0) {
            businessModel = new RmSectorEntity();
        }
    }

    /**
     * Gets the value of the primary key of the business model that this
     * presentation model represents.
     *
     * @return the primary key value of the business model or
     *         <code>null</code> if the business model doesn't have a primary
     *         key (the business will probably fail to save changes made to the
     *         presentation model)
     */
    public Serializable getPrimaryKey() {
        // The key is the entity's Asector value.
        return businessModel.getAsector();
    }

    /**
     * Gets the business model that this presentation model represents.
     *
     * @return the business model
     */
    public Object getBusinessModel() {
        return businessModel;
    }

    /**
     * Sets the business model that this presentation model represents.
     *
     * @param businessModel
     *            the business model to set
     */
    public void setBusinessModel(Object businessModel) {
        this.businessModel = (RmSectorEntity) businessModel;
    }

    public RmSectorEntity getSector() {
        return businessModel;
    }

    @Override
    public int compareTo(Object o) {
        return businessModel.compareTo(((SectorPM) o).getSector());
    }
}
