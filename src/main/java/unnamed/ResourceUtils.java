/*
 * Resolves colours, strings, formatted strings, string arrays and booleans from the resources of
 * BaseApplication.context_language, so results follow that context's configuration rather than the
 * caller's. The unsuffixed getColor and getString just forward to their 2 variants.
 */
package unnamed;

import com.evdevan.comm.base.BaseApplication;

public abstract class ResourceUtils {
    public static int getColor2(int color) {
        return BaseApplication.context_language.getResources().getColor(color);
    }

    public static int getColor(int color) {
        return getColor2(color);
    }

    public static String getString2(int string) {
        return BaseApplication.context_language.getResources().getString(string);
    }

    public static String getString(int string) {
        return getString2(string);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return BaseApplication.context_language.getResources().getString(resId, formatArgs);
    }

    public static String[] getStringArray2(int intArray) {
        return BaseApplication.context_language.getResources().getStringArray(intArray);
    }

    public static boolean getBoolean2(int resId) {
        return BaseApplication.context_language.getResources().getBoolean(resId);
    }
}
