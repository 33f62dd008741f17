package aims.app.generic.db;

import java.io.Serializable;
import java.util.List;

/**
 * What the application does to its database. The plain forms join the transaction opened by
 * startTransaction and take effect on commit; the Immediate forms run in a transaction of their
 * own. An object passed in may be an entity or a presentation model over one.
 * Named parameters (:name) take their values from the matching getters of the parameter bean;
 * a List of parameters fills ?1, ?2 ... in order.
 */
public interface DatabaseOperations {
    void startTransaction();

    void commit();

    void rollback();

    /** True while a transaction opened by startTransaction is still open. */
    boolean isTransactionActive();

    void insert(Object o);

    void update(Object o);

    void delete(Object o);

    void insertImmediate(Object o);

    void updateImmediate(Object o);

    void deleteImmediate(Object o);

    Object loadByPrimaryKey(Class<?> entityClass, Serializable key);

    /** Runs a JPQL update or delete; returns the number of rows. */
    int execSQL(String jpql, Object paramBean);

    /** Runs a native SQL statement; returns the number of rows. */
    int execNativeSQL(String sql, Object paramBean);

    /** Runs a native SQL statement (positional parameters) in a transaction of its own. */
    int execNativeSQLImmediate(String sql, List<?> params);

    /** The single value of a native SQL query whose named parameters come from the bean. */
    Object loadByNamedQueryImmediate(String sql, Object paramBean);

    /** The entities of a JPQL query whose named parameters come from the bean. */
    List<?> loadList(String jpql, Object paramBean);

    /**
     * The rows of a native SQL query: entities of the class, or Object[] rows when it is null.
     * Its parameters come from a List (?1, ?2 ...) or a bean (:name).
     */
    List<?> loadNativeList(String sql, Object params, Class<?> resultClass);

    /** The entity as the database holds it now, dropping unsaved changes. */
    Object reload(Object entity);

    /** Forgets every loaded object, so the next read goes to the database. */
    void clear();

    /** Runs the named method of the object where the data is, and returns its result. */
    Object runRemote(Object o, String methodName);
}
