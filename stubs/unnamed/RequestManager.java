package unnamed;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evdevan.comm.base.BaseApplication;

/**
 * Stand-in for the carrier one-tap sign-in SDK (the mobile-number authentication SDK shrunk into the
 * app; no registry serves it, and a sign-in service is not rebuilt here): the one Volley queue that the
 * SDK's requests (the token exchange) go out on.
 */
public final class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private RequestQueue queue;

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(BaseApplication.baseContext);
        }
        return queue;
    }
}
