package com.ixnelia.quotes.router

import com.evdevan.comm.listener.CallBack
import com.ixnelia.option.core.data.ODSDataApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class IBTradeQuotesRouterImp {

    suspend fun getMarketSyncEDTTime(callBack: CallBack<String>) {
        // This suspends until the flow completes. Upstream runs on IO, values reach
        // callBack.onSuccess in the caller's context, and flow errors propagate to the caller
        // rather than onError.
        coroutineScope {
            val marketSyncTimeFlowCallBack: Flow<String> = ODSDataApiRepository.getMarketSyncTimeFlowCallBack().flowOn(Dispatchers.IO)
            marketSyncTimeFlowCallBack.collect { callBack.onSuccess(it) }
        }
    }


}
