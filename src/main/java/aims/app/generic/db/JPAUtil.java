package aims.app.generic.db;

import aims.app.generic.logger.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.hibernate.boot.archive.scan.internal.ScanResultImpl;
import org.hibernate.boot.archive.scan.internal.StandardScanner;
import org.hibernate.boot.archive.scan.spi.ClassDescriptor;
import org.hibernate.boot.archive.scan.spi.ScanEnvironment;
import org.hibernate.boot.archive.scan.spi.ScanOptions;
import org.hibernate.boot.archive.scan.spi.ScanParameters;
import org.hibernate.boot.archive.scan.spi.ScanResult;
import org.hibernate.dialect.HSQLDialect;
import org.hibernate.engine.jdbc.env.spi.IdentifierCaseStrategy;
import org.hibernate.engine.jdbc.env.spi.IdentifierHelper;
import org.hibernate.engine.jdbc.env.spi.IdentifierHelperBuilder;

/**
 * Opens one EntityManagerFactory per persistence unit and database URL. The tables come from
 * the entities; what they cannot make (functions, views) comes from the script database.sql,
 * run each time a reef-monitoring database is first opened in a run. The CPCE program's database
 * (location MICROSOFT ACCESS) has a unit of its own holding only its Sample table, which the
 * reef-monitoring unit leaves out (WithoutCpceScanner).
 */
public class JPAUtil {
    public static final String PERSISTENCE_UNIT = "REEF-ORACLE";
    public static final String CPCE_PERSISTENCE_UNIT = "CPCE";
    public static final String SCRIPT = "database.sql";
    private static final String CPCE_ENTITY = "aims.app.reefmonitoring.ejb3.cpce.CpceSampleEntity";

    private static final Map<String, JPAUtil> instances = new HashMap<String, JPAUtil>();

    private final EntityManagerFactory entityManagerFactory;
    private final String url;

    private JPAUtil(String unit, String url) {
        this.url = url;
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("javax.persistence.jdbc.url", url);
        if (url.startsWith("jdbc:ucanaccess:")) {
            props.put("javax.persistence.jdbc.driver", "net.ucanaccess.jdbc.UcanaccessDriver");
            props.put("hibernate.dialect", AccessDialect.class);
        }
        entityManagerFactory = Persistence.createEntityManagerFactory(unit, props);
        if (unit.equals(PERSISTENCE_UNIT) && url.startsWith("jdbc:h2:")) {
            runScript(url);
        }
    }

    public static synchronized JPAUtil getInstance(DatabaseConnectionParams params) {
        String url = params.getUrl();
        String unit = DatabaseLocationList.MICROSOFT_ACCESS.equals(params.getDatabaseLocation())
                ? CPCE_PERSISTENCE_UNIT : PERSISTENCE_UNIT;
        JPAUtil instance = instances.get(unit + " " + url);
        if (instance == null) {
            LoggerFactory.LogInfo("Opening database " + url);
            instance = new JPAUtil(unit, url);
            instances.put(unit + " " + url, instance);
        }
        return instance;
    }

    /**
     * HSQLDB's dialect for the Access driver. The driver says it keeps names in upper case but
     * gives them as they were written ("Sample"); names are taken as written, so that the schema
     * update finds the tables it made.
     */
    public static class AccessDialect extends HSQLDialect {
        public IdentifierHelper buildIdentifierHelper(IdentifierHelperBuilder builder, DatabaseMetaData metaData)
                throws SQLException {
            builder.applyReservedWords(metaData);
            builder.setUnquotedCaseStrategy(IdentifierCaseStrategy.MIXED);
            builder.setNameQualifierSupport(getNameQualifierSupport());
            return builder.build();
        }
    }

    /**
     * Finds the entities of the reef-monitoring unit: all but the CPCE sample, whose table has the
     * name of the reef-monitoring Sample's (persistence.xml names it).
     */
    public static class WithoutCpceScanner extends StandardScanner {
        public ScanResult scan(ScanEnvironment environment, ScanOptions options, ScanParameters parameters) {
            ScanResult all = super.scan(environment, options, parameters);
            Set<ClassDescriptor> classes = new HashSet<ClassDescriptor>();
            for (ClassDescriptor c : all.getLocatedClasses()) {
                if (!c.getName().equals(CPCE_ENTITY)) {
                    classes.add(c);
                }
            }
            return new ScanResultImpl(all.getLocatedPackages(), classes, all.getLocatedMappingFiles());
        }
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
