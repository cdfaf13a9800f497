/*
 * Abstract contract for an order-entry page's broker-specific parts: titles, tabs, the layouts
 * built per org, market code and trade type, five-level bid/ask registration, price and selection
 * events, the order button, and order or trade notifications. Page data and stock info arrive
 * through the exec methods, which take loaded beans or result strings. Subclasses implement every
 * abstract method, and two layout and paging hooks default to doing nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.fennoto.module.dataservice.socket.response.TodayOrderNotify;
import com.fennoto.module.tradecomm.bean.PageLoadingBean;
import com.fennoto.module.tradecomm.bean.local.OrderTradedMsgInfo;

public abstract class TradeOrderPageView extends ResponseHandler{
    public abstract String getEditOrderPageTitle();

    public abstract void setPageTitle();

    public abstract void clickTradeAccount(View view);

    public abstract void setTabTopLayout(LinearLayout tabTopLayout, String org);

    public abstract String getMktType();

    public abstract String getTradeType();

    public abstract String getMarketCode();

    /**
     * Receives the navigation parameters so that a subclass can choose the order tab from them.
     */
    public abstract void handleOrderTabNum(NavigationParams navigationParams);

    public abstract void handleUSAProPost(String stockUnit, String goughtNum);

    public abstract void setCashMaxLayout(LinearLayout cashMaxLayout, String buyStatus);

    public abstract void setMaxBuyBottomLayout(Context context, LinearLayout maxbuyBottomLayout, String buyStatus);

    public abstract void setValidDateTipsLayout(LinearLayout validDateTipsLayout, String org);

    public abstract void setFillLayout(LinearLayout fillLayout, String org, Context context);

    public abstract void setFillLayoutShow(String action);

    public abstract void handleBundle(Bundle bundle, String org);

    /**
     * Despite the parameter name this takes a String, not a Bundle, and setTradeType below does
     * the same.
     */
    public abstract void setMarketCode(String bundle);

    public abstract void setTradeType(String bundle);

    public abstract void registerBidAsk5Price(Context context);

    /**
     * Counterpart of registerBidAsk5Price, which takes a Context while this takes nothing.
     */
    public abstract void unregisterBidAsk5Price();

    public abstract void pageResume();

    public abstract void onReceiveRDSPriceEvent(StockInfoSocketReceiveEvent event);

    public abstract void execGetPriceType(String result);

    public abstract void execOfferStockPrice(boolean isWaitPrice);


    public abstract void setBtnTopLayout(LinearLayout layout, String stockCode, Context context);

    /**
     * The order button handler gets the filled PlaceOrderData together with the Context it needs
     * for any UI.
     */
    public abstract void clickOrderBtn(Context context, PlaceOrderData placeOrderData);

    public abstract void execPMCOrderOK(String result);

    public abstract void orderOrTradeNotify(String key1, TodayOrderNotify orderNotify, OrderTradedMsgInfo orderMsgInfo);

    public abstract void execPageData(PageLoadingBean pageLoadingBean);

    public abstract void execQueryStockInfo(PageLoadingBean pageLoadingBean);

    public abstract void execJYBData(Context context);

    public abstract void receiveEventStockHoldNum(OrderNumEvent orderNumEvent);

    public abstract void clearStockInfo();

    public abstract void setBidAskLevel(String containerId, String newLevel);

    public abstract void onReceiveBidAskSelectPositionEvent(BidAskSelectEvent event);

    /**
     * The default does nothing, so only pages that need a bottom layout override it.
     */
    public void setBottomLayoutPlaceholder(FrameLayout orderBottomLayout, Activity context, String org) {
    }

    public abstract void setTradeTips();

    public abstract void setHeguiTips();

    /**
     * The default is empty, so pages without per-tab behavior can ignore view-pager selection.
     */
    public void onViewPagerSelected(int position) {
    }

}
