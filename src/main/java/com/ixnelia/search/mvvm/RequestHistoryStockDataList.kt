/*
 * Loads the cached stock search history and publishes it to historyStockDataList. For market page
 * types, only entries whose code starts with "E" are kept. An IO coroutine then computes lines
 * with executeWidth and posts a ResponseSearchHistory. postValue is used because the posting
 * happens off the main thread.
 */
package com.ixnelia.search.mvvm

import android.content.Context
import androidx.lifecycle.viewModelScope

import com.evdevan.comm.utils.ACache
import com.ixnelia.search.reponse.ResponseSearchHistory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import unnamed.SearchIntentHelper

internal fun MainSearchViewModel.historyStockSearch(context: Context, fromType: Int) {
    // 获取本地存储数据
    val objAsJson: Any? = ACache.get(context, "searchStockHistory").getAsObject("searchStockHistoryArrayList")
    if (objAsJson != null) {
        var tempHistoryStock1 = objAsJson as ArrayList<SarchHistoryBean>
        // An empty cached list is treated like a missing cache: observers get null and no
        // coroutine is started.
        if (tempHistoryStock1.size == 0) {
            historyStockDataList?.postValue(null)
            return
        }
        // 按来源类型只保留代码以 E 开头的数据
        if (SearchIntentHelper.isMarketPageType(fromType)) {
            if (tempHistoryStock1.size > 0) {
                val list = ArrayList<SarchHistoryBean>()
                for (bean in tempHistoryStock1) {
                    // isAdd is cleared on every cached bean, including the ones the filter drops.
                    bean.isAdd = false
                    if (bean.code.startsWith("E")) {
                        list.add(bean)
                    }
                }
                tempHistoryStock1 = list
            }
        }

        var listData = ResponseSearchHistory()

        viewModelScope.launch(Dispatchers.IO) {
            val asyncHistoryData = async { executeWidth(context, tempHistoryStock1) }
            listData.lines = asyncHistoryData.await()

            // If the E filter removed every entry, the response is posted with lines set but list
            // left unassigned.
            if (tempHistoryStock1?.size == 0) {
                historyStockDataList?.postValue(listData)
            } else {
                for (bean in tempHistoryStock1) {
                    bean.isAdd = false
                }

                listData.list = tempHistoryStock1
                historyStockDataList?.postValue(listData)
            }
        }
    } else {
        historyStockDataList?.postValue(null)
        return
    }
}
