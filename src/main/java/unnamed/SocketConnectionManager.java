package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.velverio.market.service.marketSocketService.MarketSocketService;

/**
 * Keeps the market (RDS) socket up: start() opens it once (at the saved RDS address, else the
 * local one), and when the network comes back an unconnected socket is reconnected.
 */
public final class SocketConnectionManager {
    private static final String TAG = "SocketConnection";
    private static final SocketConnectionManager INSTANCE = new SocketConnectionManager();

    private volatile boolean started;

    private SocketConnectionManager() {
    }

    public static SocketConnectionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        TradeLogger.getLogger(TAG).i("start market socket");
        // Before any server list (first start) no RDS address is saved and connect() would open
        // nothing: the local RDS address is used, as ConfigLogic does when it has no address.
        if (TextUtils.isEmpty(ServerManager.getRdsRealOrDelayAddress(BaseApplication.baseContext))) {
            ServerManager.setRdsRealOrDelayAddress(BaseApplication.baseContext,
                    ServerManager.getInstance(BaseApplication.baseContext).getRdsLocalServeraddress());
        }
        MarketSocketService.getInstance().connect();
    }

    /** After a network change the started socket is closed and opened again. */
    public void reconnect() {
        if (!started) {
            return;
        }
        TradeLogger.getLogger(TAG).i("network changed, reconnect market socket");
        MarketSocketService.getInstance().reConnectRDS();
    }

    public void onNetworkAvailable() {
        if (!started) {
            return;
        }
        MarketSocketService service = MarketSocketService.getInstance();
        if (!service.isSocketConnected()) {
            TradeLogger.getLogger(TAG).i("network available, reconnect market socket");
            service.reConnectRDS();
        }
    }

    /**
     * Log-in by phone (from the personal centre): the code log-in page, whose outcome is passed
     * on to the callback.
     */
    public void loginByPhone(final android.app.Activity activity, final BindAuthCallback callback) {
        com.evdevan.comm.moduleconfig.BaseRouteService.VerificationCodeLoginActivityIntentMe(activity, null, null, 4,
                isLogin -> {
                    if (isLogin) {
                        callback.onComplete(null);
                    } else {
                        callback.onError(null, "");
                    }
                });
    }
}
