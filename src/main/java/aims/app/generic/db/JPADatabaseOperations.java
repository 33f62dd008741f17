/*
 * Runs the application's database work through one JPA EntityManager per database: instances are
 * kept in a static map keyed by JPAUtil, and each one lazily opens the EntityManager that all of
 * its synchronized methods share. Write methods accept either an entity or a
 * TieredPresentationModel, which entity() unwraps to its business model. The Immediate forms go
 * through immediate(), which opens and commits a transaction only when none is open, and rolls
 * back and clears the context when its own transaction fails. Query methods bind :name parameters
 * from bean getters or ?n parameters from a List. Loaded rows then have their numbers made
 * BigDecimal and their one-to-many lists read.
 */
package aims.app.generic.db;

import aims.app.generic.models.EntityWithOneToManys;
import aims.app.generic.models.TieredPresentationModel;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.hibernate.Session;

/**
 * The database operations of one database, through JPA. One EntityManager serves the whole run,
 * so an object read by a list stays the object that is saved.
 */
public class JPADatabaseOperations implements DatabaseOperations {
    private static final Map<JPAUtil, JPADatabaseOperations> instances = new HashMap<JPAUtil, JPADatabaseOperations>();
    /**
     * Matches a colon followed by word characters when the colon is not preceded by a colon or a
     * word character, so "x::int" and "12:30" yield no parameter, while ":id" yields "id".
     */
    private static final Pattern NAMED_PARAMETER = Pattern.compile("(?<![:\\w]):(\\w+)");

    private final JPAUtil jpa;
    private EntityManager em;

    private JPADatabaseOperations(JPAUtil jpa) {
        this.jpa = jpa;
    }

    /**
     * Two params objects that JPAUtil.getInstance resolves to the same unit and URL share one
     * instance, and therefore one EntityManager.
     */
    public static synchronized JPADatabaseOperations getInstance(DatabaseConnectionParams params) {
        JPAUtil jpa = JPAUtil.getInstance(params);
        JPADatabaseOperations ops = instances.get(jpa);
        if (ops == null) {
            ops = new JPADatabaseOperations(jpa);
            instances.put(jpa, ops);
        }
        return ops;
    }

    /**
     * The innermost cause of a persistence exception, whose message names what the database
     * refused.
     */
    public static Throwable getShortException(PersistenceException e) {
        Throwable t = e;
        // Checking against itself stops the walk at a throwable that names itself as its cause,
        // which would otherwise loop forever.
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t;
    }

    public synchronized EntityManager getEntityManager() {
        // A closed manager is replaced by a new one; objects loaded through the old one are then
        // detached and must be merged to be saved.
        if (em == null || !em.isOpen()) {
            em = jpa.getEntityManagerFactory().createEntityManager();
        }
        return em;
    }

    private static Object entity(Object o) {
        return o instanceof TieredPresentationModel ? ((TieredPresentationModel) o).getBusinessModel() : o;
    }

    public synchronized void startTransaction() {
        EntityTransaction tx = getEntityManager().getTransaction();
        // When a transaction is already active the call does nothing, so nested callers join the
        // open transaction.
        if (!tx.isActive()) {
            tx.begin();
        }
    }

    public synchronized void commit() {
        EntityTransaction tx = getEntityManager().getTransaction();
        try {
            // If no transaction is active, JPA throws IllegalStateException, and that also goes
            // through failed().
            tx.commit();
        } catch (RuntimeException e) {
            failed();
            throw e;
        }
    }

    public synchronized void rollback() {
        EntityTransaction tx = getEntityManager().getTransaction();
        if (tx.isActive()) {
            tx.rollback();
        }
    }

    public synchronized boolean isTransactionActive() {
        return getEntityManager().getTransaction().isActive();
    }

    /**
     * After a failed write the persistence context can no longer be trusted: it is rolled back
     * and emptied, and the objects the lists hold are written again by merge.
     */
    private void failed() {
        // Clearing detaches every loaded object, so a later update() merges it back in as a copy.
        rollback();
        getEntityManager().clear();
    }

    public synchronized void insert(Object o) {
        getEntityManager().persist(entity(o));
    }

