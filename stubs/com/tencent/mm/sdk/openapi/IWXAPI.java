/*
 * Plain stand-in for the WeChat sign-in/share SDK (com.tencent.mm.sdk), which Maven Central does
 * not serve under this package. Only the members that the app calls: whether WeChat is there.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();
}
