package com.evdevan.comm.utils.system;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.evdevan.comm.utils.shareprefe.CommSharedUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * App and device facts: versions, channel, ids, debug state.
 */
public class AppHelper {

    private static final AppHelper instance = new AppHelper();
    private static final AtomicInteger verify = new AtomicInteger(1);
    private static boolean debug;

    public static AppHelper getInstance() {
        return instance;
    }

    /** A new unique id for a request whose reply is matched by it. */
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    /** Next check value of a socket request frame. */
    public static int getVerify() {
        return verify.getAndIncrement() & 0x7fffffff;
    }

    /** Follows the debuggable flag of the installed app. */
    /** Whether the user lets the app post notifications. */
    public static boolean isNotificationEnabled(Context context) {
        return androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system's details page of this app (where its notifications are switched on). */
    public static void goToAppDetailSettingIntent(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void syncIsDebug(Context context) {
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return debug;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** Version the server APIs are asked with: the app's version name. */
    public static String getApiVersionName(Context context) {
        return getAppVersionName(context);
    }

    /** Version shown on the about page. */
    public static String getAboutVersionName(Context context) {
        return getAppVersionName(context);
    }

    /** Time of the last install or update, "yyyy-MM-dd HH:mm:ss". */
    public static String getLastUpdateTime(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(info.lastUpdateTime));
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Id of this installation, made once and kept. */
    public static String getGrowingIODeviceID() {
        CommSharedUtil prefs = CommSharedUtil.getInstance(com.evdevan.comm.base.BaseApplication.baseContext);
        String id = prefs.getString("device_install_id", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            prefs.putString("device_install_id", id);
        }
        return id;
    }

    /** Build time from the manifest meta-data BUILD_TIME; "" when not set. */
    public static String getBuildTime(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object time = info.metaData == null ? null : info.metaData.get("BUILD_TIME");
            return time == null ? "" : String.valueOf(time);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Distribution channel from the manifest meta-data UMENG_CHANNEL; "" when not set. */
    public static String getUmengChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object channel = meta == null ? null : meta.get("UMENG_CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Built for Google Play (channel "google" or "googleplay"). */
    public static boolean isGooglePlay(Context context) {
        String channel = getUmengChannel(context).toLowerCase(Locale.US);
        return channel.equals("google") || channel.equals("googleplay");
    }

    /** Store builds are updated by the store, not by the app's own update check. */
    public static boolean isNoNeedApkUpdate(Context context) {
        return isGooglePlay(context);
    }

    /** Keeps the screen on while the activity shows when the user set "keep_screen_on". */
    public static void isKeepScreenOn(Activity activity) {
        if (CommSharedUtil.getInstance(activity).getBoolean("keep_screen_on", false)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** Opens the link in the browser. */
    public static void startWeb(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens the dialer with the number. */
    public void CallPhone(Activity activity, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        activity.startActivity(intent);
    }

    /** Text of a file bundled in the app's assets; null when it cannot be read. */
    public static String readFromAssets(Context context, String fileName) {
        try (java.io.InputStream in = context.getAssets().open(fileName)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Hides the soft keyboard of the activity. */
    public static void hidenSoftInput(android.app.Activity activity) {
        com.evdevan.comm.utils.keyboard.SoftKeyboardUtil.hideSoftKeyboard(activity);
    }

    /** Keeps the system keyboard from opening when the field takes focus (an in-app keyboard types into it). */
    public static void disableSysKeyboard(Activity activity, android.widget.EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    /** The device's id (its Android ID, else the app's fallback id). */
    public static String getDeviceId(Context context) {
        return unnamed.DeviceUtils.getAndroidId(context);
    }

    /** Opens the system's notification settings of this app, else its app details page. */
    public static void goToAppNotificationSettingIntent(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
