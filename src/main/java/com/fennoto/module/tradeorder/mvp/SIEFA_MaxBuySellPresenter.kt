/*
 * Builds the max-buy request for this presenter. It chooses a currency and fills the request from
 * the order's market code, the stock code and the trade type.
 */
package com.fennoto.module.tradeorder.mvp

import android.text.TextUtils

import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import com.fennoto.module.dataservice.socket.request.MaxBuyRequestParams
import com.fennoto.module.dataservice.socket.response.OrderInfoResp

import unnamed.MarketCodeUtils
import unnamed.TextSink
import unnamed.TradeMaxBuyPresenter

class SIEFA_MaxBuySellPresenter(view: TextSink) : TradeMaxBuyPresenter(view) {

    override fun buildRequestMaxBuyParams(inputPrice: String?): MaxBuyRequestParams? {
        val ccyCode: String?
        val quotationInfo: StockQuotationInfo? = orderTradeInfo.quotation
        // Currency precedence is the quotation's currency, then the order info's ccy, then the
        // market related to the market code. For example, an empty quotation currency with an
        // order info ccy of HKD yields HKD.
        ccyCode = if (quotationInfo != null && !TextUtils.isEmpty(quotationInfo.currency)) {
            orderTradeInfo.quotation.currency
        } else {
            val orderInfoResp: OrderInfoResp? = orderTradeInfo.orderInfo
            if (orderInfoResp != null && !TextUtils.isEmpty(orderInfoResp.ccy)) {
                orderTradeInfo.orderInfo.ccy
            } else {
                MarketCodeUtils.getRelatedMarket(orderTradeInfo.marketCode)
            }
        }
        val maxBuyRequestParams = MaxBuyRequestParams()
        maxBuyRequestParams.ccy_code = ccyCode
        maxBuyRequestParams.price = inputPrice?:""
        // Null when orderInfo is absent.
        maxBuyRequestParams.order_id = orderInfo?.origin_order_id

        maxBuyRequestParams.ccy_code = ccyCode
        maxBuyRequestParams.market_code = orderTradeInfo.marketCode
        maxBuyRequestParams.stock_code = mStockCode_cms
        maxBuyRequestParams.trade_type = mTradeType
        // avail_bal is always sent as 0, and a null inputPrice is sent as an empty string.
        maxBuyRequestParams.avail_bal = "0"
        maxBuyRequestParams.price = inputPrice?:""
        return maxBuyRequestParams
    }
}
