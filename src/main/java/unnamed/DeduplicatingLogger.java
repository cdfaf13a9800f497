/*
 * Message logger that records warnings and info messages in a static set shared by all instances,
 * so a repeated message returns early. The error, debug and verbose paths only read the debug
 * flag.
 */
package unnamed;

import com.airbnb.lottie.L;

import java.util.HashSet;
import java.util.Set;

public class DeduplicatingLogger implements MessageLogger {
  public static final Set<String> loggedMessages = new HashSet<>();

  @Override
  public void logError(String message, Throwable t) {
    boolean debug = L.DBG;
  }

  @Override
  public void logWarning(String message, Throwable t) {
    if (loggedMessages.contains(message)) {
      return;
    }
    loggedMessages.add(message);
  }

  @Override
  public void logInfo(String message) {
    logWarning(message, null);
  }

  @Override
  public void logDebug(String message) {
    logVerbose(message, null);
  }

  public void logVerbose(String message, Throwable t) {
    boolean debug = L.DBG;
  }
}
