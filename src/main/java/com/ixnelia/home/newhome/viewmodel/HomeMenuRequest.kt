/*
 * Starts an async load of the home icon menu and returns it as a NetDeferred. It picks the server
 * and path based on whether the app is a trade build and switches the global converter to
 * HomeIconConverter. It then hands postHomeMenuRequest a block that either reads the local cache
 * or builds a JSON body and calls cacheToLocal.
 */
package com.ixnelia.home.newhome.viewmodel

import com.drake.net.NetConfig
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.bean.ResponseHomeIconList
import com.evdevan.comm.http.net.cacheToLocal
import com.evdevan.comm.http.net.getCacheFromLocal
import com.evdevan.comm.http.net.converter.HomeIconConverter
import com.evdevan.comm.service.base.BaseService
import com.velverio.market.service.home.request.RequestHomeIconList
import com.velverio.market.util.getBeanToJson
import com.ixnelia.module_home.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

@Suppress("RemoveExplicitTypeArguments")
fun CoroutineScope.homeMenuRequest(isGetCache: Boolean)
        : Deferred<ResponseHomeIconList> {

    val isTradeApp = BaseApplication.isTradeBook()
    val str =
        if (isTradeApp) "/jybapp/Config/HomeIconList" else "/News/Notice/ConfigApp/getHomeIconTradeAppList"
    // This bean is sent as the body only for the trade app; other builds send the map below.
    val request = RequestHomeIconList("android", "", 1)
    val url = (if (isTradeApp) BaseService.mServerM.getJYBServer()
    else BaseService.mServerM.couldApiServer) + str

    // NetConfig.converter is global, so requests made after this call also use HomeIconConverter.
    NetConfig.converter = HomeIconConverter()
    // The new SupervisorJob becomes the parent, so cancelling the receiving scope does not cancel
    // this call.
    return NetDeferred(async<ResponseHomeIconList>(context = Dispatchers.IO + SupervisorJob(),
        block = {
            postHomeMenuRequest(url, null, fun BodyRequest.() {
                // The cache branch sets no JSON body.
                if (isGetCache) {
                    getCacheFromLocal(url)
                } else {
                    val isYitihuaApp = BaseApplication.baseContext
                        .resources.getBoolean(R.bool.is_yitihua_App)
                    val isIaisaApp = BaseApplication.baseContext
                        .resources.getBoolean(R.bool.is_iaisa_App)
                    // Yitihua takes precedence over Iaisa: with is_yitihua_App false and
                    // is_iaisa_App true the type is 2, with both true it is 1, and with neither it
                    // is 0.
                    val map = mapOf(
                        "isTradeIcon" to 0,
                        "location" to 0,
                        "source" to 1,
                        "mode" to 1,
                        "applicableCountersType" to if (isYitihuaApp) 1 else if (isIaisaApp) 2 else 0,
                        "org" to BaseApplication.baseContext
                            .getString(R.string.org_broker_key),
                        "resourcetype" to "",
                    )
                    json(
                        if (isTradeApp) getBeanToJson(request)
                        else getBeanToJson(map)
                    )
                    cacheToLocal(url)
                }
            })
        }))
}
