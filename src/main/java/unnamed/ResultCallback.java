package unnamed;

import okhttp3.Response;

/**
 * Delivers the response body as text; T is the String type (raw users get it as Object).
 */
public abstract class ResultCallback<T> extends ProgressCallback<T> {
    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        return (T) response.body().string();
    }
}
