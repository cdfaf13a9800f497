/*
 * Models a response listing subscribed stocks, where each entry also supplies what one table row
 * shows. Each ArkUserSubscribeVo implements IBaseTableViewItemEntity, so the table reads its name,
 * icon and code from getters on the entry. Every field has an empty default, so an object can
 * still be built when fields are absent.
 */
package com.ixnelia.quotes.ark.response

import android.text.TextUtils
import com.evdevan.comm.http.BaseResponseBean
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.util.toNotNullText2
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.ixnelia.quotes.R

data class ARKSubscriptionsList @JvmOverloads constructor(
    val data: Data = Data() //非必须
) : BaseResponseBean() {

    data class  Data(
            val arkUserSubscribeVos: ArrayList<ArkUserSubscribeVo> = arrayListOf(), //非必须
            val uid: String = "", //非必须
            val updateDate: String = "" //非必须
    )

    data class  ArkUserSubscribeVo(
            val direction: String = "", //非必须
            val jybStockCode: String = "", //非必须
            val proportion: String = "", //非必须
            val shares: String = "", //非必须
            val stockCode: String = "", //非必须
            val stockName: String = "", //非必须
            val stockNameEn: String = "", //非必须
            val subscribeDate: String = "", //非必须
            val value: String = "", //非必须
            var isSubscribe: Boolean = true, //非必须
            val createTime: String = "" //非必须
    ) : IBaseTableViewItemEntity {


        /**
         * In English mode this always uses stockNameEn; otherwise it uses stockName unless that is
         * empty. For example, stockName "" and stockNameEn "X" give "X" in both modes.
         */
        override val firstItemName: String get() {
            if (BaseConfig.isEn) {
                return stockNameEn.toNotNullText2()
            }
            return if (!TextUtils.isEmpty(stockName)) {
                stockName.toNotNullText2()
            } else {
                stockNameEn.toNotNullText2()
            }
        }

        /**
         * isSubscribe is the entry's only var, so changing it switches the icon on the next read.
         */
        override val firstItemNameIcon: Int get() {
            return if (isSubscribe) {
                   R.drawable.icon_is_subscribe
                } else {
                   R.drawable.icon_no_subscribe
                }
        }
        override val firstItemTextColor: Int get() {
            return super.firstItemTextColor
        }
        override val firstItemValue: String get() {
            // This is built from jybStockCode through StockUtil.getStockCode, not from stockCode.
            return StockUtil.getStockCode(jybStockCode.toNotNullText2())
        }
        override val isShowFirstItemValue: Boolean get() {
            return true
        }

        /**
         * The entry returns itself, so the full ArkUserSubscribeVo is handed back.
         */
        override val customMoveEntity: Any get() {
            return this
        }

        override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity>? get() {
            return super.childItemList
        }
    }
}
