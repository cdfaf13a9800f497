package unnamed;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Routes and module services, through ARouter. Until init has succeeded, lookups log and give
 * null, and build gives null.
 */
public final class ServiceLocator {
    private static final String TAG = "ServiceLocator";
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private static volatile boolean initialized;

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

    public <T> T getService(Class<? extends T> service) {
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

    public Postcard build(String path) {
        if (!initialized) {
            Log.w(TAG, "not initialized, no route " + path);
            return null;
        }
        return ARouter.getInstance().build(path);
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
