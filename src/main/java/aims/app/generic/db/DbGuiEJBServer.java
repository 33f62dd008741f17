/*
 * Keeps one shared JNDI context to the application server and looks up the remote database
 * operations through it. The context is built on the first lookup from the URL set at that moment,
 * and every later lookup reuses it.
 */
package aims.app.generic.db;

import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmon.ejb.interfaces.EJBDatabaseOperationsI;

import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Holds the JNDI context of the application server that serves the database operations
 * remotely. Only used when GlobalParamaters.isEJB() is on.
 */
public class DbGuiEJBServer {
    private static final DbGuiEJBServer instance = new DbGuiEJBServer();

    private InitialContext context;
    private String url;

    public static DbGuiEJBServer getInstance() {
        return instance;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Once the context exists, setUrl no longer changes where lookups go, so the URL has to be set
     * before the first call. A naming failure is logged and then thrown again as an unchecked
     * exception.
     */
    public EJBDatabaseOperationsI getDatabaseOperations() {
        try {
            if (context == null) {
                Properties p = new Properties();
                p.put(InitialContext.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory");
                p.put(InitialContext.URL_PKG_PREFIXES, "org.jboss.naming:org.jnp.interfaces");
                p.put(InitialContext.PROVIDER_URL, url);
                context = new InitialContext(p);
            }
            return (EJBDatabaseOperationsI) context.lookup("DatabaseOperations/remote");
        } catch (NamingException e) {
            LoggerFactory.LogSevereException(e);
            throw new RuntimeException(e);
        }
    }
}
