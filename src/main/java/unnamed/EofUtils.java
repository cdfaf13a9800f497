/*
 * Its single method always throws a new EOFException with no message.
 */
package unnamed;

import java.io.EOFException;

/**
 * 抛出 EOF 的工具。
 */
public final class EofUtils {
    public static void throwEof() throws EOFException {
        throw new EOFException();
    }
}
