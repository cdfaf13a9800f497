/*
 * Adjusts the shared order status rules in two ways. The waiting delegation state gets its own
 * label, and US market orders are reported as modifiable whatever the parent decided.
 */
package com.fennoto.module.tradebase.mvp

import android.text.TextUtils

import com.fennoto.module.dataservice.socket.response.OrderInfoResp
import com.fennoto.module.tradebase.R
import com.fennoto.module.tradecomm.bean.local.BaseResult

import unnamed.BrokerTradeConfig
import unnamed.MarketCodeUtils
import unnamed.ResourceUtils

class SIEFA_OrderStatusPresenter : CommOrderStatusPresenter() {

    override fun getOrderStatusChinaName(code: String?): String {
        when {
            TextUtils.equals(code, BrokerTradeConfig.delegationStateWaiting) -> {
                return ResourceUtils.getString2(R.string.btrade_daibao)
            }
            else -> return super.getOrderStatusChinaName(code)
        }
    }

    override fun marketSupportModifyOrder(orderInfo: OrderInfoResp, fromPage: String): BaseResult {
        var result = super.marketSupportModifyOrder(orderInfo, fromPage)
        if (orderInfo != null && MarketCodeUtils.isUsMarket(orderInfo.market_code)) {
            // Only result and errMsg are changed on the object the parent returned; its other
            // fields keep the parent's values.
            result.result = true
            result.errMsg = ""
        }
        return result
    }
}
