/*
 * Models a response whose data holds a list of trade records plus a day span and trade date, with
 * every field defaulted so keys missing from the JSON leave empty values. Each record is also a
 * table row: its first column shows a language-dependent name and a formatted stock code, and the
 * row is its own move entity.
 */
package com.ixnelia.quotes.ark.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.evdevan.comm.http.BaseResponseBean
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.util.toNotNullText2
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import java.util.ArrayList

class ARKLookDetailsBean(val data: Data = Data()) : BaseResponseBean() {
    data class Data(
        @SerializedName(
            value = "buySellDataVos",
            alternate = ["arkHoldingChangeVos"]
        ) var buySellDataVos:MutableList<BuySellDataVo> = ArrayList(),
        val daySpan: String = "",
        val tradeDate: String = "",
    )

    data class BuySellDataVo(
        val value: String = "",
        val shares: String = "",
        @SerializedName(
            value = "priceChange", alternate = ["priceChangePercent"]
        ) val priceChange: String = "",
        val code: String = "",
        val name: String = "",
        val nameEn: String = "",
        val ticker: String = "",
        val times: String = "",
        val direction: Int = 0,
        val price: String = "",
        val changeQty: String = "",
        val company: String = "",
        val percent:String = "",
        val shareChange:String = "",
        val valueChange:String = "",
        var isCCBD: Boolean = false
    ) : IBaseTableViewItemEntity {

        override val customMoveEntity: Any
            get() = this

        override val firstItemName: String
            get() = when{
                BaseConfig.isEn() -> nameEn.toNotNullText2()
                !TextUtils.isEmpty(name) -> name
                else -> nameEn.toNotNullText2()
            }
        /**
         * The raw code goes through StockUtil.getStockCode before display, and
         * isShowFirstItemValue below keeps it visible.
         */
        override val firstItemValue: String
            get() = StockUtil.getStockCode(code).toNotNullText2()

        override val isShowFirstItemValue: Boolean
            get() = true

    }
}
