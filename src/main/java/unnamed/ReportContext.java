package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One report's values by key (SessionRegistry keeps one per session key); the number given is
 * the map's initial capacity.
 */
public class ReportContext {
    public final ConcurrentHashMap<String, Object> values;

    public ReportContext(int initialCapacity) {
        this.values = new ConcurrentHashMap<>(initialCapacity);
    }
}
