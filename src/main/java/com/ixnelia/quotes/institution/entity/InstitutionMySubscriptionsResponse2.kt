/*
 * Maps an institution-subscription list response into rows for a table view with one fixed column
 * and several scrollable columns. Data holds the list of OutVo rows plus a total, and each OutVo
 * supplies its own first-column name, icon and hidden value and builds its scrollable cells on
 * demand. The mutable isHK, isSubscribe and colour fields change which name, icon, columns and
 * cell colours a row yields, so they should be set before the table reads the row.
 */
package com.ixnelia.quotes.institution.entity

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.evdevan.comm.http.BaseResponseBean
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.velverio.market.util.dp
import com.velverio.market.util.toNotNullText2
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R

data class InstitutionMySubscriptionsResponse2(val data: Data = Data()):BaseResponseBean(){
    data class Data(
        val outVoList: ArrayList<OutVo> = arrayListOf(),
        val total: Int = 0
    )

    data class OutVo(
        val createTime: String = "",
        val holdDate: String = "",
        val institutionCode: String = "",
        @SerializedName(value="institutionId",alternate=["holderId"])
        val institutionId: String = "",
        @SerializedName(value="nameCn",alternate=["nameChs"])
        val nameCn: String = "",
        @SerializedName(value = "numberTotal",alternate=["stockTotal"])
        val numberTotal: Int = 0,
        @SerializedName(value = "value",alternate=["valueTotal"])
        val value: String = "",
        val valueChange: String = "",
        var valueChangeColor: Int = 0,
        val valueChangePercent: String = "",
        var valueChangePercentColor: Int = 0,
        var isSubscribe:Boolean = true,
        val modifyTime: String = "",
        val nameEn: String = "",
        val publishDate: String = "",
        val publishMonth: String = "",
        var isHK: Boolean = false


    ): IBaseTableViewItemEntity {
        /**
         * HK rows fall back to the English name only when the Chinese name is empty, while other
         * rows always use the Chinese name.
         */
        override val firstItemName: String get() {
            return if(isHK){
                if (!TextUtils.isEmpty(nameCn)){
                    nameCn
                }else{
                    nameEn.toNotNullText2()
                }
            }else{
                nameCn.toNotNullText2()
            }
        }

        override val firstItemNameIcon: Int get() {
            return if(isSubscribe){
                R.drawable.icon_is_subscribe
            }else{
                R.drawable.icon_no_subscribe
            }
        }

        /**
         * The institution id travels with the row but stays hidden because isShowFirstItemValue is
         * false.
         */
        override val firstItemValue: String get() {
            return institutionId
        }

        override val isShowFirstItemValue: Boolean get() {
            return false
        }

        /**
         * The list is rebuilt on every read, so cell order must match the column headers: five
         * fixed cells, then the publish month for HK rows, then a date cell, giving seven cells
         * for HK rows and six for others.
         */
        override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity> get() {
            val key1 = JDate.getFormatDate(createTime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")
            val list = arrayListOf<IBaseTableViewMoveItemContentEntity>(
                IBaseTableViewMoveItemContentEntity(key1,100.dp),
                IBaseTableViewMoveItemContentEntity(JNumber.formatBigNumKeepTwo(value),85.dp),
                IBaseTableViewMoveItemContentEntity(numberTotal.toString(),85.dp),
                IBaseTableViewMoveItemContentEntity(valueChange.isAddJiaTagAndFormat(),85.dp, valueChangeColor),
                IBaseTableViewMoveItemContentEntity(valueChangePercent.isAddJiaTagAndFormat("%"),85.dp, valueChangePercentColor)
            )
            if(isHK){
                val publishMonth=JDate.formatDateAddWordM(publishMonth)
                list.add(IBaseTableViewMoveItemContentEntity(publishMonth,85.dp))
            }
            // HK rows end with modifyTime and other rows with holdDate; both are reformatted from
            // "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd".
            val modifyTime = JDate.getFormatDate(if(isHK){modifyTime}else{holdDate},"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")
            list.add(IBaseTableViewMoveItemContentEntity(modifyTime,100.dp))
            return list
        }

    }
}
