/*
 * Shows the order page's maximum-buy, maximum-sell and cash-based buy quantities, and turns taps
 * on those values or on their ratio buttons into QuantityFillEvent posts. Input arrives through
 * setters and EventBus subscribers (typed price, quantity text, quote pushes, cash, currency and
 * holding loads, refresh requests) and is passed to maxBuyHandler. The handler is built with this
 * holder as its TextSink and writes results back through showTip, showTitle, showSubtitle and
 * showSpannableText. The three ratio RadioGroups share one listener: a tap in one group clears the
 * other two, and the guard flag radioChanging keeps the callbacks those clears trigger from
 * re-entering it. maxBuyHandler is created lazily by initPresenter, setStockOrderTradeInfo or
 * setTradeType, and clearInfo and setEditOrderPage call it without a null check, so one of those
 * three must run first.
 */
package com.fennoto.module.tradeorder.viewholder;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter;
import com.fennoto.module.tradeorder.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppLogger;
import unnamed.BooleanHolder;
import unnamed.BrokerTradeConfig;
import unnamed.HoldStockDataEvent;
import unnamed.CashInfoLoadedEvent;
import unnamed.CurrencyInfoLoadedEvent;
import unnamed.MarketConstants;
import unnamed.MarketUpdateEvent;
import unnamed.MarketCodeUtils;
import unnamed.NameHolder;
import unnamed.NumberUtils;
import unnamed.OrderTradeInfo;
import unnamed.TradeBasePresenterFactory;
import unnamed.QuantityFillEvent;
import unnamed.ResourceUtils;
import unnamed.MaxBuyRefreshEvent;
import unnamed.MaxSellRefreshEvent;
import unnamed.TextHolder;
import unnamed.OrderPriceChangedEvent;
import unnamed.TextSink;
import unnamed.ThemeManager;
import unnamed.TradeOrderBase;
import unnamed.TradeOrderConfig;
import unnamed.TradePresenterFactory;
import unnamed.TradeTypeUtils;
import unnamed.TradeUserSession;

/**
 * Implements TextSink so the handler created with this holder can write its results into the
 * views. It also observes a lifecycle so onDestroy can clear the handler.
 */
public class OrderMaxBuySellViewHolder extends OrderBaseViewHolder implements TextSink, DefaultLifecycleObserver, View.OnClickListener {

    /**
     * Set only in initPresenter and read only for grey-market quote pushes in onEventLastPrice, so
     * initPresenter must have run before such a push arrives.
     */
    public BaseAnPanPresenter anPanPresenter;

    /**
     * Does the max-buy, max-sell and reference-amount work for this holder. Created on first use
     * by initPresenter, setStockOrderTradeInfo or setTradeType, and kept across clearInfo.
     */
    public TradeOrderBase maxBuyHandler;
    /**
     * One-shot gate for requestMaxBuy. Each gated request sets it to false, and only clearInfo or
     * setMaxBuyRequestable(true) opens it again.
     */
    public boolean maxBuyRequestable = true;
    /**
     * Written only by setSellEnabled and clearInfo. When true, requestMaxBuy sends the "--"
     * placeholder and setTradeType disables the buy and cash ratio choices.
     */
    public boolean sellEnabled = false;
    /**
     * Written only by setBuyEnabled. When true, requestMaxSell does not call execReqMaxSell.
     */
    public boolean buyEnabled = false;
    public boolean editOrderPage = false;
    /**
     * Re-entrancy guard for checkedChangeListener. It is true while one group's tap clears the
     * other groups.
     */
    public boolean radioChanging = false;
    //临时价格
    public String priceInput;
    //输入数量
    public String latestPrice;
    /**
     * Raw cash max-buy text without the unit suffix that setCashMaxBuyValue appends. The cash
     * ratio buttons split this value.
     */
    public String cashDisplayValue;

    public OrderInfoResp orderInfo;
    /**
     * Source of lotSize for the ratio splits. When it is null, the listener passes lot size 0 and
     * the TextHolder handler returns early.
     */
    public StockQuotationInfo stockQuotation;
    public TextView maxSellValueView;//最大可卖
    public TextView maxBuyValueView;//最大可买
    public TextView ccySymbolTitleView;
    public TextView cashMaxBuyValueView;//现金最大可买
    public TextView cashPreferenceView;
    public TextView cashUnitSymbolView;
    public TextView cankaoCashView;
    /**
     * While buySellGroupView is not VISIBLE, the ratio listener posts no quantity fill. The
     * BooleanHolder event and clearInfo switch it and buySellContentView in opposite directions.
     */
    public View buySellGroupView, buySellContentView;


    public Group buyLayoutGroup, sellLayoutGroup, cashBuyLayoutGroup;
    public TextView cashMaxBuyTitleView;//现金最大可买

