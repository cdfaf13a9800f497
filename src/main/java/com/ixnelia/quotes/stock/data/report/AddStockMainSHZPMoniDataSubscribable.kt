/*
 * Parses the bundled asset stockmain_shzp_moni.json with Gson into an RDSMarketSHZPResponse and
 * hands it to the request handle.
 */
package com.ixnelia.quotes.stock.data.report

import com.google.gson.Gson
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.service.stockSocket.response.RDSMarketSHZPResponse
import unnamed.RequestHandle
import unnamed.Subscribable

class AddStockMainSHZPMoniDataSubscribable<T> : Subscribable<T> {

    override fun subscribe(t: RequestHandle<T>) {
        val baseResp =
            Gson().fromJson(
                AppHelper.readFromAssets(BaseApplication.baseContext, "stockmain_shzp_moni.json"),
                RDSMarketSHZPResponse::class.java
            )
        // It is delivered once, synchronously, on each subscribe call.
        t.onNext(baseResp)
    }
}
