package unnamed;

/**
 * Takes log events by level and tag, and says which levels and tags it takes.
 */
public interface EventSink {
    void forwardEvent(int level, String tag, String message);

    boolean isEventSupported(int level, String tag);
}