    public TextView cashMaxBuyHeaderView, cashMaxBuyValueLabel, cashMaxBuyTitleLabel, maxBuyHeaderView, maxBuyValueLabel, maxSellHeaderView, maxSellValueLabel;
    public TextView cashReferenceLabel, ccySymbolLabel, maxBuyTitleView, maxSellTitleView;
    public RadioGroup buyGroup, sellGroup, cashBuyGroup;
    public RadioButton sellFullButton, sellHalfButton, sellThirdButton, sellFourButton;
    public RadioButton buyFullButton, buyHalfButton, buyThirdButton, buyFourButton;
    public RadioButton cashBuyFullButton, cashBuyHalfButton, cashBuyThirdButton, cashBuyFourButton;

    public Context context;

    /**
     * findView must run before changeSkinView, because the theme calls colour the views that
     * findView looks up.
     */
    public OrderMaxBuySellViewHolder(Context context, View root) {
        this.context = context;
        findView(root);
        changeSkinView();
    }

    private void findView(View root) {
        maxSellValueView = root.findViewById(R.id.tv_maxsellvalue);
        maxBuyValueView = root.findViewById(R.id.tv_maxbuyValue);
        cashPreferenceView = root.findViewById(R.id.tv_preference_cash_1);
        cashUnitSymbolView = root.findViewById(R.id.tv_cash_unit_symbol);
        cankaoCashView = root.findViewById(R.id.cankaojine);
        buySellGroupView = root.findViewById(R.id.GroupBuySell);
        buyLayoutGroup = root.findViewById(R.id.buyLayout);
        sellLayoutGroup = root.findViewById(R.id.sellLayout);

        cashMaxBuyValueView = root.findViewById(R.id.tv_cash_maxbuyValue);
        cashMaxBuyTitleView = root.findViewById(R.id.tv_cash_maxbuy_title);
        cashBuyLayoutGroup = root.findViewById(R.id.cash_buyLayout);
        // The cash max-buy row and its ratio buttons are shown only in multi-account mode and are
        // GONE otherwise.
        final boolean isMultiAccount = TradeOrderConfig.getDefaultInstance().isMultiAccount;
        if (isMultiAccount) {
            cashBuyLayoutGroup.setVisibility(View.VISIBLE);
            cashMaxBuyValueView.setVisibility(View.VISIBLE);
            cashMaxBuyTitleView.setVisibility(View.VISIBLE);

        } else {
            cashBuyLayoutGroup.setVisibility(View.GONE);
            cashMaxBuyValueView.setVisibility(View.GONE);
            cashMaxBuyTitleView.setVisibility(View.GONE);
        }

        cashMaxBuyHeaderView = root.findViewById(R.id.title_cash_maxbuy);
        cashMaxBuyValueLabel = root.findViewById(R.id.cash_GroupMaxBuyValue);
        cashBuyGroup = root.findViewById(R.id.cash_buyGroupLayout);
        cashBuyFullButton = root.findViewById(R.id.cash_buy_quancang);
        cashBuyHalfButton = root.findViewById(R.id.cash_buy_half);
        cashBuyThirdButton = root.findViewById(R.id.cash_buy_thrid);
        cashBuyFourButton = root.findViewById(R.id.cash_buy_four);

        // Bound to the same id as cashMaxBuyHeaderView, so both fields refer to one view.
        cashMaxBuyTitleLabel = root.findViewById(R.id.title_cash_maxbuy);
        maxBuyHeaderView = root.findViewById(R.id.title_maxbuy);
        maxBuyValueLabel = root.findViewById(R.id.GroupMaxBuyValue);
        maxSellHeaderView = root.findViewById(R.id.title_maxsell);
        maxSellValueLabel = root.findViewById(R.id.GroupMaxSellValue);
        buySellContentView = root.findViewById(R.id.GroupbuysellView);
        cashReferenceLabel = root.findViewById(R.id.GroupCankaoCash);
        ccySymbolLabel = root.findViewById(R.id.GroupCcySymbol);

        buyGroup = root.findViewById(R.id.buyGroupLayout);
        sellGroup = root.findViewById(R.id.sellGrouplayout);

        sellFullButton = root.findViewById(R.id.sell_quancang);
        sellHalfButton = root.findViewById(R.id.sellhalf);
        sellThirdButton = root.findViewById(R.id.sellthird);
        sellFourButton = root.findViewById(R.id.sellfour);
        buyFullButton = root.findViewById(R.id.buy_quancang);
        buyHalfButton = root.findViewById(R.id.buy_half);
        buyThirdButton = root.findViewById(R.id.buy_thrid);
        buyFourButton = root.findViewById(R.id.buy_four);
        maxBuyTitleView = root.findViewById(R.id.tv_maxbuy_title);
        maxSellTitleView = root.findViewById(R.id.tv_maxsell_title);

        ccySymbolTitleView = root.findViewById(R.id.ccySymbolTitle);

        // The listeners are attached only after every group and button is found, because the
        // shared listener reads all of them.
        cashBuyGroup.setOnCheckedChangeListener(checkedChangeListener);
        buyGroup.setOnCheckedChangeListener(checkedChangeListener);
        sellGroup.setOnCheckedChangeListener(checkedChangeListener);
        maxSellValueView.setOnClickListener(this);
        maxBuyValueView.setOnClickListener(this);
        cashMaxBuyValueView.setOnClickListener(this);
    }

