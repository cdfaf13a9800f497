/*
 * Always throws an EOFException reporting that the terminator was not found, with the limit and
 * content appended.
 */
package unnamed;

import java.io.EOFException;

public final class ReadLimitErrors {

    public static void throwNotFound(long limit, Object content) throws EOFException {
        throw new EOFException(
                "\\n not found: limit=" + limit + " content=" + content + "\u2026");
    }
}
