package unnamed;

import okhttp3.MediaType;

/**
 * POST of a JSON text body.
 */
public class HttpClientSmart extends RequestBodyBuilder {
    public HttpClientSmart() {
        setMediaType(MediaType.parse("application/json; charset=utf-8"));
    }
}
