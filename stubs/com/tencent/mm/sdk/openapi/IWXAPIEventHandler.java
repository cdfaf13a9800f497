/*
 * Plain stand-in for the WeChat SDK's (com.tencent.mm.sdk, not served) callback: what
 * IWXAPI.handleIntent hands a request or an answer from WeChat to.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
