/*
 * Static string helpers for logging a Bundle and for comparing strings, where null and empty input
 * are handled explicitly.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public abstract class StringBundleUtils {
    /**
     * Example: keys a=1 and b holding a Bundle give "Bundle{a=1, b=Bundle{...}}", and an empty
     * bundle gives "Bundle{}".
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "bundle is null";
        }
        StringBuilder sb = new StringBuilder("Bundle{");
        for (String key : bundle.keySet()) {
            sb.append(key).append("=");

            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                // 嵌套的 Bundle 不展开
                sb.append("Bundle{...}");
            } else {
                sb.append(value);
            }
            sb.append(", ");
        }
        // The trailing ", " is cut only when at least one key was appended, so an empty bundle
        // keeps its opening brace.
        if (sb.length() > "Bundle{".length()) {
            sb.setLength(sb.length() - 2); // 去掉最后的逗号和空格
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Both strings are upper-cased with the default locale before the substring check; an empty or
     * null search string returns false, not true.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (TextUtils.isEmpty(searchStr)) {
            return false;
        }
        String upperCaseStr = str.toUpperCase();
        String uppcaseSearchStr = searchStr.toUpperCase();
        if (upperCaseStr.contains(uppcaseSearchStr)) {
            return true;
        }
        return false;
    }

    /**
     * Null, empty and "--" all come back as the single placeholder "--".
     */
    public static String orDefaultDash(String value) {
        if (TextUtils.isEmpty(value) || value.equals("--")) {
            return "--";
        }
        return value;
    }

    public static boolean equalsOrBothEmpty(String str1, String str2) {
        // Null and empty count as equal here, unlike TextUtils.equals, which tells them apart.
        if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
            return true; // 两个字符串都是 null 或空，视为相等
        }
        if (TextUtils.equals(str1, str2)) {
            return true; // 使用 TextUtils.equals 比较字符串
        }
        return false;
    }
}
