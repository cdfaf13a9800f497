package unnamed;

import java.util.Map;

/**
 * A network response as the request classes read it: the body bytes and the response headers.
 */
public class ItemContext {
    public final byte[] data;
    public final Map<String, String> headers;

    public ItemContext(byte[] data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }
}
