package unnamed;

/**
 * GET request with headers, made ready by build() or prepare().
 */
public class HttpCallHandle extends HttpRequestBuilder<HttpCallHandle> {

    @Override
    public RequestCall build() {
        return new HttpRequest(GetRequestBuilder.withParams(url, params), tag, params, headers, id).build();
    }

    public RequestCall prepare() {
        return build();
    }
}
