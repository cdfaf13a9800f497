/*
 * Wraps a caller's callback for market static data, forwarding each failure and success to it
 * unchanged.
 */
package com.ixnelia.option.core.data

import com.ixnelia.option.core.response.ODSMarketStaticDataResponse
import unnamed.BaseOdsCallBack

class MarketStaticDataCallBack(
    private val callBack: BaseOdsCallBack<ODSMarketStaticDataResponse>
) : BaseOdsCallBack<ODSMarketStaticDataResponse>() {
    override fun onFailure(failure: String?) {
        super.onFailure(failure)
        callBack.onFailure(failure)
    }

    override fun onSuccess(t: ODSMarketStaticDataResponse?) {
        // Stored before forwarding, even when null, so the repository already holds it when the
        // caller runs.
        ODSDataApiRepository.odsMarketStaticData = t
        callBack.onSuccess(t)
    }
}
