/*
 * Runs the model's executeWidth on the history list and stores its result as the lines of the
 * response held in res. It then attaches the list unless it is empty and posts the response to
 * historyNewsDataList.
 */
package com.ixnelia.search.mvvm

import android.content.Context
import com.ixnelia.search.reponse.ResponseSearchHistory
import unnamed.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.requestHistoryNewsDataListCoroutine(
    res: ObjectRef,
    list: ObjectRef,
    model: MainSearchViewModel,
    context: Context
) {
    val lines = async { model.executeWidth(context, list.value as ArrayList<SarchHistoryBean>) }
        .await()
    (res.value as ResponseSearchHistory).lines = lines
    // An empty list leaves the response's list as it was, while a null list is assigned as null.
    val datalist = list.value as ArrayList<SarchHistoryBean>?
    if (datalist != null && datalist.size == 0) {
        // 如果没有数据
        model.historyNewsDataList?.postValue((res.value as ResponseSearchHistory))
    } else {
        (res.value as ResponseSearchHistory).list = datalist
        model.historyNewsDataList?.postValue((res.value as ResponseSearchHistory))
    }
}
