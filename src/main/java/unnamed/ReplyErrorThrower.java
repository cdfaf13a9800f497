/*
 * Always throws MalformedServerReplyException whose message is className followed directly by the
 * string form of replyServer.
 */
package unnamed;

import org.apache.commons.net.MalformedServerReplyException;

public final class ReplyErrorThrower {

    public static void throwReplyError(final String className, final Object replyServer) throws MalformedServerReplyException {
        throw new MalformedServerReplyException(new StringBuilder(className).append(replyServer).toString());
    }
}
