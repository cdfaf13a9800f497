/*
 * Builds the confirmation sheet once and then lets its presenter fill it. The constructor inflates
 * the layout, binds every view and wires both buttons to onClick before the presenter is made. The
 * presenter then writes to the sheet through the OrderConfirmView methods below: title, rows, tip,
 * reference, currency, total and submit button. The page is kept so the submit click and close can
 * reach it. The bundle is kept because setItems reads it again for a changed order's stock name.
 * With no presenter the sheet stays unfilled and submit does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennoto.module.tradecomm.bean.local.ListViewItemBean;
import com.fennoto.module.tradeorder.R;

import java.util.ArrayList;

/**
 * Written (stood nowhere): the order confirmation the order page opens with the "PlaceOrderInfo" /
 * "ModifyOrderInfo" bundle (OrderTradeView.showExtraInfo): the confirm presenter
 * (TradePresenterFactory.createConfirmPresenter, OrderConfirmPresenter) reads the order from the
 * bundle (onRestore), asks for its fees (onRelease) and fills the rows; the submit button sends the
 * order (onAttach with the page); cancel closes it.
 */
public class ExtraInfoPopup implements OrderConfirmView, View.OnClickListener {
    public Context context;
    public OrderTradeView page;
    public Bundle bundle;
    public LifecycleComponent presenter;
    public PopupWindow popupWindow;

    public View rootView;
    public TextView titleView;
    public LinearLayout itemsLayout;
    public TextView tipView;
    public TextView referenceView;
    public TextView currencyView;
    public TextView totalView;
    public Button submitButton;
    public TextView cancelButton;

    public ExtraInfoPopup(Context context, OrderTradeView page, Bundle bundle) {
        this.context = context;
        this.page = page;
        this.bundle = bundle;
        rootView = LayoutInflater.from(context).inflate(R.layout.tradeorder_popview_order_confirm, null);
        titleView = rootView.findViewById(R.id.tv_confirm_title);
        itemsLayout = rootView.findViewById(R.id.ll_confirm_items);
        tipView = rootView.findViewById(R.id.tv_confirm_tip);
        referenceView = rootView.findViewById(R.id.tv_confirm_reference);
        currencyView = rootView.findViewById(R.id.tv_confirm_currency);
        totalView = rootView.findViewById(R.id.tv_confirm_total);
        submitButton = rootView.findViewById(R.id.btn_confirm_submit);
        cancelButton = rootView.findViewById(R.id.tv_confirm_cancel);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Full width and as tall as its content; the last argument makes the window focusable, so
        // it takes key input such as back while it shows.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The factory may give null, so every later use of the presenter checks for it first.
        presenter = TradePresenterFactory.createConfirmPresenter(this);
        if (presenter != null) {
            // onRestore comes before onRelease: the order must be read from the bundle before its
            // fees can be asked for.
            presenter.onRestore(bundle);
            presenter.onRelease();
        }
    }

    public void showAt(View anchor) {
        // Anchored to the whole window's root view at the bottom, with no offset, whatever view
        // was passed in.
        popupWindow.showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            if (presenter != null) {
                // page is cast to Context here, so the page given to the constructor must also be
                // a Context or this click throws ClassCastException.
                presenter.onAttach((Context) page);
            }
        } else if (v == cancelButton) {
            // Cancel only dismisses the sheet; nothing is sent and the page is left as it was.
            popupWindow.dismiss();
        }
    }

    @Override
    public void setSubmitTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void showTipWithColor(String tip, int colorRes) {
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(tip);
        tipView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void setItems(ArrayList items) {
        // Old rows are removed first, so a second setItems replaces the list instead of adding to
        // it.
        itemsLayout.removeAllViews();
        for (Object o : items) {
            // Each element must be a ListViewItemBean, or the cast throws.
            ListViewItemBean item = (ListViewItemBean) o;
            View row = LayoutInflater.from(context).inflate(R.layout.tradeorder_popview_order_confirm_item, itemsLayout, false);
            TextView nameView = row.findViewById(R.id.tv_confirm_item_name);
            TextView valueView = row.findViewById(R.id.tv_confirm_item_value);
            // Either field marks the stock row. For example, an item with only orderSide set still
            // takes this branch, and its name shows as empty.
            if (item.stockName != null || item.orderSide != null) {
                // The stock row: name and code, the side in its colour; a changed order's own name
                // until the stock's quote has come.
                String name = item.stockName;
                // A place-order bundle has no "ModifyOrderInfo", so modify is null there and only
                // the item's own name is used.
                ModifyOrderData modify = bundle == null ? null : (ModifyOrderData) bundle.getSerializable("ModifyOrderInfo");
                if (android.text.TextUtils.isEmpty(name) && modify != null && modify.orderInfo != null) {
                    name = modify.orderInfo.stock_name;
                }
                // Null parts become empty text, so a stock with no code shows its name followed by
                // a space.
                nameView.setText((name == null ? "" : name) + " " + (item.stockCode_cms == null ? "" : item.stockCode_cms));
                valueView.setText(item.orderSide);
                if (item.itemNameColor != null) {
                    // Only the first colour of itemNameColor is applied, and it colours the side,
                    // not the name.
                    valueView.setTextColor(item.itemNameColor[0]);
                }
            } else {
                nameView.setText(item.itemName);
                valueView.setText(item.itemValue);
            }
            itemsLayout.addView(row);
        }
    }

    /** The order went (or was refused): the confirmation closes; the page reloads on the order's events. */
    @Override
    public void reload() {
        popupWindow.dismiss();
    }

    /** A changed order went: the edit page closes too. */
    @Override
    public void close() {
        page.closePage();
    }

    /**
     * The sheet has no quick-order control, so the call is ignored.
     */
    @Override
    public void setQuickOrderEnabled(boolean enabled) {
    }

    @Override
    public void setReferenceText(String text) {
        referenceView.setText(text);
    }

    @Override
    public void setCurrency(String currency) {
        currencyView.setText(currency);
    }

    @Override
    public void setTotalAmount(String amount, int colorRes) {
        // The amount and its colour are set together, so a new total never keeps the previous
        // total's colour.
        totalView.setText(amount);
        totalView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void setSubmitButton(String text, int backgroundRes) {
        submitButton.setText(text);
        submitButton.setBackgroundResource(backgroundRes);
    }
}
