/*
 * Holds a replaceable StringResolver and MapFactory in public static fields, set at class load to
 * StringInternPool and DefaultMapFactory. resolve and createMap delegate to whichever objects are
 * current, so reassigning a field changes every later call.
 */
package unnamed;

import java.util.Hashtable;

public abstract class TextResolverRegistry {
    public static TextResolverRegistry.StringResolver resolver;
    public static TextResolverRegistry.MapFactory mapFactory;

    static {
        resolver = new StringInternPool();
        mapFactory = new DefaultMapFactory();
    }

    public static String resolve(String text) {
        return resolver.resolve(text);
    }

    public static TextResolverRegistry.MapMarker createMap() {
        return mapFactory.create();
    }

    public interface StringResolver {
        String resolve(String text);
    }

    public interface MapMarker {
    }

    public static class ResolverMap extends Hashtable implements MapMarker {
        public ResolverMap() {
        }

        /**
         * The pool argument is ignored, so this behaves like the no-argument constructor.
         */
        public ResolverMap(StringInternPool pool) {
            this();
        }
    }

    public interface MapFactory {
        MapMarker create();
    }
}
