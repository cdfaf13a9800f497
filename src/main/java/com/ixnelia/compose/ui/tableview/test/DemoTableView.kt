/*
 * Builds a sample table of ten rows by eight columns and hands it, with a listener, to
 * ComposeTableView. A remembered string links the listener to a dialog. The header callback fills
 * the string when a tip is clicked, a non-empty value opens the dialog, and dismissing the dialog
 * clears the string.
 */
package com.ixnelia.compose.ui.tableview.test

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.ixnelia.compose.ui.R
import com.ixnelia.compose.ui.preview.PreviewLightAndNight
import com.ixnelia.compose.ui.tableview.ComposeTableView
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewChildItemEntity
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.compose.ui.tableview.data.TableViewHeaderEntity
import com.ixnelia.compose.ui.tableview.data.TableViewSort
import com.ixnelia.compose.ui.tableview.listener.OnTableViewListener
import com.ixnelia.compose.ui.theme.PreviewAppTheme
import com.ixnelia.compose.ui.theme.appThemeColors
import com.ixnelia.compose.ui.theme.colorStockRed

@Composable
fun ColumnTableViewDemo() {
    val context = LocalContext.current.applicationContext
    // Rows and headers are plain lists rebuilt on every recomposition, since they are not wrapped
    // in remember.
    val itemList = ArrayList<TabViewItemsEntity>()
    for (i in 0 until 10) {
        val cr = ArrayList<TableViewChildItemEntity>()
        for (j in 0 until 8) {
            cr.add(
                TableViewChildItemEntity(
                    "内容$j",
                    if (j == 1) colorStockRed else null
                )
            )
        }
        itemList.add(TabViewItemsEntity(firstColumName = "博世HashKey嘉实比特币 $i", stockCode = "00700.HK", childItems = cr))
    }
    val headerList = ArrayList<TableViewHeaderEntity>()
    for (i in 0 until 8) {
        headerList.add(
            TableViewHeaderEntity(
                R.string.mingcheng,
                120.dp,
                asc = if (i / 2 == 0) TableViewSort.DESC else null
            )
        )
    }
    val dataSet = TableViewDataSet(
        R.string.stock_cjl,
        firstColumWith = 125.dp,
        itemHeight = 55.dp,
        items = itemList,
        headers = headerList
    )
    // An empty string means no dialog. Holding it in remembered state keeps it across
    // recompositions, and the listener's write triggers a redraw.
    val tipsStr = remember {
        mutableStateOf("")
    }
    Box(
        Modifier.background(color = appThemeColors.background),
        contentAlignment = Alignment.TopStart
    ) {
        val listener: OnTableViewListener = object : OnTableViewListener {
            override fun onHeaderClick(headerEntity: TableViewHeaderEntity, isTip: Boolean) {
                // Header clicks that are not tips are ignored.
                if (isTip) {
                    tipsStr.value = "我点了提示"
                }
            }

            override fun onItemClick(itemsEntity: TabViewItemsEntity) {
            }
        }
        ComposeTableView(dataSet, listener)
        if (tipsStr.value.isNotEmpty()) {
            // Dismissing clears the text, which removes the Dialog on the next recomposition.
            Dialog(onDismissRequest = {
                tipsStr.value = ""
            }) {
                if (tipsStr.value.isNotEmpty()) {
                    Box(modifier = Modifier
                        .size(300.dp)
                        .background(color = appThemeColors.background),
                        contentAlignment = Alignment.Center) {
                        Text(tipsStr.value)
                    }
                }
            }
        }
    }
}


/**
 * The preview's theme block is empty, so it renders no table content.
 */
@PreviewLightAndNight
@Composable
fun CryptoAnalysisPreview() {
    PreviewAppTheme(false) {
    }
}
