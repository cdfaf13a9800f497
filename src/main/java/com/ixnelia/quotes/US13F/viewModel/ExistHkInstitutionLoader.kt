package com.ixnelia.quotes.US13F.viewModel

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.ixnelia.quotes.US13F.response.ExistHkInstitutionResponse
import android.util.Log
import kotlinx.coroutines.CoroutineScope

class ExistHkInstitutionLoader internal constructor(
    private val url: String,
    private val institutionId: String,
    private val model: US13FBrokerHoldViewModel
) {

    suspend fun load(scope: CoroutineScope) {
        try {
            val resp =
                scope.Get<ExistHkInstitutionResponse>(url) {
                    // The institution id goes as a query parameter on the GET URL.
                    putInstitutionId(institutionId, this)
                }
            // Any request or parse failure is caught below. It is logged and an empty response
            // (data 0) is posted, so the LiveData does not keep a previous institution's value.
            val result = resp.await()
            model.existHkInstitutionResponseData.postValue(result)

        } catch (e: Exception) {
            Log.e("ExistHkInstitutionLoader", "Failed to check institution $institutionId", e)
            model.existHkInstitutionResponseData.postValue(ExistHkInstitutionResponse())
        }
    }

    private fun putInstitutionId(institutionId: String, request: UrlRequest) {
        request.param("institutionId", institutionId)
    }
}
