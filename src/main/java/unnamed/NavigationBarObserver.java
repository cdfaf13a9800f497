/*
 * Watches the system setting navigationbar_is_min and tells each added ScheduledTask whether the
 * navigation bar should be shown. SingletonHolder holds one shared instance. register hooks that
 * instance to the application's content resolver once, and addListener and removeListener manage
 * the list that onChange walks.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Iterator;

public final class NavigationBarObserver extends ContentObserver {

    /**
     * Set after a successful registration so that repeated register calls do not add the observer
     * twice.
     */
    public Boolean registered = false;

    public ArrayList listeners;

    public Application application;

    public NavigationBarObserver() {
        // The main-looper Handler makes onChange run on the main thread.
        super(new Handler(Looper.getMainLooper()));
    }

    public static NavigationBarObserver getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Null and duplicate listeners are ignored, and the list is created on the first add.
     */
    public void addListener(ScheduledTask listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = new ArrayList();
            }
            if (listeners.contains(listener)) {
                return;
            } else {
                listeners.add(listener);
            }
        }
    }

    public void register(Application application) {
        // The application is stored even when registration is skipped, and onChange reads the
        // setting through it.
        this.application = application;
        if (application != null && application.getContentResolver() != null && !registered) {
            Uri uri = Settings.System.getUriFor("navigationbar_is_min");
            if (uri != null) {
                // Passing true also reports changes to descendant URIs.
                this.application.getContentResolver().registerContentObserver(uri, true, this);
                registered = true;
            }
        }
    }

    public void removeListener(ScheduledTask listener) {
        if (listener != null && listeners != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Context context = this.application;
        if (context == null || context.getContentResolver() == null || listeners == null || listeners.isEmpty()) {
            return;
        }
        // A value of 1 maps to show=false. A value of 0, which is the default when the setting is
        // unset, or any other value maps to show=true. The same result goes to every listener.
        int value = Settings.System.getInt(this.application.getContentResolver(), "navigationbar_is_min", 0);
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ScheduledTask scheduledTask = (ScheduledTask) iterator.next();
            boolean show;
            if (value != 1) {
                show = true;
            } else {
                show = false;
            }
            scheduledTask.onNavigationBarChanged(show);
        }
    }

    public abstract static class SingletonHolder {

        public static final NavigationBarObserver instance = new NavigationBarObserver();

        public static NavigationBarObserver getInstance() {
            return instance;
        }

    }

}
