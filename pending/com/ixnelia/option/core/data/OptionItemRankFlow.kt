package com.ixnelia.option.core.data

import com.google.gson.reflect.TypeToken
import com.velverio.market.util.trySendAndClose
import com.ixnelia.option.core.protocol.BaseODSRequestProtocol
import com.ixnelia.option.core.response.BaseODSResponse
import com.ixnelia.option.core.response.ODSBaseJsonResponse
import com.ixnelia.option.core.response.ODSOptionItemRankResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.option.core.utils.ODSRequestUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import unnamed.BaseOdsCallBack

object ODSDataApiRepository {

    fun getOptionItemRankFlowCallBack(sortid: Int, asc: Int?, start: Int?, count: Int?): Flow<ODSOptionItemRankResponse?> =
        callbackFlow {
            val request = ODSRequestUtils.getOptionItemRankProtocol(sortid, asc, start, count)
            ODSSocketClientManager.connect(
                { launchRequest(request, this, it) },
                { trySendAndClose(null) }
            )
            // callbackFlow requires awaitClose. It suspends until the channel is closed; without
            // it the builder fails with IllegalStateException.
            awaitClose {}
        }

    private fun launchRequest(
        request: BaseODSRequestProtocol,
        producerScope: ProducerScope<ODSOptionItemRankResponse?>,
        manager: ODSSocketClientManager
    ) {
        val callback: BaseOdsCallBack = object : BaseOdsCallBack() {
            override fun onSuccess(data: BaseODSResponse?) {
                // A response of any other type is emitted as null instead of throwing.
                producerScope.trySendAndClose(data as? ODSOptionItemRankResponse)
            }

            override fun onFailure(msg: String?) {
                producerScope.trySendAndClose(null)
                // Only failures close the socket manager, so a successful response leaves the
                // connection open.
                manager.close()
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            // request timeout of 5000 ms
            ODSSocketClientManager.sendRequest(request, 5000L).flowOn(Dispatchers.IO)
                .collect {
                    // Null emissions are skipped and neither complete nor fail the request.
                    it ?: return@collect
                    it.onSuccess {
                        withContext(Dispatchers.Main) {
                            try {
                                val json = it.json
                                // The generic type is built at runtime because
                                // ODSBaseJsonResponse's parameter is erased.
                                val type = TypeToken.getParameterized(
                                    ODSBaseJsonResponse::class.java,
                                    ODSOptionItemRankResponse::class.java
                                ).type
                                val stext = ODSSocketClientManager.gson
                                    .fromJson<ODSBaseJsonResponse<ODSOptionItemRankResponse>>(json, type)
                                    .stext
                                // A negative result code is a server-side error. For example,
                                // result -2 with msg "x" reaches onFailure as " -2 x".
                                if (stext.result >= 0) {
                                    callback.onSuccess(stext)
                                } else {
                                    callback.onFailure(" ${stext.result} ${stext.msg}")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Malformed JSON or a missing stext is reported as a failure, so
                                // the collector receives null.
                                callback.onFailure(e.message)
                            }
                        }
                    }.onFailure {
                        withContext(Dispatchers.Main) {
                            callback.onFailure(it.message)
                        }
                    }
                }
        }
    }
}
