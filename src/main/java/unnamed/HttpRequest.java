package unnamed;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequest extends HttpRequestBase {

    public HttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> map, int cacheTime) {
        super(url, tag, params, map, cacheTime);
    }

    @Override
    public RequestBody createRequestBody() {
        // GET requests carry no body, so none is built.
        return null;
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        // The passed body is ignored. builder comes from the base class.
        return builder.get().build();
    }
}
