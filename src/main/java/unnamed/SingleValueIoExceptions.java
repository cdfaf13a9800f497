/*
 * Always throws an IOException whose message is str followed by the string form of obj, with a
 * null obj appended as "null".
 */
package unnamed;

import java.io.IOException;

public final class SingleValueIoExceptions {
    public static void throwIoException(String str, Object obj) throws IOException {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IOException(sb.toString());
    }
}
