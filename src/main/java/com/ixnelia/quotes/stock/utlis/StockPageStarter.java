package com.ixnelia.quotes.stock.utlis;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.apkfuns.logutils.LogUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reaches the single-stock page's sub-pages that are not yet in the build (the quote page
 * StockMainFragment, the teletext page, the tab pages, the big chart) by class name, so the
 * page can come in before them: a page is made by its own static factory (static or on the Kotlin
 * companion), a method of a made page is called by name, an Intent is aimed at a page's class; a
 * page not in the build is logged and skipped (no fragment, no call). When a page comes in, its
 * callers can name it directly again.
 */
public final class StockPageStarter {

    public static final String STOCK = "com.ixnelia.quotes.stock.";

    private StockPageStarter() {
    }

    /** Makes the page through its static factory; null when it is not in the build. */
    public static Fragment page(String className, String method, Object... args) {
        return (Fragment) start(className, method, args);
    }

    /** Calls the page's static method (static, on the Kotlin companion or object); null when not in the build. */
    public static Object start(String className, String method, Object... args) {
        try {
            Class<?> c = Class.forName(className);
            Method m = find(c, method, args, true);
            if (m != null) {
                return m.invoke(null, args);
            }
            Object companion; // the Kotlin companion, or the object itself
            try {
                companion = c.getField("Companion").get(null);
            } catch (NoSuchFieldException e) {
                companion = c.getField("INSTANCE").get(null);
            }
            m = find(companion.getClass(), method, args, false);
            if (m != null) {
                return m.invoke(companion, args);
            }
            LogUtils.e("no " + method + " in " + className);
        } catch (ClassNotFoundException e) {
            LogUtils.e("page not in the build: " + className);
        } catch (Exception e) {
            LogUtils.e(className + "." + method + ": " + e);
        }
        return null;
    }

    /** The page's class; null when it is not in the build. */
    public static Class<?> pageClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            LogUtils.e("page not in the build: " + className);
            return null;
        }
    }

    /** Calls a method of a page made by {@link #page}; nothing when the page is null. */
    public static Object call(Object page, String method, Object... args) {
        if (page == null) {
            return null;
        }
        try {
            Method m = find(page.getClass(), method, args, false);
            if (m != null) {
                return m.invoke(page, args);
            }
            LogUtils.e("no " + method + " in " + page.getClass().getName());
        } catch (Exception e) {
            LogUtils.e(page.getClass().getName() + "." + method + ": " + e);
        }
        return null;
    }

    /** Whether the object is the named page (false while the page is not in the build). */
    public static boolean is(Object page, String className) {
        return page != null && page.getClass().getName().equals(className);
    }

    /** Aims the intent at the page's class. */
    public static Intent setClass(Intent intent, Context context, String className) {
        return intent.setClassName(context.getPackageName(), className);
    }

    private static Method find(Class<?> c, String name, Object[] args, boolean isStatic) {
        for (Method m : c.getMethods()) {
            if (!m.getName().equals(name) || Modifier.isStatic(m.getModifiers()) != isStatic
                    || m.getParameterTypes().length != args.length) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            boolean fits = true;
            for (int i = 0; i < args.length && fits; i++) {
                fits = args[i] == null ? !types[i].isPrimitive() : box(types[i]).isInstance(args[i]);
            }
            if (fits) {
                return m;
            }
        }
        return null;
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == boolean.class) return Boolean.class;
        if (t == long.class) return Long.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        return t;
    }
}
