/*
 * Integer division truncates milliseconds: 1500 ms since the epoch yields "1".
 */
package unnamed;

/**
 * 时间工具类
 */
public abstract class TimeUtils {

    /**
     * 获取当前时间戳（秒）
     */
    public static String currentTimeSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
