package unnamed;

/**
 * 异常工具类
 */
public final class ExceptionUtil {

    /**
     * 抛出 IllegalStateException
     *
     * @param message 异常信息
     */
    public static void fail(String message) {
        // Always throws, but the compiler cannot tell, so callers still need returns.
        throw new IllegalStateException(message);
    }
}
