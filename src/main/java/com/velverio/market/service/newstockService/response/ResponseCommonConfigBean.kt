/*
 * Response bean for common configuration, holding an option-trading flag, an app jump whitelist
 * and a list of option trading accounts.
 */
package com.velverio.market.service.newstockService.response

import com.evdevan.comm.http.BaseResponseBean
import java.util.ArrayList

data class ResponseCommonConfigBean(var data: DataBean) : BaseResponseBean() {
    /**
     * Defaults allow a no-argument DataBean: flag 0 and both lists empty.
     */
    data class DataBean(
            var IsAllTradeOption: Int = 0,
            // app跳转白名单
            var AppJumpWhitelist: ArrayList<String> = ArrayList(),
            var TradeOptionAccountList: ArrayList<String> = ArrayList()
    )


}
