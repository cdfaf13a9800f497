/*
 * Declares calls into the A-share trade module: account lookups, order entry and a status query.
 * The status query answers through a listener.
 */
package com.evdevan.comm.moduleconfig;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.evdevan.comm.trade.callback.OnHuiLiAnPanIsOpenListener;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface ITradeAModuleService extends IProvider {
    void KickOutTradeAAccount(Context arg0, boolean arg1, String arg2);
    String getTradeAAccount();
    String getTradeAName(Context arg0, String arg1);
    void goToTradeAOrderActivity(Context arg0, String arg1, String arg2, String arg3, String arg4, boolean arg5);
    /**
     * Takes one String, unlike IBTradeRouter.isTradeAlive, which takes two.
     */
    boolean isTradeAlive(String arg0);
    /**
     * The answer arrives through OnHuiLiAnPanIsOpenListener, since the method returns void.
     */
    void queryHuiLiAnPanIsOpen(Context arg0, boolean arg1, OnHuiLiAnPanIsOpenListener arg2);
}
