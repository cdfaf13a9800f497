package com.ixnelia.home.newhome.viewmodel

import com.velverio.market.service.home.response.ResponseHomeJYQ2ListBean

suspend fun HomeSuggestViewModel.sendJyqRequest(isGetCache: Boolean) {
    // No try block here, so request or await failures reach the caller.
    val sendJYQRequest = HomeApi.sendJYQRequest(isGetCache)
    val jyqDta = sendJYQRequest.await()
    parseJYQData(jyqDta)
}
