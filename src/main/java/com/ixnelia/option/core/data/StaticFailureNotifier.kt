/*
 * Reports a throwable to any callback as a failure carrying only its message.
 */
package com.ixnelia.option.core.data

import unnamed.BaseOdsCallBack

fun notifyStaticFailure(rdsCallBack: BaseOdsCallBack<*>, e: Throwable) {
    rdsCallBack.onFailure(e.message)
}
