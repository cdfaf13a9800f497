package unnamed;

import androidx.collection.LruCache;

/**
 * LRU cache of parsed compositions keyed by string.
 */
public class ParseCache {

  public static final ParseCache INSTANCE = new ParseCache();

  public static ParseCache getInstance() {
    return INSTANCE;
  }

  /**
   * Holds at most 20 entries; the least recently used one is evicted first.
   */
  public final LruCache<String, uw2> cache = new LruCache<>(20);

  /**
   * LruCache rejects null keys. Here get returns null and put does nothing for a null key.
   */
  public uw2 get(String key) {
    if (key == null) {
      return null;
    }
    return cache.get(key);
  }

  public void put(String key, uw2 composition) {
    if (key == null) {
      return;
    }
    cache.put(key, composition);
  }
}
