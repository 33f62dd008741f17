/*
 * Provides one shared entry point to the remote Reefmon EJB operations. A JNDI InitialContext is
 * built lazily from the configured provider URL on the first lookup and then reused. Each call to
 * getReefmonRemoteOperations looks up the remote bean again through that context.
 */
package aims.app.reefmonitoring.remote;

import aims.app.generic.logger.LoggerFactory;
import aims.app.reefmon.ejb.interfaces.ReefmonRemoteOperationsI;

import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ReefmonEJBServer
{
  private static ReefmonEJBServer ourInstance = new ReefmonEJBServer();

  public static ReefmonEJBServer getInstance() {
    return ourInstance;
  }

  InitialContext context = null;

  /**
   * Read only when the context is first built, so setUrl takes effect only before the first
   * getReefmonRemoteOperations call.
   */
  private String url = "jnp://reefdata.example:1099";
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  private ReefmonEJBServer()
  {
  }

  private void init()
  {
    if (context == null)
    {
      LoggerFactory.getInstance().getLogger().info("REEFMON EJB");

      // need to set these properties
      Properties p = new Properties();
      p.put(InitialContext.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory");
      p.put(InitialContext.URL_PKG_PREFIXES, "=org.jboss.naming:org.jnp.interfaces");
      p.put(InitialContext.PROVIDER_URL, url);


      try
      {
        // On a naming failure the trace is printed and the error rethrown unchecked; context stays
        // null, so the next call tries again.
        context = new InitialContext(p);

      } catch (NamingException e)
      {
        e.printStackTrace();
        throw new RuntimeException(e);
      }
    }
  }

  public ReefmonRemoteOperationsI getReefmonRemoteOperations()
  {
    init();
    try
    {
      // The cast throws ClassCastException if the bound object does not implement the interface.
      return (ReefmonRemoteOperationsI) context.lookup("ReefmonRemoteOperations/remote");
    } catch (NamingException e)
    {
      LoggerFactory.LogSevereException(e);
      throw new RuntimeException(e);
    }
  }

}
