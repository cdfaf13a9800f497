package unnamed;

import androidx.fragment.app.Fragment;

import android.os.Bundle;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes and module services. A service registered with putService is found first; others come
 * from ARouter. Until ARouter's init has succeeded, other lookups log and give null, and build
 * gives null.
 */
public final class ServiceLocator {
    private static final String TAG = "ServiceLocator";
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private static volatile boolean initialized;

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    /** Routed module providers by path, as class names (ARouter's generated route tables are not here). */
    private final Map<String, String> routes = new ConcurrentHashMap<>();
    /** The routed providers made so far: ARouter makes an IProvider once and hands back that instance. */
    private final Map<String, Object> providers = new ConcurrentHashMap<>();
    /** Class-name routes of activities already added to ARouter's table. */
    private final java.util.Set<String> activityRoutes = ConcurrentHashMap.newKeySet();

    private ServiceLocator() {
    }

    public static void init(Application application) {
        try {
            ARouter.init(application);
            initialized = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "ARouter init failed", e);
        }
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /** Whether init ran (ARouter is up). */
    public static boolean isReady() {
        return initialized;
    }

    /** Registers the implementation a module provides for a service interface. */
    public <T> void putService(Class<T> service, T implementation) {
        services.put(service, implementation);
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<? extends T> service) {
        Object registered = services.get(service);
        if (registered != null) {
            return (T) registered;
        }
        if (!initialized) {
            Log.w(TAG, "not initialized, no " + service.getName());
            return null;
        }
        return ARouter.getInstance().navigation(service);
    }

    public <T> T get(Class<? extends T> service) {
        return getService(service);
    }

    public <T> T navigation(Class<? extends T> service) {
        return getService(service);
    }

    /** Routes path to a module provider class, made by its no-argument constructor. */
    public void putRoute(String path, String className) {
        routes.put(path, className);
    }

    /** The module provider routed at path: one from the class-name table, else ARouter's. */
    public Object navigation(String path) {
        String className = path == null ? null : routes.get(path);
        if (className == null) {
            Postcard postcard = build(path);
            return postcard == null ? null : postcard.navigation();
        }
        Object provider = providers.get(path);
        if (provider != null) {
            return provider;
        }
        try {
            Object made = Class.forName(className).getDeclaredConstructor().newInstance();
            if (made instanceof com.alibaba.android.arouter.facade.template.IProvider) {
                Object kept = providers.putIfAbsent(path, made);
                return kept != null ? kept : made;
            }
            return made;
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "no route " + path, e);
            return null;
        }
    }

    /**
     * As navigation(path), with the bundle under key: a routed fragment gets it as its arguments
     * (as ARouter gives them), an ARouter route gets it with withBundle.
     */
    public Object navigation(String path, String key, Bundle bundle) {
        if (path != null && routes.containsKey(path)) {
            Object target = navigation(path);
            if (target instanceof Fragment) {
                Bundle args = new Bundle();
                args.putBundle(key, bundle);
                ((Fragment) target).setArguments(args);
            }
            return target;
        }
        Postcard postcard = build(path);
        return postcard == null ? null : postcard.withBundle(key, bundle).navigation();
    }

    public Postcard build(String path) {
        if (!initialized) {
            Log.w(TAG, "not initialized, no route " + path);
            return null;
        }
        Postcard postcard = ARouter.getInstance().build(path);
        // no interceptor is routed in this build (ARouter's interceptor service stays unset)
        return addActivityRoute(path) ? postcard.greenChannel() : postcard;
    }

    /**
     * An Activity routed by class name (putRoute) goes into ARouter's table when it is first
     * built, as the route table ARouter's compiler makes for an @Route activity would hold it.
     * True for such a route.
     */
    private boolean addActivityRoute(String path) {
        String className = path == null ? null : routes.get(path);
        if (className == null) {
            return false;
        }
        try {
            Class<?> cls = Class.forName(className);
            if (!Activity.class.isAssignableFrom(cls)) {
                return false;
            }
            if (activityRoutes.add(path)) {
                String group = path.substring(1, path.indexOf('/', 1));
                ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                        RouteMeta.build(RouteType.ACTIVITY, cls, path, group, null, -1, Integer.MIN_VALUE)));
            }
            return true;
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "no route " + path, e);
            return false;
        }
    }

    /** Fills the target's @Autowired fields. */
    public void register(Object target) {
        if (!initialized) {
            Log.w(TAG, "not initialized, cannot inject " + target.getClass().getName());
            return;
        }
        ARouter.getInstance().inject(target);
    }
}
