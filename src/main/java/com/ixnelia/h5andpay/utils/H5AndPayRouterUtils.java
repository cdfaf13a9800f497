/*
 * Implements IH5AndPayRouter by forwarding each navigation call to a static starter on an H5
 * activity class, so callers that know only the interface can open these pages. Most methods call
 * the target directly, with their arguments in the same order. The NewStockAIPOWebActicity and
 * ShareAndGiveLevel2Activity entries go through H5PageStarter.call instead, naming the class and
 * method as strings. No state is kept, so the methods can be called in any order.
 */
package com.ixnelia.h5andpay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evdevan.comm.moduleconfig.IH5AndPayRouter;
import com.ixnelia.h5andpay.activity.MutualMarketWebActivity;
import com.ixnelia.h5andpay.activity.MyAddValueServiceActivity;
import com.ixnelia.h5andpay.activity.NewStockSimulateAIPOH5Activity;
import com.ixnelia.h5andpay.activity.NewStockTradeRingActivity;
import com.ixnelia.h5andpay.activity.H5PageStarter;
import com.ixnelia.h5andpay.activity.VipH5Acitivty;
import com.ixnelia.h5andpay.activity.WebViewActivity;
import com.ixnelia.h5andpay.activity.WebViewNoParameterActivity;

public class H5AndPayRouterUtils implements IH5AndPayRouter {


    /**
     * Nothing needs setting up, so this init hook does nothing and can be called any number of
     * times.
     */
    @Override
    public void init(Context context) {

    }

     //VipH5Acitivty
    @Override
    public void VipH5AcitivtyIntent2Vip(Context context, String urlString) {
        // Each VipH5Acitivty entry maps to a starter with a different name (openUrlInVip,
        // openMemberPage, openVipPage, launchWebPage), so renaming a starter means changing the
        // matching line here.
        VipH5Acitivty.openUrlInVip( context,  urlString);
    }

    //VipH5Acitivty
    @Override
    public void VipH5AcitivtyIntentVipCenter(Context context) {
        VipH5Acitivty.openMemberPage( context);
    }

    //VipH5Acitivty
    @Override
    public void VipH5AcitivtyIntentOneBuy(Context context) {
        VipH5Acitivty.openVipPage( context);
    }

    //VipH5Acitivty
    @Override
    public void VipH5AcitivtyIntentMe(Context context, String url, String activityName , String shareName , byte[] bitmapBytes) {
        // bitmapBytes is passed along as given, so a null array reaches launchWebPage as null.
        VipH5Acitivty.launchWebPage( context,  url,  activityName ,  shareName ,  bitmapBytes);
    }


    @Override
    public void WebViewActivityIntentMe(Context context, String url) {
        // The WebViewActivityIntentMe overloads differ only by parameter types, so the argument
        // types at the call site pick the target. For example, (url) goes to intentMe, while (url,
        // String, boolean) goes to startWithNeedUserHead.
        WebViewActivity.intentMe(  context,   url);

    }


    @Override
    public void WebViewActivityIntentMe(Context context, String url, boolean needUserHeadInfo) {
        WebViewActivity.intentMe(  context,   url,   needUserHeadInfo);
    }


    //MutualMarketWebActivity
    @Override
    public void MutualMarketWebActivityIntentMe(Context context, String url ) {
        // The MutualMarketWebActivityIntentMe overloads are told apart by their types. (url,
        // boolean) passes finishVisibility, (url, String) passes a title, and the form with title,
        // customTitle and a boolean goes to launchWebActivity instead of intentMe.
        MutualMarketWebActivity.intentMe( context,  url);
    }

    //MutualMarketWebActivity
    @Override
    public  void MutualMarketWebActivityIntentMe(Context context, String url, boolean finishVisibility ) {
        MutualMarketWebActivity.intentMe( context,  url,  finishVisibility);
    }

    //MutualMarketWebActivity
    @Override
    public void MutualMarketWebActivityIntentMe(Context context, String url , String title   ) {
        MutualMarketWebActivity.intentMe( context,   url , title);
    }

    //MutualMarketWebActivity
    @Override
    public void MutualMarketWebActivityIntentMe(Context context, String url , boolean finishVisibility , boolean isShow   ) {
        MutualMarketWebActivity.intentMe( context,   url , finishVisibility,  isShow);
    }

    //MutualMarketWebActivity
    @Override
    public void MutualMarketWebActivityIntentMe(Context context, String url , String title  ,String customTitle, boolean finishVisibility    ) {
        MutualMarketWebActivity.launchWebActivity( context,   url , title,  customTitle,  finishVisibility);
    }

    //WebViewNoParameterActivity
    @Override
    public void WebViewNoParameterActivityIntentMe(Context context, String url ) {
        WebViewNoParameterActivity.intentMe( context,  url);
    }
    //WebViewNoParameterActivity
    @Override
    public void WebViewNoParameterActivityIntentMe(Context context, String url,  String titleName, String shareName ,byte[] bitmapByte, boolean isShowShare ) {
        // The two WebViewNoParameterActivity forms with a share name differ only in the trailing
        // isShowShare. With it, the call reaches startWebActivityWithShare; without it,
        // startWebActivityWithBitmap.
        WebViewNoParameterActivity.startWebActivityWithShare(context,url,titleName,shareName,bitmapByte,isShowShare);
    }

