/*
 * A buy/sell point record shown as a table row. The trade fields fill a fixed first cell and three
 * moving cells. Only direction "1" shows the buy label in red; every other value, including "3",
 * shows the sell label in green. `olFangXiang` stays mutable so the grouping functions can set it
 * on existing instances.
 */
package com.velverio.market.module.buyselldot.entity

import android.text.TextUtils
import com.evdevan.comm.trade.bean.StockOrderInfo
import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.R
import com.velverio.market.module.buyselldot.BUY_SELL_TYPE_BUY
import com.velverio.market.util.getColor
import com.velverio.market.util.getDp
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity

//买卖点
data class BrokersBuySellDotEntity
(
        //股票代码, 用户id, 买卖方向
        var stockCode: String, var userId: String, var fangxiang: String,
        //成交价格
        val dealPrice: String,
        //成交数量
        val dealNum: String,
        //委托时间
        val date: String,
        //统一委托的日期
        val klineDate: Int,
        //统一委托的时间, 用于显示
        val time: String = "",
        //统一委托的int时间, 用于分组
        val timeInt: Int = 0,
        //日期的周
        var week: Int = 0,
        //统一委托信息
        val orderInfo: StockOrderInfo = StockOrderInfo(),
        //同一时间内买卖同时存在时为3
        var olFangXiang: String? = null
) : IBaseTableViewItemEntity {

    // One moving cell, with main text, an optional second line and a width in dp. childItemList
    // builds three of them each time it is read: the price formatted by stock code at 70dp, the
    // deal number at 100dp, and the date with the time as its second line at 118dp.
    data class ChildEntity(override val content: String, override val subContent: String?, override val widthDp: Int) : IBaseTableViewMoveItemContentEntity {

    }


    /**
     * 第一个item的元素Name
     */
    override val firstItemName: String
        get() = (if (TextUtils.equals(fangxiang, BUY_SELL_TYPE_BUY)) R.string.trade_mairu else R.string.trade_maichu).toStr()
    /**
     * 第一个item的元素值
     */
    override val firstItemValue: String
        get() = ""
    /**
     * 是否展示第一个元素的 value
     */
    override val isShowFirstItemValue: Boolean
        get() = false
    /**
     * 第一个元素的颜色
     */
    override val firstItemTextColor: Int
        get() = getColor(if (TextUtils.equals(fangxiang, BUY_SELL_TYPE_BUY)) R.color.jyb_base_color_red else R.color.jyb_base_color_green)

    /**
     * 移动item
     */
    override val childItemList: java.util.ArrayList<IBaseTableViewMoveItemContentEntity>
        get() = arrayListOf<IBaseTableViewMoveItemContentEntity>(
                ChildEntity(StockUnitUtils.getStockPriceUnit(stockCode, dealPrice), null, getDp(70)),
                ChildEntity(dealNum, null, getDp(100)),
                ChildEntity(date, time ?: "--", getDp(118))
        )

}
