package unnamed;

/**
 * Starts a GET request that carries headers.
 */
public final class HttpClient {
    private HttpClient() {
    }

    public static HttpCallHandle getInstance() {
        return new HttpCallHandle();
    }
}
