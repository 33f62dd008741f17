package aims.app.generic.models;

/**
 * An entity whose one-to-many lists must be read while its persistence context is still open.
 */
public interface EntityWithOneToManys {
    void readAllOneToManyLists();
}
