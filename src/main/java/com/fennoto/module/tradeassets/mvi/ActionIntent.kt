/*
 * Sealed set of actions, so a when over them can be exhaustive: creation with an Intent, a stock's
 * new price, a price push by code, a data request, and a holdings update.
 */
package com.fennoto.module.tradeassets.mvi

import android.content.Intent
import com.fennoto.module.tradecomm.bean.PageLoadingBean

sealed class ActionIntent {
    data class onCreate(var intent: Intent) : ActionIntent()

    //更新最新价
    data class updateNowPrice(
        var stockCode: String,
        var nowPrice: String,
    ) : ActionIntent()


    //推送最新价
    data class updateProPostNowPrice(
        var stockCode: String,
    ) : ActionIntent()

    //请求数据
    data class requestData(
        var loading: PageLoadingBean,
    ) : ActionIntent()

    //更新持仓
    object updateHoldStock : ActionIntent()


}
