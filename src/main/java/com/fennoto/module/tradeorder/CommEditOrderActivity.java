/*
 * Screen for editing an existing order, built on CommBaseOrderActivity. getPageBundle reads a
 * ModifyOrderData from the "stock_info" extra, chooses the presenter's trade type and returns the
 * stock identifiers for the page. setView fills the price, quantity, target-price and condition
 * inputs from that order and makes the fields that cannot change read-only. An EditOrderEvent runs
 * submitEditOrder, which copies the edited inputs into a new ModifyOrderData for the modify-order
 * handler. An EditOrderOkEvent reloads page data, closes the loading dialog and leaves the page.
 */
package com.fennoto.module.tradeorder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fennoto.module.dataservice.http.response.StockQuotationInfo;
import com.fennoto.module.dataservice.socket.response.OrderInfoResp;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.BrokerConditionalOrder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BrokerAccountSession;
import unnamed.BrokerTradeConfig;
import unnamed.EditOrderOkEvent;
import unnamed.MarketCodeUtils;
import unnamed.ModifyOrderData;
import unnamed.NavigationHandler;
import unnamed.OrderTradeInfo;
import unnamed.EditOrderEvent;
import unnamed.TradeOrderConfig;
import unnamed.TradePresenterFactory;
import unnamed.TradeTypeUtils;

public class CommEditOrderActivity extends CommBaseOrderActivity  {
    /**
     * Set by getPageBundle. While it is null, setView only sets the title and loads page data, and
     * submitEditOrder returns without doing anything.
     */
    public ModifyOrderData modifyOrder;

    @Override
    public void setView() {
        String title = orderPresenter.getEditOrderPageTitle();
        setStatusBarDrawable(title);
        // All four objects are required for the prefill. Without them the method skips straight to
        // the page-data load at the end.
        if (priceNumberHolder != null && maxBuySellHolder != null && modifyOrder != null && modifyOrder.orderInfo != null) {
            OrderInfoResp order = modifyOrder.orderInfo;
            String tradeType = orderPresenter.getTradeType();
            priceNumberHolder.setTradeType(tradeType);
            priceNumberHolder.applyMarketState("editOrderPage");
            priceNumberHolder.setInputValues(order.order_price, "modifyOrder");

            // The target price is restored for condition trade types and for any order that has an
            // option_price. Price-condition orders also restore their condition mode and
            // reference, and use the "InputPriceType_Target22" field. Other orders use
            // "InputPriceType_Target"; an SL order with a trailing spread also gets that spread
            // restored.
            if (TradeTypeUtils.isConditionType(tradeType) || !TextUtils.isEmpty(order.option_price)) {
                if (TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypePriceCondition)) {
                    priceNumberHolder.setPageMode(order.trade_condition);
                    priceNumberHolder.trackPriceTypeClick(order.reference, "cms");
                    priceNumberHolder.setTargetValues(order.option_price, "InputPriceType_Target22");

                } else {
                    priceNumberHolder.setTargetValues(order.option_price, "InputPriceType_Target");
                    if (TextUtils.equals(order.trade_condition, BrokerConditionalOrder.SL.toString()) && !TextUtils.isEmpty(order.trailing_price_spread)) {
                        priceNumberHolder.setTargetSLPriceText(order.trailing_price_spread);
                    }
                }
            }

            // This runs after the branch above, so with enableFund on it writes option_price into
            // the Target22 field again and forces the PRICE_CONDITION mode.
            if (TradeOrderConfig.getDefaultInstance().enableFund) {
                if (!TextUtils.isEmpty(order.option_price)) {
                    priceNumberHolder.setTargetValues(order.option_price, "InputPriceType_Target22");
                    priceNumberHolder.setPageMode(order.trade_condition);
                    priceNumberHolder.setConditionalOrder(order.trade_type, BrokerConditionalOrder.PRICE_CONDITION);

                }
            }
            priceNumberHolder.setTargetValues(order.order_price, "InputPriceType_Order");
            priceNumberHolder.setStockCode(order.order_qty);
            // Edit-page mode is set before hideMaxBuyWhenNeeded, so that check sees the edit page.
            maxBuySellHolder.setEditOrderPage(true);
            maxBuySellHolder.hideMaxBuyWhenNeeded();

            // The side of an existing order cannot be switched while editing
            if (TextUtils.equals(BrokerTradeConfig.sideBuy, order.order_side)) {
                maxBuySellHolder.setBuyEnabled(true);
                maxBuySellHolder.setSellEnabled(false);
            } else {
                maxBuySellHolder.setSellEnabled(true);
                maxBuySellHolder.setBuyEnabled(false);
            }
            maxBuySellHolder.setTradeType(order.trade_type);
            // The max-buy request uses the price as it stands in the input after the prefill
            // above.
            maxBuySellHolder.requestMaxBuy(priceNumberHolder.getPriceText(), "改单页面");
            if (stockSelectHolder != null) {
                stockSelectHolder.setTradeType(tradeType);
                stockSelectHolder.setReadOnly(true);
            }
            if (validDateHolder != null) {
                validDateHolder.setReadOnly(true);
                validDateHolder.setOrderInfo(order);
            }
            if (usProPostTradeHolder != null) {
                usProPostTradeHolder.setReadOnly(true);
                usProPostTradeHolder.setAllowType(order.extended_trading);
            }
            if (pqjjTradeHelper != null) {
                pqjjTradeHelper.updateAllowText(order.extended_trading);
                pqjjTradeHelper.setLocked(true);
            }
            if (tradeQueryHelper != null) {
                tradeQueryHelper.updateOrderSide(modifyOrder);
            }
            if (tjpTradeHelper != null) {
                // trade_condition "UT", "DT" and "SL" map to their enum values. Anything else,
                // including null or "", stays BASIC.
                BrokerConditionalOrder type = BrokerConditionalOrder.BASIC;
                if (TextUtils.equals(order.trade_condition, "UT")) {
                    type = BrokerConditionalOrder.UT;
                } else if (TextUtils.equals(order.trade_condition, "DT")) {
                    type = BrokerConditionalOrder.DT;
                } else if (TextUtils.equals(order.trade_condition, "SL")) {
                    type = BrokerConditionalOrder.SL;
                }
                tjpTradeHelper.onConditionChanged(order.trade_type, type);
                if (priceNumberHolder != null) {
                    priceNumberHolder.setConditionalOrder(order.trade_type, type);
                }
                tjpTradeHelper.setReadOnly(true);
            }
        }

