package unnamed;

/**
 * Starts a GET request that carries headers, or a POST of text.
 */
public final class HttpClient {
    private HttpClient() {
    }

    public static HttpCallHandle getInstance() {
        return new HttpCallHandle();
    }

    public static GetRequestBuilder get() {
        return HttpClientManager.get();
    }

    /** A POST of the text given with setContent(). */
    public static RequestBodyBuilder postString() {
        return HttpClientManager.postString();
    }
}
