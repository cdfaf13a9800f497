/*
 * Implements IBTradeQuotesRouter by forwarding each call to ODSDataApiRepository. The market sync
 * time comes from a flow collected on the main thread, and each EDT string is passed on. Option
 * field data passes through OptionFieldsCallBack, which turns the response into JSON. Price
 * registration forwards the subscribe type unchanged, and init does nothing.
 */
package com.ixnelia.quotes.router

import android.content.Context
import com.evdevan.comm.listener.CallBack
import com.evdevan.comm.moduleconfig.IBTradeQuotesRouter
import com.ixnelia.option.core.data.ODSDataApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.ArrayList

class IBTradeQuotesRouterImp : IBTradeQuotesRouter {

    override fun init(context: Context?) {
    }

    override fun getMarketSyncEDTTime(callBack: CallBack<String>) {
        // Each call launches in a new Main scope that nothing owns or cancels, so collection runs
        // for as long as the flow emits.
        CoroutineScope(Dispatchers.Main).launch { getMarketSyncEDTTimeSuspend(callBack) }
    }

    /** The option fields of the codes (ODS MarketFields), handed on as the response's JSON. */
    override fun queryOptionFieldsData(from: String, stockCodes: ArrayList<String>, callBack: CallBack<String>) {
        ODSDataApiRepository.getMarketFieldData(stockCodes, callBack = OptionFieldsCallBack(callBack))
    }

    /** type 1 subscribes the codes' ODS prices, 2 unsubscribes them. */
    override fun registerODSPrice(stockCodes: ArrayList<String>, type: Int) {
        ODSDataApiRepository.registerOption(stockCodes, subscribeType = type)
    }

    suspend fun getMarketSyncEDTTimeSuspend(callBack: CallBack<String>) {
        coroutineScope {
            // A null item or a missing edt becomes "". flowOn moves the repository work to IO,
            // while collect, and so callBack.onSuccess, runs in the caller's context once per
            // emission.
            val marketSyncTimeFlowCallBack: Flow<String> = ODSDataApiRepository.getMarketSyncTimeFlowCallBack().map { it?.edt ?: "" }.flowOn(Dispatchers.IO)
            marketSyncTimeFlowCallBack.collect { callBack.onSuccess(it) }
        }
    }


}