        if (orderPresenter != null) {
            // Page data loads even when the order could not be prefilled. The string argument
            // names the caller.
            orderPresenter.execPageData(new PageLoadingBean(false, "CommEditOrderActivity::setView()", orderPresenter.getMktType(), BrokerAccountSession.getBrokerKey()));
        }
    }

    @Override
    public int addContentLayout() {
        return R.layout.tradeorder_activity_edit_order;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditOrderOkEvent data) {
        if (orderPresenter != null) {
            orderPresenter.execPageData(new PageLoadingBean(false, "EventEditOrderOK", orderPresenter.getMktType(), BrokerAccountSession.getBrokerKey()));
        }
        dismissLoadingDialog();
        back();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditOrderEvent data) {
        // Submission is driven only by this event. submitEditOrder itself shows no loading dialog.
        submitEditOrder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so anything the base setup reads sees the edit-page value.
        pageType = "editOrderPage";
        super.onCreate(savedInstanceState);
        mIvSetting.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    /**
     * A fresh ModifyOrderData is built that shares the original order and quotation objects. A buy
     * order sends the max-buy text; every other side sends the max-sell text.
     */
    public void submitEditOrder() {
        if (modifyOrder == null || modifyOrder.orderInfo == null) {
            return;
        }
        NavigationHandler modifyOrderPresenter = TradePresenterFactory.createModifyOrderPresenter(this);
        ModifyOrderData modifyOrderData = new ModifyOrderData();
        modifyOrderData.pageName = "editOrderPage";
        modifyOrderData.orderInfo = modifyOrder.orderInfo;
        modifyOrderData.quotationInfo = modifyOrder.quotationInfo;
        if (TextUtils.equals(modifyOrder.orderInfo.order_side, BrokerTradeConfig.sideBuy)) {
            modifyOrderData.maxBuy = maxBuySellHolder.getMaxBuyText();
        } else {
            modifyOrderData.maxSell = maxBuySellHolder.getMaxSellText();
        }
        modifyOrderData.newPrice = priceNumberHolder.getPriceText();
        modifyOrderData.editOrderQty = priceNumberHolder.getNumText();
        String tradeType = modifyOrderData.orderInfo.trade_type;
        // Price-condition orders send the Target22 price, the direction and the condition key.
        // Other condition types send the plain target price.
        if (TradeTypeUtils.isConditionType(tradeType)) {
            if (TextUtils.equals(tradeType, BrokerTradeConfig.tradeTypePriceCondition)) {
                modifyOrderData.editOptionPrice = priceNumberHolder.getTargetPrice22Text();
                modifyOrderData.tradeDirection = priceNumberHolder.getTradeDirection();
                modifyOrderData.tradeCondition = priceNumberHolder.getOrderKey();
            } else {
                modifyOrderData.editOptionPrice = priceNumberHolder.getTargetPriceText();
            }
            if (TradeOrderConfig.getDefaultInstance().enableConditionOrder) {
                if (TextUtils.equals(modifyOrderData.orderInfo.trigger_status, BrokerTradeConfig.statusCode1)) {

                }

            }
        }

        // Later checks can overwrite editOptionPrice. An order that TradeTypeUtils classes as
        // conditional, with a non-empty target input, takes the plain target text.
        if (TradeTypeUtils.isConditionOrder(modifyOrder.orderInfo.option_price, modifyOrder.orderInfo.trade_condition, modifyOrder.orderInfo.market_code, modifyOrder.orderInfo.trade_type)) {
            if (!TextUtils.isEmpty(priceNumberHolder.getTargetPriceText())) {
                modifyOrderData.editOptionPrice = priceNumberHolder.getTargetPriceText();
            }
        }
        // This check runs last, so it wins. When the plain target text is non-empty,
        // editOptionPrice becomes the Target22 text.
        if (TradeOrderConfig.getDefaultInstance().enableFund) {
            if (!TextUtils.isEmpty(priceNumberHolder.getTargetPriceText())) {
                modifyOrderData.editOptionPrice = priceNumberHolder.getTargetPrice22Text();

            }
        }
        boolean vaildDateHasChanged = updateValidDateView(stockSelectHolder.getMarketCode());
        if (vaildDateHasChanged) {
            String vaildDate = validDateHolder.getValidDate();
            if (TextUtils.isEmpty(vaildDate)) {

            }
        }
        // The handler receives the inherited context field and the assembled data.
        modifyOrderPresenter.handle(context, modifyOrderData);
    }

    @Override
    public void onStockTradeInfoUpdated(String codeAndMkt, OrderTradeInfo tradeInfo) {
        // The base update runs first. The saved quotation is replaced only when the update carries
        // one, so submission uses the latest quote.
        super.onStockTradeInfoUpdated(codeAndMkt, tradeInfo);
        if (modifyOrder != null && tradeInfo != null) {
            StockQuotationInfo stockInfo = null;
            if (tradeInfo.quotation != null) {
                stockInfo = tradeInfo.quotation;
            }
            if (stockInfo != null) {
                modifyOrder.quotationInfo = stockInfo;
            }
        }

    }



    @Override
    public Bundle getPageBundle() {
        // Returns null when the extra or its "modifyOrderInfo" entry is missing.
        Bundle tradeBundle = getIntent().getBundleExtra("stock_info");
        if (tradeBundle != null) {
            modifyOrder = (ModifyOrderData) tradeBundle.getSerializable("modifyOrderInfo");
            if (modifyOrder != null) {
                OrderInfoResp dataInfo = modifyOrder.orderInfo;
                String tradeType = dataInfo.trade_type;
                // A triggered condition order is edited with its original trade type
                if (TradeTypeUtils.isConditionType(dataInfo.trade_type) && orderStatusPresenter.isYiChuFa(dataInfo)) {
                    tradeType = dataInfo.origin_trade_type;
                }

                // The trade type is fixed on the presenter before the stock bundle is returned.
                orderPresenter.setTradeType(tradeType);
                Bundle bundle = new Bundle();
                // "stockCode_jyb" is the market prefix for market_code followed by the stock code.
                // "stockCode_cms" is the bare stock code.
                bundle.putString("stockCode_jyb", MarketCodeUtils.getMarketPrefixCode(dataInfo.market_code) + dataInfo.stock_code);
                bundle.putString("stockCode_cms", dataInfo.stock_code);
                // quotationInfo is dereferenced without a check, so the sender must supply it.
                bundle.putString("stockName", modifyOrder.quotationInfo.stockName);
                bundle.putString("marketCode", dataInfo.market_code);
                bundle.putSerializable("orderInfo_cms", dataInfo);
                return bundle;
            }
        }

        return null;
    }


    @Override
    public void setTabText(int offerStamp, String stockQty) {

    }

    @Override
    public Context getContext() {
        // Returns the inherited context field, not the activity itself.
        return context;
    }

    @Override
    public void setTitleBarTitle(String name) {
        // A null name leaves the current title unchanged.
        if (name != null) {
            mTvTitleBarTitle.setText(name);
        }
    }
}
