/*
 * Adjusts shared order-status rules for this broker: which orders count as pending, which markets
 * allow amending, and whether a given order can be amended. Each method decides a few cases itself
 * and leaves the rest to the parent.
 */
package com.fennoto.css.app.order

import android.text.TextUtils
import com.fennoto.css.R
import com.fennoto.module.dataservice.socket.response.OrderInfoResp
import com.fennoto.module.tradebase.mvp.CommOrderStatusPresenter
import com.fennoto.module.tradecomm.bean.local.BaseResult
import unnamed.BrokerTradeConfig
import unnamed.ResourceUtils

class CSS_OrderStatusPresenter() : CommOrderStatusPresenter() {

    override fun isWaitOrder(orderInfo: OrderInfoResp?): Boolean {
        if (orderInfo != null) {
            // Not-effective, sending and acknowledged orders count as pending whatever the parent
            // says; other statuses, and a null order, go to the parent.
            if (orderInfo.order_status == BrokerTradeConfig.delegationStateNotEffective
                || orderInfo.order_status == BrokerTradeConfig.delegationStateSending
                || orderInfo.order_status == BrokerTradeConfig.delegationStateAcked
            ) {
                return true
            }
        }
        return super.isWaitOrder(orderInfo)
    }

    override fun marketSupportModifyOrder(orderInfo: OrderInfoResp, fromPage: String): BaseResult {
        // US market orders always get a successful result; other markets go to the parent.
        if (TextUtils.equals(BrokerTradeConfig.marketUsa, orderInfo.market_code)) {
            var result = BaseResult()
            result.result = true
            return result
        }
        return super.marketSupportModifyOrder(orderInfo, fromPage)
    }

    override fun isSupportModifyOrder(orderInfo: OrderInfoResp?, fromPage: String): BaseResult {
        if (orderInfo != null) {
            if (TextUtils.equals(BrokerTradeConfig.marketHk, orderInfo.market_code)) {
                // A Hong Kong order with any expiry date set is refused with the no-amendment
                // message before the parent is asked.
                if (!TextUtils.isEmpty(orderInfo.order_expiry_date)) {
                    var result = BaseResult()
                    result.errMsg = ResourceUtils.getString2(R.string.css_amendment_gtd_no)
                    result.result = false
                    return result
                }
            }
            var result = super.isSupportModifyOrder(orderInfo, fromPage)
            if (result != null) {
                return result
            }
        }
        return super.isSupportModifyOrder(orderInfo, fromPage)
    }
}
