package aims.app.generic.models;

/**
 * A presentation model over one business object (an entity or a query row). The forms bind to
 * its properties; the lists load, save and delete its business model.
 */
public abstract class TieredPresentationModel extends AimsModel {

    public abstract Object getBusinessModel();

    public abstract void setBusinessModel(Object businessModel);
}
