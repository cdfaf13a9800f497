/*
 * Logging contract with info, debug, error and warning methods; error and warning take a
 * Throwable.
 */
package unnamed;

public interface MessageLogger {
     void logInfo(String message);

     void logError(String message, Throwable throwable);

     void logDebug(String message);

     void logWarning(String message, Throwable throwable);
}
