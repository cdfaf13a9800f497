/*
 * Wraps one service-package request so callers can wait on it. start and init ignore the outcome
 * and only signal that it finished, while check reports success or failure as a boolean. Both go
 * through request, which builds a fresh RequestUserServicePkgs, passes it through
 * JybApiUtils.putSession and hands it to AccountManager with the callback.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.service.account.RequestUserServicePkgs;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.response.Response;

/**
 * Second start phase, also run again after login or payment: reloads the user's service
 * packages (market permissions) through AccountManager, which stores them.
 */
public class AppInitializer2 {

    /** Told when the reload has finished, whether it succeeded or not. */
    public interface Callback {
        void done();
    }

    /** Told whether the reload succeeded. */
    public interface Checker {
        default void onChecked(boolean success) {
        }
    }

    private final Context context;

    private AppInitializer2(Context context) {
        // The application context is kept rather than the caller's, so a held instance does not
        // keep an activity alive; it is reused for each request.
        this.context = context.getApplicationContext();
    }

    /**
     * Each call builds a new instance, and getInstance and with behave the same; instances share
     * no state.
     */
    public static AppInitializer2 getInstance(Context context) {
        return new AppInitializer2(context);
    }

    public static AppInitializer2 with(Context context) {
        return new AppInitializer2(context);
    }

    public void init() {
        // Passing null means neither outcome notifies anyone.
        start(null);
    }

    /**
     * done() runs on success and on failure alike, so a caller waiting on it is released either
     * way; the response itself is dropped.
     */
    public void start(final Callback callback) {
        request(new ReqCallBack<ResponseUserServicePkgs>() {
            @Override
            public void success(ResponseUserServicePkgs response) {
                if (callback != null) {
                    callback.done();
                }
            }

            @Override
            public void fail(Response response) {
                if (callback != null) {
                    callback.done();
                }
            }
        });
    }

    /**
     * The checker must not be null, since both paths call it directly; it gets true only on
     * success and false on any fail response.
     */
    public void check(final Checker checker) {
        request(new ReqCallBack<ResponseUserServicePkgs>() {
            @Override
            public void success(ResponseUserServicePkgs response) {
                checker.onChecked(true);
            }

            @Override
            public void fail(Response response) {
                checker.onChecked(false);
            }
        });
    }

    private void request(ReqCallBack<ResponseUserServicePkgs> callBack) {
        // Each call builds a new request; the request returned by putSession is the one sent.
        RequestUserServicePkgs request = JybApiUtils.putSession(context, new RequestUserServicePkgs());
        AccountManager.initWithContext(context).requestUserServicePkgs(request, callBack);
    }
}
