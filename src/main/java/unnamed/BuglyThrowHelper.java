/*
 * Always throws the imported throwable type, carrying the given message.
 */
package unnamed;

import com.tencent.bugly.proguard.h;

public final class BuglyThrowHelper{
    /**
     * 抛出异常
     * @param message 错误信息
     */
    public static void throwError(String message) {
        throw new h(message);
    }
}
