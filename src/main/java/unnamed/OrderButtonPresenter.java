/*
 * Reuses tracking callbacks to drive an order panel's buy and sell buttons. Click events post buy,
 * sell or edit events on the EventBus. Exposure starts trade verification. Attaching checks
 * whether the trade password is still valid and restyles the buttons. The page callbacks store
 * stockCode, pageType and orderPrice, and onActionName shows or hides the buy button by trade
 * type. onPageEnd should run before onContextAttach, because pageType decides which operation is
 * checked.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.listener.CallBack;
import com.fennoto.module.tradeorder.R;

import org.greenrobot.eventbus.EventBus;

public class OrderButtonPresenter extends ViewEventTracker {
    public OrderPanelView viewHolder;
    public FingerprintTradeVerifier orderHelper;
    public String stockCode;
    /**
     * Set by onPageEnd and read by onContextAttach. Null, or anything other than "editOrderPage",
     * means a place-order check.
     */
    public String pageType;
    public String orderPrice;

    public OrderButtonPresenter(OrderPanelView viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void trackViewClick(View element, String tag1, String view) {
        // Only these two tags post events. On the order page, any view value other than "buy"
        // posts a sell event.
        if (TextUtils.equals(tag1, "orderPage")) {
            if (TextUtils.equals(view, "buy")) {
                EventBus.getDefault().post(new BuySellEvent("buy"));
            } else {
                EventBus.getDefault().post(new BuySellEvent("sell"));
            }
        } else if (TextUtils.equals(tag1, "editOrderPage")) {
            EventBus.getDefault().post(new EditOrderEvent(view));
        }
    }

    @Override
    public void trackViewExpose(View view, String tag, String description) {
        // Creates a new verifier on each call and keeps it in the field, unlike onContextAttach,
        // which uses a local one.
        orderHelper = TradeBasePresenterFactory.createVerifier(viewHolder);
        orderHelper.startTradeVerify(view.getContext(), new CallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                viewHolder.showToastString(ResourceUtils.getString2(R.string.btrade_trade_login_success_tips));
                // After verification succeeds, the panel's order control is turned off.
                viewHolder.setOrderEnabled(false);
            }

            @Override
            public void onError(String code, String message) {
                viewHolder.showToastString(message);
            }
        });
    }

    @Override
    public void onContextAttach(Context context) {
        boolean isVerify;
        FingerprintTradeVerifier orderHelper = TradeBasePresenterFactory.createVerifier(viewHolder);
        if (TextUtils.equals(pageType, "editOrderPage")) {
            isVerify = orderHelper.isTradePasswordValid("ModifyOrder");
        } else {
            isVerify = orderHelper.isTradePasswordValid("PlaceOrder");
        }
        setContextVisible(context, isVerify);
    }

    @Override
    public void setContextVisible(Context context, boolean isValid) {
        Drawable buyDraw = AppCompatResources.getDrawable(context, ThemeManager.getInstance().getBuyButtonBackground());
        Drawable sellDraw = AppCompatResources.getDrawable(context, ThemeManager.getInstance().getSellButtonBackground());
        // Holds a resource id first and is then replaced by the resolved colour int, both being
        // ints.
        int color = R.color.white;
        if (isValid) {
            viewHolder.setFastOrderVisibility(View.VISIBLE);
            // Mutating gives each drawable its own state, so the alpha change does not reach other
            // users of the same resource.
            buyDraw = buyDraw.mutate();
            sellDraw = sellDraw.mutate();
            // 255 times 0.26 is 66.3, which truncates to an alpha of 66.
            buyDraw.setAlpha((int) (255 * 0.26));
            sellDraw.setAlpha((int) (255 * 0.26));
            // The dark theme swaps white for a grey, but only in the valid-password branch.
            if (ThemeManager.isDarkTheme()) {
                color = R.color.broker_color_72767d;
            }
            color = ContextCompat.getColor(BaseApplication.baseContext, color);
        } else {
            viewHolder.setFastOrderVisibility(View.GONE);
            // Without a valid password the buttons keep full alpha and white text, and the
            // fast-order area is hidden.
            color = ContextCompat.getColor(context, color);
        }
        viewHolder.setButtonBackgrounds(buyDraw, sellDraw);
        viewHolder.setButtonTextColors(color, color);

    }

    @Override
    public void onContextDetach(Context view) {
        // Detaching restores the default buy and sell labels from the order config.
        viewHolder.setButtonTexts(TradeOrderConfig.getDefaultInstance().buyLabel, TradeOrderConfig.getDefaultInstance().sellLabel);
    }

    @Override
    public void onPageStart(String tag) {
        this.stockCode = tag;
    }

    @Override
    public void onPageEnd(String tag) {
        this.pageType = tag;
    }

    @Override
    public void onEventName(String tag1) {
        this.orderPrice = tag1;
    }

    @Override
    public void onActionName(String tag1) {
        // For condition types with cancelling disabled, only the price-condition type keeps the
        // buy button. The SGP type hides it when amounts are not shown, and every other case shows
        // it.
        if (TradeTypeUtils.isConditionType(tag1) && !TradeOrderConfig.getDefaultInstance().enableCancel) {
            if (TextUtils.equals(tag1, BrokerTradeConfig.tradeTypePriceCondition)) {
                viewHolder.setBuyButtonVisibility(View.VISIBLE);
            } else {
                viewHolder.setBuyButtonVisibility(View.GONE);
            }
        } else if (TextUtils.equals(tag1, BrokerTradeConfig.tradeTypeSgp)
                && !TradeOrderConfig.getDefaultInstance().showAmount) {
            viewHolder.setBuyButtonVisibility(View.GONE);
        } else {
            viewHolder.setBuyButtonVisibility(View.VISIBLE);
        }
    }
}
