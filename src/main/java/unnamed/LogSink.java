/*
 * Log output that can filter by priority and tag via isLoggable.
 */
package unnamed;

public interface LogSink {
  boolean isLoggable(int priority, String tag);

  void write(int priority, String tag, String message);
}
