/*
 * Plain stand-in for the WeChat SDK's (com.tencent.mm.sdk, not served) request base: the fields
 * the app reads.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
    public String openId;

    public abstract int getType();
}
