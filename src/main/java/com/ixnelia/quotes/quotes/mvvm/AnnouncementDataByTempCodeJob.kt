/*
 * Fetches one stock's announcements with a POST to the F10 server, where buildTempCodeRequest
 * supplies the JSON body, and posts the parsed response, or null on any other failure, to
 * announcementList.
 */
package com.ixnelia.quotes.quotes.mvvm

import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.response.ResponseSearchNews
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * 个股公告接口
 */
internal suspend fun StockNewsViewModel.announcementDataByTempCodeJob(
	scope: CoroutineScope,
	path: String,
	tempCode: String
) {
	try {
		val url = BaseService.mServerM.f10Server + path
		val async = scope.Post<ResponseSearchNews>(url, block = {
			buildTempCodeRequest(tempCode)
		})
		val dataList = async.await()
		announcementList?.postValue(dataList)
	} catch (e: CancellationException) {
		// Rethrown so a cancelled scope stops here instead of being logged and posted as a null
		// result.
		throw e
	} catch (e: Exception) {
		LogUtils.tag("devlog_").e("个股公告 ==$e")
		announcementList?.postValue(null)
	}
}

private fun BodyRequest.buildTempCodeRequest(tempCode: String) {
	json("tempCode" to tempCode)
}
