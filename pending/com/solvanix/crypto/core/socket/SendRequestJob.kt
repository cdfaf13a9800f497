package com.solvanix.crypto.core.socket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CDSCallBack
import unnamed.CDSRequest

private suspend fun sendRequestJob(
    request: CDSRequest,
    timeoutMillis: Long,
    rdsCallBack: CDSCallBack,
) {
    // A missing client or a null result returns without ever calling rdsCallBack.
    val cdsClient = CDSSocketClientManager.client ?: return
    val result = cdsClient.request(request, timeoutMillis) ?: return
    // Both outcomes reach the callback on Dispatchers.Main.
    result.onSuccess { response ->
        withContext(Dispatchers.Main) {
            handleResponse(request, response, rdsCallBack)
        }
    }.onFailure { error ->
        withContext(Dispatchers.Main) {
            handleError(rdsCallBack, error)
        }
    }
}
