/*
 * Holds a total and a list of icon-or-text table rows, defaulting to 0 and an empty list.
 */
package com.ixnelia.quotes.quotes.bean

import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity
import java.util.ArrayList

class MarketStockNewRankEntity(val total:Int = 0,
                               val itemList:ArrayList<IBaseTableViewWithIconOrTextItemEntity> = ArrayList())
