package com.ixnelia.module_newstock;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.apkfuns.logutils.LogUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Starts the new-stock pages that are not yet in the build (details, listed-market, sponsor,
 * table pages) by class name, so the lists can come in before them: a starter is called as the
 * page's own static method, an Intent is aimed at the page's class; a page not in the build is
 * logged and skipped. When a page comes in, its callers can name it directly again.
 */
public final class NewStockPageStarter {

    public static final String ACTIVITY = "com.ixnelia.module_newstock.activity.";
    public static final String FRAGMENT = "com.ixnelia.module_newstock.fragment.";

    private NewStockPageStarter() {
    }

    /** Calls the static method of the page (simple class name in the activity package). */
    public static void call(String page, String method, Object... args) {
        try {
            Class<?> c = Class.forName(ACTIVITY + page);
            for (Method m : c.getMethods()) {
                if (m.getName().equals(method) && Modifier.isStatic(m.getModifiers())
                        && m.getParameterTypes().length == args.length) {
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

    /** Aims the intent at the page (simple class name in the activity package). */
    public static Intent setClass(Intent intent, Context context, String page) {
        return intent.setClassName(context.getPackageName(), ACTIVITY + page);
    }

    /**
     * A page (tab) of the details pages by class name (simple name in the fragment package): made
     * with its static newInstance(args) when args are given, else with its no-argument
     * constructor. A page not in the build is logged and an empty page stands in its tab.
     */
    public static Fragment newFragment(String page, Object... args) {
        try {
            Class<?> c = Class.forName(FRAGMENT + page);
            if (args.length == 0) {
                return (Fragment) c.getDeclaredConstructor().newInstance();
            }
            for (Method m : c.getMethods()) {
                if (m.getName().equals("newInstance") && Modifier.isStatic(m.getModifiers())
                        && m.getParameterTypes().length == args.length) {
                    return (Fragment) m.invoke(null, args);
                }
            }
            LogUtils.e("no newInstance in " + page);
        } catch (ClassNotFoundException e) {
            LogUtils.e("page not in the build: " + page);
        } catch (Exception e) {
            LogUtils.e(page + ": " + e);
        }
        return new Fragment();
    }

    /** Calls a member method of a page made by newFragment; null when the page has no such method. */
    public static Object callOn(Object page, String method) {
        try {
            return page.getClass().getMethod(method).invoke(page);
        } catch (Exception e) {
            LogUtils.e(page.getClass().getSimpleName() + "." + method + ": " + e);
            return null;
        }
    }
}
