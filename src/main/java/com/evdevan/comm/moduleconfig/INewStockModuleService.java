/*
 * Declares void calls that open screens of the new-stock module, each led by a Context. Several
 * names are overloaded, and the overloads differ only in trailing booleans, ints or Strings. Java
 * resolves them by the static types at the call site, so the type of a literal decides which
 * method runs.
 */
package com.evdevan.comm.moduleconfig;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface INewStockModuleService extends IProvider {
    /**
     * Differs from the next overload only in the last parameter: a boolean here, an int there. So
     * (…, false, true) binds here and (…, false, 1) binds there.
     */
    void startNewStockDetailsActivity(Context arg0, String arg1, String arg2, boolean arg3, boolean arg4, boolean arg5, boolean arg6, boolean arg7);
    void startNewStockDetailsActivity(Context arg0, String arg1, String arg2, boolean arg3, boolean arg4, boolean arg5, boolean arg6, int arg7);
    void startNewStockDetailsActivityByPush(Context arg0, String arg1, String arg2);
    /**
     * Three overloads share this name, adding zero, one or two trailing booleans.
     */
    void startNewStockDetailsActivityByPush2(Context arg0, String arg1, String arg2);
    void startNewStockDetailsActivityByPush2(Context arg0, String arg1, String arg2, boolean arg3);
    void startNewStockDetailsActivityByPush2(Context arg0, String arg1, String arg2, boolean arg3, boolean arg4);
    /**
     * Three Strings, then three booleans.
     */
    void startNewStockDetailsActivityByWithData(Context arg0, String arg1, String arg2, String arg3, boolean arg4, boolean arg5, boolean arg6);
    void startNewStockDetailsActivityForSpac(Context arg0, String arg1, String arg2, int arg3);
    void startNewStockHistorySponsorProjectActivity(Context arg0, String arg1, String arg2, int arg3);
    /**
     * Has one more String than the overload below; both end in an int.
     */
    void startNewStockInvestorListActivity(Context arg0, String arg1, String arg2, String arg3, int arg4);
    void startNewStockInvestorListActivity(Context arg0, String arg1, String arg2, int arg3);
    void startNewStockIssueAllActivity(Context arg0, String arg1, String arg2, String arg3);
    void startNewStockListedMarketActivity(Context arg0, String arg1);
    void startNewStockMarginCcassDeilveryActivity(Context arg0, String arg1, String arg2);
    void startNewStockMarginRankActivity(Context arg0);
    void startNewStockPeopleListActivity(Context arg0, int arg1);
    void startNewStockPromoterListActivity(Context arg0, String arg1, String arg2);
    /**
     * An int comes before the String here, the reverse of most calls in this interface.
     */
    void startNewStockSearchHistorySponsorActivity(Context arg0, int arg1, String arg2);
}
