package com.ixnelia.option.core.data

import com.velverio.market.util.trySendAndClose
import com.ixnelia.option.core.response.ODSFieldsResponse
import com.ixnelia.option.core.response.ODSMarketFieldsResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import unnamed.BaseOdsCallBack

internal class OptionFieldsDataFlowCallBack(
    private val requestCodes: ArrayList<String>,
    private val sortfield: String,
    private val asc: Int?,
    private val start: Int?,
    private val count: Int?
) {
    internal companion object {

        private fun returnUnit() {}
    }

    /**
     * Each callback hands its result to trySendAndClose: the list on success, null on failure.
     */
    suspend fun invoke(): Flow<List<ODSFieldsResponse>?> = callbackFlow {
        // the second parameter of getMarketFieldData keeps its default value
        ODSDataApiRepository.getMarketFieldData(
            requestCodes,
            sortfield = sortfield,
            asc = asc,
            start = start,
            count = count,
            rdsCallBack = object : BaseOdsCallBack<ODSMarketFieldsResponse>() {
                override fun onSuccess(t: ODSMarketFieldsResponse) {
                    trySendAndClose(t.stext.data.list)
                }

                // The base failure handling still runs before null is sent.
                override fun onFailure(failure: String?) {
                    super.onFailure(failure)
                    trySendAndClose(null)
                }
            })

        // awaitClose suspends until the channel closes; callbackFlow throws if its block returns
        // without it.
        awaitClose { returnUnit() }
    }
}
