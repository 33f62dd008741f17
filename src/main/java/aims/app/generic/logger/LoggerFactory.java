package aims.app.generic.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One shared java.util.logging logger for the application. Its handlers and levels come from the
 * logging properties file that the start class reads.
 */
public class LoggerFactory {
    private static LoggerFactory instance;
    private final Logger logger = Logger.getLogger("aims.app");

    public static synchronized LoggerFactory getInstance() {
        if (instance == null) {
            instance = new LoggerFactory();
        }
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Logs at INFO with the calling class and method as the source.
     */
    public static void LogInfo(String message) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        getInstance().getLogger().logp(Level.INFO, caller.getClassName(), caller.getMethodName(), message);
    }

    public static void LogSevereException(Throwable e) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        getInstance().getLogger().logp(Level.SEVERE, caller.getClassName(), caller.getMethodName(), String.valueOf(e.getMessage()), e);
    }
}
