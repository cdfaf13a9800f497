package com.ixnelia.personalandmessage;

import android.app.Activity;
import android.content.Intent;

import com.evdevan.comm.utils.LogUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Starts the account pages that are not yet in the build (personal page, phone binding,
 * registration, code log-in, password recovery) by class name, so the log-in page can come in
 * before them: the intent is aimed at the page's class in the activity package; a page not in the
 * build is logged and skipped; a page's own starter (a static method, or one of its Kotlin
 * companion) and its methods are called by name the same way. When a page comes in, its callers
 * can name it directly again.
 */
public final class PersonalPageStarter {

    public static final String ACTIVITY = "com.ixnelia.personalandmessage.activity.";

    private PersonalPageStarter() {
    }

    /** Starts the page (simple class name) with the intent; requestCode below 0 starts it without a result. */
    public static void start(Activity activity, Intent intent, String page, int requestCode) {
        intent.setClassName(activity.getPackageName(), ACTIVITY + page);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            LogUtil.e("PersonalPageStarter", "page not in the build: " + page);
            return;
        }
        if (requestCode < 0) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Calls the page's static starter (or its companion's) named method with args. */
    public static void call(String page, String method, Object... args) {
        try {
            Class<?> c = Class.forName(ACTIVITY + page);
            Object target = null;
            Method m = find(c, method, args.length, true);
            if (m == null) {
                target = c.getField("Companion").get(null);
                m = find(target.getClass(), method, args.length, false);
            }
            if (m == null) {
                LogUtil.e("PersonalPageStarter", "no " + method + " in " + page);
                return;
            }
            m.invoke(target, args);
        } catch (ClassNotFoundException e) {
            LogUtil.e("PersonalPageStarter", "page not in the build: " + page);
        } catch (Exception e) {
            LogUtil.e("PersonalPageStarter", page + "." + method + ": " + e);
        }
    }

    /** Calls method on the screen when it is the page (simple class name); other screens are left alone. */
    public static void callOn(Activity activity, String page, String method, Object... args) {
        if (activity == null || !(ACTIVITY + page).equals(activity.getClass().getName())) {
            return;
        }
        try {
            Method m = find(activity.getClass(), method, args.length, false);
            if (m != null) {
                m.invoke(activity, args);
            }
        } catch (Exception e) {
            LogUtil.e("PersonalPageStarter", page + "." + method + ": " + e);
        }
    }

    /** Finishes the open screen of the page (BaseApplication.finishActivity); none when the page is not in the build. */
    public static void finish(String page) {
        try {
            com.evdevan.comm.base.BaseApplication.finishActivity(Class.forName(ACTIVITY + page));
        } catch (ClassNotFoundException e) {
            LogUtil.e("PersonalPageStarter", "page not in the build: " + page);
        }
    }

    private static Method find(Class<?> c, String method, int argCount, boolean isStatic) {
        for (Method m : c.getMethods()) {
            if (m.getName().equals(method) && Modifier.isStatic(m.getModifiers()) == isStatic
                    && m.getParameterTypes().length == argCount) {
                return m;
            }
        }
        return null;
    }
}
