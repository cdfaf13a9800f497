package com.ixnelia.option.core.data

import unnamed.BaseOdsCallBack

/**
 * 订阅失败处理：仅把 `e.message` 交给业务回调的 `onFailure`。
 *
 * @param rdsCallBack 业务回调。
 * @param e 上游异常；只取 `message`。
 */
fun notifyMarketSyncTimeFailure(
    rdsCallBack: BaseOdsCallBack<*>,
    e: Throwable,
) {
    // A null message is passed on as null, and the exception is not logged.
    rdsCallBack.onFailure(e.message)
}
