/*
 * Detects the device maker or system (Huawei or Honor, MIUI, HarmonyOS) from Build fields and from
 * hidden platform classes reached by reflection, and keeps the display's size and density in
 * static fields. Those fields stay 0 until initDeviceInfo has run and do not follow later display
 * changes unless it is called again.
 */
package com.evdevan.comm.utils.system;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Maker-specific checks.
 */
public class DeviceInfoHelper {

    public static boolean isHuawei() {
        // Honor devices count by their brand, whatever maker name they report.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.BRAND);
    }

    /** MIUI sets the ro.miui.ui.version.name system property. */
    public static boolean isMIUI() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return !TextUtils.isEmpty((String) get.invoke(null, "ro.miui.ui.version.name"));
        } catch (Exception e) {
            // When the reflective lookup fails, only the reported maker name decides.
            return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        }
    }

    /** HarmonyOS reports "harmony" as the OS brand of com.huawei.system.BuildEx. */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            // Catching Throwable also turns linkage errors on devices without this class into
            // false.
            return false;
        }
    }

    /** Size (px) and density of the device's display, as last read by initDeviceInfo. */
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    public static void initDeviceInfo(android.content.Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }
}
