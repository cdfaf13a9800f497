/*
 * Static helpers for random ids and hex text, for appending semicolon-separated values to a
 * ReportContext, and for checking whether a stored log-close time is still in effect.
 */
package unnamed;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.UUID;

public abstract class IdUtils {

    /**
     * Upper-case hex digits indexed by nibble value.
     */
    public static final char[] HEX_CHARS = {'0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'A', 'B',
            'C', 'D', 'E', 'F'};

    /**
     * Standard 36-character random UUID with dashes.
     */
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * The same UUID with its dashes removed, leaving 32 hex characters.
     */
    public static String compactRandomUuid() {
        return randomUuid().replace("-", "");
    }

    public static String compactUuid() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * 16 random bytes from a new SecureRandom instance on each call.
     */
    public static byte[] randomBytes() {
        byte[] bytes = new byte[16];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(bytes);
        return bytes;
    }

    /**
     * A null input gives "". Otherwise each byte becomes two characters, high nibble first; for
     * example -1 masks to 255 and becomes "FF", and 10 becomes "0A".
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        } else {

            char[] chars = new char[bytes.length * 2];
            int index = 0;

            for (byte b : bytes) {
                int bi = b & 255;
                chars[index++] = HEX_CHARS[bi >>> 4 & 15];
                chars[index++] = HEX_CHARS[bi & 15];
            }

            return new String(chars);
        }
    }

    /**
     * The first value is stored as is, and later values are joined with ";". For example, "a" then
     * "b" leaves "a;b".
     */
    public static void appendInterfaceType(ReportContext context, String type) {
        String typeString = context.optString("interfaceType", "");
        if (TextUtils.isEmpty(typeString)) {
            context.putString("interfaceType", type);
        } else {
            String interfaceType = context.getString("interfaceType");
            String newType = interfaceType + ";" + type;
            context.putString("interfaceType", newType);
        }

    }

    public static void appendInterfaceCode(ReportContext context, String code) {
        String codeString = context.optString("interfaceCode", "");
        if (TextUtils.isEmpty(codeString)) {
            context.putString("interfaceCode", code);
        } else {
            String interfaceCode = context.getString("interfaceCode");
            String newCode = interfaceCode + ";" + code;
            context.putString("interfaceCode", newCode);
        }

    }

    /**
     * The key is spelled "interfaceElasped", and readers must use that spelling.
     */
    public static void appendInterfaceElapsed(ReportContext context, String elapsed) {
        String interfaceElapsed = context.optString("interfaceElasped", "");
        if (TextUtils.isEmpty(interfaceElapsed)) {
            context.putString("interfaceElasped", elapsed);
        } else {
            String interfaceElapsed2 = context.getString("interfaceElasped");
            String newElapsed = interfaceElapsed2 + ";" + elapsed;
            context.putString("interfaceElasped", newElapsed);
        }

    }

    /**
     * True while now is at most the stored logCloseTime plus getLogCloseHours hours; 2 hours add
     * 7,200,000 ms. With nothing stored, the default 0 puts the window right after the epoch.
     */
    public static boolean isLogTimeValid(LogCloseSettings provider) {
        long logCloseTime = PrefUtils.getLong("logCloseTime", 0L);
        return logCloseTime + provider.getLogCloseHours() * 3600000 >= System.currentTimeMillis();
    }
}
