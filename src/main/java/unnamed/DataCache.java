/*
 * init must run before any build, because build throws IllegalStateException while no context is
 * held. Each build copies the builder's settings into a new immutable DataCache placed under the
 * app cache dir and replaces the static default. So getDefault returns null before the first
 * build, and after that it returns the cache built last. The directory is created only for modes
 * that use disk.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * App data cache. init() keeps the application context; a Builder describes one cache (name,
 * mode, size, converter), and build() makes its directory under the app cache dir and makes it
 * the default cache.
 */
public class DataCache {
    private static final String TAG = "DataCache";

    private static Context appContext;
    private static DataCache defaultCache;

    public final String cacheName;
    public final DataCacheMode cacheMode;
    public final int maxSize;
    public final boolean debug;
    public final CacheConverter converter;
    public final File directory;

    private DataCache(Builder builder, File directory) {
        this.cacheName = builder.cacheName;
        this.cacheMode = builder.cacheMode;
        this.maxSize = builder.maxSize;
        this.debug = builder.debug;
        this.converter = builder.converter;
        this.directory = directory;
    }

    public static void init(Context context) {
        // Only the application context is kept, so the static field holds no Activity.
        appContext = context.getApplicationContext();
    }

    public static DataCache getDefault() {
        return defaultCache;
    }

    public static class Builder {
        private boolean debug;
        /**
         * The defaults are a fresh CacheConverter, BOTH mode, maxSize 0 and the name "DataCache",
         * unless they are set.
         */
        private CacheConverter converter = new CacheConverter();
        private DataCacheMode cacheMode = DataCacheMode.BOTH;
        private int maxSize;
        private String cacheName = "DataCache";

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder converter(CacheConverter converter) {
            this.converter = converter;
            return this;
        }

        public Builder cacheMode(DataCacheMode cacheMode) {
            this.cacheMode = cacheMode;
            return this;
        }

        public Builder maxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder cacheName(String cacheName) {
            this.cacheName = cacheName;
            return this;
        }

        public DataCache build() {
            if (appContext == null) {
                throw new IllegalStateException("DataCache.init(context) first");
            }
            File dir = new File(appContext.getCacheDir(), cacheName);
            // NONE and ONLY_MEMORY skip creating the directory. A failed mkdirs only logs a
            // warning, and the cache is still built with that path.
            if (cacheMode != DataCacheMode.NONE && cacheMode != DataCacheMode.ONLY_MEMORY && !dir.exists() && !dir.mkdirs()) {
                Log.w(TAG, "cannot create " + dir);
            }
            // Each build replaces the default cache, even one built earlier with other settings.
            defaultCache = new DataCache(this, dir);
            if (debug) {
                Log.d(TAG, "cache " + cacheName + " mode=" + cacheMode + " maxSize=" + maxSize);
            }
            return defaultCache;
        }
    }
}
