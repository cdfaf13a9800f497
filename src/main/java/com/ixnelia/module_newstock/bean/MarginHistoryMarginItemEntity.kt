/*
 * Holds one row of margin history for a table view, with every value kept as a string. The row's
 * name becomes the first cell's name, the code, after formatting through StockUtil.getStockCode,
 * becomes its value, and the row itself is handed back as the entity for the moving columns.
 */
package com.ixnelia.module_newstock.bean

import com.evdevan.comm.utils.StockUtil
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity

data class MarginHistoryMarginItemEntity(
    var name: String = "",
    //证券代码
    var code: String? = "",
    //保证金
    var marginMoney: String? = "",
    //上市/认购日期
    var listedDate: String? = "",
    //暗盘日的中央结算系统交收比率
    var ccassDelivery: String? = "",
    //中央结算系统交收比率
    var ccassDeliveryRate: String? = "",
    var marginRate: String? = "",
    //暗盘涨跌
    var grayPriceChg: String? = "",
    //首日涨跌
    var firstDayChg: String? = "",
) : IBaseTableViewItemEntity {

    override val firstItemName get() = name

    /**
     * Only the shown value is formatted; code keeps the raw value, which may be null, and it is
     * passed to StockUtil as is.
     */
    override val firstItemValue: String? get() = StockUtil.getStockCode(code)


    /**
     * 返回自定义的移动Item的Entity实例
     * @return 返回自定义的移动Item的Entity实例
     */
    override val customMoveEntity: Any
        get() = this

}
