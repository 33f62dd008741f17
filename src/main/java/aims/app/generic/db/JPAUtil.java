package aims.app.generic.db;

import aims.app.generic.logger.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Opens one EntityManagerFactory of the persistence unit per database URL. The tables come from
 * the entities; what they cannot make (functions, views) comes from the script database.sql,
 * run each time a database is first opened in a run.
 */
public class JPAUtil {
    public static final String PERSISTENCE_UNIT = "REEF-ORACLE";
    public static final String SCRIPT = "database.sql";

    private static final Map<String, JPAUtil> instances = new HashMap<String, JPAUtil>();

    private final EntityManagerFactory entityManagerFactory;
    private final String url;

    private JPAUtil(String url) {
        this.url = url;
        Map<String, String> props = new HashMap<String, String>();
        props.put("javax.persistence.jdbc.url", url);
        if (url.startsWith("jdbc:ucanaccess:")) {
            props.put("javax.persistence.jdbc.driver", "net.ucanaccess.jdbc.UcanaccessDriver");
            props.put("hibernate.dialect", "org.hibernate.dialect.HSQLDialect");
        }
        entityManagerFactory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT, props);
        if (url.startsWith("jdbc:h2:")) {
            runScript(url);
        }
    }

    public static synchronized JPAUtil getInstance(DatabaseConnectionParams params) {
        String url = params.getUrl();
        JPAUtil instance = instances.get(url);
        if (instance == null) {
            LoggerFactory.LogInfo("Opening database " + url);
            instance = new JPAUtil(url);
            instances.put(url, instance);
        }
        return instance;
    }

    public EntityManagerFactory getEntityManagerFactory() {
        return entityManagerFactory;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Runs the statements of the script, each ended by a line holding only "/".
     */
    private static void runScript(String url) {
        InputStream in = JPAUtil.class.getClassLoader().getResourceAsStream(SCRIPT);
        if (in == null) {
            return;
        }
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
             Connection c = DriverManager.getConnection(url);
             Statement s = c.createStatement()) {
            StringBuilder sql = new StringBuilder();
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                if (line.trim().equals("/")) {
                    s.execute(sql.toString());
                    sql.setLength(0);
                } else if (!line.trim().startsWith("--")) {
                    sql.append(line).append('\n');
                }
            }
        } catch (IOException | SQLException e) {
            throw new IllegalStateException("Unable to run " + SCRIPT + " on " + url, e);
        }
    }
}
