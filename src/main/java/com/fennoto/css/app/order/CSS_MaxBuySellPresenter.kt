/*
 * Fetches the maximum sellable quantity for the current stock and passes it to the view through
 * setMaxSell. The request runs on the IO dispatcher inside a coroutine started on the main
 * dispatcher, so the result is set on the main thread.
 */
package com.fennoto.css.app.order

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.fennoto.module.dataservice.socket.request.MaxSellRequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.TradeServiceRouter
import unnamed.TradeAccountUtils
import unnamed.BrokerTradeConfig
import unnamed.TextSink
import unnamed.TradeMaxBuyPresenter

class CSS_MaxBuySellPresenter(view: TextSink) : TradeMaxBuyPresenter(view) {

    override fun execReqMaxSell(from: String?) {

        //改单页面且方向为买入时，不请求最大可卖
        var isBuy = TextUtils.equals(orderTradeInfo.orderInfo.order_side, BrokerTradeConfig.sideBuy)
        // On the amend-order page with a buy side, no request is made and "--" is shown instead.
        if (isEditOrderPage && isBuy) {
            LogUtils.e("改单 买入方向 不请求最大可卖")
            setMaxSell("--")
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            try {
                var response = withContext(Dispatchers.IO) {
                    var param = MaxSellRequestParams().apply {
                        this.market_code = orderTradeInfo.marketCode
                        this.stock_code = mStockCode_cms
                    }
                    var rep =
                        TradeServiceRouter.getInstance().sellMax(TradeAccountUtils.getCurrentKey(), param)
                    rep
                }
                var str = response.maxSell
                // An empty value is shown as "0"; any exception during the request also sets "0".
                setMaxSell(if (str.length == 0) "0" else str)
            } catch (e: Exception) {
                e.printStackTrace()
                setMaxSell("0")
            }
        }
    }

}
