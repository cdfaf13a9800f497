package unnamed;

/** The initialisation request's client: its answer (a JSONObject, or null) goes to an ApiCallback. */
public final class InitClient {
    private InitClient() {
    }

    public interface ApiCallback {
        void onResponse(Object data);
    }
}
