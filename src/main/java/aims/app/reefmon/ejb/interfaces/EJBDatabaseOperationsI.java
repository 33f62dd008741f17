package aims.app.reefmon.ejb.interfaces;

import java.io.Serializable;

/**
 * Remote interface of the database operations an application server offers.
 */
public interface EJBDatabaseOperationsI {
    Object loadByPrimaryKey(Class<?> entityClass, Serializable key);
}
