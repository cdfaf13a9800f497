/*
 * Models the institution-list response: a publish date plus a list of institution rows, each
 * usable as a table item. Gson fills holdDate from either the "holdDate" or the "holdingDate" key.
 * Rows show the institution name in the first column with no first-column value.
 */
package com.ixnelia.quotes.quotes.bean.response

import com.google.gson.annotations.SerializedName
import com.evdevan.comm.http.BaseResponseBean
import com.velverio.market.util.toNotNullText
import com.velverio.market.util.toNotNullText2
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import java.util.Locale

data class DetailedListOfInstitutionsData(
        val data: Data
) : BaseResponseBean() {

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor; Gson can then use
     * it, leaving absent fields at their defaults.
     */
    data class Data(
            var publishDate: String = "",
            var detailedListOfInstitutionsVoOutList: ArrayList<DetailedListOfInstitutionsVoOut> = ArrayList()
    )

    /**公布日期	publishDate
    数据	data.detailedListOfInstitutionsVoOutList
    机构名称	detailedListOfInstitutionsVoOut.nameCn (中)
    detailedListOfInstitutionsVoOut.nameEn (英)
    detailedListOfInstitutionsVoOut.institutionTypeChs 机构类型（中文）
    detailedListOfInstitutionsVoOut.institutionTypeEn 类型（英文）
    detailedListOfInstitutionsVoOut.changePercentStock 流通股占比变动
    getHoldDate 持股日期
    detailedListOfInstitutionsVoOut.changeVolume 股数变动
    变动	changeType*/
    data class DetailedListOfInstitutionsVoOut(
            val changePercentStock: String = "",
            val changeType: Int = 0,
            val changeVolume: String = "",
            val id: String = "",
            @SerializedName(value = "holdDate", alternate = ["holdingDate"])
            val holdDate: String = "",
            var nameCn: String = "",
            val percentStock: String = "",
            val volume: String = "",
            val changePercentSingleStock: String = "",
            var nameEn: String = "",
            val institutionTypeChs: String = "",
            val institutionTypeEn: String = ""
    ) : IBaseTableViewItemEntity {
        /**
         * Formats volume to two decimals under Locale.US so the separator stays a dot, then parses
         * it back; "3.456" gives "3.46" and then 3.46f. Text that is not numeric after
         * toNotNullText2 makes toFloat throw NumberFormatException.
         */
        val mVolume: Float
            get() = java.lang.String.format(Locale.US, "%.2f",volume.toNotNullText2("0.0").toFloat()).toFloat()
        override val isShowFirstItemValue: Boolean get() = false

        /**
         * Returns the row itself as the custom entity, as the other row type does.
         */
        override val customMoveEntity: Any? get() = this

        override val firstItemName: String get() = toNotNullText(nameCn, false)

        override val firstItemValue: String? get() = ""

    }
}
