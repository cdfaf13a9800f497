/*
 * Declares the abstract hooks that a verification-login presenter must supply on top of
 * TradeLoginHandler. They cover intent handling, resume, loading, header and footer views,
 * refresh, validation, tab and account selection. The constructor passes the type and view to the
 * superclass.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

public abstract class BaseVerificationLoginPresenter extends TradeLoginHandler {

    public TradeCallbackView view2;

    public BaseVerificationLoginPresenter(String type, TradeCallbackView view) {
        super(type, view);
        // The view is also kept in this public field so that subclasses can reach it directly.
        view2 = view;
    }

    public abstract void initData(Intent intent);

    public abstract void onResume();

    public abstract void setLoading(boolean isLoading);

    public abstract void addFooterView(LinearLayout footerView, Context context);

    public abstract void addHeaderView(LinearLayout headerView, Context context);

    public abstract void refresh();

    public abstract void handleIntent(Intent intent);

    public abstract boolean checkValid(String errorMsg);

    public abstract void onTabSelected(String err);

    public abstract void setAccountAndType(String currentEntrust, String currentDealType);

    public abstract void setAccount(String tradeaccount);

}
