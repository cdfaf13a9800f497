/*
 * Loads news items from the 13F server and publishes them to kuaixunListData, grouped into rows of
 * three. A null list or any exception publishes null.
 */
package com.ixnelia.quotes.institution.viewmodel

import com.drake.net.Get
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.institution.entity.InstitutionMainKuaiXun
import com.ixnelia.quotes.institution.entity.InstitutionMainKuaiXun.ListBean
import kotlinx.coroutines.CoroutineScope

/**
 * `InstitutionViewModel.getKuaiXunHttpData` 的协程体，
 * 通过 [model] 写 `kuaixunListData`。
 */
internal object KuaiXunLoader {

    suspend fun CoroutineScope.load(
        model: InstitutionViewModel,
        path: String,
    ) {
        try {
            val list = Get<InstitutionMainKuaiXun>(BaseService.mServerM.getCouldApiUS13FServer() + path)
                .await().data.list
            if (list != null) {
                // 每 3 条分为一组
                val result = ArrayList<ArrayList<ListBean>>()
                val items = ArrayList<ListBean>()
                list.forEach { item ->
                    items += item
                    // Only full groups reach result. For example, 7 items give two groups of 3,
                    // and the seventh item stays in items and is never published.
                    if (items.size == 3) {
                        // A copy is needed because items is cleared and refilled for the next
                        // group.
                        val newItem = ArrayList<ListBean>()
                        newItem.addAll(items)
                        result += newItem
                        items.clear()
                    }
                }
                // An empty list yields an empty result, not null.
                model.kuaixunListData.value = result
            } else {
                model.kuaixunListData.value = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            model.kuaixunListData.value = null
        }
    }
}
