/*
 * Collects one request's settings through chained setters; each subclass turns them into a
 * RequestCall in build().
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects url, tag, params, headers and id for one request; build() makes its RequestCall.
 */
public abstract class HttpRequestBuilder<T extends HttpRequestBuilder<T>> {
    public String url;
    public Object tag;
    public Map<String, String> headers;
    public Map<String, String> params;
    public int id;

    /**
     * The unchecked cast holds only when a subclass names itself as T, as HttpCallHandle does.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T setUrl(String url) {
        return url(url);
    }

    public T initUrl(String url) {
        return url(url);
    }

    public T addHeader(String key, String value) {
        // Headers stay null until one is added. Insertion order is kept, and a repeated key
        // replaces its earlier value.
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
        return self();
    }

    public abstract RequestCall build();
}
