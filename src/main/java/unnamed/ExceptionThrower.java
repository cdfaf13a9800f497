/*
 * Throws a RejectedExecutionException built from an error code and a message.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;

/**
 * 抛出java异常工具类
 *
 */
public final class ExceptionThrower {

    public static void throwWithMessage(Object errorCode, Object message) {
        // Code and message are joined with no separator: 500 and "busy" give "500busy".
        throw new RejectedExecutionException(errorCode + "" + message);
    }

}
