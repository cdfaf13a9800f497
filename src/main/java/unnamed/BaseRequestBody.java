package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * A request body that prepareBytes turns into its bytes: the body's type (1 for text content), the
 * bytes and their length (ContentRequestBody).
 */
public abstract class BaseRequestBody {
    public int type;
    public byte[] bytes;
    public int length;

    public abstract void prepareBytes() throws UnsupportedEncodingException;
}
