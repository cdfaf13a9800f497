package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Callback of a CDS socket request whose reply is read as T: the form the crypto screens and the
 * crypto router hand to CDSSocketClientManager.sendRequest. The socket answers on its own thread;
 * the reply (or the failure) reaches onSuccess (onFailure) on the main thread, where the view
 * models set their LiveData values.
 */
public abstract class ResponseCallback<T> extends RDSCallBack<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void invoke(String json) {
        MAIN.post(() -> super.invoke(json));
    }

    @Override
    public void error(int code, String msg) {
        MAIN.post(() -> super.error(code, msg));
    }
}
