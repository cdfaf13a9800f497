/*
 * Plain stand-in for the WeChat sign-in/share SDK (com.tencent.mm.sdk), which Maven Central does
 * not serve under this package. Only the members that the app calls: whether WeChat is there, and
 * handing the answer WeChat sends back (an intent to the app's wxapi screen) to a callback, and
 * sending a request (nothing reaches WeChat here: sendReq answers false).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean sendReq(BaseReq req);
}