    /**
     * Applies theme title and value colours and radio styling to every label, value and ratio
     * button once, at construction.
     */
    private void changeSkinView() {
        ThemeManager.getInstance().applyTitleColor(maxBuyHeaderView);
        ThemeManager.getInstance().applyTitleColor(maxSellHeaderView);
        ThemeManager.getInstance().applyTitleColor(cashMaxBuyHeaderView);

        ThemeManager.getInstance().applyTitleColor(maxSellTitleView);
        ThemeManager.getInstance().applyTitleColor(maxBuyTitleView);
        ThemeManager.getInstance().applyTitleColor(cashMaxBuyTitleLabel);
        ThemeManager.getInstance().applyTitleColor(ccySymbolTitleView);


        ThemeManager.getInstance().setRadioBackground(cashBuyFullButton);
        ThemeManager.getInstance().setRadioBackground(cashBuyHalfButton);
        ThemeManager.getInstance().setRadioBackground(cashBuyThirdButton);
        ThemeManager.getInstance().setRadioBackground(cashBuyFourButton);
        ThemeManager.getInstance().setRadioBackground(buyFullButton);
        ThemeManager.getInstance().setRadioBackground(buyHalfButton);
        ThemeManager.getInstance().setRadioBackground(buyThirdButton);
        ThemeManager.getInstance().setRadioBackground(buyFourButton);
        ThemeManager.getInstance().setRadioBackground(sellFullButton);
        ThemeManager.getInstance().setRadioBackground(sellHalfButton);
        ThemeManager.getInstance().setRadioBackground(sellThirdButton);
        ThemeManager.getInstance().setRadioBackground(sellFourButton);
        ThemeManager.getInstance().setRadioTextColor(cashBuyFullButton);
        ThemeManager.getInstance().setRadioTextColor(cashBuyHalfButton);
        ThemeManager.getInstance().setRadioTextColor(cashBuyThirdButton);
        ThemeManager.getInstance().setRadioTextColor(cashBuyFourButton);
        ThemeManager.getInstance().setRadioTextColor(buyFullButton);
        ThemeManager.getInstance().setRadioTextColor(buyHalfButton);
        ThemeManager.getInstance().setRadioTextColor(buyThirdButton);
        ThemeManager.getInstance().setRadioTextColor(buyFourButton);
        ThemeManager.getInstance().setRadioTextColor(sellFullButton);
        ThemeManager.getInstance().setRadioTextColor(sellHalfButton);
        ThemeManager.getInstance().setRadioTextColor(sellThirdButton);
        ThemeManager.getInstance().setRadioTextColor(sellFourButton);
        ThemeManager.getInstance().applyValueColor(cashMaxBuyValueLabel);
        ThemeManager.getInstance().applyValueColor(maxBuyValueLabel);
        ThemeManager.getInstance().applyValueColor(maxSellValueLabel);
        ThemeManager.getInstance().applyValueColor(cashReferenceLabel);
        ThemeManager.getInstance().applyValueColor(ccySymbolLabel);


        ThemeManager.getInstance().applyTitleColor(cankaoCashView);
        ThemeManager.getInstance().applyTitleColor(cashMaxBuyTitleView);
        ThemeManager.getInstance().applyValueColor(cashMaxBuyValueView);
        ThemeManager.getInstance().applyValueColor(maxBuyValueView);
        ThemeManager.getInstance().applyValueColor(maxSellValueView);
        ThemeManager.getInstance().applyValueColor(cashPreferenceView);
        ThemeManager.getInstance().applyValueColor(cashUnitSymbolView);


    }

    /**
     * Creates the AnPan presenter and, if none exists, the max-quantity handler. It then gives the
     * handler a fresh OrderTradeInfo that carries only the current market and stock code.
     */
    public void initPresenter() {
        anPanPresenter = TradeBasePresenterFactory.createAnPanPresenter();
        if (maxBuyHandler == null) {
            this.maxBuyHandler = TradePresenterFactory.createMaxQtyPresenter(this);
        }
        OrderTradeInfo orderTradeInfo = new OrderTradeInfo();
        orderTradeInfo.marketCode = getMarketCode();
        orderTradeInfo.stockCode = getStockCode_cms();
        maxBuyHandler.setData(orderTradeInfo);
    }

    public void setMaxBuyRequestable(boolean requestable) {
        this.maxBuyRequestable = requestable;
    }

    /**
     * Asks for a new max-buy value at the given price, using timeTag as the label of the request.
     */
    public void requestMaxBuy(String price, String timeTag) {
        if (null != maxBuyHandler) {
            // While selling is enabled, the max-buy value is set to the "--" placeholder instead
            // of being requested.
            if (sellEnabled) {
                AppLogger.debug("改单页面 卖出不请求最大可买");
                maxBuyHandler.execReqMaxBuy("--", "改单页面 卖出不请求最大可买");
                return;
            } else {


                // With the gate closed, a call is dropped unless the session's server key equals
                // BrokerTradeConfig.priceTypeZdj. For example, with any other key two price edits
                // in a row send one request, and the second is dropped until clearInfo reopens the
                // gate.
                if (!maxBuyRequestable && !TextUtils.equals(BrokerTradeConfig.priceTypeZdj, TradeUserSession.getCurrent().getServerKey())) {
                    AppLogger.debug("不是指定价类型,不重复请求最大可买");
                    return;
                }
                // Closes the gate before sending, so a callback that calls requestMaxBuy again
                // during execReqMaxBuy is gated too.
                setMaxBuyRequestable(false);
                maxBuyHandler.execReqMaxBuy(price, timeTag);
            }


        }
    }

