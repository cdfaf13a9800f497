/*
 * Plain stand-in for the WeChat SDK's (com.tencent.mm.sdk, not served) answer base: the result
 * code WeChat hands back (0 done, -1 failed, -2 cancelled by the user) and its command type.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();
}
