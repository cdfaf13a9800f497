package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the carrier one-tap sign-in SDK (the mobile-number authentication SDK shrunk into the
 * app; no registry serves it, and a sign-in service is not rebuilt here): its auth helper.
 * There is no carrier network on this host, so every pre-login and log-in answers that one-tap
 * sign-in is not available (resultCode -1 with its reason) and the app goes on with its own
 * log-in; the theme set for the sign-in page is kept for the service-terms page.
 */
public class ConfigProvider {
    private static ConfigProvider instance;
    private ThemeConfig themeConfig = new ThemeConfig.Builder().build();

    public static synchronized ConfigProvider getProvider(Context context) {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
    }

    public static ConfigProvider get(Context context) {
        return getProvider(context);
    }

    public void initSdk(JsonResultListener listener) {
        listener.onResult("-1", unavailable());
    }

    public void preLogin(String appId, String appSecret, AuthResultListener listener, int timeoutMs) {
        listener.onResult(0, unavailable());
    }

    public void login(String appId, String appSecret, AuthResultListener listener) {
        listener.onResult(0, unavailable());
    }

    public void setThemeConfig(ThemeConfig config) {
        this.themeConfig = config;
    }

    public ThemeConfig getThemeConfig() {
        return themeConfig;
    }

    private static JSONObject unavailable() {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", -1);
            result.put("resultDesc", "one-tap sign-in is not available on this device");
        } catch (JSONException e) {
            AuthLogger.info("auth", e.toString());
        }
        return result;
    }
}
