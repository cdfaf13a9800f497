package com.ixnelia.quotes.router

import com.google.gson.Gson
import com.evdevan.comm.listener.CallBack
import com.ixnelia.option.core.response.ODSMarketFieldsResponse
import unnamed.BaseOdsCallBack

/**
 * Adapts the ODS market-fields callback to a string CallBack. On success it serializes the
 * response with Gson and passes on the JSON. Both an ODS failure (reported after the base class's
 * own handling) and a serialization exception reach onError with code "-1".
 */
class OptionFieldsCallBack(private val callBack: CallBack<String>) : BaseOdsCallBack<ODSMarketFieldsResponse>() {
    override fun onFailure(msg: String) {
        super.onFailure(msg)
        callBack.onError("-1", msg)

    }

    override fun onSuccess(response: ODSMarketFieldsResponse) {
        try {
            val json = Gson().toJson(response)
            callBack.onSuccess(json)
        } catch (e: Exception) {
            e.printStackTrace()
            callBack.onError("-1", e.message)
        }

    }

}
