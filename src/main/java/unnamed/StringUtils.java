/*
 * Static string helpers: blank and null checks, map lookup with a default, a reflective system
 * property read, a printable ASCII check, a SHA-1 hex digest, and two gzip-then-Base64 encoders.
 * The digest and the encoders catch failures and return null or an empty string instead of
 * throwing.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * 字符串工具类
 */
public abstract class StringUtils {

    public static String stackTraceToString(Throwable ex) {
        StringWriter errors = new StringWriter();
        ex.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }
    
    /**
     * A null map, a missing key or a key mapped to null all give defaultValue. A non-String value
     * throws ClassCastException at the cast.
     */
    public static String mapGetOrDefault(Map map, String aKey, String defaultValue) {
        if (map != null) {
            String value = (String) map.get(aKey);
            if (value != null) {
                return value;
            }
        }
        
        return defaultValue;
    }
    
    /**
     * Null, empty, or made only of characters that Character.isWhitespace accepts, so " \t\n" is
     * blank.
     */
    public static boolean isBlank(String string) {
        if (string == null || string.length() == 0) {
            return true;
        }
        
        for (int i = 0; i < string.length(); i++) {
            if (!Character.isWhitespace(string.charAt(i))) {
                return false;
            }
        }
        
        return true;
    }
    
    public static boolean isNotBlank(String string) {
        return !isBlank(string);
    }
    
    /**
     * Two nulls count as equal; null and any string do not.
     */
    public static boolean equalsNullSafe(String left, String right) {
        if (left == null) {
            return right == null;
        }

        return left.equals(right);
    }
    
    public static String nullToEmpty(String str) {
        if(str == null) {
            return "";
        } else {
            return str;
        }
    }
    
    public static String getSystemProperty(String key, String defValue) {
        try {
            // Calls android.os.SystemProperties.get(key, defValue) by reflection; any lookup or
            // invocation failure returns defValue.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", new Class[]{String.class, String.class});
            return (String) method.invoke(null, new Object[]{ key, defValue });
        } catch (Exception e) {
            return defValue;
        }
    }
    
    /**
     * 判断时候是可打印的ASCII码
     */
    public static boolean isPrintableAscii(String str) {
        // Uses the platform default charset; any byte outside 32 to 126 fails the
        // check, and an empty string passes.
        byte[] bs = str.getBytes();
        for(byte b : bs) {
            if((b <= 31) || (127 <= b)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 将字符串进行sha1摘要摘要
     * 
     * @return 字符串sha1摘要后的摘要值
     */
    public static String sha1Hex(String str) {
        try {
            // Blank input gives null, not the digest of the whitespace.
            if(isBlank(str)) {
                return null;
            }

            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(str.getBytes("UTF-8"));
            byte[] messageDigest = sha1.digest();

            StringBuilder hexString = new StringBuilder();
            // %02x on a byte prints its unsigned two digits, so -1 becomes "ff" and the result is
            // always 40 lowercase hex characters.
            for(int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("%02x", messageDigest[i]));
            return hexString.toString();
        } catch(Exception e) {
            return null;
        }
    }
    
    /**
     * 生成 长度+gzip压缩后的Base64
     */
    public static String gzipBase64WithLength(String str){
        try {
            // The 4-byte little-endian prefix holds str.length(), the UTF-16 char count, not the
            // UTF-8 byte count. "abc" gives 03 00 00 00, while "é" gives 1 even though it takes
            // two UTF-8 bytes.
            byte[] data = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream(str.length()); 
            GZIPOutputStream gzipOut = new GZIPOutputStream(byteOut);
            gzipOut.write(str.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, so the buffer is read only afterwards.
            gzipOut.close();
            byteOut.close();
            byte[] send = new byte[byteOut.toByteArray().length + 4];
            System.arraycopy(data, 0, send, 0, 4);
            System.arraycopy(byteOut.toByteArray(), 0, send, 4, byteOut.toByteArray().length);
            // URL_SAFE alone swaps in - and _ but keeps padding and line wrapping.
            return Base64.encodeToString(send, Base64.URL_SAFE);
        } catch (Exception e) {
            return "";
        }
    }
    
    
    /**
     * 将字符串gzip之后转换为Base64字符串
     */
    public static String gzipCompressBase64(String str) {
        // Unlike gzipBase64WithLength, blank input gives "" and the output has no length prefix.
        if(isBlank(str))
            return "";
        
        try {
            byte[] buffer = new byte[1024];
            ByteArrayInputStream bais = new ByteArrayInputStream(str.getBytes("utf-8")); 
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gzipOS = new GZIPOutputStream(baos);
            int num;
            while ((num = bais.read(buffer, 0, buffer.length)) != -1) {
                gzipOS.write(buffer, 0, num);
            }
            gzipOS.flush();
            // Close must come before toByteArray so the gzip trailer is included.
            gzipOS.close();
            bais.close();
            baos.flush();
            baos.close();
            // NO_WRAP keeps the standard alphabet and puts the output on one line.
            return new String(android.util.Base64.encode(baos.toByteArray(),android.util.Base64.NO_WRAP));
        } catch (Exception e) {
            return "";
        }
	}
}
