/*
 * Always throws MalformedServerReplyException with a message that joins the three arguments with
 * no separators. For example, "bad entry ", "list" and 3 give "bad entry list3".
 */
package unnamed;

import org.apache.commons.net.MalformedServerReplyException;

public final class MalformedReplyThrower {

    public static void throwMalformedReply(String errorMessage, Object collectionType, Object position)
            throws MalformedServerReplyException {

        throw new MalformedServerReplyException(
                new StringBuilder(errorMessage).append(collectionType).append(position).toString());

    }

}
