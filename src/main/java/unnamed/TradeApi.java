package unnamed;

import android.content.Context;

/**
 * The trade socket API (its requests are made by AbstractTradeApi); init keeps the application
 * context for the socket layer.
 */
public interface TradeApi {

    String TAG = "cmsp";

    static void init(Context context) {
        if (context != null) {
            Holder.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** The context given to init, or null before it. */
    static Context getContext() {
        return Holder.context;
    }

    final class Holder {
        static volatile Context context;

        private Holder() {
        }
    }
}
