/*
 * Reads ConfigManager values using either the process's Application, reached by reflection, or a
 * caller's context.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 全局上下文工具类
 */
public abstract class AppContextUtils {

    /**
     * Caches the reflected method so later calls skip the Class.forName lookup.
     */
    public static Method currentAppMethod;

    /**
     * 通过反射获取当前 Application，获取不到时返回 false
     */
    public static final boolean isAppForeground() {
        Context appContext = null;
        try {
            if (currentAppMethod == null) {
                currentAppMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                currentAppMethod.setAccessible(true);
            }
            appContext = (Context) currentAppMethod.invoke(null);
        } catch (Exception ex) {
            ex.toString();
        }
        // Any reflection failure, or a null result, returns false without consulting
        // ConfigManager.
        if (appContext == null) {
            return false;
        }

        return ConfigManager.getInstance().getFlag(appContext, false);
    }

    /**
     * 获取配置的值
     */
    public static String getAppConfigValue(Context mContext) {
        ConfigManager manager = ConfigManager.getInstance();
        // Uses the application context, so any Context passed in reads the same value.
        return manager.getValue(mContext.getApplicationContext(), manager.configKey);
    }
}