    public synchronized void update(Object o) {
        getEntityManager().merge(entity(o));
    }

    public synchronized void delete(Object o) {
        Object e = entity(o);
        EntityManager m = getEntityManager();
        // remove only accepts a managed entity, so a detached one is first merged and its managed
        // copy is removed.
        m.remove(m.contains(e) ? e : m.merge(e));
    }

    /**
     * Runs the work in a transaction of its own, or in the open one if there is one.
     */
    private Object immediate(Work work) {
        EntityTransaction tx = getEntityManager().getTransaction();
        // Inside a startTransaction block own is false: the work joins that transaction, takes
        // effect on the caller's commit, and a failure is left for the caller to roll back.
        boolean own = !tx.isActive();
        if (own) {
            tx.begin();
        }
        try {
            Object result = work.run(getEntityManager());
            if (own) {
                tx.commit();
            }
            return result;
        } catch (RuntimeException e) {
            if (own) {
                failed();
            }
            throw e;
        }
    }

    private interface Work {
        Object run(EntityManager m);
    }

    /**
     * An object inserted before and given a new key since is inserted again as a new row.
     */
    public synchronized void insertImmediate(final Object o) {
        immediate(new Work() {
            public Object run(EntityManager m) {
                Object e = entity(o);
                // This compares the key the entity holds now with the key the session recorded for
                // it. When they differ, the entity is detached so that persist writes it as a new
                // row.
                if (m.contains(e) && !jpa.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(e)
                        .equals(m.unwrap(Session.class).getIdentifier(e))) {
                    m.detach(e);
                }
                m.persist(e);
                return null;
            }
        });
    }

    /**
     * A presentation model then holds the stored object, so that the children it made and the keys
     * the database gave them are what its later saves write.
     */
    public synchronized void updateImmediate(final Object o) {
        Object stored = immediate(new Work() {
            public Object run(EntityManager m) {
                return m.merge(entity(o));
            }
        });
        // merge returns a managed copy rather than the object it was given, so the model is
        // pointed at that copy.
        if (o instanceof TieredPresentationModel) {
            ((TieredPresentationModel) o).setBusinessModel(stored);
        }
    }

    public synchronized void deleteImmediate(final Object o) {
        immediate(new Work() {
            public Object run(EntityManager m) {
                // The lock on this object is reentrant, so delete runs in the transaction that
                // immediate opened.
                delete(o);
                return null;
            }
        });
    }

    public synchronized Object loadByPrimaryKey(Class<?> entityClass, Serializable key) {
        return getEntityManager().find(entityClass, key);
    }

    public synchronized int execSQL(String jpql, Object paramBean) {
        return bindNamed(getEntityManager().createQuery(jpql), jpql, paramBean).executeUpdate();
    }

    public synchronized int execNativeSQL(String sql, Object paramBean) {
        return bindNamed(getEntityManager().createNativeQuery(sql), sql, paramBean).executeUpdate();
    }

    public synchronized int execNativeSQLImmediate(final String sql, final List<?> params) {
        // executeUpdate's int comes back boxed as an Integer through the Object-typed Work.
        return (Integer) immediate(new Work() {
            public Object run(EntityManager m) {
                return bindPositional(m.createNativeQuery(sql), params).executeUpdate();
            }
        });
    }

    public synchronized Object loadByNamedQueryImmediate(String sql, Object paramBean) {
        // JPA's getSingleResult throws when the query returns no row or more than one row.
        return bindNamed(getEntityManager().createNativeQuery(sql), sql, paramBean).getSingleResult();
    }

    public synchronized List<?> loadList(String jpql, Object paramBean) {
        List<?> l = bindNamed(getEntityManager().createQuery(jpql), jpql, paramBean).getResultList();
        readLists(l);
        return l;
    }

    public synchronized List<?> loadNativeList(String sql, Object params, Class<?> resultClass) {
        EntityManager m = getEntityManager();
        Query q = resultClass == null ? m.createNativeQuery(sql) : m.createNativeQuery(sql, resultClass);
        // A null argument binds nothing, a List binds ?1, ?2 and so on, and any other object is
        // read as a bean for :name.
        if (params == null || params instanceof List) {
            bindPositional(q, (List<?>) params);
        } else {
            bindNamed(q, sql, params);
        }
        List<?> l = q.getResultList();
        if (resultClass == null) {
            // Only rows without a result class are converted; entity results keep their own field
            // types.
            l = oracleNumbers(l);
        }
        readLists(l);
        return l;
    }

