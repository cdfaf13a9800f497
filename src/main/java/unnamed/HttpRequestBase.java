package unnamed;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One HTTP request of HttpClientManager: url, tag, params, headers and id, and the OkHttp
 * Request made from them. Subclasses give the body and the method.
 */
public abstract class HttpRequestBase {
    public String url;
    public Object tag;
    public Map<String, String> params;
    public Map<String, String> headers;
    public int id;

    public Request.Builder builder = new Request.Builder();

    protected HttpRequestBase(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
        if (url == null) {
            FormattedArgumentErrors.illegalArgument("url can not be null.");
        }
        builder.url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
    }

    public abstract RequestBody createRequestBody();

    public abstract Request buildRequest(RequestBody requestBody);

    public RequestCall build() {
        return new RequestCall(this);
    }

    /** The body as sent: a subclass may wrap it, e.g. to report upload progress (FormRequest). */
    public RequestBody wrapBody(RequestBody body, ProgressCallback callback) {
        return body;
    }

    public Request generateRequest(ProgressCallback callback) {
        return buildRequest(wrapBody(createRequestBody(), callback));
    }

    public int getId() {
        return id;
    }
}
