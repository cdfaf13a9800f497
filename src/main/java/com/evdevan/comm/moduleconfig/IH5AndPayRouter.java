/*
 * Declares void navigation calls into the web and pay module, each led by a Context, or by an
 * Activity for a few. Most are overload families under one name, such as WebViewActivityIntentMe,
 * WebViewNoParameterActivityIntentMe, MutualMarketWebActivityIntentMe and
 * NewStockAIPOWebActicityIntentMe. They differ only in the number and type of their trailing
 * arguments (String, boolean, int, byte[] or Intent). Java picks the overload from the static
 * argument types at the call site, so changing one argument's type can quietly reroute a call to
 * another method.
 */
package com.evdevan.comm.moduleconfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider of a module, reached through ServiceLocator.
 */
public interface IH5AndPayRouter extends IProvider {
    void MutualMarketWebActivityIntentMe(Context arg0, String arg1);
    /**
     * Same arity as the boolean overload below: (ctx, "a", true) binds to that one, and (ctx, "a",
     * "b") binds to this one.
     */
    void MutualMarketWebActivityIntentMe(Context arg0, String arg1, String arg2);
    void MutualMarketWebActivityIntentMe(Context arg0, String arg1, String arg2, String arg3);
    void MutualMarketWebActivityIntentMe(Context arg0, String arg1, String arg2, String arg3, boolean arg4);
    void MutualMarketWebActivityIntentMe(Context arg0, String arg1, boolean arg2);
    void MutualMarketWebActivityIntentMe(Context arg0, String arg1, boolean arg2, boolean arg3);
    /**
     * Takes an Activity and a separate Context as two parameters, in that order.
     */
    void MyAddValueServiceActivityIntentByFullTick(Activity arg0, Context arg1);
    /**
     * Starts with an Activity where most calls here start with a Context.
     */
    void MyAddValueServiceActivityJumpFormDaXinXiaoMiShuH5(Activity arg0, String arg1, String arg2);
    void MyAddValueServiceActivityStartOpenFullTickActivity(Context arg0);
    void NewStockAIPOWebActicityIntentMe(Context arg0, String arg1);
    void NewStockAIPOWebActicityIntentMe(Context arg0, String arg1, String arg2);
    void NewStockAIPOWebActicityIntentMe(Context arg0, String arg1, String arg2, String arg3);
    void NewStockSimulateAIPOH5ActivityIntentMe(Context arg0, String arg1);
    void NewStockSimulateAIPOH5ActivityIntentMe(Context arg0, String arg1, boolean arg2);
    void NewStockSimulateAIPOH5ActivityIntentMeMarginReserved(Context arg0, String arg1, boolean arg2);
    void NewStockTradeRingActivityIntentCustomService(Context arg0);
    void NewStockTradeRingActivityIntentMe(Context arg0, String arg1, String arg2, String arg3, String arg4);
    void NewStockTradeRingActivityIntentMe(Context arg0, String arg1, String arg2, String arg3, String arg4, String arg5);
    void NewStockTradeRingActivityIntentMeForUSApplication(Context arg0, String arg1, String arg2, int arg3);
    /**
     * The Context comes second here, unlike nearly every other call in this interface.
     */
    void ShareAndGiveLevel2ActivityIntentMe(String arg0, Context arg1);
    /**
     * Same parameter order as the call above: the String first, then the Context.
     */
    void ShareAndGiveLevel2ActivityIntentMeFromQuotes(String arg0, Context arg1);
    void VipH5AcitivtyIntent2Vip(Context arg0, String arg1);
    /**
     * The byte[] sits in the fifth position, after the Context and three Strings.
     */
    void VipH5AcitivtyIntentMe(Context arg0, String arg1, String arg2, String arg3, byte[] arg4);
    void VipH5AcitivtyIntentOneBuy(Context arg0);
    void VipH5AcitivtyIntentVipCenter(Context arg0);
    void WebViewActivityIntentMe(Context arg0, String arg1);
    /**
     * Shares this five-argument shape with the (String, String, byte[], boolean) overload below.
     * For example, (ctx, s, s, null, true) is ambiguous between them and does not compile, so a
     * null there needs a cast.
     */
    void WebViewActivityIntentMe(Context arg0, String arg1, String arg2, String arg3, boolean arg4);
    /**
     * Differs from the overload above only in its last type: byte[] instead of boolean.
     */
    void WebViewActivityIntentMe(Context arg0, String arg1, String arg2, String arg3, byte[] arg4);
    void WebViewActivityIntentMe(Context arg0, String arg1, String arg2, String arg3, byte[] arg4, boolean arg5);
    void WebViewActivityIntentMe(Context arg0, String arg1, String arg2, boolean arg3);
    void WebViewActivityIntentMe(Context arg0, String arg1, String arg2, byte[] arg3, boolean arg4);
    void WebViewActivityIntentMe(Context arg0, String arg1, String arg2, byte[] arg3, boolean arg4, boolean arg5);
    /**
     * An int in the fourth position separates this from the (String, String, boolean) overload.
     */
    void WebViewActivityIntentMe(Context arg0, String arg1, String arg2, int arg3);
    /**
     * With a literal such as true as the third argument, this is chosen over the three-String
     * forms.
     */
    void WebViewActivityIntentMe(Context arg0, String arg1, boolean arg2);
    void WebViewActivityIntentMe(Context arg0, String arg1, boolean arg2, boolean arg3);
    void WebViewActivityIntentMeFinanceShare(Context arg0, String arg1, String arg2);
    void WebViewActivityIntentMeFullTick(Context arg0, int arg1);
    void WebViewActivityIntentMeLandspace(Context arg0, String arg1);
    void WebViewActivityIntentMeShareH5Screenshot(Context arg0, String arg1);
    /**
     * Takes a ready-built Intent, so the caller fills in all extras itself.
     */
    void WebViewActivityStartWebViewActivity(Context arg0, Intent arg1);
    void WebViewNoParameterActivityIntentMe(Context arg0, String arg1);
    void WebViewNoParameterActivityIntentMe(Context arg0, String arg1, String arg2, String arg3, boolean arg4);
    void WebViewNoParameterActivityIntentMe(Context arg0, String arg1, String arg2, String arg3, byte[] arg4);
    void WebViewNoParameterActivityIntentMe(Context arg0, String arg1, String arg2, String arg3, byte[] arg4, boolean arg5);
    /**
     * As in WebViewActivityIntentMe, a null String in the fourth position here can clash with the
     * (String, String, String, boolean) overload.
     */
    void WebViewNoParameterActivityIntentMe(Context arg0, String arg1, String arg2, byte[] arg3, boolean arg4);
}
