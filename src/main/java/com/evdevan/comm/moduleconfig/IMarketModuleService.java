/*
 * Declares void calls into the market module: ad clicks, login redirects, sharing and live price
 * subscriptions. The subscriptions come in register and unregister pairs keyed by a list or a
 * code.
 */
package com.evdevan.comm.moduleconfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.ArrayList;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface IMarketModuleService extends IProvider {
    void adClickToPage(Context arg0, String arg1, String arg2);
    void adClickToPage(Context arg0, String arg1, String arg2, String arg3, String arg4);
    /**
     * Takes a target Class and an Intent, so the caller names the follow-up screen before login
     * starts.
     */
    void goToLoginAndNext(Context arg0, Class<?> arg1, Intent arg2);
    void logoutMarket();
    void share(Activity arg0, Bitmap arg1, String arg2, String arg3);
    void shareLoginToTradeRing(Context arg0);
    void startOpenAccountUrl(String arg0);
    /**
     * A raw ArrayList, so the compiler checks no element type; unRegisterLastPrice takes the list
     * but no Activity.
     */
    void registerLastPrice(Activity activity, ArrayList lastPriceList);
    void unRegisterLastPrice(ArrayList lastPriceList);
    void getTradeAbidASK5(Activity activity, String code);
    /**
     * Takes only the code, while getTradeAbidASK5 also takes an Activity.
     */
    void unRegisterBidASK5(String code);
    void reLoginRDSWithPermission();
    void addMyStockList(ArrayList list);
    void queryRDSMultiPrice(ArrayList symbols);
    void getTenDangPrice(String code);
}
