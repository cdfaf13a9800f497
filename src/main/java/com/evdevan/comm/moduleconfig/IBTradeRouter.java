package com.evdevan.comm.moduleconfig;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evdevan.comm.trade.bean.StockOrderInfo;
import com.evdevan.comm.trade.buyselldot.Mou_TradeMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evdevan.comm.listener.CallBack;

/**
 * ARouter provider of the broker trade module.
 */
public interface IBTradeRouter extends IProvider {
    /** Minutes a trade login stays alive for the broker. */
    int getTradeKeepLiveTime(Context context, String brokerKey);

    boolean homeIconOtherTypeClick(Context context, String brokerKey, String resourceType, String scheme, Bundle extra);

    void homeIconH5TypeClick(Context context, String brokerKey, String scheme);

    void homeIconTradeMoreClick(Context context, String brokerKey, String scheme);

    void logoutBrokerTrade(String brokerKey, String reason);

    void logoutBrokerTrade2(String brokerKey, String reason);

    void preLoadTrade(String brokerKey);

    void sessionLogin(String type, String brokerKey, String extra, CallBack<String> callBack);

    void startH5BusinessActivity(String brokerKey, Bundle bundle);

    void startOpenAccountWebActivity(String brokerKey, Bundle bundle);

    void startXJBH5BusinessActivity(String brokerKey, Bundle bundle);

    boolean isTradeAlive(String brokerKey, String ignore);

    /** Whether the broker's logged-in account may trade the market (e.g. "T" crypto). */
    boolean accountSupportMarket(String brokerKey, String ignore, String market);

    /** Whether the broker offers virtual-asset trading. */
    boolean supporVATrade(String brokerKey);

    /** The log-in id of the broker's trade account ("" when the broker has no such trade). */
    String getTradeLoginId(String brokerKey);

    void queryBrokerDetail(String brokerKey);

    /** Trade screen of the broker. */
    Fragment getTradeFragment(String brokerKey);

    void startTradeLoginActivity(String brokerKey, Bundle data);

    void startOrderActivity(String brokerKey, Bundle data);

    /** Market marks ("B", "E", ...) the broker trades. */
    ArrayList getSupportMarket(String brokerKey);

    /** Applies the app language to the trade module. */
    void setLanguage(Context context);

    void setCurrentBroker(String brokerKey);

    /** The full codes of the stocks held at the broker (account key aiq), for the watchlist's position flags. */
    void queryStockHolding(String aiq, CallBack<List<String>> callBack);

    /** The broker's EIPO page, of the stock when one is given. */
    void startEipoActivity(Context context, String brokerKey, String stockCode);

    void startCashIn2Activity(Context context, String brokerKey);

    /** Cancels one of the broker account's orders. */
    void CancelOrder(Context context, String brokerKey, StockOrderInfo orderInfo, CallBack callBack);

    void loginMoNiTrade(String brokerKey, String aiq, String aiqCode, HashMap extra, CallBack callBack);

    void setHZLD(Context context, boolean setOrientation);

    /** The cost price of the stock held at the broker. */
    void queryStockCostPrice(String brokerKey, String stockCode, CallBack callBack);

    /** The account's cash or buying power in the currency. */
    void execAccountCash(Context context, String brokerKey, String ccy, String cashOrBuyingPower, CallBack callBack);

    boolean supportUSAOptionTrade(String brokerKey);

    /** Whether the broker's buy/sell marks show on the K-line chart. */
    boolean isSupportSalePoint(Context context, String brokerKey);

    boolean isSupportTimeSharingSalePoint(Context context, String brokerKey);

    boolean isSupportFingerLogin(String brokerKey, String username);

    void jumpTradePushMsgDetail(String brokerKey, String msg, Bundle data, CallBack callBack);

    /** "loginSession" and "tradeLoginId" of the broker's trade log-in. */
    HashMap getTradeLoginInfo(String brokerKey);

    /** Today's buy/sell marks of the stock. */
    Mou_TradeMain getTradeToday(String brokerKey, String stockCode, String marketCode, int count);

    Mou_TradeMain getTradeToday(String brokerKey, String stockCode, String marketCode);

    /** The stock's buy/sell marks from the trade history. */
    Mou_TradeMain getTradeHistory(String brokerKey, String marketCode, String stockCode, String lastClosePrice, String tag);

    Fragment getLoginFragment(String brokerKey, Bundle data);

    Fragment gotoTradeAccountFragment(String brokerKey);

    void setTradeFragmentShowFlag(String brokerKey, boolean show);

    void startOrderDetail(String brokerKey, Bundle data);
}
