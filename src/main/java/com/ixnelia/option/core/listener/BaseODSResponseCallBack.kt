/*
 * Receives ODS request results: implementers must handle onSuccess, while onFailure by default
 * passes this callback and the message to OdsCallbackUtils.
 */
package com.ixnelia.option.core.listener

import com.ixnelia.option.core.response.BaseODSResponse
import unnamed.OdsCallbackUtils

/** ODS KK交易协议请求回调接口
 */
interface BaseODSResponseCallBack<R : BaseODSResponse> {
    /**
     * 请求成功回调方法
     */
    fun onSuccess(odsResponse: R)

    /**
     * 请求失败方法
     */
    fun onFailure(errMsg: String) {
        OdsCallbackUtils.notifyCallback(this, errMsg)
    }
}