    /**
     * Asks for a new max-sell value at the given price unless buying is enabled.
     */
    public void requestMaxSell(String price) {
        if (maxBuyHandler != null) {
            if (buyEnabled) {
                AppLogger.debug("买入 改单页面 不请求最大可卖");
                maxBuyHandler.execReqMaxBuy("--", price);
                return;
            }
            // Reached only when a handler exists and buyEnabled is false.
            maxBuyHandler.execReqMaxSell(price);
        }
    }


    /**
     * A null argument is ignored. Otherwise the quotation and order info are cached here for lot
     * sizes, and the whole object is passed on to the handler.
     */
    public void setStockOrderTradeInfo(OrderTradeInfo orderTradeInfo) {
        if (orderTradeInfo != null) {
            if (null == maxBuyHandler) {
                this.maxBuyHandler = TradePresenterFactory.createMaxQtyPresenter(this);
            }

            stockQuotation = orderTradeInfo.quotation;
            orderInfo = orderTradeInfo.orderInfo;

            maxBuyHandler.setData(orderTradeInfo);
        }
    }


    @Override
    public void clearInfo() {
        // The base reset runs first, then this holder's price text, request gate and sell flag.
        super.clearInfo();
        priceInput = "";
        setMaxBuyRequestable(true);
        sellEnabled = false;

        // Pushes placeholders through the handler and the TextSink methods, so every value view
        // shows "--" or an empty title before the handler's data is cleared.
        maxBuyHandler.execReqMaxBuy("--", "clearInfo");
        maxBuyHandler.execReqMaxSell("--");
        showSpannableText(new SpannableString("--"));
        showTitle("");

        // Hiding the ratio area stops the listener from posting fills until a BooleanHolder event
        // with value true shows it again.
        buySellGroupView.setVisibility(View.GONE);
        buySellContentView.setVisibility(View.VISIBLE);
        clearBuyAndCashChecks();
        clearSellAndCashChecks();

        // Clears the handler's data only after the placeholder requests have been sent.
        maxBuyHandler.clearData();
    }

