package com.evdevan.comm.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts. A new toast replaces the one still showing.
 */
public class JToast {

    private static final JToast instance = new JToast();
    private static Context appContext;
    private static Toast current;

    /** Gives the toaster; its init sets the application context all toasts use. */
    public static JToast initToast(Application application) {
        appContext = application;
        return instance;
    }

    /** Gives the toaster, its toasts shown through the given context's application. */
    public static JToast newInstance(Context context) {
        appContext = context.getApplicationContext();
        return instance;
    }

    public void init(Application application) {
        appContext = application;
    }

    private static Context contextOf(Context context) {
        if (context == null) {
            return com.evdevan.comm.base.BaseApplication.baseContext;
        }
        return appContext != null ? appContext : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static void show(Context context, CharSequence text, boolean center) {
        show(context, text, center, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, CharSequence text, boolean center, int duration) {
        if (TextUtils.isEmpty(text) || (context == null && com.evdevan.comm.base.BaseApplication.baseContext == null)) {
            return;
        }
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(contextOf(context), text, duration);
        if (center) {
            current.setGravity(Gravity.CENTER, 0, 0);
        }
        current.show();
    }

    public static void toast(Context context, String text) {
        show(context, text, false);
    }

    /** The toast shown from the handler's thread (a caller off the main thread hands its main-looper handler). */
    public static void postToast(final Context context, android.os.Handler handler, final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                toast(context, text);
            }
        });
    }

    /** The text of resId, with the app's context. */
    public static void toast(int resId) {
        toast(com.evdevan.comm.base.BaseApplication.baseContext, resId);
    }

    public static void toast(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), false);
        }
    }

    /** A toast near the top of the screen. */
    public static void toastTop(Context context, String text) {
        if (TextUtils.isEmpty(text) || (context == null && com.evdevan.comm.base.BaseApplication.baseContext == null)) {
            return;
        }
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(contextOf(context), text, Toast.LENGTH_SHORT);
        current.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        current.show();
    }

    public static void toastCenter(Context context, String text) {
        show(context, text, true);
    }

    /** Centred toast of a string resource. */
    public static void toastCenter(Context context, int resId) {
        show(context, context.getString(resId), true);
    }

    /** Centred toast shown for the given time: 2 or more is the long time, else the short one. */
    public static void toastCenter(Context context, String text, int time) {
        show(context, text, true, time >= 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /** Centred toast on the application context set by initToast. */
    public static void toastCenter(String text) {
        show(appContext, text, true);
    }

    /** Centred toast of a string resource on the application context set by initToast. */
    public static void toastCenter(int resId) {
        if (appContext != null) {
            show(appContext, appContext.getString(resId), true);
        }
    }

    private static String lastFastText;
    private static long lastFastTime;

    /** A toast that is not repeated: the same text within 2 s of the last one is dropped. */
    public static void toastCheckFast(Context context, String text) {
        long now = android.os.SystemClock.elapsedRealtime();
        if (text != null && text.equals(lastFastText) && now - lastFastTime < 2000) {
            return;
        }
        lastFastText = text;
        lastFastTime = now;
        toast(context, text);
    }
}
