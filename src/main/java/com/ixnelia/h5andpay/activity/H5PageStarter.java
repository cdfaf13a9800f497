package com.ixnelia.h5andpay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.apkfuns.logutils.LogUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Starts the web pages that are not yet in the build (value-added services, simulated AIPO,
 * trading ring) by class name, so the web page can come in before them: an Intent is aimed at the
 * page's class in this package, a page's own static starter is called by name; a page not in the
 * build is logged and skipped. When a page comes in, its callers can name it directly again.
 */
public final class H5PageStarter {

    public static final String ACTIVITY = "com.ixnelia.h5andpay.activity.";

    private H5PageStarter() {
    }

    /** Starts the page (simple class name) with the intent's extras. */
    public static void start(Context context, Intent intent, String page) {
        intent.setClassName(context.getPackageName(), ACTIVITY + page);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            LogUtils.e("page not in the build: " + page);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Calls the page's static method with the arguments. */
    public static void call(String page, String method, Object... args) {
        try {
            Class<?> c = Class.forName(ACTIVITY + page);
            for (Method m : c.getMethods()) {
                if (m.getName().equals(method) && Modifier.isStatic(m.getModifiers())
                        && m.getParameterTypes().length == args.length && fits(m.getParameterTypes(), args)) {
                    m.invoke(null, args);
                    return;
                }
            }
            LogUtils.e("no " + method + " in " + page);
        } catch (ClassNotFoundException e) {
            LogUtils.e("page not in the build: " + page);
        } catch (Exception e) {
            LogUtils.e(page + "." + method + ": " + e);
        }
    }

    /** Whether each argument can be passed as its parameter (overloads of the same length differ in types). */
    private static boolean fits(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !types[i].isPrimitive() && !types[i].isInstance(args[i])) {
                return false;
            }
            if (types[i] == boolean.class && !(args[i] instanceof Boolean)) {
                return false;
            }
        }
        return true;
    }
}
