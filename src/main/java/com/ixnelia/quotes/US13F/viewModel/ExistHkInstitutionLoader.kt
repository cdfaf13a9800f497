package com.ixnelia.quotes.US13F.viewModel

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.ixnelia.quotes.US13F.response.ExistHkInstitutionResponse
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
            // Any request or parse failure is caught below. Nothing is posted then, so the
            // LiveData keeps its previous value.
            val result = resp.await()
            model.existHkInstitutionResponseData.postValue(result)

        } catch (e: Exception) {
            // failures are silently ignored
        }
    }

    private fun putInstitutionId(institutionId: String, request: UrlRequest) {
        request.param("institutionId", institutionId)
    }
}
