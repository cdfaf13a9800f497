package com.ixnelia.home.viewmode

import com.drake.net.Post
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.http.net.cacheToLocal
import com.evdevan.comm.http.net.getCacheFromLocal
import com.evdevan.comm.service.RequestAdList
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.response.ResponseAdlist
import com.evdevan.comm.utils.DensityUtil
import com.velverio.market.util.getBeanToJson
import com.velverio.market.util.globalContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

/**
 * isGetCache true reads the response stored locally for this URL; false posts to the server and
 * stores the result.
 */
internal suspend fun sendADRequest(isGetCache: Boolean): Deferred<ResponseAdlist> {
    val orgBroker = JybApiUtils.getRequestOrgBrokerKey()
    // Built on every call but sent only when the request goes to the network.
    val mRequest = RequestAdList(
        61,
        DensityUtil.getADWidthByScreen(globalContext),
        orgBroker,
        "")
    val baseUrl = BaseService.mServerM.jybServer + "/jybapp/ConfigService/QueryAdvertisementList"
    return coroutineScope {
        Post<ResponseAdlist>(baseUrl) {
            // The request URL doubles as the local cache key
            if (isGetCache) {
                // No JSON body is attached in this branch.
                getCacheFromLocal(baseUrl)
            } else {
                json(mRequest.getBeanToJson())
                // The response is stored under the same URL key that the isGetCache branch reads
                // back.
                cacheToLocal(baseUrl)
            }
        }
    }
}