    //MutualMarketWebActivity
    @Override
    public void MutualMarketWebActivityIntentMe(Context context, String url, String title, String description) {
        // Four strings after the context select this form. Three strings followed by a boolean
        // select the launchWebActivity form instead.
        MutualMarketWebActivity.intentMe( context,   url , title , description);
    }

    //WebViewNoParameterActivity
    @Override
    public void WebViewNoParameterActivityIntentMe(Context context, String url, String actionTitle, String topTitle, boolean isShowShare) {
        // Here the third string is topTitle and the flag is isShowShare. A byte[] in the fourth
        // position selects startWebActivityWithBitmap instead.
        WebViewNoParameterActivity.startWebActivityWithContent(context,url,actionTitle,topTitle,isShowShare);
    }

    //WebViewNoParameterActivity
    @Override
    public void WebViewNoParameterActivityIntentMe(Context context, String url,String titleName, String shareName ,byte[] bitmapByte ) {
        WebViewNoParameterActivity.startWebActivityWithBitmap(context,url,titleName,shareName,bitmapByte);
    }


    //WebViewActivity 简单跳转
    @Override
    public void WebViewActivityStartWebViewActivity(Context context, Intent intent) {
        // Takes an Intent the caller has already built and hands it to startActivitySafe as is,
        // instead of building one from a URL.
        WebViewActivity.startActivitySafe( context, intent);
    }

    @Override
    public void   WebViewActivityIntentMeFullTick(Context context , int position) {
        // position is not checked here; any range rule is left to startFullTickPage.
        WebViewActivity.startFullTickPage( context,  position);
    }


    //WebViewActivity
    @Override
    public void WebViewActivityIntentMe(Context context, String url, String title, boolean flag  ) {
        WebViewActivity.startWithNeedUserHead( context,   url , title, flag);
    }

    //WebViewActivity
    @Override
    public void WebViewActivityIntentMe(Context context, String url, String title, byte[] bitmapBytes  , boolean bWebviewBg ) {
        // A null literal in the fourth argument matches both this byte[] form and the (url,
        // customTitle, description, boolean) String form, and that call does not compile. Cast the
        // null to byte[] or String to choose one.
        WebViewActivity.startWithBitmapNoTitle( context,   url , title, bitmapBytes,bWebviewBg);
    }

    //WebViewActivity
    @Override
    public void WebViewActivityIntentMe(Context context, String url, String customTitle, String description, boolean isNeedUserHeadInfo) {
        WebViewActivity.startWithXetString( context,   url , customTitle, description, isNeedUserHeadInfo);
    }


    //WebViewActivity
    @Override
    public void WebViewActivityIntentMe(Context context, String url, String title, String description, byte[] bitmapContent) {
        // (url, title, description, bitmapContent) reaches startWithBitmapContent. Adding a
        // trailing boolean reaches startWithBitmapContentFlag instead.
        WebViewActivity.startWithBitmapContent( context,   url , title, description, bitmapContent);
    }

    //WebViewActivity
    @Override
    public void WebViewActivityIntentMe(Context context, String url, String title, String description, byte[] bitmapContent, boolean flag) {
        WebViewActivity.startWithBitmapContentFlag( context,   url , title, description, bitmapContent, flag);
    }

    //WebViewActivity
    @Override
    public void WebViewActivityIntentMe(Context context, String url, String actionTitle, int viewType) {
        // viewType is an int, which keeps this form apart from the (url, String, boolean) form
        // that goes to startWithNeedUserHead.
        WebViewActivity.intentMe( context,   url , actionTitle , viewType);
    }

    //WebViewNoParameterActivity
    @Override
    public void WebViewNoParameterActivityIntentMe(Context context, String url, String titleName, byte[] bitmapByte , boolean isNotChange) {
        WebViewNoParameterActivity.startWebActivityNotChangeTitle(context, url, titleName, bitmapByte, isNotChange);

    }

    //WebViewActivity
    @Override
    public void WebViewActivityIntentMe(Context context, String url, String title, byte[] bitmapBytes , boolean bWebviewBg, boolean  HideNavBar ) {
        // The extra trailing boolean sends this call to startWithWebviewBg. The same arguments
        // without HideNavBar reach startWithBitmapNoTitle.
        WebViewActivity.startWithWebviewBg( context,   url , title, bitmapBytes, bWebviewBg , HideNavBar );
    }
    //WebViewActivity
    @Override
    public void WebViewActivityIntentMe(Context context, String url, boolean isShowShare, boolean option ) {
        // Two booleans right after the url select this form, and isShowShare and option reach
        // intentMe in that order.
        WebViewActivity.intentMe( context,   url , isShowShare, option);
    }

    //WebViewActivity
    @Override
    public void WebViewActivityIntentMeShareH5Screenshot(Context context, String url ) {
        WebViewActivity.startWithShareScreenshot( context,   url);
    }

