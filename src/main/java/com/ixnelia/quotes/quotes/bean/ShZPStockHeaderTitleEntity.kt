/*
 * Column header for a table view: title, sort state and display size.
 */
package com.ixnelia.quotes.quotes.bean

import com.velverio.market.util.getDp
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity

data class ShZPStockHeaderTitleEntity(
    override val title: String, //表格列名
    override val isCanSort: Boolean = false, //是否可以排序
    override var isCurrentSortSelected: Boolean = false, //是否当前排序列
    override var sortDir: Int = 0,//排序方向
    override val sortType: Int = 0,//排序类型
    override val widthDp: Int = getDp(80),//内容宽度
    override var textSizeDp: Float = 13f,
    override var isVisibility: Boolean = true
) : IBaseTableViewHeaderItemEntity