    /**
     * Oracle gives each number of a native query's rows as a BigDecimal (NUMBER), and the code
     * that reads the rows casts them so; the stand-in database's integers and doubles are given
     * as BigDecimals alike.
     */
    private static List<Object> oracleNumbers(List<?> rows) {
        List<Object> result = new ArrayList<Object>(rows.size());
        for (Object row : rows) {
            if (row instanceof Object[]) {
                // Cells are replaced in place, so the caller receives the same arrays that the
                // query returned.
                Object[] cells = (Object[]) row;
                for (int i = 0; i < cells.length; i++) {
                    cells[i] = oracleNumber(cells[i]);
                }
                result.add(cells);
            } else {
                result.add(oracleNumber(row));
            }
        }
        return result;
    }

    private static Object oracleNumber(Object o) {
        if (o instanceof BigInteger) {
            return new BigDecimal((BigInteger) o);
        }
        if (o instanceof Long || o instanceof Integer || o instanceof Short || o instanceof Byte) {
            // Whole numbers convert exactly: Integer 7 becomes BigDecimal 7.
            return BigDecimal.valueOf(((Number) o).longValue());
        }
        if (o instanceof Double || o instanceof Float) {
            // valueOf goes through the decimal string of the double, so 2.5 gives 2.5 and 0.1
            // gives 0.1, not its binary expansion.
            return BigDecimal.valueOf(((Number) o).doubleValue());
        }
        return o;
    }

    private static void readLists(List<?> l) {
        for (Object o : l) {
            if (o instanceof EntityWithOneToManys) {
                ((EntityWithOneToManys) o).readAllOneToManyLists();
            }
        }
    }

    public synchronized Object reload(Object o) {
        Object e = entity(o);
        EntityManager m = getEntityManager();
        // A managed entity is refreshed in place and returned as the same object. Otherwise the
        // entity is looked up by its key, which returns a managed copy, or null when no row
        // matches.
        if (m.contains(e)) {
            m.refresh(e);
            return e;
        }
        Object id = jpa.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(e);
        return m.find(e.getClass(), id);
    }

    public synchronized void clear() {
        getEntityManager().clear();
    }

    public Object runRemote(Object o, String methodName) {
        try {
            // Only a public method with no arguments is found, and it runs in this process. An
            // exception it throws arrives wrapped, first by reflection and then in a
            // RuntimeException.
            return o.getClass().getMethod(methodName).invoke(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Query bindPositional(Query q, List<?> params) {
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                // JPA positional parameters start at 1, so list index 0 binds ?1.
                q.setParameter(i + 1, params.get(i));
            }
        }
        return q;
    }

    /**
     * Binds each :name of the query to the value of the bean's getter of that name.
     */
    static Query bindNamed(Query q, String sql, Object bean) {
        Set<String> names = new LinkedHashSet<String>();
        // Quoted literals are blanked first, so in "name = ':x' and id = :id" only id is bound.
        // The set binds a name used twice only once, in order of first use.
        Matcher m = NAMED_PARAMETER.matcher(sql.replaceAll("'[^']*'", "''"));
        while (m.find()) {
            names.add(m.group(1));
        }
        for (String name : names) {
            q.setParameter(name, property(bean, name));
        }
        return q;
    }

    private static Object property(Object bean, String name) {
        // For :siteName the getters tried are getSiteName and then isSiteName. Only a missing
        // method moves on to the next prefix; any other reflective failure stops the binding.
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String prefix : new String[] {"get", "is"}) {
            try {
                Method getter = bean.getClass().getMethod(prefix + cap);
                return getter.invoke(bean);
            } catch (NoSuchMethodException e) {
                // try the next prefix
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        // Reached when the bean has neither getter, so the query is not run with an unbound
        // parameter.
        throw new IllegalArgumentException(bean.getClass().getName() + " has no value for :" + name);
    }
}
