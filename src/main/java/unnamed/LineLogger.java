/*
 * Callback contract receiving one log line as a numeric level, a tag and the message text.
 */
package unnamed;

public interface LineLogger {
    void log(int level, String tag, String message);
}