    //WebViewActivity
    @Override
    public void WebViewActivityIntentMeFinanceShare(Context context, String url, String title) {
        WebViewActivity.startFinanceShare( context,   url, title);
    }

    //WebViewActivity
    @Override
    public void WebViewActivityIntentMeLandspace(Context context, String url) {
        WebViewActivity.startLandscape( context,   url);
    }


    //NewStockTradeRingActivity
    @Override
    public void NewStockTradeRingActivityIntentMe(Context context, String url, String customTitle, String description, String investCommodityNo) {
        // A sixth argument, isSimulated, sends the call to launchWithParams instead of intentMe.
        // isSimulated is a String, not a boolean.
        NewStockTradeRingActivity.intentMe( context,  url,  customTitle,  description,  investCommodityNo);
    }

    //NewStockTradeRingActivity
    @Override
    public void NewStockTradeRingActivityIntentCustomService(Context context ) {
        // Only the context is passed; startTradeRing gets no URL or title from here.
        NewStockTradeRingActivity.startTradeRing( context);
    }

    //NewStockTradeRingActivity
    @Override
    public void  NewStockTradeRingActivityIntentMe(Context context, String url, String customTitle, String description, String investCommodityNo, String isSimulated) {
        NewStockTradeRingActivity.launchWithParams( context,  url,  customTitle,  description,  investCommodityNo, isSimulated);
    }


    //NewStockSimulateAIPOH5Activity
    @Override
    public void NewStockSimulateAIPOH5ActivityIntentMe(Context context, String url) {
        NewStockSimulateAIPOH5Activity.intentMe(  context,   url);
    }

    //NewStockSimulateAIPOH5Activity
    @Override
    public void NewStockSimulateAIPOH5ActivityIntentMe(Context context, String url, boolean isSimulatedTrading ) {
        NewStockSimulateAIPOH5Activity.intentMe(  context,   url,   isSimulatedTrading);
    }

    @Override
    public void NewStockSimulateAIPOH5ActivityIntentMeMarginReserved(Context context, String url, boolean isMarginReserved  ) {
        // This has the same parameter types as the isSimulatedTrading form, so it needs its own
        // method name to exist. Its boolean goes to launchWithMargin.
        NewStockSimulateAIPOH5Activity.launchWithMargin(  context,   url,   isMarginReserved);
    }

    //NewStockAIPOWebActicity
    @Override
    public void NewStockAIPOWebActicityIntentMe(Context context, String url) {
        // The target class and method are given as strings, so renaming NewStockAIPOWebActicity or
        // its intentMe is not caught when compiling.
        H5PageStarter.call("NewStockAIPOWebActicity", "intentMe", context, url);
    }

    //NewStockAIPOWebActicity
    @Override
    public void NewStockAIPOWebActicityIntentMe(Context context, String url, String customTitle) {
        H5PageStarter.call("NewStockAIPOWebActicity", "intentMe", context, url, customTitle);
    }

    //NewStockAIPOWebActicity
    @Override
    public void NewStockAIPOWebActicityIntentMe(Context context, String url, String customTitle, String description) {
        // The three overloads pass one, two or three values after the context, all under the
        // method name "intentMe".
        H5PageStarter.call("NewStockAIPOWebActicity", "intentMe", context, url, customTitle, description);
    }

    //NewStockTradeRingActivity
    @Override
    public void NewStockTradeRingActivityIntentMeForUSApplication(Context context, String url, String customTitle,int commodityDefaultSelection) {
        // commodityDefaultSelection is an int and is passed straight to launchWithStockType.
        NewStockTradeRingActivity.launchWithStockType(context,url,customTitle,commodityDefaultSelection);
    }



    //ShareAndGiveLevel2Activity
    @Override
    public void ShareAndGiveLevel2ActivityIntentMe(String insCode, Context mContext) {

        // Here insCode comes before the context, and the call keeps that order, unlike the
        // context-first calls in the rest of this class.
        H5PageStarter.call("ShareAndGiveLevel2Activity", "startActivityWithUrl", insCode, mContext);
    }

    //ShareAndGiveLevel2Activity
    @Override
    public void ShareAndGiveLevel2ActivityIntentMeFromQuotes(String Code, Context mContext) {

        H5PageStarter.call("ShareAndGiveLevel2Activity", "startActivityWithUrlNoShare", Code, mContext);
    }





    @Override
    public void MyAddValueServiceActivityStartOpenFullTickActivity(Context context) {

        MyAddValueServiceActivity.openTradePage(context);
    }

    @Override
    public void MyAddValueServiceActivityIntentByFullTick(Activity activity, Context context) {
        // Takes an Activity as well as a Context, so a caller needs an Activity reference to reach
        // showOpenAccountDialog.
        MyAddValueServiceActivity.showOpenAccountDialog(activity,context);
    }

    @Override
    public void MyAddValueServiceActivityJumpFormDaXinXiaoMiShuH5(Activity activity, String url, String partitionKey) {
        // The activity is the only context passed on, followed by url and partitionKey in the same
        // order.
        MyAddValueServiceActivity.launchFromDaXinXiaoMiShu(activity,url,partitionKey);
    }
}
