package unnamed;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of one HttpClientManager request. parseNetworkResponse runs on the network thread;
 * onBefore, onResponse / onError and then onAfter run on the main thread.
 */
public abstract class ProgressCallback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** Download progress (0..1 of total bytes), on the callback executor. */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
