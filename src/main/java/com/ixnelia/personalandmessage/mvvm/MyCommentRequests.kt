/*
 * Two suspend helpers fetch data, one by GET with a userId query parameter and one by POST with a
 * JSON body, each against its own server base plus the given url. Each writes its result into a
 * field of the given MyCommentViewModel. On any exception, the helper writes an empty list to that
 * field instead.
 */
package com.ixnelia.personalandmessage.mvvm

import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.personalandmessage.bean.MyCommentListEntity
import com.ixnelia.personalandmessage.bean.QueryDiscussListData
import kotlinx.coroutines.CoroutineScope

private fun addUserIdParam(userId: String, request: UrlRequest) {
    request.param("userId", userId)
}

suspend fun CoroutineScope.requestMyCommentList(
    viewModel: MyCommentViewModel,
    url: String,
    userId: String
) {
    try {
        val response = Get<MyCommentListEntity>(
            BaseService.mServerM.couldApiServer + url,
        ) {
            addUserIdParam(userId, this)
        }.await()
        // The response's data is stored as it is; the discuss-list request below stores data.list
        // instead.
        viewModel.myCommentListData.value = response.data
    } catch (e: Exception) {
        //请求失败
        viewModel.myCommentListData.postValue(ArrayList())
    }
}

private fun addDiscussListJson(
    num: Int,
    mid: String,
    retmid: Int,
    request: BodyRequest
) {
    // This sends a single JSON object, for example {"num":10,"mid":"a","retmid":0}.
    request.json(
        "num" to num,
        "mid" to mid,
        "retmid" to retmid
    )
}

suspend fun CoroutineScope.requestQueryDiscussList(
    viewModel: MyCommentViewModel,
    url: String,
    num: Int,
    mid: String,
    retmid: Int
) {
    try {
        val s = Post<QueryDiscussListData>(
            BaseService.mServerM.jybServer + url,
        ) {
            addDiscussListJson(num, mid, retmid, this)
        }.await()
        viewModel.queryDiscussListData.value = s.data.list
    } catch (e: Exception) {
        //请求失败
        viewModel.queryDiscussListData.postValue(ArrayList())
    }
}
