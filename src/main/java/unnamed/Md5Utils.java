/*
 * Computes a message digest with java.security.MessageDigest and renders it as uppercase
 * hexadecimal text; md5Hex chains md5, which is digest called with the MD5 name, into toHex. Null
 * or empty input yields null instead of an exception, and so does an unknown algorithm name, after
 * its stack trace is printed.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5工具类。
 *
 */
public abstract class Md5Utils {
    
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
        '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
        'F'};
    
    //16进制输出
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        final int length = bytes.length;
        if (length <= 0) {
            return null;
        } else {
            // Each byte becomes two characters, so a 16-byte MD5 digest gives 32 characters.
            final char[] out = new char[length << 1];
            for (int i = 0, j = 0; i < length; i++) {
                // Masking before the unsigned shift removes sign extension: byte 0xAB (-85) gives
                // indexes 10 and 11, which print as "AB".
                out[j++] = HEX_DIGITS[(0xF0 & bytes[i]) >>> 4];
                out[j++] = HEX_DIGITS[0x0F & bytes[i]];
            }
            return new String(out);
        }
    }
    
    public static byte[] md5(byte[] data) {
        return digest(data, "MD5");
    }
    
    public static String md5Hex(byte[] data) {
        return toHex(md5(data));
    }
    
    //java security 里的消息摘要算法实现
    public static byte[] digest(byte[] data, String algorithm) {
        if (data == null || data.length <= 0) {
            return null;
        } else {
            try {
                // getInstance returns a fresh object on each call, so concurrent callers share no
                // digest state.
                MessageDigest mdTemp = MessageDigest.getInstance(algorithm);
                mdTemp.update(data);
                return mdTemp.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
