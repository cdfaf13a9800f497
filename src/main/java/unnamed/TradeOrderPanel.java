/*
 * Binds the buy, sell and fast-order views of an order screen and implements OrderPanelView, so a
 * presenter can set their texts, colours, backgrounds and visibility. Taps are throttled per
 * button and reported to the presenter as exposure or click events, chosen by whether the
 * fast-order icon is visible. The constructor binds views before registerFastOrder themes
 * fastOrderIcon, then creates the presenter with this panel. Loading-dialog methods do nothing,
 * and every toast is centred text.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.evdevan.comm.utils.JToast;
import com.fennoto.module.tradeorder.R;

public class TradeOrderPanel implements View.OnClickListener, OrderPanelView {
    public Context context;
    public Button buyButton;
    public Button sellButton;
    public ImageView fastOrderIcon;
    public ViewEventTracker presenter;
    public String pageName;

    public TradeOrderPanel(Context context, View view) {
        this.context = context;
        bindViews(view);
        registerFastOrder();

        presenter = TradePresenterFactory.createBuySellButtonPresenter(this);
        presenter.onContextDetach(this.context);
        presenter.onContextAttach(this.context);
    }

    /**
     * Every id must exist in the given layout; a missing view is null and its setOnClickListener
     * call throws.
     */
    private void bindViews(View view) {
        buyButton = view.findViewById(R.id.ib_order_buy);
        sellButton = view.findViewById(R.id.ib_order_sell);
        fastOrderIcon = view.findViewById(R.id.fastOrder);

        buyButton.setOnClickListener(this);
        sellButton.setOnClickListener(this);
        fastOrderIcon.setOnClickListener(this);
    }

    @Override
    public void showLoadingDialog() {

    }

    public void registerFastOrder() {
        ThemeManager.getInstance().applyImageTheme(fastOrderIcon);
    }

    @Override
    public void showToastString(String warnings) {
        JToast.toastCenter(warnings);
    }

    @Override
    public void showToastCenterPic(String message, int icon) {
        // The icon argument is not shown; only the message is toasted.
        JToast.toastCenter(message);
    }

    @Override
    public void showToastRes(int resId) {
        JToast.toastCenter(resId);
    }

    @Override
    public void showLoadingDialog(String dialogMessage) {

    }

    @Override
    public void dismissLoadingDialog() {

    }
    @Override
    public void setOrderEnabled(boolean enabled) {
        presenter.setContextVisible(context, enabled);
    }

    /**
     * Behaves the same as setOrderEnabled: both pass the flag to presenter.setContextVisible.
     */
    public void setFastOrderEnabled(boolean enabled) {
        presenter.setContextVisible(context,enabled);
    }

    @Override
    public void setButtonBackgrounds(Drawable buyBackground, Drawable sellBackground) {
        buyButton.setBackground(buyBackground);
        sellButton.setBackground(sellBackground);
    }

    @Override
    public void setButtonTextColors(int buyTextColor, int sellTextColor) {
        buyButton.setTextColor(buyTextColor);
        sellButton.setTextColor(sellTextColor);
    }

    @Override
    public void setFastOrderVisibility(int visibility) {
        fastOrderIcon.setVisibility(visibility);
    }

    /**
     * Shows only the button matching the order's side; any side other than
     * BrokerTradeConfig.sideBuy, including null, is treated as sell.
     */
    public void updateOrderSide(ModifyOrderData orderData) {
        pageName = "editOrderPage";
        if (TextUtils.equals(BrokerTradeConfig.sideBuy, orderData.orderInfo.order_side)) {
            presenter.onEventName(BrokerTradeConfig.sideBuy);
            setBuyButtonVisibility(View.VISIBLE);
            setSellButtonVisibility(View.GONE);
        } else {
            presenter.onEventName(BrokerTradeConfig.sideSell);
            setBuyButtonVisibility(View.GONE);
            setSellButtonVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setBuyButtonVisibility(int visibility) {
        buyButton.setVisibility(visibility);
    }

    @Override
    public void setButtonTexts(String buyText, String sellText) {
        buyButton.setText(buyText);
        sellButton.setText(sellText);
    }

    /**
     * Stores pageName for later tap events, then reports page start, the action name and page end
     * in that order before attaching the context again.
     */
    public void initOrderData(String pageName, String side, String eventName) {
        this.pageName = pageName;
        presenter.onPageStart(pageName);
        presenter.onActionName(eventName);
        presenter.onPageEnd(pageName);
        presenter.onContextAttach(context);
    }

    public void setSellButtonVisibility(int visibility) {
        sellButton.setVisibility(visibility);
    }

    @Override
    public void onClick(final View v) {
        final int viewId = v.getId();

        if (viewId == R.id.ib_order_buy) {
            AppLogger.info("下单页面 点击 买入 按钮");
            // Buy and sell are throttled for 500 ms under their own ids, so a quick buy followed
            // by sell both pass.
            if (Throttle.isRepeatWithin(R.id.ib_order_buy, 500)) {
                return;
            }
            int fastOrderVisibility = fastOrderIcon.getVisibility();
            // A visible fast-order icon turns the tap into an exposure event instead of a click
            // event.
            if (fastOrderVisibility == View.VISIBLE) {
                presenter.trackViewExpose(v, pageName, "buy");
            } else {
                presenter.trackViewClick(v, pageName, "buy");
            }
        } else if (viewId == R.id.ib_order_sell) {
            AppLogger.info("下单页面 点击 卖出 按钮");
            if (Throttle.isRepeatWithin(R.id.ib_order_sell, 500)) {
                return;
            }
            int fastOrderVisibility = fastOrderIcon.getVisibility();
            if (fastOrderVisibility == View.VISIBLE) {
                presenter.trackViewExpose(v, pageName, "sell");
            } else {
                presenter.trackViewClick(v, pageName, "sell");
            }
        } else if (viewId == R.id.fastOrder) {
            AppLogger.info("下单页面 点击 交易解锁 按钮");
            // The unlock icon uses Throttle's default window and always reports an exposure.
            if (Throttle.isRepeatDefault()) {
                return;
            }
            presenter.trackViewExpose(v, pageName, "unlocking");
        }
    }
}
