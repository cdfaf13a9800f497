package com.tencent.mm.opensdk.openapi;

/**
 * Stand-in for the WeChat open SDK's event handler (the SDK is not served here): the account
 * binding page declares it; nothing calls into it, and no WeChat requests or answers arrive.
 */
public interface IWXAPIEventHandler {
}
