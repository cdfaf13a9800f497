/*
 * Turns a position-change response into table rows and publishes them through
 * positionChangeDataListBean. It runs on viewModelScope. Each response entry becomes one row with
 * its ETF name and code and four cells: net buy/sell value, changePercent, value and chgper. The
 * result is one of three outcomes: null when the response or its data is missing, a bean with only
 * the update date when the list is null or empty, or a bean carrying every row.
 */
package com.ixnelia.quotes.cryptoETF.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.util.getDp
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewMoveItemContentEntity
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFPositionChange
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFPositionChangeData
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFPositionChangeEntity
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFPositionChangeItemEntity
import com.ixnelia.quotes.option.view.formatTwoDecimalToString
import com.ixnelia.quotes.option.view.getPriceToHZLDOrLZHDColor
import com.ixnelia.quotes.option.view.optioinFormatNumber
import kotlinx.coroutines.launch

/**
 * 处理持仓变动数据列表
 */
fun CryptoETFHoldChangeViewModel.handlerPositionChangeDataList(
    context: Context,
    data: CryptoETFPositionChange?
) {
    // postValue is used for every outcome, so the result can be delivered from whatever dispatcher
    // this coroutine runs on.
    viewModelScope.launch {
        // A missing response and a missing data object both end in null (the last else), which
        // observers can tell apart from an empty list.
        if (data != null && data.data != null) {
            val dataBean = CryptoETFPositionChangeData(data.data?.updateDate ?: "")
            // A null or empty list skips row building, and the bean is posted without assigning
            // its list.
            if (!data.data?.list.isNullOrEmpty()) {
                val items = arrayListOf<IBaseTableViewItemEntity>()
                // Rows keep the order of the response list.
                data.data?.list?.forEachIndexed { index, item ->
                    val subItems = arrayListOf<IBaseTableViewMoveItemContentEntity>()
                    // The string is parsed with a 0.0 default. A "+" is prefixed only when the
                    // parsed value is strictly above zero: 1500 gets "+", while 0 and negative
                    // values get no prefix here.
                    val netBuySellValue: Double = item.netBuySellValue.toDoubleOrDefault(0.0)
                    // The color is chosen from the raw string, not the parsed double, together
                    // with the account's getHZLD setting. The same colouring is applied to the
                    // changePercent and chgper cells.
                    subItems.add(
                        CryptoETFPositionChangeItemEntity(
                            content = (if (netBuySellValue > 0) "+" else "") + optioinFormatNumber(
                                netBuySellValue,
                                "--",
                                true
                            ),
                            widthDp = getDp(120),
                            textColor = getPriceToHZLDOrLZHDColor(
                                context,
                                item.netBuySellValue,
                                AccountUtils.getHZLD(context)
                            )
                        )
                    )
                    // Passes "--" and "%" to the formatter along with the raw changePercent
                    // string.
                    subItems.add(
                        CryptoETFPositionChangeItemEntity(
                            content = item.changePercent.formatTwoDecimalToString("--", "%", true),
                            widthDp = getDp(90),
                            textColor = getPriceToHZLDOrLZHDColor(
                                context,
                                item.changePercent,
                                AccountUtils.getHZLD(context)
                            )
                        )
                    )

                    // This cell sets no textColor, so it keeps the entity's default color. A null
                    // item.value reaches the formatter as null through the safe call, and "--" is
                    // passed alongside it.
                    subItems.add(
                        CryptoETFPositionChangeItemEntity(
                            content = optioinFormatNumber(
                                item.value?.toDoubleOrDefault(
                                    0.0
                                ), "--"
                            ),
                            widthDp = getDp(120)
                        )
                    )
                    // Formatted and colored the same way as the changePercent cell, but from the
                    // chgper field.
                    subItems.add(
                        CryptoETFPositionChangeItemEntity(
                            content = item.chgper.formatTwoDecimalToString("--", "%", true),
                            widthDp = getDp(90),
                            textColor = getPriceToHZLDOrLZHDColor(
                                context,
                                item.chgper,
                                AccountUtils.getHZLD(context)
                            )
                        )
                    )

                    // The four cells are always added in this order, with widths of 120, 90, 120
                    // and 90 dp.
                    items.add(
                        CryptoETFPositionChangeEntity(
                            name = item.etfName,
                            code = item.etfcode,
                            childItemList = subItems
                        )
                    )
                }

                // Rows are attached only after the whole list has been mapped, so observers never
                // receive a partly filled bean.
                dataBean.list = items
                positionChangeDataListBean.postValue(dataBean)
            } else {
                positionChangeDataListBean.postValue(dataBean)
            }
        } else {
            positionChangeDataListBean.postValue(null)
        }
    }
}
