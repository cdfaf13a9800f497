/*
 * Process-wide singleton holding at most 20 compositions and evicting the least recently used.
 * Null keys are ignored on put and return null on get, since LruCache rejects them.
 */
package unnamed;

import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

/**
 * LRU cache of parsed compositions keyed by string.
 */
public class ParseCache {

  public static final ParseCache INSTANCE = new ParseCache();

  public static ParseCache getInstance() {
    return INSTANCE;
  }

  public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

  public LottieComposition get(String key) {
    if (key == null) {
      return null;
    }
    return cache.get(key);
  }

  public void put(String key, LottieComposition composition) {
    if (key == null) {
      return;
    }
    cache.put(key, composition);
  }
}
