/*
 * Abstract base for a trading view built on TradeLoginHandler. The constructor passes the
 * connector key and login form view to the parent and also keeps the view as tradeView for
 * subclasses. Subclasses supply the rest: quote snapshots, order submission, account and symbol
 * changes, popups, connection and login handling, and server info creation. supportsMode returns
 * false for every mode, and attachLayout and onVisibilityChanged do nothing, so subclasses
 * override them only when they need to.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennoto.module.tradecomm.bean.market.TradeServerInfo;

/**
 * Description: 交易页面视图基类
 */
public abstract class TradeViewBase extends TradeLoginHandler {
    protected TradeLoginFormView tradeView;
    /**
     * Not assigned in this class, so it stays null unless a subclass sets it.
     */
    protected TradeListener listener;
    /**
     * Handle for a reactive login operation, null until a subclass stores one.
     */
    protected io.reactivex.disposables.Disposable loginTask;

    public TradeViewBase(String connectorKey, 
                        TradeLoginFormView session) {
        super(connectorKey, session);
        this.tradeView = session;
    }



    public abstract void querySnapshot(String symbol, String entrustPrice, DataCallBack callback);

    public abstract void startTrade(String tradeType, Activity activity);

    public abstract void bindContainer(LinearLayout buyContainer);

    public abstract void bindTitle(TextView tabTitle);

    public abstract void hidePopup(String callbackType, View containerView);

    public abstract void showPopup(String callbackType, View containerView);

    public abstract void refresh();

    public abstract void setState(int buttonState);

    public abstract void removeAccount(String accountId);

    public abstract void onAccountChanged(String accountId);

    public abstract void onSymbolChanged(String symbol);

    public abstract void selectAccount(String accountId);

    public abstract void openPage(String pageType, Activity activity);

    public abstract void setLoginState(boolean isLoggedIn, String loginType);

    public abstract void showLoginDialog(Context context, String loginType);

    public abstract boolean isConnected();

    public abstract void connect(Context context, boolean autoReconnect, String connectorType);

    public abstract boolean isReady();

    public abstract void openSettings(Context context);

    public abstract boolean isLoggedIn();

    public abstract void logout(Context context);

    /**
     * Builds server info from an exchange code, an account id string and a separate numeric
     * trading account id.
     */
    public abstract TradeServerInfo createServerInfo(String exchangeCode, 
                                                     String accountId, 
                                                     int tradingAccountId);

    public abstract void submitOrder(String orderType, 
                                    String orderParams, 
                                    boolean isConfirmed, 
                                    Context context);

    public abstract void onEventReceived(String eventType);

    /**
     * The default rejects every mode value.
     */
    public boolean supportsMode(int i) {
        return false;
    }

    public void attachLayout(FrameLayout container, LayoutInflater inflater) {
    }

    public void onVisibilityChanged(boolean isVisible) {
    }
}
