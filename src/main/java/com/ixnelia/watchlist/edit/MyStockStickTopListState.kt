/*
 * Holds two nullable pinned-code lists: one for the whole watchlist and one for the current group.
 */
package com.ixnelia.watchlist.edit

import java.util.concurrent.CopyOnWriteArrayList

data class MyStockStickTopListState(
    val myAllStockStickTop: CopyOnWriteArrayList<String>?, //我的自选股置顶列表
    val currentMyStockStickTop: CopyOnWriteArrayList<String>?, //当前分组的置顶列表
)
