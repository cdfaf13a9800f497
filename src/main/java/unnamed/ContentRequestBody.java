/*
 * Wraps a string as a request body; prepareBytes sets the inherited type, bytes and length from
 * the string's UTF-8 encoding.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class ContentRequestBody extends BaseRequestBody {

    public final String content;

    public ContentRequestBody(final String content) {
        this.content = content;
    }

    @Override
    public void prepareBytes() throws UnsupportedEncodingException {
        this.type = 1;
        // A null content throws NullPointerException at this call.
        this.bytes = this.content.getBytes("UTF-8");
        this.length = this.bytes.length;
    }
}
