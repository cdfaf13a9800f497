/*
 * Reads device facts (brand, model, OS release, installer package), opens the phone dialer and
 * supplies a device identifier. getAndroidId returns the system Android ID unless it is empty or
 * all zeros. In that case it logs and falls back to getFallbackAndroidId, which checks the cached
 * field, then the value persisted under fallback_android_id, and only then generates a random ID
 * that it caches and persists. isValidAndroidId defines the format accepted for the cached and
 * persisted values.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

import java.security.SecureRandom;

/**
 * 手机信息帮助类
 *
 */
public abstract class DeviceUtils {
    /**
     * Process-wide cache of the fallback ID; volatile so the unlocked first check in
     * getFallbackAndroidId sees a value written under the lock.
     */
    public static volatile String fallbackAndroidId;
    public static final Object lock = new Object();

    ///
    /// 手机品牌
    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    ///
    /// 手机型号
    public static String getDeviceDesc() {
        return getDeviceBrand() + "," + android.os.Build.MODEL;
    }

    ///
    /// 系统版本
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    ///
    /// 渠道信息
    public static String getInstallerPackage(Context context) {
        // Any failure, such as an unknown package, yields an empty string rather than an
        // exception.
        try {
            PackageManager p = context.getPackageManager();
            String installer = p.getInstallerPackageName(p.getApplicationInfo(context.getPackageName(), 0).packageName);
            return TextUtils.isEmpty(installer) ? "" : installer;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void dialPhone(Activity activity, String phone) {
        if (phone != null) {
            // Parentheses are dropped and a leading 852 gets a plus sign, so "(852)12345678" dials
            // "+85212345678"; a null number does nothing.
            String phoneNumber = phone.replaceAll("[()]", "");
            if (phoneNumber.startsWith("852")) phoneNumber = "+" + phoneNumber;
            Uri uri = Uri.parse("tel:" + phoneNumber);
            Intent intent = new Intent(Intent.ACTION_DIAL,uri);
            activity.startActivity(intent);
        }
    }

    /**
     * 获取降级 Android ID
     * 调用场景：AndroidID 获取失败时
     */
    public static String getFallbackAndroidId(Context context) {
        // 先走进程级缓存，避免重复读兼容层。
        if (isValidAndroidId(fallbackAndroidId)) {
            return fallbackAndroidId;
        }

        synchronized (lock) {
            // 双层检查避免并发下重复生成和重复写兼容层。
            if (isValidAndroidId(fallbackAndroidId)) {
                return fallbackAndroidId;
            }

            // 进程级缓存未命中时，再读持久化的兼容值。
            String compatAndroidId = PreferenceStore.getInstance().getString("fallback_android_id", "");
            if (isValidAndroidId(compatAndroidId)) {
                fallbackAndroidId = compatAndroidId;
                return fallbackAndroidId;
            }

            // 生成新的随机降级ID
            byte[] bytes = new byte[8];
            // Eight random bytes become sixteen lowercase hex characters, high nibble first, so
            // byte 0xA3 gives "a3"; this is exactly the format isValidAndroidId accepts.
            new SecureRandom().nextBytes(bytes);
            char[] hexChars = new char[16];
            for (int i = 0; i < 8; i++) {
                int v = bytes[i] & 0xFF;
                hexChars[i * 2] = hexDigits[v >>> 4];
                hexChars[i * 2 + 1] = hexDigits[v & 0x0F];
            }
            String finalId = new String(hexChars);

            // isValidAndroidId rejects an all-zero string, so that one result is replaced with a
            // value it accepts.
            if("0000000000000000".equals(finalId)){
                finalId = "0000000000000001";
            }

            // The in-memory cache is set before persisting, so a failed write is only logged and
            // the same ID is still returned for the rest of the process.
            fallbackAndroidId = finalId;

            // 将生成的新ID写入降级缓存
            if (!PreferenceStore.getInstance().putString("fallback_android_id", finalId)) {
                TradeLogInfo info = new TradeLogInfo();
                info.apiName = "getOrCreateFallbackAndroidId";
                info.errorMsg = "Android ID 兼容值持久化失败";
                AppLogger.logTradeInfo(info);
            }

            return finalId;
        }
    }

    /**
     * 获取 手机品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取 Android ID
     */
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Unlike the fallback path, a system ID is accepted in any non-empty form other than all
        // zeros; it is not checked with isValidAndroidId.
        if (!TextUtils.isEmpty(androidId) && !"0000000000000000".equals(androidId)) {
            return androidId;
        }

        // AndroidID 无效时进入降级流程。
        TradeLogInfo info = new TradeLogInfo();
        info.apiName = "getDeviceId";
        info.errorMsg = "AndroidID 获取失败(无效值)，进入降级流程";
        AppLogger.logTradeInfo(info);

        AppLogger.logMessage(info.errorMsg);

        return getFallbackAndroidId(context);
    }

    /**
     * 定义一个十六进制字符的表
     */
    public static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * 判断是否为华为设备
     */
    public static boolean isHuawei(){
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        // Brand and manufacturer are each compared in lower case, so either field alone identifies
        // the device.
        return TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(manufacturer.toLowerCase(), "huawei");
    }

    /**
     * 判断 Android ID 是否可信。
     */
    public static boolean isValidAndroidId(String androidId) {
        // Accepts only exactly sixteen characters from 0-9 and a-f; uppercase hex, null and empty
        // all fail.
        if (TextUtils.isEmpty(androidId) || androidId.length() != 16 || "0000000000000000".equals(androidId)) {
            return false;
        }
        for (int i = 0; i < androidId.length(); i++) {
            char ch = androidId.charAt(i);
            if (!((ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'f'))) {
                return false;
            }
        }
        return true;
    }
}
