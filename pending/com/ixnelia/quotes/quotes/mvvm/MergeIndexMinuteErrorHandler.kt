package com.ixnelia.quotes.quotes.mvvm

import com.apkfuns.logutils.LogUtils

/**
 * 合并错误处理
 */
internal fun logMergeIndexMinuteError(e: Throwable?) {
    // Only the throwable's string form is logged, "null" when e is null, with no stack trace.
    LogUtils.tag("devtag:").e("$e")
}
