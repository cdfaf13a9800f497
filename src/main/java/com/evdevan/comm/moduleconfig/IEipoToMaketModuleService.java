/*
 * Declares void calls from the EIPO side into the market module, each led by a Context.
 */
package com.evdevan.comm.moduleconfig;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface IEipoToMaketModuleService extends IProvider {
    /**
     * Seven Strings then a double, all positional: a swap among the Strings still compiles, so
     * call sites must keep this order.
     */
    void addEIPOApplyStockToAIPOBook(Context arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, double arg8);
    void gotoAIPOH5Activity(Context arg0, String arg1, String arg2);
    void gotoMainTradePage(Context arg0);
}