    /**
     * Passes the trade type to the handler, then decides whether the buy and cash ratio buttons
     * may be used.
     */
    @Override
    public void setTradeType(String tradeType) {
        super.setTradeType(tradeType);
        if (maxBuyHandler == null) {
            this.maxBuyHandler = TradePresenterFactory.createMaxQtyPresenter(this);
        }
        maxBuyHandler.setTradeType(tradeType);

        // The price-condition type always enables both groups. Its early return skips the
        // sellEnabled check below, as does the disabling branch for other condition types when
        // enableCancel is off.
        if (TextUtils.equals(getTradeType(), BrokerTradeConfig.tradeTypePriceCondition)) {
            setBuyChoicesEnabled(true);
            setCashBuyEnabled(true);
            return;
        } else if (TradeTypeUtils.isConditionType(getTradeType()) && !TradeOrderConfig.getDefaultInstance().enableCancel) {
            setBuyChoicesEnabled(false);
            setCashBuyEnabled(false);
            return;
        }

        // For example, with tradeTypeSgp and showAmount false both groups are disabled. With any
        // other type reaching this point, a true sellEnabled also disables them.
        if (TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypeSgp) && !TradeOrderConfig.getDefaultInstance().showAmount) {
            setBuyChoicesEnabled(false);
            setCashBuyEnabled(false);
        } else {
            if (sellEnabled) {
                setBuyChoicesEnabled(false);
                setCashBuyEnabled(false);

            } else {
                setBuyChoicesEnabled(true);
                setCashBuyEnabled(true);
            }
        }
    }

    //现金预览input
    public void calculateCashReference(String price, String submitNumber) {
        // Recomputes the reference cash for a price and a submit quantity through the handler.
        // With no handler the call does nothing.
        if (null != maxBuyHandler) {
            maxBuyHandler.calutCanKaoJinEView(price, submitNumber);
        }
    }

    /**
     * Stores the raw text for the cash ratio split and shows it with the btrade_gu2 suffix in both
     * the value view and the label.
     */
    public void setCashMaxBuyValue(String btnText) {
        cashDisplayValue = btnText;
        cashMaxBuyValueView.setText(btnText + ResourceUtils.getString(R.string.btrade_gu2));
        cashMaxBuyValueLabel.setText(btnText + ResourceUtils.getString(R.string.btrade_gu2));
    }

    /**
     * Enables or disables the cash buy ratio buttons.
     */
    public void setCashBuyEnabled(boolean enabled) {
        for (int index = 0; index < cashBuyGroup.getChildCount(); index++) {
            cashBuyGroup.getChildAt(index).setEnabled(enabled);
        }
        if (enabled) {
            ThemeManager.getInstance().setRadioTextColor(cashBuyFullButton);
            ThemeManager.getInstance().setRadioTextColor(cashBuyHalfButton);
            ThemeManager.getInstance().setRadioTextColor(cashBuyThirdButton);
            ThemeManager.getInstance().setRadioTextColor(cashBuyFourButton);
        } else {
            cashBuyFullButton.setChecked(false);
            cashBuyHalfButton.setChecked(false);
            cashBuyThirdButton.setChecked(false);
            cashBuyFourButton.setChecked(false);
            // Disabled buttons get the night-mode or day-mode no-click colour, picked by
            // ThemeManager.isNightMode().
            int buyColor = ResourceUtils.getColor(ThemeManager.isNightMode() ? R.color.broker_noclick_color : R.color.broker_noclick_color_day);
            cashBuyFullButton.setTextColor(buyColor);
            cashBuyHalfButton.setTextColor(buyColor);
            cashBuyThirdButton.setTextColor(buyColor);
            cashBuyFourButton.setTextColor(buyColor);
        }
    }

    /**
     * Stores the flag and forwards it to the handler, which must already exist.
     */
    public void setEditOrderPage(boolean editOrderPage) {
        this.editOrderPage = editOrderPage;
        maxBuyHandler.isEditOrderPage(editOrderPage);
    }

    /**
     * Hides the max-buy row only when the handler asks for it and this is the edit-order page.
     * Title and value become INVISIBLE and keep their space, while the ratio group becomes GONE.
     */
    public void hideMaxBuyWhenNeeded() {
        if (maxBuyHandler != null && maxBuyHandler.isNeedHideEditOrderMaxBuyLayout()) {
            if (editOrderPage) {
                maxBuyTitleView.setVisibility(View.INVISIBLE);
                maxBuyValueView.setVisibility(View.INVISIBLE);
                buyLayoutGroup.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Each TextSink method writes the same text into two views, the value view and its label, so
     * both layouts stay in step.
     */
    @Override
    public void showTip(String tip) {
        maxBuyValueView.setText(tip);
        maxBuyValueLabel.setText(tip);
    }

    @Override
    public void showTitle(String title) {
        cashUnitSymbolView.setText(title);
        ccySymbolLabel.setText(title);
    }

    @Override
    public void showSubtitle(String title) {
        maxSellValueView.setText(title);
        maxSellValueLabel.setText(title);
    }

    @Override
    public void showSpannableText(SpannableString spannain) {
        cashPreferenceView.setText(spannain);
        cashReferenceLabel.setText(spannain);
    }

    /**
     * Records buyEnabled for requestMaxSell and switches the buy buttons on or off. Disabling
     * greys the text with tradeorder_tipsText but leaves any check in place, and enabling does not
     * reapply the theme text colour.
     */
    public void setBuyEnabled(boolean enabled) {
        buyEnabled = enabled;
        for (int index = 0; index < buyGroup.getChildCount(); index++) {
            buyGroup.getChildAt(index).setEnabled(enabled);
        }
        if (!enabled) {
            buyFullButton.setTextColor(ResourceUtils.getColor(R.color.tradeorder_tipsText));
            buyHalfButton.setTextColor(ResourceUtils.getColor(R.color.tradeorder_tipsText));
            buyThirdButton.setTextColor(ResourceUtils.getColor(R.color.tradeorder_tipsText));
            buyFourButton.setTextColor(ResourceUtils.getColor(R.color.tradeorder_tipsText));
        }
    }

    /**
     * Unlike setBuyEnabled, this leaves buyEnabled unchanged. Disabling unchecks all four buttons,
     * and enabling reapplies the theme text colour.
     */
    public void setBuyChoicesEnabled(boolean enabled) {
        for (int index = 0; index < buyGroup.getChildCount(); index++) {
            buyGroup.getChildAt(index).setEnabled(enabled);
        }
        if (enabled) {
            ThemeManager.getInstance().setRadioTextColor(buyFullButton);
            ThemeManager.getInstance().setRadioTextColor(buyHalfButton);
            ThemeManager.getInstance().setRadioTextColor(buyThirdButton);
            ThemeManager.getInstance().setRadioTextColor(buyFourButton);
        } else {
            buyFullButton.setChecked(false);
            buyHalfButton.setChecked(false);
            buyThirdButton.setChecked(false);
            buyFourButton.setChecked(false);
            int buyColor = ResourceUtils.getColor(ThemeManager.isNightMode() ? R.color.broker_noclick_color : R.color.broker_noclick_color_day);

            buyFullButton.setTextColor(buyColor);
            buyHalfButton.setTextColor(buyColor);
            buyThirdButton.setTextColor(buyColor);
            buyFourButton.setTextColor(buyColor);
        }
    }

    /**
     * Records sellEnabled and switches the sell buttons on or off. Disabling greys their text with
     * tradeorder_tipsText.
     */
    public void setSellEnabled(boolean enabled) {
        sellEnabled = enabled;
        for (int index = 0; index < sellGroup.getChildCount(); index++) {
            sellGroup.getChildAt(index).setEnabled(enabled);
        }
        if (!enabled) {
            sellFullButton.setTextColor(ResourceUtils.getColor(R.color.tradeorder_tipsText));
            sellHalfButton.setTextColor(ResourceUtils.getColor(R.color.tradeorder_tipsText));
            sellThirdButton.setTextColor(ResourceUtils.getColor(R.color.tradeorder_tipsText));
            sellFourButton.setTextColor(ResourceUtils.getColor(R.color.tradeorder_tipsText));
            // Disabling sell also writes "--" into the max-buy views and into the cash max-buy
            // value, which replaces cashDisplayValue as well.
            showTip("--");
            setCashMaxBuyValue("--");

        }


    }

    /**
     * clearCheck reports the change to checkedChangeListener. That call either returns on the
     * radioChanging guard or finds no button checked, so it posts nothing.
     */
    public void clearSellAndCashChecks() {
        sellGroup.clearCheck();
        cashBuyGroup.clearCheck();
    }

    public void clearBuyAndCashChecks() {
        buyGroup.clearCheck();
        cashBuyGroup.clearCheck();
    }

    public void clearBuyAndSellChecks() {
        buyGroup.clearCheck();
        sellGroup.clearCheck();
    }

    @Override
    public void onClick(final View v) {

        int id = v.getId();
        // A 30 ms one-shot haptic tick. Before API 26 the duration-only call is used.
        Vibrator vibrator = (Vibrator) v.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(30);
            }
        }
        // Each value text has the handler's stock-unit string removed before parsing, so the
        // number alone is posted as the fill quantity.
        if (id == R.id.tv_maxsellvalue) {
            AppLogger.info("下单页面 点击 最大可卖文字 ");
            String text = maxSellValueView.getText().toString().replace(maxBuyHandler.getStockUnits(), "");
            if (NumberUtils.toDouble(text) > 0) {
                EventBus.getDefault().post(new QuantityFillEvent(text));
            }
        }else if (id == R.id.tv_maxbuyValue) {
            AppLogger.info("下单页面 点击 最大可买文字 ");
            String text = maxBuyValueView.getText().toString().replace(maxBuyHandler.getStockUnits(), "");
            if (NumberUtils.toDouble(text) > 0) {
                EventBus.getDefault().post(new QuantityFillEvent(text));
            }
        } else if (id == R.id.tv_cash_maxbuyValue) {
            AppLogger.info("下单页面 点击 现金可买文字 ");
            String text = cashMaxBuyValueView.getText().toString().replace(maxBuyHandler.getStockUnits(), "");
            EventBus.getDefault().post(new QuantityFillEvent(text));
        }
    }

    /**
     * Shared by the buy, sell and cash groups. It maps the checked button to a ratio count from 1
     * to 4 and posts the handler's split of that group's maximum as a quantity fill.
     */
    public final RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final RadioGroup radioGroup, int checkedId) {
            // Returns at once for callbacks caused by this listener clearing the other groups, so
            // a tap leads to at most one post.
            if (radioChanging) {
                return;
            }
            int buyCount = 0;
            if (radioGroup == buyGroup) {
                radioChanging = true;

                // The full, half, third and four buttons map to counts 1, 2, 3 and 4. For example,
                // a checked half button gives handleCount(lotSize, max, 2).
                if (buyFullButton.isChecked()) {
                    buyCount = 1;
                } else if (buyHalfButton.isChecked()) {
                    buyCount = 2;
                } else if (buyThirdButton.isChecked()) {
                    buyCount = 3;
                } else if (buyFourButton.isChecked()) {
                    buyCount = 4;
                }
                // A count of 0 means no button in the group is checked, as after clearCheck. The
                // guard is reset and nothing is posted.
                if (buyCount == 0) {
                    radioChanging = false;
                    return;
                }
                AppLogger.info("下单页面 点击 最大可买 仓位 k=" + buyCount);
                clearSellAndCashChecks();

                if (buySellGroupView.getVisibility() == View.VISIBLE) {

                    String maxBuyText = "";
                    // If the max-buy text does not parse above zero, as with "--" or "0",
                    // maxBuyText stays "" and that empty string is what gets posted.
                    if (NumberUtils.toDouble(getMaxBuyText()) > 0) {
                        // A missing quotation passes lot size 0 to handleCount.
                        int lotSize = stockQuotation == null ? 0 : stockQuotation.lotSize;
                        maxBuyText = maxBuyHandler.handleCount(lotSize, getMaxBuyText(), buyCount);
                    }

                    // Posting is skipped under the same trade-type conditions that make
                    // setTradeType disable the buy choices.
                    if (TextUtils.equals(getTradeType(), BrokerTradeConfig.tradeTypeSgp) && !TradeOrderConfig.getDefaultInstance().showAmount) {
                        AppLogger.debug("碎股盘,不显示可买数量");
                    } else if (!TextUtils.equals(getTradeType(), BrokerTradeConfig.tradeTypePriceCondition) && TradeTypeUtils.isConditionType(getTradeType()) && !TradeOrderConfig.getDefaultInstance().enableCancel) {
                        AppLogger.debug("条件单不支持做空,不显示可买数量");
                    } else {
                        EventBus.getDefault().post(new QuantityFillEvent(maxBuyText));
                    }

                }
                radioChanging = false;
            } else if (radioGroup == sellGroup) {
                radioChanging = true;
                if (sellFullButton.isChecked()) {
                    buyCount = 1;
                } else if (sellHalfButton.isChecked()) {
                    buyCount = 2;
                } else if (sellThirdButton.isChecked()) {
                    buyCount = 3;
                } else if (sellFourButton.isChecked()) {
                    buyCount = 4;
                }
                if (buyCount == 0) {
                    radioChanging = false;
                    return;
                }
                clearBuyAndCashChecks();

                AppLogger.info("下单页面 点击 最大可卖 仓位 k=" + buyCount);
                // Unlike the buy and cash branches, the sell branch posts without checking the
                // trade type.
                if (buySellGroupView.getVisibility() == View.VISIBLE) {

                    String maxSellText = "";
                    if (NumberUtils.toDouble(getMaxSellText()) > 0) {
                        int lotSize = stockQuotation == null ? 0 : stockQuotation.lotSize;
                        maxSellText = maxBuyHandler.handleCount(lotSize, getMaxSellText(), buyCount);
                    }
                    EventBus.getDefault().post(new QuantityFillEvent(maxSellText));
                }
                radioChanging = false;
            } else if (radioGroup == cashBuyGroup) {
                radioChanging = true;
                if (cashBuyFullButton.isChecked()) {
                    buyCount = 1;
                } else if (cashBuyHalfButton.isChecked()) {
                    buyCount = 2;
                } else if (cashBuyThirdButton.isChecked()) {
                    buyCount = 3;
                } else if (cashBuyFourButton.isChecked()) {
                    buyCount = 4;
                }
                if (buyCount == 0) {
                    radioChanging = false;
                    return;
                }
                clearBuyAndSellChecks();

                AppLogger.info("下单页面 点击 现金可买 仓位 k=" + buyCount);
                if (buySellGroupView.getVisibility() == View.VISIBLE) {

                    String cashMaxBuyText = "";
                    // The cash branch splits the raw cashDisplayValue, not the suffixed text shown
                    // in the views.
                    if (NumberUtils.toDouble(getCashDisplayValue()) > 0) {
                        //股数计算
                        int lotSize = stockQuotation == null ? 0 : stockQuotation.lotSize;
                        cashMaxBuyText = maxBuyHandler.handleCount(lotSize, getCashDisplayValue(), buyCount);
                    }

                    if (TextUtils.equals(getTradeType(), BrokerTradeConfig.tradeTypeSgp) && !TradeOrderConfig.getDefaultInstance().showAmount) {
                    AppLogger.debug("碎股盘,不显示可买数量");
                } else if (!TextUtils.equals(getTradeType(), BrokerTradeConfig.tradeTypePriceCondition) && TradeTypeUtils.isConditionType(getTradeType()) && !TradeOrderConfig.getDefaultInstance().enableCancel) {
                    AppLogger.debug("条件单不支持做空,不显示可买数量");
                } else   EventBus.getDefault().post(new QuantityFillEvent(cashMaxBuyText));

                }
                radioChanging = false;
            }

        }
    };

    /**
     * Runs on the posting thread, which may not be the main thread, and does no view work. It only
     * passes the nominal price to the handler.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventLastPrice(StockInfoSocketReceiveEvent event) {
        // 1000100: nominal price push
        if (event.receiveType == 1000100 && event.itemReport.m_nominal > 0 && maxBuyHandler != null) {
            String stockCodeScoket = MarketCodeUtils.buildFullCode(getStockCode_cms(), getMarketCode());

            final String marketCode = getMarketCode();
            // For the grey market, the push is matched against the code from anPanPresenter. Other
            // markets use the full code built from stock and market code.
            if (TextUtils.equals(marketCode, MarketConstants.greyMarket)) {

                String jybAnPanStockCode = anPanPresenter.getJYBAnPanStockCode(getStockCode_cms(), getMarketCode());
                if (TextUtils.equals(jybAnPanStockCode, event.stockCode))
                    maxBuyHandler.execReqMaxBuy_NowPrice(event.itemReport.m_nominal);
            } else {
                if (TextUtils.equals(stockCodeScoket, event.stockCode))
                    maxBuyHandler.execReqMaxBuy_NowPrice(event.itemReport.m_nominal);
            }

        }

    }

    /**
     * true shows the ratio area and hides the plain content. false does the reverse and clears
     * every group, so no ratio stays checked while its buttons are hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BooleanHolder event) {
        buySellGroupView.setVisibility(event.value ? View.VISIBLE : View.GONE);
        buySellContentView.setVisibility(event.value ? View.GONE : View.VISIBLE);
        if (!event.value) {
            clearBuyAndCashChecks();
            clearSellAndCashChecks();
        }

    }


    /**
     * info.text is stored in latestPrice and passed where calculateCashReference passes its submit
     * quantity. The reference amount is refreshed before any early return below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(TextHolder info) {
        if (info == null) {
            return;
        }
        latestPrice = info.text;
        if (maxBuyHandler != null) {

            maxBuyHandler.calutCanKaoJinEView(priceInput, latestPrice);

        }

        // Stops before the ratio comparison when the text does not parse above zero or no positive
        // lot size is known.
        double curPrice = NumberUtils.toDouble(latestPrice);
        if (curPrice <= 0 || stockQuotation == null || stockQuotation.lotSize <= 0) {
            return;
        }
        // Keeps a checked buy or sell ratio only if the new text equals one of its four splits,
        // counts 1 to 4. Otherwise the checks are cleared, since the quantity no longer matches a
        // ratio. A checked cash button alone is not tested here.
        if (buyFullButton.isChecked() || buyHalfButton.isChecked() || buyThirdButton.isChecked() || buyFourButton.isChecked()) {
            for (int i = 0; i < 4; i++) {
                String maxBuyText = maxBuyHandler.handleCount(stockQuotation.lotSize, getMaxBuyText(), i + 1);
                if (TextUtils.equals(info.text, maxBuyText)) {
                    return;
                }
            }
            clearBuyAndCashChecks();
        } else if (sellFullButton.isChecked() || sellHalfButton.isChecked() || sellThirdButton.isChecked() || sellFourButton.isChecked()) {
            for (int i = 0; i < 4; i++) {
                String maxSellText = maxBuyHandler.handleCount(stockQuotation.lotSize, getMaxSellText(), i + 1);
                if (TextUtils.equals(info.text, maxSellText)) {
                    return;
                }
            }
            clearSellAndCashChecks();
        }
    }

    /**
     * A new order price updates priceInput, asks for max buy through the gated requestMaxBuy, and
     * refreshes the reference amount with the last quantity text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(OrderPriceChangedEvent info) {
        if (info == null) {
            return;
        }
        if (maxBuyHandler != null) {
            priceInput = info.value;
            // For market-price trade types, the price is blanked unless the handler reports
            // iSOpenSJExecMaxBuy.
            if (TradeTypeUtils.isMarketPriceType(getTradeType())&&!maxBuyHandler.iSOpenSJExecMaxBuy()) {
                priceInput = "";
            }

            requestMaxBuy(priceInput, "InputPriceUpdate");
            maxBuyHandler.calutCanKaoJinEView(priceInput, latestPrice);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CashInfoLoadedEvent eventBusEvent) {

        // Exactly one of the CashInfoLoadedEvent and CurrencyInfoLoadedEvent events triggers a max-buy request,
        // chosen by enablePriceCheck.
        if (!TradeOrderConfig.getDefaultInstance().enablePriceCheck) {
            if (maxBuyHandler != null && eventBusEvent != null) {
                maxBuyHandler.execReqMaxBuy(priceInput, "汇总资金请求完成");
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CurrencyInfoLoadedEvent eventBusEvent) {
        if (TradeOrderConfig.getDefaultInstance().enablePriceCheck) {
            if (maxBuyHandler != null && eventBusEvent != null) {
                maxBuyHandler.execReqMaxBuy(priceInput, "分币种资金请求完成");
            }
        }
    }

    /**
     * Passes loaded holdings to the handler, which uses them for the sellable values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HoldStockDataEvent eventBusEvent) {
        if (maxBuyHandler != null) {
            maxBuyHandler.execHoldStockData(eventBusEvent.holdStocks);
        }
    }


    /**
     * Passes the cash currency name to the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NameHolder eventBusEvent) {
        if (maxBuyHandler != null) {
            maxBuyHandler.execCashCurrencyData(eventBusEvent.name);
        }
    }



    /**
     * Explicit refresh that bypasses the maxBuyRequestable gate. It uses the last typed price and
     * takes the request label from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MaxBuyRefreshEvent eventBusEvent) {
        if (maxBuyHandler != null) {
            maxBuyHandler.execReqMaxBuy(priceInput, eventBusEvent.second);
        }
    }
    /**
     * Explicit max-sell refresh, using the price carried in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MaxSellRefreshEvent eventBusEvent) {
        if (maxBuyHandler != null) {
            maxBuyHandler.execReqMaxSell(eventBusEvent.value);
        }
    }

    /**
     * Passes market updates through to the handler unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MarketUpdateEvent event) {
        if (maxBuyHandler != null) {
            maxBuyHandler.onReceiveMarketUpdateEvent(event);
        }
    }


    /**
     * Returns "--" when no cash value has been set yet or it is empty.
     */
    public String getCashDisplayValue() {
        return !TextUtils.isEmpty(cashDisplayValue) ? cashDisplayValue : "--";
    }

    /**
     * Both getters read the handler's current values. Without a handler, max buy reads "--" and
     * max sell reads "".
     */
    public String getMaxBuyText() {
        if (null != maxBuyHandler) {
            return maxBuyHandler.getMaxBuyValue();
        }
        return "--";
    }

    public String getMaxSellText() {
        if (null != maxBuyHandler) {
            return maxBuyHandler.getMaxSellValue();
        }
        return "";
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Stops the handler's max-buy timer, which would otherwise outlive the page.
        if (maxBuyHandler != null) {
            maxBuyHandler.clearData();
        }
    }
}
