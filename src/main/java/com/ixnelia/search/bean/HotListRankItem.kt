/*
 * Holds one row of the hot ranking table and serves it through IBaseTableViewItemEntity. The fixed
 * first column shows code and name. childItemList builds two scrolling cells, the formatted price
 * and the change rate, each 92dp wide with text size 15f and both coloured from zdf.
 */
package com.ixnelia.search.bean

import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.util.getDp
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity

/**
 * 描述：热度排行榜的条目
 */
data class HotListRankItem(
    var code: String, //股票代码
    var name: String, //股票名称
    var price: Float = 0f, //股票价格
    var zdf: Float = 0f, //涨跌幅
    var change: String = "",
    var hotValue: String = "" //热度值

) : IBaseTableViewItemEntity {

    /**
     * A getter, so the list is rebuilt on every read and later edits to price or zdf appear the
     * next time it is read.
     */
    override val childItemList: ArrayList<IBaseTableViewMoveItemContentEntity> get() {
        //将子控件的文字颜色单独设置
        return arrayListOf(
            IBaseTableViewMoveItemContentEntity(
                StockUnitUtils.getStockPriceUnit(
                    code, price
                ), getDp(92), StockUnitUtils.getColorByPrice(zdf.toDouble()), 15f
            ),
            IBaseTableViewMoveItemContentEntity(
                StockUnitUtils.getStockZDFUnit(zdf), getDp(92), StockUnitUtils.getColorByPrice(zdf.toDouble()), 15f
            ))
    }

    override val firstItemName: String get() {
        return code + " " + name
    }

    override val firstItemValue: String get() {
        return code
    }

}
