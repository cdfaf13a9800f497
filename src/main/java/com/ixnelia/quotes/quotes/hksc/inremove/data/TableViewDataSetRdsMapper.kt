/*
 * Builds a new data set whose items carry RDS change percentages. Each item is matched to the
 * first row with an equal code. A matched item gets the row's zdf as a float, and its second child
 * cell is rewritten with that percentage formatted and coloured by sign. Unmatched items are kept
 * as they are.
 */
package com.ixnelia.quotes.quotes.hksc.inremove.data

import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse
import com.velverio.market.util.toFloatDefault
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.compose.ui.theme.getColorByPrice

/** Maps RDS price rows onto the items of [TableViewDataSet], matched by stock code. */
internal class TableViewDataSetRdsMapper(
    private val tableViewDataSet: TableViewDataSet?,
    private val items: List<TabViewItemsEntity>?,
    private val rdsList: List<RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO>
) {
    operator fun invoke(): TableViewDataSet? {
        // A null data set gives null whatever items holds; a data set with null items gives a copy
        // whose items are null.
        val result = tableViewDataSet ?: return null
        val newItemsList: ArrayList<TabViewItemsEntity>?

        if (items != null) {
            newItemsList = items.map { itemsData ->
                val rdsData = rdsList.find { it.code == itemsData.stockCode }

                if (rdsData != null) {
                    // A row whose zdf cannot be read falls back to 0F, so the cell shows a zero
                    // change.
                    val zdf = rdsData.zdf.toFloatDefault(0F)

                    // Update the change-percentage child item (index == 1)
                    val newChildItems = itemsData.childItems.mapIndexed { index, childItem ->
                        if (index == 1) {
                            // An item with fewer than two child cells never reaches index 1 and
                            // keeps its children unchanged.
                            val colorValue = getColorByPrice(zdf)
                            childItem.copy(
                                value = StockUnitUtils.getStockZDFUnit(zdf),
                                color = colorValue
                            )
                        } else {
                            childItem
                        }
                    }

                    // Both the numeric zdf and the displayed cell are replaced, so sorting and
                    // display use the same value.
                    itemsData.copy(
                        zdf = zdf,
                        childItems = newChildItems
                    )
                } else {
                    itemsData
                }
            } as ArrayList<TabViewItemsEntity>
        } else {
            newItemsList = null
        }

        return result.copy(items = newItemsList)
    }
}
